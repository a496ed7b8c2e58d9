// Stand-in for the GL wallpaper library's service, which is not here: its engine starts no EGL
// context and no GL thread.
package com.mirage.livewallpaper.glLibrary;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;

public abstract class GLWallpaperService extends WallpaperService {
	
	public class GLEngine extends Engine {
		
		public GLEngine(GLWallpaperService service) {
		}
		
		public void setEGLContextFactory(ContextFactory factory) {
		}
		
		public void setEGLConfigChooser(ConfigChooser chooser) {
		}
		
		public void setRenderer(GLSurfaceView.Renderer renderer) {
		}
		
		public void setRenderMode(int renderMode) {
		}
	}
}
