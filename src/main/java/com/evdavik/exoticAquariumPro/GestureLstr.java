/*
 * Turns horizontal drags into a camera offset kept between 0 and 1 and sends it to Unity, but only
 * while enabled; otherwise onScroll reports the event as unhandled.
 */
package com.evdavik.exoticAquariumPro;

import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;

//simulates home screen scrolling for launchers that report none
public class GestureLstr extends GestureDetector.SimpleOnGestureListener {
	
	private boolean enabled = false;
	private float offset = 0.5f;
	
	//switches swipe simulation on or off
	public void setEnabled(boolean enable) {
		enabled = enable;
	}
	
	//moves the camera offset (0 to 1) by the swipe and sends it to unity
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (enabled) {
			// distanceX is the previous x minus the current x, so a 50 px leftward drag on a 1000
			// px screen adds 0.05.
			offset += distanceX / Resources.getSystem().getDisplayMetrics().widthPixels;
			offset = Math.max(0f, Math.min(1f, offset));
			UnityPlayer.UnitySendMessage("Main Camera", "SetCamOffset", String.valueOf(offset));
		}
		return enabled;
	}
}
