/*
 * Marks the clarity operation dirty for the clarity event only, so its next request renders again;
 * other events leave its last frame in use.
 */
package ly.img.android.pesdk.backend.adjustment.events;

import ly.img.android.pesdk.backend.adjustment.IMGLYEvents;
import ly.img.android.pesdk.backend.model.state.manager.EventAccessorInterface;
import ly.img.android.pesdk.backend.operator.rox.RoxClarityOperation;

/**
 * Flags the clarity operation dirty when clarity changes.
 */
public class $RoxClarityOperation_EventAccessor implements EventAccessorInterface {
    @Override
    public void onEvent(Object target, String event) {
        // Calling equals on the constant makes a null event a no-op.
        if (IMGLYEvents.ColorAdjustmentSettings_CLARITY.equals(event)) {
            ((RoxClarityOperation) target).flagAsDirty();
        }
    }
}
