/*
 * An icon event that removes whichever sticker is current when the finger lifts. Moves are
 * ignored, because it keeps StickerIconEvent's empty onActionMove.
 */
package app.delete;

import android.view.MotionEvent;

import com.selnedex.sticker.StickerIconEvent;
import com.selnedex.sticker.StickerView;

/**
 * The close icon: removes the current sticker when the touch is lifted.
 */
public class DeleteEvent implements StickerIconEvent {
    /** The editor passes 0; removing the sticker is the only thing this event does. */
    public DeleteEvent(int kind) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
