// Stand-in for the GL wallpaper library's Unity renderer, which is not here: it draws nothing and
// logs PauseMediaVolume under the Unity player's tag.
package com.mirage.livewallpaper.glLibrary;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.opengl.GLSurfaceView;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class GLES20Unity implements GLSurfaceView.Renderer {
	
	public GLES20Unity(UnityPlayer player, int glesVersion) {
	}
	
	public void PauseMediaVolume(String arg) {
		Log.i(UnityPlayer.TAG, "PauseMediaVolume " + arg);
	}
	
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}
	
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}
	
	public void onDrawFrame(GL10 gl) {
	}
}
