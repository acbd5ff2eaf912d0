/*
 * Runs MyWallpaperService under Robolectric with a real GLThread, checking that engines draw, read
 * their settings at start and on change, move the scene on touch, and stop or pause their thread
 * when removed, hidden or left without a surface. Timing checks poll the renderer's fields rather
 * than wait on the thread.
 */
package morph.galaxyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWallpaperServiceTest {
	private MyWallpaperService service;
	private MyWallpaperService.MyEngine engine;

	@Before
	public void createService() {
		service = Robolectric.setupService(MyWallpaperService.class);
	}

	@After
	public void destroyEngine() {
		// Destroying the engine stops its GLThread so no render thread outlives the test.
		if (engine != null) engine.onDestroy();
	}

	private SharedPreferences prefs() {
		return service.getSharedPreferences(MyWallpaperService.PREFERENCES, Context.MODE_PRIVATE);
	}

	/**
	 * Gives the engine a surface, a 480x800 size and visibility, every condition the render loop
	 * waits for.
	 */
	private GlRenderer startDrawing() {
		engine = (MyWallpaperService.MyEngine) service.onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 480, 800);
		engine.onVisibilityChanged(true);
		return engine.renderer;
	}

	/**
	 * Polls every 5 ms for up to 5 s, then asserts once more so a timeout fails.
	 */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) Thread.sleep(5);
		assertTrue(condition.getAsBoolean());
	}

	/**
	 * Looks through every live thread for one that is a GLThread.
	 */
	private static boolean glThreadAlive() {
		return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof GLThread);
	}

	@Test
	public void theWallpaperDrawsFrames() throws Exception {
		GlRenderer renderer = startDrawing();
		await(() -> renderer.angle > 1);
		// 800 is the height passed to onSurfaceChanged.
		assertEquals(800, renderer.cheight);
	}

	@Test
	public void settingsAreReadAtStartMissingOnesTakeTheDefaults() {
		// Only two keys are written; the rest must come back as defaults, speed 2 giving a 25 ms
		// sleep.
		prefs().edit().putString("Transparens", "3").putString("background", "2").commit();
		engine = (MyWallpaperService.MyEngine) service.onCreateEngine();
		assertEquals(3, MyWallpaperService.colorMode);
		assertEquals(2, GlRenderer.background);
		assertEquals(2, MyWallpaperService.speedMode);
		assertEquals(25, GLThread.sleepTime);
		assertEquals(8, MyWallpaperService.size);
		assertEquals(10, MyWallpaperService.ttransparensAdjuster);
		assertEquals(4, MyWallpaperService.backgroundSpeed);
	}

	@Test
	public void changedSettingsReachTheRunningWallpaper() {
		engine = (MyWallpaperService.MyEngine) service.onCreateEngine();
		// Speeds 0 to 4 map to sleeps of 0, 10, 25, 45 and 70 ms, each seen right after commit.
		int[] sleeps = {0, 10, 25, 45, 70};
		for (int speed = 0; speed < sleeps.length; speed++) {
			prefs().edit().putString("speed", "" + speed).commit();
			assertEquals(sleeps[speed], GLThread.sleepTime);
		}
		// A speed of 6, past the table, still gives 70.
		prefs().edit().putString("speed", "6").commit();
		assertEquals(70, GLThread.sleepTime);
		prefs().edit().putString("Transparens", "5").putString("background", "0").commit();
		assertEquals(5, MyWallpaperService.colorMode);
		assertEquals(0, GlRenderer.background);
	}

	private void touch(int action, int y) {
		// Every touch is at x 240; only y varies.
		MotionEvent event = MotionEvent.obtain(0, 0, action, 240, y, 0);
		engine.onTouchEvent(event);
		event.recycle();
	}

	@Test
	public void touchDownsMoveTheSceneByScreenQuarter() throws Exception {
		GlRenderer renderer = startDrawing();
		await(() -> renderer.cheight == 800);
		float z = renderer.zplace;
		float x = renderer.xplace;
		// On an 800-high screen, y 100 is the first quarter and moves z by -200; y 300 in the
		// second quarter moves it back.
		touch(MotionEvent.ACTION_DOWN, 100);
		assertEquals(z - 200, renderer.zplace, 0);
		touch(MotionEvent.ACTION_DOWN, 300);
		assertEquals(z, renderer.zplace, 0);
		// y 500 in the third quarter moves x by -5; y 700 in the fourth moves it back.
		touch(MotionEvent.ACTION_DOWN, 500);
		assertEquals(x - 5, renderer.xplace, 0);
		touch(MotionEvent.ACTION_DOWN, 700);
		assertEquals(x, renderer.xplace, 0);
		// An up event moves nothing.
		touch(MotionEvent.ACTION_UP, 100);
		assertEquals(z, renderer.zplace, 0);
	}

	@Test
	public void removingTheWallpaperStopsTheGLThread() throws Exception {
		GlRenderer renderer = startDrawing();
		await(() -> renderer.angle > 0);
		MyWallpaperService.MyEngine removed = engine;
		// Cleared so the @After method does not destroy the engine a second time.
		engine = null;
		// onDestroy joins the render thread, so no GLThread is left once it returns.
		removed.onDestroy();
		assertFalse(glThreadAlive());
		assertNull(removed.renderer);
	}

	@Test
	public void closingAPreviewLeavesTheHomeScreenWallpaperDrawing() throws Exception {
		// Two engines, as with the home screen and a preview; destroying the second must not stop
		// the first.
		GlRenderer home = startDrawing();
		MyWallpaperService.MyEngine homeEngine = engine;
		GlRenderer preview = startDrawing();
		engine.onDestroy();
		engine = homeEngine;
		assertNotSame(home, preview);
		assertSame(home, engine.renderer);
		float angle = home.angle;
		await(() -> home.angle > angle);
	}

	@Test
	public void framesStopWhileHiddenOrWithoutSurfaceAndResume() throws Exception {
		GlRenderer renderer = startDrawing();
		await(() -> renderer.angle > 0);
		// Hidden, the render loop waits, so the angle must stop changing.
		engine.onVisibilityChanged(false);
		Thread.sleep(100); // lets a frame under way end
		float angle = renderer.angle;
		Thread.sleep(100);
		assertEquals(angle, renderer.angle, 0);
		engine.onVisibilityChanged(true);
		await(() -> renderer.angle > angle);
		// Returns once the thread has let go of the surface; the thread stays alive, waiting for a
		// new one.
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		float gone = renderer.angle;
		Thread.sleep(100);
		assertEquals(gone, renderer.angle, 0);
		assertTrue(glThreadAlive());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		await(() -> renderer.angle > gone);
	}
}
