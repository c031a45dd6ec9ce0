/*
 * Contract that StickerView calls while an icon is held: onActionMove on each move, then
 * onActionUp once. Handling moves is optional; handling the lift is required.
 */
package com.selnedex.sticker;

import android.view.MotionEvent;

/**
 * What an icon of the current sticker does while it is touched: it follows the moves and acts
 * when the touch is lifted.
 */
public interface StickerIconEvent {
    default void onActionMove(StickerView view, MotionEvent event) {
    }

    void onActionUp(StickerView view, MotionEvent event);
}
