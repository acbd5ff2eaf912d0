/*
 * Checks that DefaultWindowSurfaceFactory returns null when EGL throws, with and without an
 * interrupt pending, and that a pending interrupt is still set afterwards.
 */
package morph.galaxyh;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGL10;

import org.junit.Test;

public class DefaultWindowSurfaceFactoryTest {

	@Test(timeout = 5000)
	public void aWindowSurfaceThatCannotBeMadeGivesNullAndKeepsAnInterrupt() {
		// A proxy EGL10 whose every method throws IllegalArgumentException.
		EGL10 failing = (EGL10) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
				new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
					throw new IllegalArgumentException("no valid native window");
				});
		DefaultWindowSurfaceFactory factory = new DefaultWindowSurfaceFactory();
		assertNull(factory.createWindowSurface(failing, null, null, null));
		Thread.currentThread().interrupt();
		assertNull(factory.createWindowSurface(failing, null, null, null));
		// Thread.interrupted both checks the flag and clears it, so the next test starts
		// uninterrupted.
		assertTrue(Thread.interrupted());
	}
}
