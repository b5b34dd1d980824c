/*
 * Stand-in for the editor host's fragment shader: GLSL text from a raw resource.
 */
package ly.img.android.opengl.canvas;

import android.opengl.GLES20;

public class GlFragmentShader extends GlShader {
    public GlFragmentShader(int rawResId) {
        super(GLES20.GL_FRAGMENT_SHADER, rawResId);
    }
}
