/*
 * Applies a clarity effect on the GPU. The source texture for the same request is redrawn through
 * a clarity shader, plus a saturation and contrast color matrix, into this operation's own
 * framebuffer texture. Rendering happens only while the operation is dirty; otherwise the last
 * rendered framebuffer is returned.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.ColorMatrix
import android.support.annotation.AnyThread

import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.manager.stateHandlerResolve
import ly.img.android.pesdk.backend.opengl.programs.GlProgramClarity
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.pesdk.backend.operator.rox.models.Requested
import ly.img.android.pesdk.utils.ColorMatrixUtils

/**
 * The Clarity Operation.
 * This operation represents the Clarity filter.
 */
class RoxClarityOperation : RoxGlOperation() {

    override val estimatedMemoryConsumptionFactor: Float = 1.0f

    /* SETUP SECTION */
    private val clarityProgram: GlProgramClarity by SetupInit { GlProgramClarity() }
    private val frameBufferTexture: GlFrameBufferTexture by SetupInit { GlFrameBufferTexture() }

    /* STATE SECTION */
    private val adjustmentSettings: ColorAdjustmentSettings by stateHandlerResolve()

    /* RUNTIME SECTION */
    private val colorMatrix = ColorMatrix()

    /**
     * {@inheritDoc}
     */
    @AnyThread
    override fun flagAsDirty() {
        super.flagAsDirty()
    }

    /**
     * {@inheritDoc}
     */
    override fun doOperation(requested: Requested): GlTexture? {

        val request = Request.generateSourceRequest(requested)

        val texture = requestSourceAsTexture(request)

        request.recycle()

        // A clarity of exactly 0 returns the source texture itself, without touching the
        // framebuffer or the dirty flag.
        if (adjustmentSettings.clarity == 0f) {
            return texture
        }

        if (isDirty()) {
            frameBufferTexture.changeSize(texture)
            frameBufferTexture.startRecord(true)

            val clarityIntensity = adjustmentSettings.clarity

            clarityProgram.use()
            clarityProgram.setUniformImage(texture)
            // One pixel's size in texture coordinates, taken from the requested size; a 1000 by
            // 500 request gives 0.001 by 0.002.
            clarityProgram.setUniformPixelDimension(1f / requested.width, 1f / requested.height)
            clarityProgram.setUniformClarity(clarityIntensity)
            // Reset first so that matrices from earlier renders do not accumulate; at clarity 1
            // this yields saturation -0.3, then contrast 0.1.
            colorMatrix.reset()
            colorMatrix.postConcat(ColorMatrixUtils.generateSaturationMatrix(clarityIntensity * -0.3f))
            colorMatrix.postConcat(ColorMatrixUtils.generateContrastMatrix(clarityIntensity * 0.1f))
            clarityProgram.setAndroidColorMatrix(colorMatrix)
            clarityProgram.blitToViewPort()

            frameBufferTexture.stopRecord()

            // Later calls return this framebuffer as is until flagAsDirty is called again.
            removeDirtyFlag()
        }

        return frameBufferTexture
    }

}
