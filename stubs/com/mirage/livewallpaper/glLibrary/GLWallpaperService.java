// Stand-in for the GL wallpaper library's service, which is not here: its engine keeps what it is
// given and starts no EGL context and no GL thread.
package com.mirage.livewallpaper.glLibrary;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;

public abstract class GLWallpaperService extends WallpaperService {
	
	public class GLEngine extends Engine {
		
		ContextFactory contextFactory;
		ConfigChooser configChooser;
		GLSurfaceView.Renderer renderer;
		int renderMode;
		
		public GLEngine(GLWallpaperService service) {
		}
		
		public void setEGLContextFactory(ContextFactory factory) {
			contextFactory = factory;
		}
		
		public void setEGLConfigChooser(ConfigChooser chooser) {
			configChooser = chooser;
		}
		
		public void setRenderer(GLSurfaceView.Renderer renderer) {
			this.renderer = renderer;
		}
		
		public void setRenderMode(int renderMode) {
			this.renderMode = renderMode;
		}
	}
}
