/*
 * Captures a view and a sticker, and adds the sticker at position 1 when run. addSticker scales
 * the sticker by the view's width and height, so running it before layout would size the sticker
 * from zeros.
 */
package app.sticker;

import com.selnedex.sticker.Sticker;
import com.selnedex.sticker.StickerView;

/**
 * Posted by the editor while the sticker view is not laid out yet: adds the sticker at the centre
 * the same way, once the view has its size.
 */
public class AddStickerTask implements Runnable {
    final StickerView view;
    final Sticker sticker;

    public AddStickerTask(StickerView view, Sticker sticker) {
        this.view = view;
        this.sticker = sticker;
    }

    @Override
    public void run() {
        view.addSticker(sticker, 1);
    }
}
