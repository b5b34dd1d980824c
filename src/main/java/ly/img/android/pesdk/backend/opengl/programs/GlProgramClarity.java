/*
 * Uploads an Android ColorMatrix to the clarity shader through GlProgramAdjust's package-private
 * conversion, into arrays of its own that each call overwrites.
 */
package ly.img.android.pesdk.backend.opengl.programs;

import android.graphics.ColorMatrix;

/**
 * The clarity program, which also takes Android's colour matrix.
 */
public class GlProgramClarity extends GlProgramBase_Clarity {
	private final float[] colorMatrix = new float[16];
	private final float[] colorOffset = new float[4];

	public void setAndroidColorMatrix(ColorMatrix matrix) {
		GlProgramAdjust.convertColorMatrix(matrix, colorMatrix, colorOffset);
		setUniformColorMatrix(colorMatrix);
		setUniformColorOffset(colorOffset);
	}
}
