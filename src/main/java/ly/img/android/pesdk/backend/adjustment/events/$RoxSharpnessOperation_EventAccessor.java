/*
 * Marks the sharpness operation dirty for the sharpness event only, so its next request renders
 * again; other events leave its last frame in use.
 */
package ly.img.android.pesdk.backend.adjustment.events;

import ly.img.android.pesdk.backend.adjustment.IMGLYEvents;
import ly.img.android.pesdk.backend.model.state.manager.EventAccessorInterface;
import ly.img.android.pesdk.backend.operator.rox.RoxSharpnessOperation;

/**
 * Flags the sharpness operation dirty when sharpness changes.
 */
public class $RoxSharpnessOperation_EventAccessor implements EventAccessorInterface {
    @Override
    public void onEvent(Object target, String event) {
        // Calling equals on the constant makes a null event a no-op.
        if (IMGLYEvents.ColorAdjustmentSettings_SHARPNESS.equals(event)) {
            ((RoxSharpnessOperation) target).flagAsDirty();
        }
    }
}
