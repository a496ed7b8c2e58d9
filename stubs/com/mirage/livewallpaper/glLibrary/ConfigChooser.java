// Stand-in for the GL wallpaper library's EGL config chooser, which is not here: it keeps the
// sizes it is given and chooses no config.
package com.mirage.livewallpaper.glLibrary;

public class ConfigChooser {
	
	final int red, green, blue, alpha, depth, stencil;
	
	public ConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
		this.depth = depth;
		this.stencil = stencil;
	}
}
