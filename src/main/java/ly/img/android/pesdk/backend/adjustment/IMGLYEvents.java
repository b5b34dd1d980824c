/*
 * Holds the string keys that name editor events, most in the form "Owner.EVENT", and a dispatcher
 * that finds the event accessor class for a state object. The constructor passes the StateHandler
 * to ImglyEventDispatcher unchanged. getEventSetClass overrides the base's lookup with a search of
 * $EventAccessorMap.classAccessorsMap that climbs the state object's class chain, so a subclass
 * without its own entry uses the accessor of its nearest mapped ancestor. The keys are plain
 * string constants, so two constants with equal text name the same event.
 */
package ly.img.android.pesdk.backend.adjustment;

import android.support.annotation.Keep;

import ly.img.android.pesdk.backend.adjustment.events.$EventAccessorMap;
import ly.img.android.pesdk.backend.model.state.manager.ImglyEventDispatcher;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * Adds only the accessor lookup to the base dispatcher; every constant is static, so reading one
 * needs no instance.
 */
public class IMGLYEvents extends ImglyEventDispatcher {
    /**
     * Keys ending in a dot, such as this one, are the shared prefix of one owner's full keys; for
     * example, EditorShowState_ is the start of EditorShowState_IS_READY.
     */
    public static final String EditorShowState_ = "EditorShowState.";
    /**
     * Bare owner names like this one have no dot and no event part, unlike the prefix keys.
     */
    public static final String LoadState = "LoadState";
    public static final String TrimSettings = "TrimSettings";
    public static final String VideoState = "VideoState";
    public static final String ProgressState_ = "ProgressState.";
    public static final String ColorAdjustmentSettings = "ColorAdjustmentSettings";
    public static final String TransformSettings = "TransformSettings";
    public static final String LayerListSettings_ = "LayerListSettings.";
    public static final String LayerListSettings_SELECTED_LAYER = "LayerListSettings.SELECTED_LAYER";
    public static final String ColorPipetteState_ = "ColorPipetteState.";
    public static final String TrimSettings_START_TIME = "TrimSettings.START_TIME";
    public static final String TrimSettings_END_TIME = "TrimSettings.END_TIME";
    public static final String TrimSettings_STATE_REVERTED = "TrimSettings.STATE_REVERTED";
    public static final String LoadState_SOURCE_INFO = "LoadState.SOURCE_INFO";
    public static final String LoadState_IMAGE_IS_BROKEN = "LoadState.IMAGE_IS_BROKEN";
    public static final String LoadState_IS_READY = "LoadState.IS_READY";
    public static final String ColorPipetteState_COLOR = "ColorPipetteState.COLOR";
    public static final String ColorPipetteState_POSITION = "ColorPipetteState.POSITION";
    public static final String ColorPipetteState_STATE_REVERTED = "ColorPipetteState.STATE_REVERTED";
    public static final String EditorShowState_STAGE_OVERLAP = "EditorShowState.STAGE_OVERLAP";
    public static final String ProgressState_PREVIEW_IDLE = "ProgressState.PREVIEW_IDLE";
    public static final String TransformSettings_CROP_RECT = "TransformSettings.CROP_RECT";
    public static final String TransformSettings_CROP_RECT_TRANSLATE = "TransformSettings.CROP_RECT_TRANSLATE";
    public static final String VideoState_PRESENTATION_TIME = "VideoState.PRESENTATION_TIME";
    public static final String EditorShowState_IMAGE_RECT = "EditorShowState.IMAGE_RECT";
    public static final String TransformSettings_ORIENTATION = "TransformSettings.ORIENTATION";
    public static final String EditorShowState_CHANGE_SIZE = "EditorShowState.CHANGE_SIZE";
    public static final String EditorShowState_IS_READY = "EditorShowState.IS_READY";
    public static final String ColorPipetteState_SMOOTH_COLOR = "ColorPipetteState.SMOOTH_COLOR";
    public static final String ProgressState_EXPORT_START = "ProgressState.EXPORT_START";
    public static final String ProgressState_EXPORT_PROGRESS = "ProgressState.EXPORT_PROGRESS";
    public static final String ProgressState_EXPORT_FINISH = "ProgressState.EXPORT_FINISH";
    /**
     * This constant and the next hold the same text as LoadState_IMAGE_IS_BROKEN and
     * LoadState_SOURCE_INFO, so each pair of names refers to one event key.
     */
    public static final String EditorLoadSettings_IMAGE_IS_BROKEN = "LoadState.IMAGE_IS_BROKEN";
    public static final String EditorLoadSettings_SOURCE_IMAGE_INFO = "LoadState.SOURCE_INFO";
    /**
     * Its value starts with LoadSettings, not LoadState, so it does not share the LoadState prefix
     * that the two lines above use.
     */
    public static final String EditorLoadSettings_SOURCE_IMAGE = "LoadSettings.SOURCE";
    /**
     * This key joins owner and event with an underscore rather than a dot, so it does not begin
     * with any of the dotted prefixes declared in this class.
     */
    public static final String AssetConfig_CONFIG_DIRTY = "AssetConfig_CONFIG_DIRTY";
    public static final String TransformSettings_ASPECT = "TransformSettings.ASPECT";
    public static final String TransformSettings_ORIENTATION_OFFSET = "TransformSettings.ORIENTATION_OFFSET";
    public static final String TransformSettings_HORIZONTAL_FLIP = "TransformSettings.HORIZONTAL_FLIP";
    public static final String TransformSettings_ROTATION = "TransformSettings.ROTATION";
    public static final String TransformSettings_TRANSFORMATION = "TransformSettings.TRANSFORMATION";
    public static final String TransformSettings_STATE_REVERTED = "TransformSettings.STATE_REVERTED";
    public static final String EditorSaveSettings_ = "EditorSaveSettings.";
    public static final String EditorSaveSettings_OUTPUT_PATH = "EditorSaveSettings.OUTPUT_PATH";
    public static final String EditorSaveSettings_CHANGE_SIZE = "EditorSaveSettings.CHANGE_SIZE";
    public static final String EditorSaveSettings_JPEG_QUALITY = "EditorSaveSettings.JPEG_QUALITY";
    public static final String EditorSaveSettings_EXPORT_START = "EditorSaveSettings.EXPORT_START";
    public static final String EditorSaveSettings_EXPORT_DONE = "EditorSaveSettings.EXPORT_DONE";
    public static final String EditorShowState_PREVIEW_RENDERED = "EditorShowState.PREVIEW_RENDERED";
    public static final String ColorAdjustmentSettings_TEMPERATURE = "ColorAdjustmentSettings.TEMPERATURE";
    public static final String ColorAdjustmentSettings_BRIGHTNESS = "ColorAdjustmentSettings.BRIGHTNESS";
    public static final String ColorAdjustmentSettings_SATURATION = "ColorAdjustmentSettings.SATURATION";
    public static final String ColorAdjustmentSettings_CONTRAST = "ColorAdjustmentSettings.CONTRAST";
    public static final String ColorAdjustmentSettings_SHADOW = "ColorAdjustmentSettings.SHADOW";
    public static final String ColorAdjustmentSettings_HIGHLIGHT = "ColorAdjustmentSettings.HIGHLIGHT";
    public static final String ColorAdjustmentSettings_BLACKS = "ColorAdjustmentSettings.BLACKS";
    public static final String ColorAdjustmentSettings_WHITES = "ColorAdjustmentSettings.WHITES";
    public static final String ColorAdjustmentSettings_GAMMA = "ColorAdjustmentSettings.GAMMA";
    public static final String ColorAdjustmentSettings_EXPOSURE = "ColorAdjustmentSettings.EXPOSURE";
    public static final String ColorAdjustmentSettings_CLARITY = "ColorAdjustmentSettings.CLARITY";
    public static final String ColorAdjustmentSettings_SHARPNESS = "ColorAdjustmentSettings.SHARPNESS";
    public static final String ColorAdjustmentSettings_PREVIEW_DIRTY = "ColorAdjustmentSettings.PREVIEW_DIRTY";
    public static final String ColorAdjustmentSettings_STATE_REVERTED = "ColorAdjustmentSettings.STATE_REVERTED";
    public static final String VideoState_REQUEST_NEXT_FRAME = "VideoState.REQUEST_NEXT_FRAME";
    public static final String EditorShowState_LAYER_DOUBLE_TAPPED = "EditorShowState.LAYER_DOUBLE_TAPPED";
    public static final String VideoState_REQUEST_SEEK = "VideoState.REQUEST_SEEK";
    public static final String VideoState_SEEK_START = "VideoState.SEEK_START";
    public static final String VideoState_SEEK_STOP = "VideoState.SEEK_STOP";
    public static final String VideoState_VIDEO_STOP = "VideoState.VIDEO_STOP";
    public static final String VideoState_VIDEO_START = "VideoState.VIDEO_START";
    public static final String LayerListSettings_ACTIVE_LAYER = "LayerListSettings.ACTIVE_LAYER";
    public static final String LayerListSettings_PREVIEW_DIRTY = "LayerListSettings.PREVIEW_DIRTY";
    public static final String LayerListSettings_REMOVE_LAYER = "LayerListSettings.REMOVE_LAYER";
    public static final String LayerListSettings_ADD_LAYER = "LayerListSettings.ADD_LAYER";
    public static final String LayerListSettings_LAYER_LIST = "LayerListSettings.LAYER_LIST";
    public static final String LayerListSettings_STATE_REVERTED = "LayerListSettings.STATE_REVERTED";
    public static final String LayerListSettings_BACKGROUND_COLOR = "LayerListSettings.BACKGROUND_COLOR";
    public static final String LayerListSettings_BRING_TO_FRONT = "LayerListSettings.BRING_TO_FRONT";
    public static final String EditorShowState_UI_OVERLAY_INVALID = "EditorShowState.UI_OVERLAY_INVALID";
    public static final String EditorShowState_TRANSFORMATION = "EditorShowState.TRANSFORMATION";
    public static final String EditorShowState_PAUSE = "EditorShowState.PAUSE";
    public static final String EditorShowState_RESUME = "EditorShowState.RESUME";
    public static final String EditorShowState_EDIT_MODE = "EditorShowState.EDIT_MODE";
    public static final String EditorShowState_CANVAS_MODE = "EditorShowState.CANVAS_MODE";
    public static final String EditorShowState_PREVIEW_DIRTY = "EditorShowState.PREVIEW_DIRTY";
    public static final String EditorShowState_LAYER_TOUCH_START = "EditorShowState.LAYER_TOUCH_START";
    public static final String EditorShowState_LAYER_TOUCH_END = "EditorShowState.LAYER_TOUCH_END";
    public static final String EditorShowState_SHUTDOWN = "EditorShowState.SHUTDOWN";
    /**
     * Prefix for the five HistoryState keys declared below it.
     */
    public static final String HistoryState_ = "HistoryState.";
    public static final String HistoryState_HISTORY_CREATED = "HistoryState.HISTORY_CREATED";
    public static final String HistoryState_CURRENT_STATE_UPDATED = "HistoryState.CURRENT_STATE_UPDATED";
    public static final String HistoryState_HISTORY_LEVEL_LIST_CREATED = "HistoryState.HISTORY_LEVEL_LIST_CREATED";
    public static final String HistoryState_UNDO = "HistoryState.UNDO";
    public static final String HistoryState_REDO = "HistoryState.REDO";
    public static final String ProgressState_PREVIEW_BUSY = "ProgressState.PREVIEW_BUSY";

