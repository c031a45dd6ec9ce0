/*
 * Holds a static instance slot and the empty HolderCallback marker, which ResourceReadyCallback
 * casts to ResultFragment.
 */
package app.image;

public final class GlideHolder {
    public static GlideHolder instance;

    public interface HolderCallback {
    }
}
