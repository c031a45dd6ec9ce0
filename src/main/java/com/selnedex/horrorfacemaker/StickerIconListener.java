package com.selnedex.horrorfacemaker;

import com.selnedex.sticker.Sticker;
import com.selnedex.sticker.StickerView;

import java.util.Arrays;

/**
 * Handles StickerView events for MainActivity. Only the adding of a sticker has an effect.
 */
class StickerIconListener implements StickerView.OnStickerOperationListener {
    final MainActivity activity;
    StickerIconListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerClicked(Sticker bitmapSticker) {

    }

    @Override
    public void onStickerAdded(Sticker bitmapSticker) {
        activity.stickerView.setIcons(Arrays.asList(activity.iconOne, activity.iconTwo, activity.iconThree));
    }

    @Override
    public void onStickerDeleted(Sticker bitmapSticker) {

    }

    @Override
    public void onStickerDragFinished(Sticker bitmapSticker) {

    }

    @Override
    public void onStickerTouchedDown(Sticker bitmapSticker) {

    }

    @Override
    public void onStickerZoomFinished(Sticker bitmapSticker) {

    }

    @Override
    public void onStickerFlipped(Sticker bitmapSticker) {

    }
}
