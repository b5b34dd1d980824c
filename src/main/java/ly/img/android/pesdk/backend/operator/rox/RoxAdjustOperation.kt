package ly.img.android.pesdk.backend.operator.rox

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.support.annotation.AnyThread

import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.manager.stateHandlerResolve
import ly.img.android.pesdk.backend.opengl.programs.GlProgramAdjust
import ly.img.android.pesdk.backend.operator.rox.models.Request
import ly.img.android.pesdk.backend.operator.rox.models.Requested
import ly.img.android.pesdk.utils.ColorMatrixUtils

/**
 * The Adjust operation.
 * This operation represents the generic Adjust options.
 */
class RoxAdjustOperation : RoxGlOperation() {

    override val estimatedMemoryConsumptionFactor: Float = 1.0f

    /* SETUP SECTION */
    private val adjustProgram: GlProgramAdjust by SetupInit { GlProgramAdjust() }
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

        // The request is only needed to fetch the source. It is recycled before the early return,
        // so both paths release it.
        request.recycle()

        // When every adjustment is at its default, the source texture is returned as is. No
        // offscreen pass runs, and the dirty flag stays set.
        if (!adjustmentSettings.hasNonDefaults()) {
            return texture
        }

        // When not dirty, the texture recorded on an earlier pass is returned without
        // re-rendering.
        if (isDirty()) {
            // Sized to the source first, so the recorded output has the input's dimensions.
            frameBufferTexture.changeSize(texture)
            frameBufferTexture.startRecord(true)

            adjustProgram.use()
            adjustProgram.setUniformImage(texture)
            adjustProgram.setUniformBlacks(adjustmentSettings.blacks)
            adjustProgram.setUniformWhites(adjustmentSettings.whites)
            adjustProgram.setUniformTemperature(adjustmentSettings.temperature)
            adjustProgram.setUniformGamma(adjustmentSettings.gamma)
            adjustProgram.setUniformShadows(adjustmentSettings.shadow)
            adjustProgram.setUniformHighlights(adjustmentSettings.highlight)

            // Exposure, saturation, contrast and brightness reach the shader as one combined
            // matrix. The other settings go in as separate uniforms.
            adjustProgram.setAndroidColorMatrix(setColorMatrixValues(adjustmentSettings, colorMatrix))

            adjustProgram.blitToViewPort()

            frameBufferTexture.stopRecord()

            removeDirtyFlag()
        }

        return frameBufferTexture
    }

    /** Set the values of a given ColorMatrix to the right values depending to the given ColorAdjustmentSettings
     * @param settings Settings for the color transformations
     * @param colorMatrix Given variable of a Color Matrix. After calling the method the provided ColorMatrix is containing the
     *     transformations depending to the given ColorAdjustmentSettings.
     * @return Same given variable colorMatrix.
     */
    fun setColorMatrixValues(settings: ColorAdjustmentSettings, colorMatrix: ColorMatrix): ColorMatrix {


        // postConcat multiplies into the current values, so without this reset each call would
        // stack on the previous transformation.
        colorMatrix.reset()

        // get settings data
        val exposure = settings.exposure
        val contrast = settings.contrast
        val saturation = settings.saturation
        val brightness = settings.brightness

        // use a ColorMatrix to change exposure, saturation, contrast and brightness
        colorMatrix.postConcat(ColorMatrixUtils.generateExposureMatrix(exposure))
        // Each postConcat applies its matrix after those before it, so the order exposure,
        // saturation, contrast, brightness shapes the result.
        colorMatrix.postConcat(ColorMatrixUtils.generateSaturationMatrix(saturation))
        colorMatrix.postConcat(ColorMatrixUtils.generateContrastMatrix(contrast))
        colorMatrix.postConcat(ColorMatrixUtils.generateBrightnessMatrix(brightness))

        return colorMatrix
    }

    /**
     * Create a  ColorMatrix which contains all transformation for a given ColorAdjustmentSettings
     * @param settings Settings for the color transformations
     * @return The ColorMatrix for a ColorMatrixColorFilter
     */
    fun createColorMatrix(settings: ColorAdjustmentSettings): ColorMatrix {

        // A fresh matrix keeps the returned object separate from any matrix reused across calls.
        val colorMatrix = ColorMatrix()

        setColorMatrixValues(settings, colorMatrix)

        return colorMatrix
    }

    /**
     * Change a paint to set all color parameters depending on a given ColorAdjustmentSettings.
     *
     * @param paint The paint object which will affect.
     * @param settings The settings with colors parameter.
     */
    fun changePaintColorMatrix(paint: Paint, settings: ColorAdjustmentSettings) {
        paint.colorFilter = ColorMatrixColorFilter(createColorMatrix(settings))
    }
}
