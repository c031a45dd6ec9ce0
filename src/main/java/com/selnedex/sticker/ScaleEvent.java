/*
 * Icon event for scaling. Each move forwards the finger to zoomAndRotateCurrentSticker, which
 * works from the state saved on touch-down. Lifting the finger reports the current sticker as zoom
 * finished.
 */
package com.selnedex.sticker;

import android.view.MotionEvent;

/**
 * The scale icon: dragging it around the sticker's centre scales and rotates the sticker.
 */
public class ScaleEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event.getX(), event.getY());
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.stickerListener.onStickerZoomFinished(view.current);
    }
}
