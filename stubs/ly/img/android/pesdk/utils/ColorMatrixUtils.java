/*
 * Stand-in for the editor host's colour matrix helpers. Each value 0 gives the identity; above 0
 * raises, below 0 lowers.
 */
package ly.img.android.pesdk.utils;

import android.graphics.ColorMatrix;

public final class ColorMatrixUtils {
    private ColorMatrixUtils() {
    }

    /** Scales the colour by 2 to the power of the exposure. */
    public static ColorMatrix generateExposureMatrix(float exposure) {
        return scaleAndOffset((float) Math.pow(2, exposure), 0f);
    }

    /** -1 gives grey. */
    public static ColorMatrix generateSaturationMatrix(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1f + saturation);
        return matrix;
    }

    /** Scales the colour's distance from the middle grey by 1 + contrast. */
    public static ColorMatrix generateContrastMatrix(float contrast) {
        return scaleAndOffset(1f + contrast, 127.5f * -contrast);
    }

    /** Adds the brightness, 1 being the whole range. */
    public static ColorMatrix generateBrightnessMatrix(float brightness) {
        return scaleAndOffset(1f, 255f * brightness);
    }

    private static ColorMatrix scaleAndOffset(float scale, float offset) {
        return new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0});
    }
}
