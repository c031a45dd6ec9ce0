/*
 * Does nothing while the finger moves and flips once per lift, so each tap on the icon toggles the
 * mirror.
 */
package app.flip;

import android.view.MotionEvent;

import com.selnedex.sticker.StickerIconEvent;
import com.selnedex.sticker.StickerView;

/**
 * The flip icon: mirrors the current sticker left to right when the touch is lifted.
 */
public class FlipEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
