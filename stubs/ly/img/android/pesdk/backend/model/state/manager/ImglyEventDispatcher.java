/*
 * Stand-in for the editor host's event dispatcher: registers objects through the accessor that
 * getEventSetClass finds for them and calls those accessors on each event.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ImglyEventDispatcher {
    private final Map<Object, EventAccessorInterface> accessors = new LinkedHashMap<>();

    protected ImglyEventDispatcher(StateHandler stateHandler) {
    }

    /** The accessor class for the object, or null when it listens to no events. */
    protected abstract Class<?> getEventSetClass(Object stateObject);

    public synchronized void register(Object object) {
        Class<?> accessorClass = getEventSetClass(object);
        if (accessorClass == null) {
            return;
        }
        try {
            accessors.put(object, (EventAccessorInterface) accessorClass.getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Accessor " + accessorClass + " can't be created", e);
        }
    }

    public synchronized void dispatchEvent(String event) {
        for (Map.Entry<Object, EventAccessorInterface> entry : accessors.entrySet()) {
            entry.getValue().onEvent(entry.getKey(), event);
        }
    }
}
