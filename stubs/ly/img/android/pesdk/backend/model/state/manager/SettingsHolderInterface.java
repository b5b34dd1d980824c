/*
 * Stand-in for the editor host's interface of what holds the settings models.
 */
package ly.img.android.pesdk.backend.model.state.manager;

public interface SettingsHolderInterface {
}
