/*
 * StickerView reads position to pick this icon's corner from mapPoints.
 */
package app.sticker;

import android.graphics.drawable.Drawable;

import com.selnedex.sticker.StickerIconEvent;

/**
 * An icon centred on one corner of the current sticker: 0 top left, 1 top right, 2 bottom left,
 * 3 bottom right. Touching it runs its iconEvent.
 */
public class StickerIcon extends DrawableSticker {
    public final int position;
    /**
     * This field is not final and the constructor does not set it, so it must be assigned before
     * the icon is touched.
     */
    public StickerIconEvent iconEvent;

    public StickerIcon(Drawable drawable, int position) {
        super(drawable);
        this.position = position;
    }
}
