/*
 * Checks the adjust operation's Android colour path with native graphics, so a Canvas really
 * applies the Paint's filter. JUnit makes a new instance for each test, so both fields start from
 * default settings.
 */
package ly.img.android.pesdk.backend.operator.rox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.ColorMatrixUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustColorMatrixTest {
    private final RoxAdjustOperation adjust = new RoxAdjustOperation();
    private final ColorAdjustmentSettings settings = new StateHandler().get(ColorAdjustmentSettings.class);

    @Test
    public void thePaintFilterDrawsThePixelsAsTheSettingsSay() {
        Bitmap source = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.rgb(200, 40, 40));
        Bitmap drawn = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // With full desaturation, the red pixel (200,40,40) is expected to come out as the grey
        // (74,74,74).
        settings.setSaturation(-1f);

        adjust.changePaintColorMatrix(paint, settings);
        new Canvas(drawn).drawBitmap(source, 0, 0, paint);

        assertEquals(Color.rgb(74, 74, 74), drawn.getPixel(0, 0));
    }

    @Test
    public void theMatrixIsResetOnEachCallAndBuiltInOrder() {
        settings.setExposure(0.5f);
        settings.setSaturation(0.3f);
        settings.setContrast(0.4f);
        settings.setBrightness(0.1f);
        // postConcat applies each new matrix after the ones before, so exposure acts first and
        // brightness last.
        ColorMatrix expected = ColorMatrixUtils.generateExposureMatrix(0.5f);
        expected.postConcat(ColorMatrixUtils.generateSaturationMatrix(0.3f));
        expected.postConcat(ColorMatrixUtils.generateContrastMatrix(0.4f));
        expected.postConcat(ColorMatrixUtils.generateBrightnessMatrix(0.1f));

        ColorMatrix matrix = new ColorMatrix();
        adjust.setColorMatrixValues(settings, matrix);
        // The method is called twice on one matrix; if a call built on the old contents, the
        // second would apply every step again and not match.
        adjust.setColorMatrixValues(settings, matrix);

        // The 1e-4 tolerance absorbs float rounding in the products.
        assertArrayEquals(expected.getArray(), matrix.getArray(), 1e-4f);
    }
}
