/*
 * Stand-in for the editor host's state handler: it holds the settings models, creates the module's
 * IMGLYEvents, registers the operations with it and dispatches the events of the settings.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.adjustment.IMGLYEvents;
import ly.img.android.pesdk.backend.operator.rox.RoxGlOperation;

public class StateHandler implements SettingsHolderInterface {
    private final Map<Class<?>, Object> models = new HashMap<>();
    private final IMGLYEvents events;

    public StateHandler() {
        events = new IMGLYEvents(this);
        events.init(this);
    }

    /** The settings model of the given type; the first call creates it for this state handler. */
    public synchronized <T> T get(Class<T> type) {
        Object model = models.get(type);
        if (model == null) {
            try {
                model = type.getConstructor(StateHandler.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type + " is no settings model", e);
            }
            models.put(type, model);
        }
        return type.cast(model);
    }

    /** Hands the operation this state handler and registers it for its events. */
    public void registerOperation(RoxGlOperation operation) {
        operation.setStateHandler(this);
        events.register(operation);
    }

    public void dispatch(String event) {
        events.dispatchEvent(event);
    }
}
