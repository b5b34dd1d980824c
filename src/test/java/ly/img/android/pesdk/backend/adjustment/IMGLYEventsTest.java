/*
 * Checks that IMGLYEvents.getEventSetClass walks up the class hierarchy to the nearest class in
 * $EventAccessorMap, and gives null when none is mapped; String.class and Integer.class serve only
 * as markers. The test edits the shared static map, so the finally block removes both entries for
 * later tests.
 */
package ly.img.android.pesdk.backend.adjustment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Map;

import ly.img.android.pesdk.backend.adjustment.events.$EventAccessorMap;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class IMGLYEventsTest {
    static class Mapped {
    }

    static class Middle extends Mapped {
    }

    static class Leaf extends Middle {
    }

    @Test
    public void getEventSetClassFindsTheNearestMappedSuperclassOrNull() {
        IMGLYEvents events = new IMGLYEvents(new StateHandler());
        Map<Class<?>, Class<?>> map = $EventAccessorMap.classAccessorsMap;
        map.put(Mapped.class, String.class);
        try {
            assertEquals(String.class, events.getEventSetClass(new Leaf()));
            map.put(Middle.class, Integer.class);
            // Once Middle is mapped it is nearer to Leaf than Mapped is, so its marker wins.
            assertEquals(Integer.class, events.getEventSetClass(new Leaf()));
            assertNull(events.getEventSetClass("unmapped"));
            assertNull(events.getEventSetClass(new Object()));
        } finally {
            map.remove(Mapped.class);
            map.remove(Middle.class);
        }
    }
}
