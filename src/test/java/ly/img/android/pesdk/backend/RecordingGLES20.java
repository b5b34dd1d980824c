/*
 * Records uniform values for tests. glGetUniformLocation returns the index of a new entry in two
 * parallel lists that name the program and the uniform, and each glUniform call resolves its
 * location through them to file the values under program and name. clear drops only the values,
 * keeping locations that programs still hold; reset, run by Robolectric between tests, drops both.
 */
package ly.img.android.pesdk.backend;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowGLES20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GLES20 under Robolectric draws nothing. This shadow hands each uniform of each program its own
 * location and records, by program and name, the values that the program receives.
 */
@Implements(GLES20.class)
public class RecordingGLES20 extends ShadowGLES20 {
    private static final List<Integer> locationPrograms = new ArrayList<>();
    private static final List<String> locationNames = new ArrayList<>();
    /**
     * Maps a program handle to uniform names and their latest values; a later call for the same
     * uniform replaces them.
     */
    private static final Map<Integer, Map<String, float[]>> received = new HashMap<>();

    /** The uniforms that the program which received the named uniform got since the last clear, or null. */
    public static Map<String, float[]> uniformsOf(String uniformName) {
        // Searches in HashMap order, so a name used by several programs picks one of them
        // arbitrarily.
        for (Map<String, float[]> uniforms : received.values()) {
            if (uniforms.containsKey(uniformName)) {
                return uniforms;
            }
        }
        return null;
    }

    public static void clear() {
        received.clear();
    }

    @Resetter
    public static void reset() {
        locationPrograms.clear();
        locationNames.clear();
        received.clear();
    }

    @Implementation
    protected static int glGetUniformLocation(int program, String name) {
        // Every call makes a new location, even for a name asked before: the first call returns 0,
        // the next 1.
        locationPrograms.add(program);
        locationNames.add(name);
        return locationNames.size() - 1;
    }

    @Implementation
    protected static void glUniform1i(int location, int x) {
        // A sampler's texture unit, such as 0, is stored as the float 0.0.
        record(location, x);
    }

    @Implementation
    protected static void glUniform1f(int location, float x) {
        record(location, x);
    }

    @Implementation
    protected static void glUniform2f(int location, float x, float y) {
        record(location, x, y);
    }

    @Implementation
    protected static void glUniform4fv(int location, int count, float[] v, int offset) {
        // Copies count 4-vectors from offset, so count 1 copies four floats.
        record(location, Arrays.copyOfRange(v, offset, offset + 4 * count));
    }

    @Implementation
    protected static void glUniformMatrix4fv(int location, int count, boolean transpose, float[] value, int offset) {
        record(location, Arrays.copyOfRange(value, offset, offset + 16 * count));
    }

    private static void record(int location, float... values) {
        // A location not handed out since the last reset, such as -1, throws
        // IndexOutOfBoundsException.
        received.computeIfAbsent(locationPrograms.get(location), program -> new HashMap<>())
                .put(locationNames.get(location), values);
    }
}
