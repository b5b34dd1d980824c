/*
 * Registers, once at class load, the event accessor class for each operation class of this module.
 * The map is public and mutable, and IMGLYEvents.getEventSetClass looks classes up in it.
 */
package ly.img.android.pesdk.backend.adjustment.events;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.operator.rox.RoxAdjustOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxClarityOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxSharpnessOperation;

/**
 * Maps each class of this module that listens to events to its event accessor.
 */
public final class $EventAccessorMap {
    public static final Map<Class<?>, Class<?>> classAccessorsMap = new HashMap<>();

    static {
        classAccessorsMap.put(RoxAdjustOperation.class, $RoxAdjustOperation_EventAccessor.class);
        classAccessorsMap.put(RoxClarityOperation.class, $RoxClarityOperation_EventAccessor.class);
        classAccessorsMap.put(RoxSharpnessOperation.class, $RoxSharpnessOperation_EventAccessor.class);
    }

    private $EventAccessorMap() {
    }
}
