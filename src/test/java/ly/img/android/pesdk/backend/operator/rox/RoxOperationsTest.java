/*
 * Tests the three GL operations, with RecordingGLES20 catching what each render pass set. Each
 * test registers operations over a 40x30 source with a fresh state handler, changes settings, and
 * requests frames through frame, which clears the recorder first. A result that is the source
 * itself means pass-through, and a new texture means a rendered or cached frame. Recorded uniforms
 * of the operation's program mean a pass ran in that frame.
 */
package ly.img.android.pesdk.backend.operator.rox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import ly.img.android.opengl.canvas.GlShader;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.RecordingGLES20;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.rox.models.Request;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingGLES20.class)
public class RoxOperationsTest {
    /**
     * With a 40x30 source, u_pixelDimension is 1/40 by 1/30, that is 0.025 by about 0.0333.
     */
    private final GlTexture source = new GlTexture(40, 30);
    private StateHandler stateHandler;
    private ColorAdjustmentSettings settings;

    /**
     * Runs before every test, so each one starts with a new state handler at default settings.
     */
    @Before
    public void setUp() {
        GlShader.setContext(RuntimeEnvironment.getApplication());
        stateHandler = new StateHandler();
        settings = stateHandler.get(ColorAdjustmentSettings.class);
    }

    /**
     * Gives the operation the source directly, so each operation is tested on its own rather than
     * in a chain.
     */
    private <T extends RoxGlOperation> T overSource(T operation) {
        operation.setSourceTexture(source);
        stateHandler.registerOperation(operation);
        return operation;
    }

    /** Renders a frame of the source's size and returns it; the recorder holds what this frame set. */
    private GlTexture frame(RoxGlOperation operation) {
        RecordingGLES20.clear();
        return operation.doOperation(new Request(40, 30));
    }

    private GlTexture assertRendersIntoFrameBuffer(RoxGlOperation operation) {
        GlTexture result = frame(operation);
        assertNotSame(source, result);
        assertEquals(40, result.getWidth());
        assertEquals(30, result.getHeight());
        return result;
    }

    @Test
    public void adjustRendersItsValuesAndPassesTheSourceAtDefaults() {
        RoxAdjustOperation adjust = overSource(new RoxAdjustOperation());
        // At default settings, adjust returns the very source texture.
        assertSame(source, frame(adjust));

        settings.setBlacks(0.1f);
        settings.setWhites(0.2f);
        settings.setTemperature(0.3f);
        settings.setGamma(1.4f);
        settings.setShadow(0.5f);
        settings.setHighlight(0.6f);
        assertRendersIntoFrameBuffer(adjust);
        // u_gamma picks the adjust program's uniforms out of everything recorded.
        Map<String, float[]> uniforms = RecordingGLES20.uniformsOf("u_gamma");
        assertArrayEquals(new float[]{0.1f}, uniforms.get("u_blacks"), 0f);
        assertArrayEquals(new float[]{0.2f}, uniforms.get("u_whites"), 0f);
        assertArrayEquals(new float[]{0.3f}, uniforms.get("u_temperature"), 0f);
        assertArrayEquals(new float[]{1.4f}, uniforms.get("u_gamma"), 0f);
        // The value set through setShadow arrives as u_shadows, and the one set through
        // setHighlight as u_highlights.
        assertArrayEquals(new float[]{0.5f}, uniforms.get("u_shadows"), 0f);
        assertArrayEquals(new float[]{0.6f}, uniforms.get("u_highlights"), 0f);
        assertNotNull(uniforms.get("u_image"));
    }

    @Test
    public void clarityRendersItsValueAndPassesTheSourceAtZero() {
        RoxClarityOperation clarity = overSource(new RoxClarityOperation());
        // Clarity at its default of zero passes the source through.
        assertSame(source, frame(clarity));

        settings.setClarity(0.5f);
        assertRendersIntoFrameBuffer(clarity);
        Map<String, float[]> uniforms = RecordingGLES20.uniformsOf("u_clarity");
        assertArrayEquals(new float[]{0.5f}, uniforms.get("u_clarity"), 0f);
        assertArrayEquals(new float[]{1f / 40, 1f / 30}, uniforms.get("u_pixelDimension"), 0f);
        assertNotNull(uniforms.get("u_colorMatrix"));
    }

