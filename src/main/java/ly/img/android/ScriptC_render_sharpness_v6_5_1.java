/*
 * Binds Java to the RenderScript script loaded under the resource name render_sharpness_v6_5_1 and
 * launches its root kernel. Setters write inputImage, xDim, yDim and sharpnessValue to fixed
 * export indices and keep Java copies that the unsynchronized getters return. forEach_root
 * requires an output of four unsigned bytes per cell and passes no input allocation, so the source
 * image reaches the script through the inputImage global.
 */
package ly.img.android;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.FieldPacker;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.ScriptC;

public class ScriptC_render_sharpness_v6_5_1 extends ScriptC {
    private static final String __rs_resource_name = "render_sharpness_v6_5_1";
    // Constructor
    public  ScriptC_render_sharpness_v6_5_1(RenderScript rs) {
        super(rs,
              __rs_resource_name,
              render_sharpness_v6_5_1BitCode.getBitCode32(),
              render_sharpness_v6_5_1BitCode.getBitCode64());
        __ALLOCATION = Element.ALLOCATION(rs);
        // These zeros exist only in the Java copies. The script's xDim and yDim change only when
        // their setters call setVar.
        mExportVar_xDim = 0;
        __I32 = Element.I32(rs);
        mExportVar_yDim = 0;
        __F32 = Element.F32(rs);
        __U8_4 = Element.U8_4(rs);
    }

    private Element __ALLOCATION;
    private Element __I32;
    private Element __F32;
    private Element __U8_4;
    private FieldPacker __rs_fp_ALLOCATION;
    private FieldPacker __rs_fp_I32;
    private FieldPacker __rs_fp_F32;
    /**
     * Indices 0 to 3 must stay in step with the script's export order.
     */
    private final static int mExportVarIdx_inputImage = 0;
    private Allocation mExportVar_inputImage;
    public synchronized void set_inputImage(Allocation v) {
        setVar(mExportVarIdx_inputImage, v);
        mExportVar_inputImage = v;
    }

    public Allocation get_inputImage() {
        return mExportVar_inputImage;
    }

    public FieldID getFieldID_inputImage() {
        return createFieldID(mExportVarIdx_inputImage, null);
    }

    private final static int mExportVarIdx_xDim = 1;
    private int mExportVar_xDim;
    /**
     * setVar runs before caching, so an exception leaves get_xDim returning the previous value.
     */
    public synchronized void set_xDim(int v) {
        setVar(mExportVarIdx_xDim, v);
        mExportVar_xDim = v;
    }

    public int get_xDim() {
        return mExportVar_xDim;
    }

    public FieldID getFieldID_xDim() {
        return createFieldID(mExportVarIdx_xDim, null);
    }

    private final static int mExportVarIdx_yDim = 2;
    private int mExportVar_yDim;
    public synchronized void set_yDim(int v) {
        setVar(mExportVarIdx_yDim, v);
        mExportVar_yDim = v;
    }

    public int get_yDim() {
        return mExportVar_yDim;
    }

    public FieldID getFieldID_yDim() {
        return createFieldID(mExportVarIdx_yDim, null);
    }

    /**
     * sharpnessValue gets no constructor value, so its getter returns 0 until set_sharpnessValue
     * runs.
     */
    private final static int mExportVarIdx_sharpnessValue = 3;
    private float mExportVar_sharpnessValue;
    public synchronized void set_sharpnessValue(float v) {
        setVar(mExportVarIdx_sharpnessValue, v);
        mExportVar_sharpnessValue = v;
    }

    public float get_sharpnessValue() {
        return mExportVar_sharpnessValue;
    }

    public FieldID getFieldID_sharpnessValue() {
        return createFieldID(mExportVarIdx_sharpnessValue, null);
    }

    private final static int mExportForEachIdx_root = 0;
    public KernelID getKernelID_root() {
        return createKernelID(mExportForEachIdx_root, 58, null, null);
    }

    public void forEach_root(Allocation aout) {
        // Null options make the launch span all of aout.
        forEach_root(aout, null);
    }

    public void forEach_root(Allocation aout, Script.LaunchOptions sc) {
        // check aout
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // The null input slot means the script receives the image only through inputImage.
        forEach(mExportForEachIdx_root, (Allocation) null, aout, null, sc);
    }

}
