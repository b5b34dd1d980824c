/*
 * Drives the GL program built from the default vertex shader and the adjust fragment shader, with
 * one setter per uniform of that shader. Each setter fetches its uniform location on first use,
 * caches it in a field that starts at -1, and uploads the value with the matching GLES20 call.
 * onHandlesInvalid puts all nine caches back to -1, so the next calls fetch fresh locations.
 * GLES20 uniform calls act on whichever program is in use, so the setters reach this program only
 * while it is bound.
 */
package ly.img.android.pesdk.backend.opengl.programs;

import android.opengl.GLES20;
import android.support.annotation.Size;

import ly.img.android.opengl.canvas.GlFragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.GlVertexShader;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.adjustment.R;

abstract class GlProgramBase_Adjust extends GlProgram  {
	public GlProgramBase_Adjust() {
		super(new GlVertexShader(R.raw.vertex_shader_default), new GlFragmentShader(R.raw.fragment_shader_adjust));
	}

	/**
	 * -1 marks a location that has not been fetched yet; the other handle fields below use the
	 * same rule.
	 */
	private int u_shadows_handle = -1;
	public void setUniformShadows(float u_shadows) {
		if (u_shadows_handle == -1) u_shadows_handle = this.getUniform("u_shadows");
		GLES20.glUniform1f(u_shadows_handle, u_shadows);
	}

	private int u_colorMatrix_handle = -1;
	public void setUniformColorMatrix(@Size(16) float[] u_colorMatrix) {
		if (u_colorMatrix_handle == -1) u_colorMatrix_handle = this.getUniform("u_colorMatrix");
		// Uploads one 4x4 matrix read from index 0 without transposing, so the 16 floats must be
		// in column-major order.
		GLES20.glUniformMatrix4fv(u_colorMatrix_handle, 1, false, u_colorMatrix, 0);
	}

	private int u_blacks_handle = -1;
	public void setUniformBlacks(float u_blacks) {
		if (u_blacks_handle == -1) u_blacks_handle = this.getUniform("u_blacks");
		GLES20.glUniform1f(u_blacks_handle, u_blacks);
	}

	private int u_temperature_handle = -1;
	public void setUniformTemperature(float u_temperature) {
		if (u_temperature_handle == -1) u_temperature_handle = this.getUniform("u_temperature");
		GLES20.glUniform1f(u_temperature_handle, u_temperature);
	}

	private int u_gamma_handle = -1;
	public void setUniformGamma(float u_gamma) {
		if (u_gamma_handle == -1) u_gamma_handle = this.getUniform("u_gamma");
		GLES20.glUniform1f(u_gamma_handle, u_gamma);
	}

	private int u_highlights_handle = -1;
	public void setUniformHighlights(float u_highlights) {
		if (u_highlights_handle == -1) u_highlights_handle = this.getUniform("u_highlights");
		GLES20.glUniform1f(u_highlights_handle, u_highlights);
	}

	private int u_colorOffset_handle = -1;
	/**
	 * Both overloads share u_colorOffset_handle, so whichever runs first fills the cache for the
	 * other; the array form reads four floats from index 0.
	 */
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
		// The image is bound to texture unit 0, the same unit the clarity and sharpness programs
		// use for u_image.
		u_image.bindTexture(u_image_handle, GLES20.GL_TEXTURE0);
	}

	private int u_whites_handle = -1;
	public void setUniformWhites(float u_whites) {
		if (u_whites_handle == -1) u_whites_handle = this.getUniform("u_whites");
		GLES20.glUniform1f(u_whites_handle, u_whites);
	}

	/**
	 * A handle field added to this class must also be reset here, or its setter keeps using a
	 * location from before the invalidation.
	 */
	@Override
	public void onHandlesInvalid() {
		u_shadows_handle = -1;
		u_colorMatrix_handle = -1;
		u_blacks_handle = -1;
		u_temperature_handle = -1;
		u_gamma_handle = -1;
		u_highlights_handle = -1;
		u_colorOffset_handle = -1;
		u_image_handle = -1;
		u_whites_handle = -1;
	}
}
