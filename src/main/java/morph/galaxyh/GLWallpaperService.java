package morph.galaxyh;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Wallpaper service whose engines draw with OpenGL ES on a GLThread of their own.
 */
public abstract class GLWallpaperService extends WallpaperService {

	/**
	 * Draws the frames; every call comes on the GL thread with its context current.
	 */
	public interface Renderer {
		/**
		 * Called after each new context, then onSurfaceChanged, before the first onDrawFrame.
		 */
		void onSurfaceCreated(GL10 gl, EGLConfig config);
		void onSurfaceChanged(GL10 gl, int width, int height);
		void onDrawFrame(GL10 gl);
	}

	/**
	 * Engine that hands its surface and visibility to the GLThread started by setRenderer.
	 */
	public class GLEngine extends Engine {
		private GLThread glThread;

		/**
		 * Must run before the engine's surface and visibility callbacks, which use glThread.
		 */
		public void setRenderer(Renderer renderer) {
			glThread = new GLThread(renderer, getSurfaceHolder());
			glThread.start();
		}

		/**
		 * GLSurfaceView.RENDERMODE_CONTINUOUSLY draws continuously; another mode draws only when the
		 * surface or the visibility changes.
		 */
		public void setRenderMode(int renderMode) {
			glThread.setRenderMode(renderMode);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			glThread.surfaceCreated();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			glThread.surfaceChanged(width, height);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			// Before super, so the call returns only after the GL thread has let go of the
			// surface.
			glThread.surfaceDestroyed();
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			glThread.visibilityChanged(visible);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Blocks until the thread has ended and released EGL.
			glThread.requestExitAndWait();
		}
	}
}
