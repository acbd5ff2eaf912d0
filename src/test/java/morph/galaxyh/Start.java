package morph.galaxyh;

import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric hosts the app. Launches the launcher screen and prints its buttons, then
 * runs the wallpaper on a 480x800 surface for about a second and prints what its renderer computed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		OpenActivity launcher = Robolectric.setupActivity(OpenActivity.class);
		ViewGroup buttons = (ViewGroup) launcher.findViewById(android.R.id.content);
		// The content frame's first child is the launcher's layout; each of its children is cast
		// to Button, so any other view there throws.
		buttons = (ViewGroup) buttons.getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			System.out.println("Launcher button: " + ((Button) buttons.getChildAt(i)).getText());
		}

		MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
		GLWallpaperService.GLEngine engine = (GLWallpaperService.GLEngine) service.onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		// Created, then sized to 480x800, then shown, so the engine has a size before it turns
		// visible.
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 480, 800);
		engine.onVisibilityChanged(true);
		GlRenderer renderer = ((MyWallpaperService.MyEngine) engine).renderer;
		for (int i = 0; i < 5; i++) {
			// Five 200 ms waits make about a second; the fields are read with no lock, so each
			// print is only a snapshot.
			Thread.sleep(200);
			System.out.println("Frame: morphing shape " + renderer.chooser1 + " and shape "
					+ renderer.chooser2 + ", morph step " + renderer.morphcount + " of "
					+ renderer.morphLength + ", backdrop angle " + renderer.angle);
		}
		engine.onDestroy();
	}
}
