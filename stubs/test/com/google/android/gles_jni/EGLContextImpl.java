package com.google.android.gles_jni;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Stand-in for the device's EGL context, for tests under Robolectric. Its GL is a GL10 and GL11
 * that draws nothing: glGenTextures hands out new names, every other call does nothing and
 * returns zero, false or null.
 */
public class EGLContextImpl extends EGLContext {
    private int names;

    /** EGL10 makes EGL_NO_CONTEXT with the handle 0; the handle is not needed here. */
    public EGLContextImpl(long handle) {
    }

    @Override
    public GL getGL() {
        return (GL) Proxy.newProxyInstance(GL.class.getClassLoader(),
                new Class<?>[] {GL10.class, GL11.class}, (proxy, method, args) -> {
                    if (method.getName().equals("glGenTextures") && args[1] instanceof int[]) {
                        int[] textures = (int[]) args[1];
                        for (int i = 0; i < (int) args[0]; i++) {
                            textures[(int) args[2] + i] = ++names;
                        }
                    }
                    Class<?> type = method.getReturnType();
                    // glGetString returns null here, where a real GL returns a string.
                    return type == boolean.class ? false : type == int.class ? (Object) 0 : null;
                });
    }
}