    @Test
    public void sharpnessRendersItsValueAndPassesTheSourceAtZero() {
        RoxSharpnessOperation sharpness = overSource(new RoxSharpnessOperation());
        assertSame(source, frame(sharpness));

        settings.setSharpness(0.7f);
        assertRendersIntoFrameBuffer(sharpness);
        Map<String, float[]> uniforms = RecordingGLES20.uniformsOf("u_sharpness");
        assertArrayEquals(new float[]{0.7f}, uniforms.get("u_sharpness"), 0f);
        assertArrayEquals(new float[]{1f / 40, 1f / 30}, uniforms.get("u_pixelDimension"), 0f);
    }

    @Test
    public void aChangedSettingRendersExactlyTheOperationsThatReadItAgain() throws Exception {
        RoxGlOperation[] operations = {
                overSource(new RoxAdjustOperation()), overSource(new RoxClarityOperation()), overSource(new RoxSharpnessOperation())};
        String[] programUniforms = {"u_gamma", "u_clarity", "u_sharpness"};
        String[] values = {"Brightness", "Contrast", "Saturation", "Exposure", "Blacks", "Whites", "Temperature", "Gamma",
                "Shadow", "Highlight", "Clarity", "Sharpness"};
        // Clarity and sharpness are made nonzero first, so that both render rather than pass the
        // source through.
        settings.setClarity(0.5f);
        settings.setSharpness(0.5f);
        for (RoxGlOperation operation : operations) {
            assertRendersIntoFrameBuffer(operation);
        }
        for (String value : values) {
            // Each value stays at 0.25 for later rounds, so every round changes only this one
            // setting from its default.
            ColorAdjustmentSettings.class.getMethod("set" + value, float.class).invoke(settings, 0.25f);
            // This is the index of the one operation that reads the value: Clarity gives 1,
            // Sharpness 2, and the ten others, such as Gamma, give the adjust operation at 0.
            int reader = value.equals("Clarity") ? 1 : value.equals("Sharpness") ? 2 : 0;
            for (int i = 0; i < operations.length; i++) {
                GlTexture result = frame(operations[i]);
                // Recorded uniforms mean a new pass, so only the reader renders and the other two
                // hand back their last frame.
                assertEquals(value + " renders " + programUniforms[i] + " again", i == reader,
                        RecordingGLES20.uniformsOf(programUniforms[i]) != null);
                // Neither a render nor a cached frame is the source itself.
                assertNotSame(source, result);
            }
        }
    }

    @Test
    public void anOperationThatIsNotDirtyHandsBackItsLastFrameWithoutANewPass() {
        RoxAdjustOperation adjust = overSource(new RoxAdjustOperation());
        settings.setBrightness(0.2f);
        GlTexture first = assertRendersIntoFrameBuffer(adjust);

        // With nothing changed, the second request returns the same texture and records no adjust
        // uniform, so no pass ran.
        assertSame(first, frame(adjust));
        assertNull(RecordingGLES20.uniformsOf("u_gamma"));
    }

    @Test
    public void theColorMatrixReachesTheShaderColumnMajorWithItsOffsetOver255() {
        RoxAdjustOperation adjust = overSource(new RoxAdjustOperation());
        settings.setSaturation(-0.5f);
        settings.setBrightness(0.2f);
        // One frame records the uniforms; the comparison uses createColorMatrix on the same
        // settings.
        frame(adjust);

        float[] android = adjust.createColorMatrix(settings).getArray();
        Map<String, float[]> uniforms = RecordingGLES20.uniformsOf("u_gamma");
        float[] matrix = uniforms.get("u_colorMatrix");
        float[] offset = uniforms.get("u_colorOffset");
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                // Compared exactly, since the conversion copies matrix entries unchanged; the
                // offset below is divided, so it gets a tolerance.
                assertEquals(android[row * 5 + column], matrix[column * 4 + row], 0f);
            }
            assertEquals(android[row * 5 + 4] / 255f, offset[row], 1e-6f);
        }
        // Brightness 0.2 is expected to give a red offset of 0.2 on the shader's 0 to 1 scale,
        // which is 51 on Android's.
        assertEquals(0.2f, offset[0], 1e-6f);
        // Alpha gets no offset.
        assertEquals(0f, offset[3], 0f);
    }
}
