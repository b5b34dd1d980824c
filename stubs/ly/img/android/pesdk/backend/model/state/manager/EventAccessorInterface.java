/*
 * Stand-in for the editor host's interface of event accessors: the class that a module maps to a
 * registered object, and that the dispatcher calls on each event.
 */
package ly.img.android.pesdk.backend.model.state.manager;

public interface EventAccessorInterface {
    /** Calls what the target does on the given event, if it listens to it. */
    void onEvent(Object target, String event);
}
