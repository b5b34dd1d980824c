/*
 * Hands an Android ColorMatrix to the adjust shader: setAndroidColorMatrix converts it into two
 * reused arrays and uploads them as the colour matrix and colour offset uniforms.
 */
package ly.img.android.pesdk.backend.opengl.programs;

import android.graphics.ColorMatrix;
import android.support.annotation.Size;

/**
 * The adjust program, which also takes Android's colour matrix.
 */
public class GlProgramAdjust extends GlProgramBase_Adjust {
	private final float[] colorMatrix = new float[16];
	private final float[] colorOffset = new float[4];

	public void setAndroidColorMatrix(ColorMatrix matrix) {
		convertColorMatrix(matrix, colorMatrix, colorOffset);
		setUniformColorMatrix(colorMatrix);
		setUniformColorOffset(colorOffset);
	}

	/**
	 * Android's 4x5 row-major matrix becomes a 4x4 column-major matrix, and its fifth column an
	 * offset over 255, since Android's offsets are on the 0 to 255 scale and the shader's on 0 to 1.
	 */
	static void convertColorMatrix(ColorMatrix matrix, @Size(16) float[] glMatrix, @Size(4) float[] glOffset) {
		float[] values = matrix.getArray();
		for (int row = 0; row < 4; row++) {
			for (int column = 0; column < 4; column++) {
				// Row 1, column 0 (values[5]) lands in glMatrix[1]; row 0, column 1 (values[1])
				// lands in glMatrix[4].
				glMatrix[column * 4 + row] = values[row * 5 + column];
			}
			// An Android offset of 51 becomes 0.2.
			glOffset[row] = values[row * 5 + 4] / 255f;
		}
	}
}
