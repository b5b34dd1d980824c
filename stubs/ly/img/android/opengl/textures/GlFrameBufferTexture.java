/*
 * Stand-in for the editor host's frame buffer texture: a texture that a frame buffer renders into.
 */
package ly.img.android.opengl.textures;

import android.opengl.GLES20;

public class GlFrameBufferTexture extends GlTexture {
    private int frameBufferHandle = 0;

    public GlFrameBufferTexture() {
        super(0, 0);
    }

    /** Takes the size of the given texture; the storage follows on the next recording. */
    public void changeSize(GlTexture texture) {
        width = texture.getWidth();
        height = texture.getHeight();
    }

    /** Directs drawing into this texture, over its whole size, until stopRecord. */
    public void startRecord(boolean clear) {
        if (frameBufferHandle == 0) {
            int[] handles = new int[1];
            GLES20.glGenFramebuffers(1, handles, 0);
            frameBufferHandle = handles[0];
        }
        int texture = getTextureHandle();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferHandle);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0);
        GLES20.glViewport(0, 0, width, height);
        if (clear) {
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }

    public void stopRecord() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
