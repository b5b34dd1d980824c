/*
 * Binds Java to the RenderScript script loaded under the resource name render_adjust_v6_5_1 and
 * launches its single root kernel. Each setter writes one script global at a fixed export index
 * and keeps a copy in a Java field, and the matching getter returns that copy without reading the
 * script. A caller sets the inputImage allocation and the float, matrix and vector values, then
 * calls forEach_root with an output allocation of four unsigned bytes per cell. The launch passes
 * no input allocation, so image data reaches the script only through the inputImage global.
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

public class ScriptC_render_adjust_v6_5_1 extends ScriptC {
    private static final String __rs_resource_name = "render_adjust_v6_5_1";
    // Constructor
    public  ScriptC_render_adjust_v6_5_1(RenderScript rs) {
        // The superclass loads the script by resource name and is given both the 32-bit and the
        // 64-bit bitcode, so the runtime can pick the one that matches the device.
        super(rs,
              __rs_resource_name,
              render_adjust_v6_5_1BitCode.getBitCode32(),
              render_adjust_v6_5_1BitCode.getBitCode64());
        __ALLOCATION = Element.ALLOCATION(rs);
        // Only the Java copy is set here and no setVar runs, so get_gammaValue reports 1.0f until
        // set_gammaValue is called. The other float copies start at 0 by Java field default.
        mExportVar_gammaValue = 1.0f;
        __F32 = Element.F32(rs);
        // The F32_4 element describes colorOffset to setVar as a four-float vector.
        __F32_4 = Element.F32_4(rs);
        mExportVar_tint = 0f;
        // The U8_4 element is the type that forEach_root checks the output allocation against.
        __U8_4 = Element.U8_4(rs);
    }

    private Element __ALLOCATION;
    private Element __F32;
    private Element __F32_4;
    private Element __U8_4;
    private FieldPacker __rs_fp_ALLOCATION;
    private FieldPacker __rs_fp_F32;
    private FieldPacker __rs_fp_F32_4;
    /**
     * This index is the only link between the setter and the script global. Indices 0 to 9 must
     * keep matching the script's export order, or a value lands in the wrong variable.
     */
    private final static int mExportVarIdx_inputImage = 0;
    private Allocation mExportVar_inputImage;
    /**
     * Synchronized with the other setters but not with the getters. setVar runs before the copy is
     * updated, so if it throws, the cached value stays as it was.
     */
    public synchronized void set_inputImage(Allocation v) {
        setVar(mExportVarIdx_inputImage, v);
        mExportVar_inputImage = v;
    }

    /**
     * Returns the reference from the last set_inputImage call, or null if none was made.
     */
    public Allocation get_inputImage() {
        return mExportVar_inputImage;
    }

    /**
     * Returns an ID for this global that a script group can use to bind it.
     */
    public FieldID getFieldID_inputImage() {
        return createFieldID(mExportVarIdx_inputImage, null);
    }

    private final static int mExportVarIdx_gammaValue = 1;
    private float mExportVar_gammaValue;
    public synchronized void set_gammaValue(float v) {
        setVar(mExportVarIdx_gammaValue, v);
        mExportVar_gammaValue = v;
    }

    public float get_gammaValue() {
        return mExportVar_gammaValue;
    }

    public FieldID getFieldID_gammaValue() {
        return createFieldID(mExportVarIdx_gammaValue, null);
    }

    private final static int mExportVarIdx_shadowsValue = 2;
    private float mExportVar_shadowsValue;
    public synchronized void set_shadowsValue(float v) {
        setVar(mExportVarIdx_shadowsValue, v);
        mExportVar_shadowsValue = v;
    }

    public float get_shadowsValue() {
        return mExportVar_shadowsValue;
    }

    public FieldID getFieldID_shadowsValue() {
        return createFieldID(mExportVarIdx_shadowsValue, null);
    }

    private final static int mExportVarIdx_highlightsValue = 3;
    private float mExportVar_highlightsValue;
    public synchronized void set_highlightsValue(float v) {
        setVar(mExportVarIdx_highlightsValue, v);
        mExportVar_highlightsValue = v;
    }

    public float get_highlightsValue() {
        return mExportVar_highlightsValue;
    }

    public FieldID getFieldID_highlightsValue() {
        return createFieldID(mExportVarIdx_highlightsValue, null);
    }

    private final static int mExportVarIdx_whitesValue = 4;
    private float mExportVar_whitesValue;
    public synchronized void set_whitesValue(float v) {
        setVar(mExportVarIdx_whitesValue, v);
        mExportVar_whitesValue = v;
    }

    public float get_whitesValue() {
        return mExportVar_whitesValue;
    }

    public FieldID getFieldID_whitesValue() {
        return createFieldID(mExportVarIdx_whitesValue, null);
    }

    private final static int mExportVarIdx_blacksValue = 5;
    private float mExportVar_blacksValue;
    public synchronized void set_blacksValue(float v) {
        setVar(mExportVarIdx_blacksValue, v);
        mExportVar_blacksValue = v;
    }

    public float get_blacksValue() {
        return mExportVar_blacksValue;
    }

    public FieldID getFieldID_blacksValue() {
        return createFieldID(mExportVarIdx_blacksValue, null);
    }

    private final static int mExportVarIdx_temperatureValue = 6;
    private float mExportVar_temperatureValue;
    public synchronized void set_temperatureValue(float v) {
        setVar(mExportVarIdx_temperatureValue, v);
        mExportVar_temperatureValue = v;
    }

    public float get_temperatureValue() {
        return mExportVar_temperatureValue;
    }

    public FieldID getFieldID_temperatureValue() {
        return createFieldID(mExportVarIdx_temperatureValue, null);
    }

    private final static int mExportVarIdx_colorMatrix = 7;
    private Matrix4f mExportVar_colorMatrix;
    /**
     * Unlike the scalar setters, this caches v before packing, so get_colorMatrix returns the new
     * matrix even if packing or setVar then fails.
     */
    public synchronized void set_colorMatrix(Matrix4f v) {
        mExportVar_colorMatrix = v;
        // The 64 bytes hold the 4x4 matrix: 16 floats at 4 bytes each.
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

    private final static int mExportVarIdx_colorOffset = 8;
    private Float4 mExportVar_colorOffset;
    public synchronized void set_colorOffset(Float4 v) {
        mExportVar_colorOffset = v;
        // The 16 bytes hold four floats. setVar is also given the F32_4 element with dimensions
        // {1}, meaning a single vector.
        FieldPacker fp = new FieldPacker(16);
        fp.addF32(v);
        setVar(mExportVarIdx_colorOffset, fp, __F32_4, new int[]{ 1 });
    }

    public Float4 get_colorOffset() {
        return mExportVar_colorOffset;
    }

    public FieldID getFieldID_colorOffset() {
        return createFieldID(mExportVarIdx_colorOffset, null);
    }

    private final static int mExportVarIdx_tint = 9;
    /**
     * tint has no setter, so its Java copy keeps the 0f set in the constructor, and get_tint
     * always returns 0f, equal to const_tint.
     */
    private float mExportVar_tint;
    public float get_tint() {
        return mExportVar_tint;
    }

    public FieldID getFieldID_tint() {
        return createFieldID(mExportVarIdx_tint, null);
    }

    public final static float const_tint = 0f;

    private final static int mExportForEachIdx_root = 0;
    public KernelID getKernelID_root() {
        // Returns an ID for the root kernel so that a script group can chain it.
        return createKernelID(mExportForEachIdx_root, 58, null, null);
    }

    public void forEach_root(Allocation aout) {
        // Null launch options leave the launch unrestricted, so it covers the whole of aout.
        forEach_root(aout, null);
    }

    public void forEach_root(Allocation aout, Script.LaunchOptions sc) {
        // check aout
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        // The input slot is null, so the kernel gets no per-cell input. Any source image must
        // already be set through set_inputImage.
        forEach(mExportForEachIdx_root, (Allocation) null, aout, null, sc);
    }

}
