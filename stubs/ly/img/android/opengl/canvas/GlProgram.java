/*
 * Stand-in for the editor host's GL program: links its two shaders on first use and draws the
 * quad that the default vertex shader reads (a_position, a_texCoord) over the whole viewport.
 */
package ly.img.android.opengl.canvas;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class GlProgram {
    private static final FloatBuffer QUAD_POSITIONS = floats(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f);
    private static final FloatBuffer QUAD_TEXTURE_COORDINATES = floats(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f);

    private final GlShader vertexShader;
    private final GlShader fragmentShader;
    private int programHandle = 0;

    protected GlProgram(GlVertexShader vertexShader, GlFragmentShader fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** Links the program on the first call, then makes it the one in use. */
    public void use() {
        if (programHandle == 0) {
            int program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, vertexShader.compile());
            GLES20.glAttachShader(program, fragmentShader.compile());
            GLES20.glLinkProgram(program);
            int[] status = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
            if (status[0] == 0) {
                String log = GLES20.glGetProgramInfoLog(program);
                GLES20.glDeleteProgram(program);
                throw new IllegalStateException("Program doesn't link: " + log);
            }
            programHandle = program;
            onHandlesInvalid();
        }
        GLES20.glUseProgram(programHandle);
    }

    public int getUniform(String name) {
        return GLES20.glGetUniformLocation(programHandle, name);
    }

    public void blitToViewPort() {
        int position = GLES20.glGetAttribLocation(programHandle, "a_position");
        int textureCoordinate = GLES20.glGetAttribLocation(programHandle, "a_texCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, QUAD_POSITIONS);
        GLES20.glEnableVertexAttribArray(textureCoordinate);
        GLES20.glVertexAttribPointer(textureCoordinate, 2, GLES20.GL_FLOAT, false, 0, QUAD_TEXTURE_COORDINATES);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(textureCoordinate);
    }

    /** Called when the program is linked anew, so that cached uniform locations are looked up again. */
    protected abstract void onHandlesInvalid();

    private static FloatBuffer floats(float... values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
