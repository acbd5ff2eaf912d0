package morph.galaxyh;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * An EGL Surface creation helper class.
 *
 */

class DefaultWindowSurfaceFactory implements EGLWindowSurfaceFactory {

    /**
     * Retries every 10 ms, for up to a second, until creation returns a surface; any Throwable
     * counts as a failed attempt. Returns null when no attempt succeeds or the thread is
     * interrupted, with its interrupt kept.
     */
    @Override
    public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display,
            EGLConfig config, Object nativeWindow) {

        EGLSurface result = null;
        int tries = 0;

            while (result == null && tries++ < 100) {
                try {
                try {
                    result = egl.eglCreateWindowSurface(display, config, nativeWindow,
                            null);
                } catch (Throwable t) {
                }
                // Pause briefly, then try again.
                if (result == null) {
                    Thread.sleep(10);
                }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        
        return result;
    }

    @Override
    public void destroySurface(EGL10 egl, EGLDisplay display,
            EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }
}
