/*
 * Receives a settings event name with the operation it targets. For any of the ten adjust values
 * it marks that operation dirty, so the next request renders again instead of handing back the
 * last frame.
 */
package ly.img.android.pesdk.backend.adjustment.events;

import ly.img.android.pesdk.backend.adjustment.IMGLYEvents;
import ly.img.android.pesdk.backend.model.state.manager.EventAccessorInterface;
import ly.img.android.pesdk.backend.operator.rox.RoxAdjustOperation;

/**
 * Flags the adjust operation dirty when one of the ten values that it reads changes.
 */
public class $RoxAdjustOperation_EventAccessor implements EventAccessorInterface {
    @Override
    public void onEvent(Object target, String event) {
        // A switch on a String throws NullPointerException when event is null.
        switch (event) {
            case IMGLYEvents.ColorAdjustmentSettings_BRIGHTNESS:
            case IMGLYEvents.ColorAdjustmentSettings_CONTRAST:
            case IMGLYEvents.ColorAdjustmentSettings_SATURATION:
            case IMGLYEvents.ColorAdjustmentSettings_EXPOSURE:
            case IMGLYEvents.ColorAdjustmentSettings_BLACKS:
            case IMGLYEvents.ColorAdjustmentSettings_WHITES:
            case IMGLYEvents.ColorAdjustmentSettings_TEMPERATURE:
            case IMGLYEvents.ColorAdjustmentSettings_GAMMA:
            case IMGLYEvents.ColorAdjustmentSettings_SHADOW:
            case IMGLYEvents.ColorAdjustmentSettings_HIGHLIGHT:
                ((RoxAdjustOperation) target).flagAsDirty();
                break;
            // Clarity, sharpness and every other event leave the adjust operation's cached frame
            // in use.
            default:
                break;
        }
    }
}
