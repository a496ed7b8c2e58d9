// Stand-in for the GL wallpaper library's EGL context factory, which is not here: it keeps the
// GLES version and creates no context.
package com.mirage.livewallpaper.glLibrary;

public class ContextFactory {
	
	final int glesVersion;
	
	public ContextFactory(int glesVersion) {
		this.glesVersion = glesVersion;
	}
}
