/*
 * Stand-in for the editor host's GL texture: an RGBA texture of a given size, created on first use.
 */
package ly.img.android.opengl.textures;

import android.opengl.GLES20;

public class GlTexture {
    protected int width;
    protected int height;
    private int textureHandle = 0;
    private int storedWidth = -1;
    private int storedHeight = -1;

    public GlTexture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Binds this texture to the given texture unit and points the sampler uniform at that unit. */
    public void bindTexture(int uniformHandle, int textureUnit) {
        GLES20.glActiveTexture(textureUnit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, getTextureHandle());
        GLES20.glUniform1i(uniformHandle, textureUnit - GLES20.GL_TEXTURE0);
    }

    /** The GL texture, with storage of the current size. */
    protected int getTextureHandle() {
        if (textureHandle == 0) {
            int[] handles = new int[1];
            GLES20.glGenTextures(1, handles, 0);
            textureHandle = handles[0];
        }
        if (storedWidth != width || storedHeight != height) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            storedWidth = width;
            storedHeight = height;
        }
        return textureHandle;
    }
}
