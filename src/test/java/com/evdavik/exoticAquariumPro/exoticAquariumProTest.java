/*
 * Runs the wallpaper service under Robolectric and checks, through the lines the stubs log under
 * the Unity tag, which messages reach Unity for saved settings, settings changes, touches, double
 * taps, home-screen scrolling, swipe emulation, visibility and destruction. Each test creates a
 * fresh service and engine and marks the engine as not a preview. The tests then feed it events
 * whose timestamps come from the time field. Preference changes are written straight to the shared
 * preferences file the service uses.
 */
package com.evdavik.exoticAquariumPro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import sun.misc.Unsafe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = exoticAquariumProTest.ShadowWallpaperManager.class)
public class exoticAquariumProTest {
	
	// Android's wallpaper manager: the active wallpaper is this app's service.
	@Implements(WallpaperManager.class)
	public static class ShadowWallpaperManager {
		@Implementation
		protected WallpaperInfo getWallpaperInfo() throws Exception {
			Context context = RuntimeEnvironment.getApplication();
			// Describes the first service that answers the wallpaper intent; get(0) throws if the
			// manifest declares none.
			return new WallpaperInfo(context, context.getPackageManager().queryIntentServices(
					new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0));
		}
	}
	
	private ServiceController<exoticAquariumPro> controller;
	private exoticAquariumPro service;
	private WallpaperService.Engine engine;
	/**
	 * Timestamp in milliseconds for every synthetic MotionEvent; the helpers advance it so the
	 * test controls the timing between events.
	 */
	private long time;
	
	@Before
	public void setUp() throws Exception {
		controller = Robolectric.buildService(exoticAquariumPro.class).create();
		service = controller.get();
		// The system never attaches this engine, because onCreateEngine is called directly;
		// setPreview supplies the one piece of attach state the tests need.
		engine = service.onCreateEngine();
		setPreview(false);
	}
	
	private List<String> unity() {
		// Unity messages are read back from the lines the UnityPlayer and GLES20Unity stubs log
		// under UnityPlayer.TAG.
		return ShadowLog.getLogsForTag(UnityPlayer.TAG).stream().map(l -> l.msg).collect(Collectors.toList());
	}
	
	private void touch(int action, float x) {
		// The down time is always 0 and y is fixed at 300, so only the action, x and the event
		// time vary.
		engine.onTouchEvent(MotionEvent.obtain(0, time, action, x, 300f, 0));
	}
	
	private void drag(float from, float to) {
		touch(MotionEvent.ACTION_DOWN, from);
		// Four moves in equal steps, 20 ms apart; for example, 200 to 150 passes through 187.5,
		// 175, 162.5 and 150.
		for (int i = 1; i <= 4; i++) {
			time += 20;
			touch(MotionEvent.ACTION_MOVE, from + (to - from) * i / 4);
		}
		touch(MotionEvent.ACTION_UP, to);
		// Leaves a 1 s gap, well past double-tap timing, so the next gesture stands alone.
		time += 1000;
	}
	
	private void doubleTap() {
		touch(MotionEvent.ACTION_DOWN, 100f);
		touch(MotionEvent.ACTION_UP, 100f);
		// The second tap comes 100 ms after the first, inside the double-tap window; each tap
		// itself takes no time.
		time += 100;
		touch(MotionEvent.ACTION_DOWN, 100f);
		touch(MotionEvent.ACTION_UP, 100f);
	}
	
