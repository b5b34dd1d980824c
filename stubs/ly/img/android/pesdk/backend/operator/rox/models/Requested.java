/*
 * Stand-in for the editor host's requested frame: the size that an operation is asked to render at.
 */
package ly.img.android.pesdk.backend.operator.rox.models;

public interface Requested {
    int getWidth();

    int getHeight();
}
