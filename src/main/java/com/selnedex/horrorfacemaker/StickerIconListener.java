/*
 * Listens to the editor's StickerView. When a sticker is added, it resets the view's icons to the
 * fragment's close, scale and flip icons, and every other event override has an empty body.
 */
package com.selnedex.horrorfacemaker;

import app.horror.editor.StickerEditorFragment;

import com.selnedex.sticker.Sticker;
import com.selnedex.sticker.StickerView;

import java.util.Arrays;

/**
 * Handles StickerView events for the editor. Only the adding of a sticker has an effect.
 */
public class StickerIconListener implements StickerView.OnStickerOperationListener {
    final StickerEditorFragment fragment;
    public StickerIconListener(StickerEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStickerClicked(Sticker bitmapSticker) {

    }

    @Override
    public void onStickerAdded(Sticker bitmapSticker) {
        // A new list is built in the fixed order close, scale, flip on every add, replacing
        // whatever icons the view had.
        fragment.binding.stickerView.setIcons(Arrays.asList(fragment.closeIcon, fragment.scaleIcon, fragment.flipIcon));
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
