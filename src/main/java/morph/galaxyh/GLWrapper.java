package morph.galaxyh;

import javax.microedition.khronos.opengles.GL;

/**
 * Lets callers insert a GL wrapper around the interface used for drawing.
 */
interface GLWrapper {
    /**
     * Wraps a gl interface in another gl interface.
     * @param gl a GL interface that is to be wrapped.
     * @return either the input argument or another GL object that wraps the input argument.
     */
    GL wrap(GL gl);
}
