/*
 * Checks GlRenderer's morph counter over 202 drawn frames, and that Quadhtc compares by its z
 * position.
 */
package morph.galaxyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlRendererTest {

	@Test
	public void theMorphCountTurnsAtZeroAndMorphLength() {
		GlRenderer renderer = new GlRenderer(RuntimeEnvironment.getApplication());
		EGL10 egl = (EGL10) EGLContext.getEGL();
		// A context made with null display and config, only to get a GL10 for the renderer calls.
		GL10 gl = (GL10) egl.eglCreateContext(null, null, EGL10.EGL_NO_CONTEXT, null).getGL();
		renderer.onSurfaceCreated(gl, null);
		int lowest = 0;
		// The count must read 100 with down set at frame 101, never drop below 0, and be back at 0
		// with down cleared after frame 202.
		for (int frame = 1; frame <= 202; frame++) {
			renderer.onDrawFrame(gl);
			lowest = Math.min(lowest, renderer.morphcount);
			if (frame == 101) {
				assertEquals(100, renderer.morphcount);
				assertTrue(renderer.down);
			}
		}
		assertEquals(0, lowest);
		assertEquals(0, renderer.morphcount);
		assertFalse(renderer.down);
	}

	private static Quadhtc quadAt(float z) {
		Quadhtc quad = new Quadhtc();
		// Index 2 of positionsQuad is the z the comparison reads.
		quad.positionsQuad[2] = z;
		return quad;
	}

	@Test
	public void quadsOrderByTheirZLowestFirst() {
		// Lower z compares as smaller, so an ascending sort puts it first.
		assertTrue(quadAt(1).compareTo(quadAt(2)) < 0);
		assertTrue(quadAt(2).compareTo(quadAt(1)) > 0);
		assertEquals(0, quadAt(1).compareTo(quadAt(1)));
	}
}
