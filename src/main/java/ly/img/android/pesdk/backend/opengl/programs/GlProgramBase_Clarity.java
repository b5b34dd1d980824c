/*
 * Drives the GL program built from the default vertex shader and the clarity fragment shader,
 * which takes a color matrix and offset, the image, a clarity amount and a pixel dimension. As in
 * the adjust program, each setter caches its uniform location on first use in a field starting at
 * -1 and then uploads the value through GLES20. onHandlesInvalid resets all five caches, so the
 * locations are fetched again on the next calls.
 */
package ly.img.android.pesdk.backend.opengl.programs;

import android.opengl.GLES20;
import android.support.annotation.Size;

import ly.img.android.opengl.canvas.GlFragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlVertexShader;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.adjustment.R;

abstract class GlProgramBase_Clarity extends GlProgram  {
	public GlProgramBase_Clarity() {
		super(new GlVertexShader(R.raw.vertex_shader_default), new GlFragmentShader(R.raw.fragment_shader_clarity));
	}

	private int u_colorMatrix_handle = -1;
	public void setUniformColorMatrix(@Size(16) float[] u_colorMatrix) {
		if (u_colorMatrix_handle == -1) u_colorMatrix_handle = this.getUniform("u_colorMatrix");
		// Reads 16 floats from index 0 as one column-major matrix, since transpose is false.
		GLES20.glUniformMatrix4fv(u_colorMatrix_handle, 1, false, u_colorMatrix, 0);
	}

	private int u_colorOffset_handle = -1;
	public void setUniformColorOffset(float u_colorOffsetX, float u_colorOffsetY, float u_colorOffsetZ, float u_colorOffsetW) {
		if (u_colorOffset_handle == -1) u_colorOffset_handle = this.getUniform("u_colorOffset");
		GLES20.glUniform4f(u_colorOffset_handle, u_colorOffsetX, u_colorOffsetY, u_colorOffsetZ, u_colorOffsetW);
	}
	public void setUniformColorOffset(@Size(4) float[] u_colorOffset) {
		if (u_colorOffset_handle == -1) u_colorOffset_handle = this.getUniform("u_colorOffset");
		GLES20.glUniform4fv(u_colorOffset_handle, 1, u_colorOffset, 0);
	}

	private int u_image_handle = -1;
	public void setUniformImage(GlTexture u_image) {
		if (u_image_handle == -1) u_image_handle = this.getUniform("u_image");
		u_image.bindTexture(u_image_handle, GLES20.GL_TEXTURE0);
	}

	private int u_clarity_handle = -1;
	public void setUniformClarity(float u_clarity) {
		if (u_clarity_handle == -1) u_clarity_handle = this.getUniform("u_clarity");
		GLES20.glUniform1f(u_clarity_handle, u_clarity);
	}

	private int u_pixelDimension_handle = -1;
	/**
	 * The float-pair and array overloads share one cached location; the array form reads two
	 * floats from index 0.
	 */
	public void setUniformPixelDimension(float u_pixelDimensionX, float u_pixelDimensionY) {
		if (u_pixelDimension_handle == -1) u_pixelDimension_handle = this.getUniform("u_pixelDimension");
		GLES20.glUniform2f(u_pixelDimension_handle, u_pixelDimensionX, u_pixelDimensionY);
	}
	public void setUniformPixelDimension(@Size(2) float[] u_pixelDimension) {
		if (u_pixelDimension_handle == -1) u_pixelDimension_handle = this.getUniform("u_pixelDimension");
		GLES20.glUniform2fv(u_pixelDimension_handle, 1, u_pixelDimension, 0);
	}

	/**
	 * Resets the five handles; any new uniform setter needs its field added here too.
	 */
	@Override
	public void onHandlesInvalid() {
		u_colorMatrix_handle = -1;
		u_colorOffset_handle = -1;
		u_image_handle = -1;
		u_clarity_handle = -1;
		u_pixelDimension_handle = -1;
	}
}
