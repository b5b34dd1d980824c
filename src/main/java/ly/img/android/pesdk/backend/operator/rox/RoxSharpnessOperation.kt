/*
 * Sharpens the image on the GPU. The source texture for the same request is redrawn through a
 * sharpness shader into this operation's own framebuffer texture, using the sharpness setting and
 * the size of one pixel. A sharpness of zero passes the source through. Rendering happens only
 * while the operation is dirty, so otherwise the last result is reused.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.support.annotation.AnyThread

import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.manager.stateHandlerResolve
import ly.img.android.pesdk.backend.opengl.programs.GlProgramSharpness
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.pesdk.backend.operator.rox.models.Requested

class RoxSharpnessOperation : RoxGlOperation() {

    override val estimatedMemoryConsumptionFactor: Float = 1.0f

    /* SETUP SECTION */
    private val sharpnessProgram: GlProgramSharpness by SetupInit { GlProgramSharpness() }
    private val frameBufferTexture: GlFrameBufferTexture by SetupInit { GlFrameBufferTexture() }

    /* STATE SECTION */
    private val adjustmentSettings: ColorAdjustmentSettings by stateHandlerResolve()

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

        // Exactly 0 returns the source texture itself, and the framebuffer keeps whatever it last
        // held.
        if (adjustmentSettings.sharpness == 0f) {
            return texture
        }

        if (isDirty()) {
            frameBufferTexture.changeSize(texture)
            frameBufferTexture.startRecord(true)

            val sharpnessIntensity = adjustmentSettings.sharpness

            sharpnessProgram.use()
            sharpnessProgram.setUniformImage(texture)
            // Pixel size comes from the requested size, not the texture's size; a 2000 by 1000
            // request gives 0.0005 by 0.001.
            sharpnessProgram.setUniformPixelDimension(1f / requested.width, 1f / requested.height)
            sharpnessProgram.setUniformSharpness(sharpnessIntensity)
            sharpnessProgram.blitToViewPort()

            frameBufferTexture.stopRecord()

            // Once the flag is cleared, the framebuffer is returned unchanged until flagAsDirty
            // runs again.
            removeDirtyFlag()
        }

        return frameBufferTexture
    }
}
