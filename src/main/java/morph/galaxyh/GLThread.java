/*
 * Engine callbacks and the render loop meet on one lock: each callback sets its flags, marks the
 * frame dirty and calls notifyAll, while run waits on the same lock until a frame can be drawn.
 * Run builds EGL and the window surface under the lock and copies the size, then calls the
 * renderer and swaps buffers outside it, so callbacks only block for a moment. surfaceDestroyed is
 * the one callback that waits for run: it returns only after releaseSurface has dropped the
 * surface or the thread has ended. requestExitAndWait sets done and joins, and run's finally block
 * tears down what EGL it made.
 */
package morph.galaxyh;

import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * Render thread of a GLEngine. While the engine is visible and has a surface with a size, it draws
 * frame after frame and sleeps sleepTime ms between them. EGL is set up on the first frame, the
 * window surface is let go when the engine's surface goes, and all of EGL when the thread ends.
 */
class GLThread extends Thread {
	/** Pause between frames in ms; MyWallpaperService sets it from the speed setting. */
	public static int sleepTime = 25;

	/**
	 * Guards the flags, the size and the EGL fields; every wait and notifyAll in this class uses
	 * it.
	 */
	private final Object lock = new Object();
	private final GLWallpaperService.Renderer renderer;
	private final SurfaceHolder holder;

	/**
	 * Asks for configs with at least a 16-bit depth buffer and keeps only the first one returned.
	 */
	private final EGLConfigChooser configChooser = new EGLConfigChooser() {
		@Override
		public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
			EGLConfig[] configs = new EGLConfig[1];
			egl.eglChooseConfig(display, new int[] {EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE},
					configs, 1, new int[1]);
			return configs[0];
		}
	};

	private final EGLContextFactory contextFactory = new EGLContextFactory() {
		@Override
		public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
			// The context shares no other context and is made with no attribute list.
			return egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, null);
		}

		@Override
		public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
			egl.eglDestroyContext(display, context);
		}
	};

	private final EGLWindowSurfaceFactory surfaceFactory = new DefaultWindowSurfaceFactory();

	// Guarded by lock.
	private boolean hasSurface, visible, sizeChanged, dirty, done, exited;
	private int width, height, renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;

	/**
	 * Made lazily by run on the first drawable frame and used only while holding the lock or on
	 * this thread.
	 */
	private EGL10 egl;
	private EGLDisplay display;
	private EGLConfig config;
	private EGLContext context;
	private EGLSurface surface;

	GLThread(GLWallpaperService.Renderer renderer, SurfaceHolder holder) {
		super("GLThread");
		this.renderer = renderer;
		this.holder = holder;
	}

	@Override
	public void run() {
		try {
			GL10 gl = null;
			boolean newContext = false;
			while (true) {
				boolean newSize;
				int w, h;
				synchronized (lock) {
					// Loops until done, or until there is a surface, the engine is visible, the
					// size is non-zero and either the mode is continuous or a callback marked the
					// frame dirty.
					while (!done && !(hasSurface && visible && width > 0 && height > 0
							&& (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY || dirty))) {
						// Dropping the surface here, while waiting, is what lets a blocked
						// surfaceDestroyed return.
						if (!hasSurface) {
							releaseSurface();
						}
						lock.wait();
					}
					if (done) {
						return;
					}
					// EGL is set up once per thread life; newContext makes the renderer get
					// onSurfaceCreated before its next frame.
					if (context == null) {
						egl = (EGL10) EGLContext.getEGL();
						display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
						egl.eglInitialize(display, new int[2]);
						config = configChooser.chooseConfig(egl, display);
						context = contextFactory.createContext(egl, display, config);
						gl = (GL10) context.getGL();
						newContext = true;
					}
					if (surface == null) {
						surface = surfaceFactory.createWindowSurface(egl, display, config, holder);
						if (surface == null) {
							// No window surface: try again when the engine reports a change.
							lock.wait();
							continue;
						}
						// The context must be current on this thread with the new surface before
						// any renderer call.
						egl.eglMakeCurrent(display, surface, surface, context);
					}
					// A new context always counts as a new size, so onSurfaceCreated is followed
					// by onSurfaceChanged; on the first 480x800 frame both are true.
					newSize = sizeChanged || newContext;
					sizeChanged = false;
					dirty = false;
					// Copied under the lock so the renderer, called outside it, sees one matching
					// width and height.
					w = width;
					h = height;
				}
				// Renderer calls run outside the lock, so engine callbacks never wait for a whole
				// frame.
				if (newContext) {
					renderer.onSurfaceCreated(gl, config);
					newContext = false;
				}
				if (newSize) {
					renderer.onSurfaceChanged(gl, w, h);
				}
				renderer.onDrawFrame(gl);
				egl.eglSwapBuffers(display, surface);
				// Both this sleep and lock.wait end the loop by throwing InterruptedException if
				// the thread is interrupted.
				Thread.sleep(sleepTime);
			}
		} catch (InterruptedException e) {
			// Interrupted: the thread ends.
		} finally {
			// Reached on both exits, the return after done and an interrupt; exited plus notifyAll
			// wake any surfaceDestroyed still waiting.
			synchronized (lock) {
				releaseSurface();
				if (context != null) {
					contextFactory.destroyContext(egl, display, context);
					egl.eglTerminate(display);
					context = null;
				}
				exited = true;
				lock.notifyAll();
			}
		}
	}

	/**
	 * Callers hold the lock; the context is unbound from the surface before the surface is
	 * destroyed.
	 */
	private void releaseSurface() {
		if (surface != null) {
			egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
					EGL10.EGL_NO_CONTEXT);
			surfaceFactory.destroySurface(egl, display, surface);
			surface = null;
			lock.notifyAll();
		}
	}

	void setRenderMode(int renderMode) {
		synchronized (lock) {
			this.renderMode = renderMode;
			lock.notifyAll();
		}
	}

	void surfaceCreated() {
		synchronized (lock) {
			hasSurface = true;
			// Makes one frame draw even when the mode is not continuous.
			dirty = true;
			lock.notifyAll();
		}
	}

	void surfaceChanged(int w, int h) {
		synchronized (lock) {
			// Ored in, so a pending change is kept: 480x800 to 800x480 sets it, and a second
			// 800x480 report before the next frame leaves it true.
			sizeChanged |= w != width || h != height;
			width = w;
			height = h;
			dirty = true;
			lock.notifyAll();
		}
	}

	/** Returns once the thread has let go of the window surface. */
	void surfaceDestroyed() {
		synchronized (lock) {
			hasSurface = false;
			lock.notifyAll();
			// Also stops once the thread has ended, since then nothing will release the surface.
			while (surface != null && !exited) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					// Puts the interrupt flag back and returns without waiting further.
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}

	void visibilityChanged(boolean visible) {
		synchronized (lock) {
			this.visible = visible;
			dirty = true;
			lock.notifyAll();
		}
	}

	void requestExitAndWait() {
		synchronized (lock) {
			done = true;
			lock.notifyAll();
		}
		try {
			// Joined outside the lock, because run's finally block needs the lock to finish.
			join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
