// Stand-in for the GL wallpaper library's EGL context factory, which is not here: it creates no
// context.
package com.mirage.livewallpaper.glLibrary;

public class ContextFactory {
	
	public ContextFactory(int glesVersion) {
	}
}
