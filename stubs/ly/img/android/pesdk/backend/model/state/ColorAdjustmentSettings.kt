/*
 * Stand-in for the editor host's colour adjustment settings: the twelve values, each of which sends
 * its event through the state handler when it is set.
 */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.adjustment.IMGLYEvents
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import kotlin.properties.Delegates

class ColorAdjustmentSettings(private val stateHandler: StateHandler) {
    var brightness by value(IMGLYEvents.ColorAdjustmentSettings_BRIGHTNESS)
    var contrast by value(IMGLYEvents.ColorAdjustmentSettings_CONTRAST)
    var saturation by value(IMGLYEvents.ColorAdjustmentSettings_SATURATION)
    var exposure by value(IMGLYEvents.ColorAdjustmentSettings_EXPOSURE)
    var blacks by value(IMGLYEvents.ColorAdjustmentSettings_BLACKS)
    var whites by value(IMGLYEvents.ColorAdjustmentSettings_WHITES)
    var temperature by value(IMGLYEvents.ColorAdjustmentSettings_TEMPERATURE)
    var gamma by value(IMGLYEvents.ColorAdjustmentSettings_GAMMA, 1f)
    var shadow by value(IMGLYEvents.ColorAdjustmentSettings_SHADOW)
    var highlight by value(IMGLYEvents.ColorAdjustmentSettings_HIGHLIGHT)
    var clarity by value(IMGLYEvents.ColorAdjustmentSettings_CLARITY)
    var sharpness by value(IMGLYEvents.ColorAdjustmentSettings_SHARPNESS)

    fun hasNonDefaults(): Boolean = gamma != 1f ||
        listOf(brightness, contrast, saturation, exposure, blacks, whites, temperature, shadow, highlight, clarity, sharpness).any { it != 0f }

    private fun value(event: String, default: Float = 0f) =
        Delegates.observable(default) { _, _, _ -> stateHandler.dispatch(event) }
}
