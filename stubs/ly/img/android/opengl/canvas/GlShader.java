/*
 * Stand-in for the editor host's GL shader: it reads its GLSL text from a raw resource and
 * compiles it. The host hands in the application Context once, through setContext.
 */
package ly.img.android.opengl.canvas;

import android.content.Context;
import android.opengl.GLES20;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public abstract class GlShader {
    private static Context context;

    private final int type;
    private final int rawResId;

    GlShader(int type, int rawResId) {
        this.type = type;
        this.rawResId = rawResId;
    }

    public static void setContext(Context context) {
        GlShader.context = context.getApplicationContext();
    }

    int compile() {
        String source;
        try (InputStream in = context.getResources().openRawResource(rawResId)) {
            source = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Shader resource " + rawResId + " can't be read", e);
        }
        int handle = GLES20.glCreateShader(type);
        GLES20.glShaderSource(handle, source);
        GLES20.glCompileShader(handle);
        int[] status = new int[1];
        GLES20.glGetShaderiv(handle, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(handle);
            GLES20.glDeleteShader(handle);
            throw new IllegalStateException("Shader resource " + rawResId + " doesn't compile: " + log);
        }
        return handle;
    }
}
