package morph.galaxyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PixelFormat;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWallpaperServiceTest {

	@Test
	public void theWallpaperDrawsFrames() throws Exception {
		MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
		MyWallpaperService.MyEngine engine = (MyWallpaperService.MyEngine) service.onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 480, 800);
		engine.onVisibilityChanged(true);
		GlRenderer renderer = service.renderer;
		long end = System.currentTimeMillis() + 5000;
		while (renderer.angle < 1 && System.currentTimeMillis() < end) Thread.sleep(10);
		assertTrue(renderer.angle >= 1);
		assertEquals(800, renderer.cheight);
		engine.onDestroy();
	}
}
