/*
 * Runs a Unity scene as an OpenGL ES live wallpaper and passes preferences, touches, taps,
 * visibility and home-screen scroll offsets to named Unity objects as string messages. onCreate
 * builds the player and renderer that every WallpaperEngine later uses. Each preference change
 * re-runs getInitPref, which refreshes the local flags and resends the Unity settings. A double
 * tap opens the current wallpaper's settings activity when enabled, and the player is paused or
 * resumed with engine visibility and quit in onDestroy.
 */
package com.evdavik.exoticAquariumPro;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.mirage.livewallpaper.glLibrary.ConfigChooser;
import com.mirage.livewallpaper.glLibrary.ContextFactory;
import com.mirage.livewallpaper.glLibrary.GLES20Unity;
import com.mirage.livewallpaper.glLibrary.GLWallpaperService;
import com.unity3d.player.UnityPlayer;

public class exoticAquariumPro extends GLWallpaperService implements OnSharedPreferenceChangeListener {
	
	public static final String SHARED_PREFS_NAME = "exoticAquariumProLWSettings";
	private int glesVersion = 2;
	
	private UnityPlayer player;
	private GLES20Unity renderer;
	private GestureDetector gd;
	
	private GestureLstr simulateSwipe;
	private SharedPreferences pPrefs;
	
	private boolean enableDoubleTap = true;
	private boolean rotateCubes = true;
	private boolean swipeEmul = false;
	private boolean _showItems = false;
	
