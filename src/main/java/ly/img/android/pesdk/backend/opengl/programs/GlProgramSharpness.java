package ly.img.android.pesdk.backend.opengl.programs;

/**
 * The sharpness program.
 */
public class GlProgramSharpness extends GlProgramBase_Sharpness {
}
