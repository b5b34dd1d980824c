/*
 * Stand-in for the bitcode that the RenderScript compiler makes from render_clarity_v6_5_0.rs. No such compiler
 * is served here, so both widths are empty.
 */
package ly.img.android;

public class render_clarity_v6_5_0BitCode {
    public static byte[] getBitCode32() {
        return new byte[0];
    }

    public static byte[] getBitCode64() {
        return new byte[0];
    }
}