	SurfaceHolder _sHolderMain;
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		player = new UnityPlayer(this);
		// The version comes from the player's own settings under "gles_mode", defaulting to 2. It
		// must be set before the renderer and each engine's context factory are built, since both
		// take it.
		glesVersion = player.getSettings().getInt("gles_mode", 2);
		renderer = new GLES20Unity(player, glesVersion);
		simulateSwipe = new GestureLstr();
		pPrefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		// A change to any key in this preferences file now triggers a full re-read through
		// onSharedPreferenceChanged.
		pPrefs.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		pPrefs.unregisterOnSharedPreferenceChangeListener(this);
		if (player != null) player.quit();
	}

	@Override
	public Engine onCreateEngine() {
		WallpaperEngine myEngine = new WallpaperEngine(this);
		myEngine.setTouchEventsEnabled(true);
		return myEngine;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	
	//monitors preference changed
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// The key is ignored, so every change re-reads every setting and resends both Unity
		// messages.
		getInitPref();
	}
	
	//reads and sets preferences values
	private  void getInitPref() {
		
		//set double tap enabled option
		enableDoubleTap = pPrefs.getBoolean( "doubleTap", true);
		//set rotate fx (true or false)
		rotateCubes = pPrefs.getBoolean("rotate", true);
		if(rotateCubes)
			UnityPlayer.UnitySendMessage("Main Camera", "SetRotation", "yes");
		else
			UnityPlayer.UnitySendMessage("Main Camera", "SetRotation", "no");
		
		//set simulate swipe option
		swipeEmul = pPrefs.getBoolean("swipeEmul", false);
		// swipeEmul also gates onOffsetsChanged: while it is true, real launcher scroll offsets
		// are not sent to Unity.
		simulateSwipe.setEnabled(swipeEmul);
		
		//set show menu Items
		_showItems = pPrefs.getBoolean("showMenuItem", true);
		// Unlike the other flags, this one defaults to true here while its field starts false.
		if (_showItems)
			UnityPlayer.UnitySendMessage("MainMenu_GUIElements", "androidShowMenuItems", "yes");
		else 
			UnityPlayer.UnitySendMessage("MainMenu_GUIElements", "androidShowMenuItems", "no");
		
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	
	//launches the LWP settings activity
	public void StartActivity() {
		WallpaperManager wpm = (WallpaperManager) getSystemService(WALLPAPER_SERVICE);
		WallpaperInfo wpi = wpm.getWallpaperInfo();
		// getWallpaperInfo returns null when the current wallpaper is not a live wallpaper, and
		// nothing is launched in that case or when no settings activity is declared.
		if(wpi!=null){
			String settingsActivity=wpi.getSettingsActivity();
			String packageName = wpi.getPackageName();
			if (settingsActivity!=null) {
				Intent intent=new Intent();
				ComponentName comp=new ComponentName(packageName,settingsActivity);
				intent.setComponent(comp);
				// The call is made from a Service context, which needs NEW_TASK to start an
				// activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
	}
	
	class WallpaperEngine extends GLEngine {
		
		public WallpaperEngine(GLWallpaperService service) {
			super(service);
			setEGLContextFactory(new ContextFactory(glesVersion));
			setEGLConfigChooser(new ConfigChooser(5, 6, 5, 0, 16, 0));
			setRenderer(renderer);
			setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

			/////////////////////////
			
			//double tap settings
			gd = new GestureDetector(service, simulateSwipe);
			gd.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
				@Override
				public boolean onDoubleTap(MotionEvent e) {
					if (enableDoubleTap) {
						StartActivity();		//Launches the LWP preference activity
					}
					return false;
				}
				@Override
				public boolean onDoubleTapEvent(MotionEvent e) {
					return false;
				}
				@Override
				public boolean onSingleTapConfirmed(MotionEvent e) {
					//send touch coordinates when tapped
					UnityPlayer.UnitySendMessage("Touchobject", "getTouchX", String.valueOf(e.getX()));
					// X and Y travel as two separate messages, so Unity receives a tap position in
					// two steps.
					UnityPlayer.UnitySendMessage("Touchobject", "getTouchY", String.valueOf(e.getY()));
					return false;
				}
			});
			/////////////////////////
			
			getInitPref();		//read preferences
		}

		//send surface size to unity and resume or pause the player
		public void onVisibilityChanged(boolean visible) {
			// A hide is always handled, but a show is handled only when the engine already reports
			// itself visible; visible true with isVisible() false is ignored.
			if (isVisible() || !visible) {
				super.onVisibilityChanged(visible);
				_sHolderMain = super.getSurfaceHolder();
				Rect frame = _sHolderMain.getSurfaceFrame();
				int height = frame.height();
				int width = frame.width();
				if (player != null) {
					// The surface size is sent in both branches, so Unity sees it before resuming
					// and before pausing.
					if (visible) {
						UnityPlayer.UnitySendMessage("Touchobject", "getSizeW", String.valueOf(width));
						UnityPlayer.UnitySendMessage("Touchobject", "getSizeH", String.valueOf(height));
						player.resume();
						renderer.PauseMediaVolume("401");
					} else {
						UnityPlayer.UnitySendMessage("Touchobject", "getSizeW", String.valueOf(width));
						UnityPlayer.UnitySendMessage("Touchobject", "getSizeH", String.valueOf(height));
						player.pause();
					}
				}
			}
		}

		public void onSurfaceCreated(SurfaceHolder holder) {
			if (player != null) {
				// A recreated surface puts the player in the state matching current visibility
				// before the base class sets up the surface.
				if (isVisible()) {
					player.resume();
				} else {
					player.pause();
				}
			}
			super.onSurfaceCreated(holder);
		}

		//get home screen scroll changes and send to unity 
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
			if (player != null) {
				// Previews and swipe emulation skip this, and only the horizontal offset is sent.
				if (!isPreview() && !swipeEmul) {
					UnityPlayer.UnitySendMessage("Main Camera", "SetCamOffset", String.valueOf(xOffset));
				}
			}
		}

		//get touch events and send to unity 
		public void onTouchEvent(MotionEvent motionEvent) {
			if (player != null) {
				// Each raw motion event is sent as one "x,y" string, e.g. "120.5,300.0", then fed
				// to the gesture detector, which may later report a single or double tap.
				UnityPlayer.UnitySendMessage("Main Camera", "SendTouchXY", motionEvent.getX() + "," + motionEvent.getY());
			}
			gd.onTouchEvent(motionEvent);
		}
		
	}
}