	// What the system sets when it attaches the engine.
	private void setPreview(boolean value) throws Exception {
		// Allocates an IWallpaperEngineWrapper without running any constructor and sets only
		// mIsPreview, which the engine's isPreview() reads through mIWallpaperEngine.
		Field f = Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		Object wrapper = ((Unsafe) f.get(null)).allocateInstance(Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
		ReflectionHelpers.setField(wrapper, "mIsPreview", value);
		ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
	}
	
	private void setPref(String key, boolean value) {
		// commit writes synchronously, so the change is in place before the caller's next line
		// runs.
		service.getSharedPreferences(exoticAquariumPro.SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}
	
	@Test
	public void startSendsSavedSettings() {
		// setUp has written no preferences, so these "yes" values are what the service sends at
		// start without saved settings.
		assertTrue(unity().contains("Main Camera/SetRotation: yes"));
		assertTrue(unity().contains("MainMenu_GUIElements/androidShowMenuItems: yes"));
	}
	
	@Test
	public void settingsActivityChangesReachUnity() {
		exoticAquariumProSettings settings = Robolectric.buildActivity(exoticAquariumProSettings.class).setup().get();
		assertNotNull(settings.findPreference("doubleTap"));
		assertNotNull(settings.findPreference("swipeEmul"));
		// From here on, only the checkbox changes below can produce messages.
		ShadowLog.clear();
		((CheckBoxPreference) settings.findPreference("rotate")).setChecked(false);
		assertTrue(unity().contains("Main Camera/SetRotation: no"));
		((CheckBoxPreference) settings.findPreference("showMenuItem")).setChecked(false);
		assertTrue(unity().contains("MainMenu_GUIElements/androidShowMenuItems: no"));
	}
	
	@Test
	public void touchAndTapSendCoordinates() {
		touch(MotionEvent.ACTION_DOWN, 120.5f);
		touch(MotionEvent.ACTION_UP, 120.5f);
		// The coordinates are sent on the touch itself; the Touchobject messages appear only after
		// the main looper is idled, so they are posted to it.
		assertTrue(unity().contains("Main Camera/SendTouchXY: 120.5,300.0"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(unity().contains("Touchobject/getTouchX: 120.5"));
		assertTrue(unity().contains("Touchobject/getTouchY: 300.0"));
	}
	
	@Test
	public void doubleTapStartsSettingsOnlyWhenEnabled() {
		doubleTap();
		Intent intent = shadowOf(service).getNextStartedActivity();
		assertEquals(exoticAquariumProSettings.class.getName(), intent.getComponent().getClassName());
		// The service starts the activity from a non-activity context, which Android allows only
		// with NEW_TASK.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		setPref("doubleTap", false);
		// Moves well past the last tap, so the next double tap is not joined to it.
		time += 1000;
		doubleTap();
		assertNull(shadowOf(service).getNextStartedActivity());
	}
	
	@Test
	public void homeScreenScrollSendsOffsetUnlessPreviewOrSwipeEmul() throws Exception {
		// The arguments are x offset 0.25, y offset 0, x step 0.25, y step 0 and pixel offsets 0;
		// the x offset becomes the camera offset.
		engine.onOffsetsChanged(0.25f, 0f, 0.25f, 0f, 0, 0);
		assertTrue(unity().contains("Main Camera/SetCamOffset: 0.25"));
		setPref("swipeEmul", true);
		// The log is cleared here, so the final assertion covers both the swipe-emulation call and
		// the preview call below.
		ShadowLog.clear();
		engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, 0, 0);
		setPref("swipeEmul", false);
		setPreview(true);
		engine.onOffsetsChanged(0.75f, 0f, 0.25f, 0f, 0, 0);
		assertTrue(unity().stream().noneMatch(m -> m.contains("SetCamOffset")));
	}
	
	@Test
	public void swipeEmulMovesOffsetByDragWithinBounds() {
		// The expected offsets are computed from Robolectric's display width rather than fixed.
		float width = Resources.getSystem().getDisplayMetrics().widthPixels;
		drag(200f, 150f);
		assertTrue(unity().stream().noneMatch(m -> m.contains("SetCamOffset")));
		setPref("swipeEmul", true);
		// This 50 px leftward drag raises the offset from its 0.5 start by 50/width; the earlier
		// drag changed nothing while disabled.
		drag(200f, 150f);
		// The newest offset is second to last, because one more message is logged after it.
		assertEquals("Main Camera/SetCamOffset: " + (0.5f + 50f / width), unity().get(unity().size() - 2));
		// A full-width leftward drag adds 1, so the clamp gives exactly 1.0; the 2 * width drag
		// below overshoots 0 the same way.
		drag(width, 0f);
		assertEquals("Main Camera/SetCamOffset: 1.0", unity().get(unity().size() - 2));
		drag(0f, 2 * width);
		assertEquals("Main Camera/SetCamOffset: 0.0", unity().get(unity().size() - 2));
	}
	
	@Test
	public void visibilitySendsSizeAndResumesOrPausesPlayer() throws Exception {
		// Gives the surface a 480x800 frame, which the visibility messages report as the size.
		engine.getSurfaceHolder().getSurfaceFrame().set(0, 0, 480, 800);
		ShadowLog.clear();
		// isVisible() still reads mReportedVisible as false, so this call sends nothing.
		engine.onVisibilityChanged(true);
		assertTrue(unity().isEmpty());
		ReflectionHelpers.setField(engine, "mReportedVisible", true);
		engine.onVisibilityChanged(true);
		// Becoming visible sends the size, resumes the player and passes 401 to PauseMediaVolume,
		// in that order.
		assertEquals(List.of("Touchobject/getSizeW: 480", "Touchobject/getSizeH: 800", "resume", "PauseMediaVolume 401"), unity());
		// A new surface repeats resume while visible and, further down, pause while hidden.
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		assertEquals("resume", unity().get(4));
		ReflectionHelpers.setField(engine, "mReportedVisible", false);
		ShadowLog.clear();
		engine.onVisibilityChanged(false);
		assertEquals(List.of("Touchobject/getSizeW: 480", "Touchobject/getSizeH: 800", "pause"), unity());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		assertEquals("pause", unity().get(3));
	}
	
	@Test
	public void destroyQuitsPlayer() {
		controller.destroy();
		assertEquals("quit", unity().get(unity().size() - 1));
		ShadowLog.clear();
		// After destroy, preference changes no longer produce any messages.
		setPref("rotate", false);
		assertTrue(unity().isEmpty());
	}
}
