// Stand-in for the Unity engine's player, which is not here: it renders nothing and logs each
// call under the tag "Unity", so a run shows what reached Unity.
package com.unity3d.player;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class UnityPlayer {
	
	public static final String TAG = "Unity";
	private final Bundle settings = new Bundle();
	
	public UnityPlayer(Context context) {
	}
	
	public Bundle getSettings() {
		return settings;
	}
	
	public void resume() {
		Log.i(TAG, "resume");
	}
	
	public void pause() {
		Log.i(TAG, "pause");
	}
	
	public void quit() {
		Log.i(TAG, "quit");
	}
	
	/**
	 * Unlike Unity, which calls the method on the named GameObject, this only logs.
	 */
	public static void UnitySendMessage(String object, String method, String arg) {
		Log.i(TAG, object + "/" + method + ": " + arg);
	}
}
