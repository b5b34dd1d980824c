/*
 * Binds Java to the RenderScript script loaded under the resource name render_clarity_v6_5_0 and
 * launches its root kernel. Setters write the inputImage allocation, the integer xDim and yDim,
 * the float clarityValue, a 4x4 color matrix and a four-float offset to fixed export indices and
 * cache each value for the getters. forEach_root checks that the output allocation holds four
 * unsigned bytes per cell and launches with no input allocation, so the source image arrives only
 * through the inputImage global.
 */
package ly.img.android;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.FieldPacker;
import android.renderscript.Float4;
import android.renderscript.Matrix4f;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.Script;
import android.renderscript.ScriptC;

public class ScriptC_render_clarity_v6_5_0 extends ScriptC {
    private static final String __rs_resource_name = "render_clarity_v6_5_0";
    // Constructor
    public  ScriptC_render_clarity_v6_5_0(RenderScript rs) {
        super(rs,
              __rs_resource_name,
              render_clarity_v6_5_0BitCode.getBitCode32(),
              render_clarity_v6_5_0BitCode.getBitCode64());
        __ALLOCATION = Element.ALLOCATION(rs);
        // xDim and yDim are 0 only in the Java copies. The script receives nothing until set_xDim
        // and set_yDim run.
        mExportVar_xDim = 0;
        __I32 = Element.I32(rs);
        mExportVar_yDim = 0;
        // The cached clarityValue starts at 1.0f without a setVar call, so the getter reports 1.0f
        // before any set_clarityValue.
        mExportVar_clarityValue = 1.0f;
        __F32 = Element.F32(rs);
        __F32_4 = Element.F32_4(rs);
        __U8_4 = Element.U8_4(rs);
    }

    private Element __ALLOCATION;
    private Element __I32;
    private Element __F32;
    private Element __F32_4;
    private Element __U8_4;
    private FieldPacker __rs_fp_ALLOCATION;
    private FieldPacker __rs_fp_I32;
    private FieldPacker __rs_fp_F32;
    private FieldPacker __rs_fp_F32_4;
    /**
     * Indices 0 to 5 must match the script's export order, because setVar addresses globals only
     * by this number.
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
    public synchronized void set_xDim(int v) {
        // Sends one 32-bit integer. It is cached only after setVar returns, so a failed write
        // leaves the old cached value.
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

    private final static int mExportVarIdx_clarityValue = 3;
    private float mExportVar_clarityValue;
    public synchronized void set_clarityValue(float v) {
        setVar(mExportVarIdx_clarityValue, v);
        mExportVar_clarityValue = v;
    }

    public float get_clarityValue() {
        return mExportVar_clarityValue;
    }

    public FieldID getFieldID_clarityValue() {
        return createFieldID(mExportVarIdx_clarityValue, null);
    }

    private final static int mExportVarIdx_colorMatrix = 4;
    private Matrix4f mExportVar_colorMatrix;
    public synchronized void set_colorMatrix(Matrix4f v) {
        // The matrix is cached before it is packed into 64 bytes (16 floats of 4 bytes), so the
        // getter reflects v even if setVar fails.
        mExportVar_colorMatrix = v;
        FieldPacker fp = new FieldPacker(64);
        fp.addMatrix(v);
        setVar(mExportVarIdx_colorMatrix, fp);
    }

    public Matrix4f get_colorMatrix() {
        return mExportVar_colorMatrix;
    }

    public FieldID getFieldID_colorMatrix() {
        return createFieldID(mExportVarIdx_colorMatrix, null);
    }

    private final static int mExportVarIdx_colorOffset = 5;
    private Float4 mExportVar_colorOffset;
    public synchronized void set_colorOffset(Float4 v) {
        mExportVar_colorOffset = v;
        FieldPacker fp = new FieldPacker(16);
        fp.addF32(v);
        // The 16 packed bytes are described as one F32_4 vector, with a dimension array of {1}.
        setVar(mExportVarIdx_colorOffset, fp, __F32_4, new int[]{ 1 });
    }

    public Float4 get_colorOffset() {
        return mExportVar_colorOffset;
    }

    public FieldID getFieldID_colorOffset() {
        return createFieldID(mExportVarIdx_colorOffset, null);
    }

    private final static int mExportForEachIdx_root = 0;
    public KernelID getKernelID_root() {
        return createKernelID(mExportForEachIdx_root, 58, null, null);
    }

    public void forEach_root(Allocation aout) {
        // Passing null options launches over the whole output allocation.
        forEach_root(aout, null);
    }

    public void forEach_root(Allocation aout, Script.LaunchOptions sc) {
        // check aout
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // Null is passed as the input, so image data comes only from the inputImage global set
        // beforehand.
        forEach(mExportForEachIdx_root, (Allocation) null, aout, null, sc);
    }

}
