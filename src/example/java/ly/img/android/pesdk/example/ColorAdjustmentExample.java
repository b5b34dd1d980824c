/*
 * Drives the adjust, clarity and sharpness operations as one chain under Robolectric, with GL
 * calls recorded, from key=value words in the example.args property. run parses the words into a
 * sorted map and wires the state handler and the chain. It applies every setting key through set,
 * prints one frame, applies the change, prints a second frame, then filters one pixel through the
 * adjust Paint. frame sorts each result by comparing it with its input and by the uniforms the
 * recorder caught, so NAMES and PROGRAM_UNIFORMS must follow the chain's order.
 */
package ly.img.android.pesdk.example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import ly.img.android.opengl.canvas.GlShader;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.RecordingGLES20;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.rox.RoxAdjustOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxClarityOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxGlOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxSharpnessOperation;
import ly.img.android.pesdk.backend.operator.rox.models.Request;

/**
 * Does the editor host's part for the module: a state handler with the colour adjustment settings,
 * adjust, clarity and sharpness chained over a source texture, one frame, a change and a frame
 * again, then a pixel drawn with the adjust Paint. Its input is the property example.args, such as
 * "size=64x48 brightness=0.2 clarity=0.5 change=sharpness:0.3 pixel=200,40,40".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RecordingGLES20.class)
public class ColorAdjustmentExample {
    /**
     * Labels printed by frame, index for index with the chain.
     */
    private static final String[] NAMES = {"adjust", "clarity", "sharpness"};
    /**
     * A uniform that only the matching operation's program receives; frame finds that program's
     * recorded uniforms through it.
     */
    private static final String[] PROGRAM_UNIFORMS = {"u_gamma", "u_clarity", "u_sharpness"};

    @Test
    public void run() throws Exception {
        Map<String, String> args = new TreeMap<>();
        // An unset or blank property gives one empty word, which the check below skips.
        for (String arg : System.getProperty("example.args", "").trim().split("\\s+")) {
            if (!arg.isEmpty()) {
                // Splits at the first '=', so a word with no '=' throws
                // StringIndexOutOfBoundsException. A repeated key keeps its last value, and the
                // TreeMap applies settings in key order, not in command-line order.
                args.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            }
        }
        // "64x48" gives 64 wide and 48 high; a size without 'x' fails on size[1].
        String[] size = args.getOrDefault("size", "64x48").split("x");
        GlTexture source = new GlTexture(Integer.parseInt(size[0]), Integer.parseInt(size[1]));

        GlShader.setContext(RuntimeEnvironment.getApplication());
        StateHandler stateHandler = new StateHandler();
        ColorAdjustmentSettings settings = stateHandler.get(ColorAdjustmentSettings.class);
        RoxAdjustOperation adjust = new RoxAdjustOperation();
        RoxGlOperation[] chain = {adjust, new RoxClarityOperation(), new RoxSharpnessOperation()};
        // Only the head of the chain reads the source directly; clarity and sharpness are linked
        // to their predecessor in the loop below.
        chain[0].setSourceTexture(source);
        for (int i = 0; i < chain.length; i++) {
            stateHandler.registerOperation(chain[i]);
            chain[i].setPreviousOperation(i == 0 ? null : chain[i - 1]);
        }

        // Every other key is taken as a setter name, so brightness=0.2 calls setBrightness(0.2f);
        // a key with no float setter throws NoSuchMethodException.
        for (Map.Entry<String, String> arg : args.entrySet()) {
            if (!Arrays.asList("size", "change", "pixel").contains(arg.getKey())) {
                set(settings, arg.getKey(), arg.getValue());
            }
        }
        System.out.println("Frame of " + source.getWidth() + "x" + source.getHeight() + ":");
        frame(chain, source);

        // The default changes brightness to 0.1; a change without ':' fails on change[1].
        String[] change = args.getOrDefault("change", "brightness:0.1").split(":");
        set(settings, change[0], change[1]);
        System.out.println("After " + change[0] + " changed to " + change[1] + ":");
        frame(chain, source);

        String[] rgb = args.getOrDefault("pixel", "200,40,40").split(",");
        int color = Color.rgb(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2]));
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        pixel.eraseColor(color);
        Bitmap drawn = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // Filters with the same settings the GL chain read, here as a Paint on a Canvas.
        adjust.changePaintColorMatrix(paint, settings);
        new Canvas(drawn).drawBitmap(pixel, 0, 0, paint);
        int result = drawn.getPixel(0, 0);
        System.out.printf("Pixel (%d,%d,%d) drawn with the adjust Paint: (%d,%d,%d)%n", Color.red(color), Color.green(color),
                Color.blue(color), Color.red(result), Color.green(result), Color.blue(result));
    }

    private static void set(ColorAdjustmentSettings settings, String name, String value) throws Exception {
        // "clarity" becomes "setClarity"; an empty name, as from "=0.2", throws on charAt(0).
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        ColorAdjustmentSettings.class.getMethod(setter, float.class).invoke(settings, Float.parseFloat(value));
    }

    /** Requests a frame from each operation in chain order and tells what each handed back. */
    private static void frame(RoxGlOperation[] chain, GlTexture source) {
        // Drops earlier frames' uniforms, so a null lookup below means the operation ran no pass
        // in this frame.
        RecordingGLES20.clear();
        // Tracks what the current operation was given, so a result identical to it reads as a
        // pass-through.
        GlTexture input = source;
        for (int i = 0; i < chain.length; i++) {
            GlTexture result = chain[i].doOperation(new Request(source.getWidth(), source.getHeight()));
            Map<String, float[]> uniforms = RecordingGLES20.uniformsOf(PROGRAM_UNIFORMS[i]);
            String size = result.getWidth() + "x" + result.getHeight();
            if (result == input) {
                System.out.println("  " + NAMES[i] + ": passes its source through");
            } else if (uniforms == null) {
                System.out.println("  " + NAMES[i] + ": hands back its last frame, " + size);
            } else {
                System.out.println("  " + NAMES[i] + ": renders into its frame buffer, " + size);
                // Copied into a TreeMap so the uniforms print sorted by name.
                for (Map.Entry<String, float[]> uniform : new TreeMap<>(uniforms).entrySet()) {
                    System.out.println("    " + uniform.getKey() + " = " + Arrays.toString(uniform.getValue()));
                }
            }
            input = result;
        }
    }
}