    @Keep
    public IMGLYEvents(StateHandler stateHandler) {
        super(stateHandler);
    }

    /**
     * Returns the accessor class registered for the state object's runtime class or, failing that,
     * for its nearest superclass that has an entry, or null if no class in the chain has one.
     * Example: for a state of class B extending A, with only A mapped, the lookup for B misses,
     * the loop steps to A, finds A's accessor and stops.
     */
    @Override
    protected Class<?> getEventSetClass(Object stateObject) {
        // Starts from the runtime class rather than a declared type, so a subclass's own entry
        // wins over its parents' entries.
        Class<?> clazz = stateObject.getClass();
        Class<?> accessor = $EventAccessorMap.classAccessorsMap.get(clazz);
        while (accessor == null) {
            clazz = clazz.getSuperclass();
            accessor = $EventAccessorMap.classAccessorsMap.get(clazz);
            // The stop test comes after the lookup, so Object itself is checked once before the
            // walk ends. A plain Object with no entry steps to its superclass null, and the loop
            // stops through the null branch.
            if (clazz == null || clazz == Object.class) {
                break;
            }
        }
        // Null here means that no class from the runtime class up to Object has an entry.
        return accessor;
    }

    /**
     * The body is empty, so calling init leaves this dispatcher and the given holder unchanged.
     */
    public void init(SettingsHolderInterface stateHandler) {

    }
}
