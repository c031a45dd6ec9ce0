/*
 * Built once per bound thumbnail with its adapter, position and holder, so a click knows which
 * picture was tapped. Both branches end in StickerEditorFragment.addSticker, using the fragment
 * from the adapter.
 */
package com.selnedex.horrorfacemaker;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.horror.editor.StickerEditorFragment;

/**
 * Puts the tapped thumbnail on the canvas as a sticker, then hides the panel.
 */
public class StickerThumbnailClickListener implements View.OnClickListener {
    /**
     * This is the position as it was at bind time; it is not read again when clicked.
     */
    final int position;
    final StickerEditorFragment.FrameListAdapter.FrameViewHolder holder;
    final StickerEditorFragment.FrameListAdapter adapter;

    public StickerThumbnailClickListener(StickerEditorFragment.FrameListAdapter adapter, int position, StickerEditorFragment.FrameListAdapter.FrameViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        Drawable d;
        // In resource mode, the drawable comes from frames at this position, so that array
        // must line up with the adapter's list. Otherwise the drawable already shown in the holder
        // is reused.
        if (adapter.isSticker) {
            d = adapter.fragment.getResources().getDrawable(adapter.frames[position]);
            StickerEditorFragment.addSticker(adapter.fragment, d);
        }
        else {
            d = holder.imageView.getDrawable();
            StickerEditorFragment.addSticker(adapter.fragment, d);
        }
        // Runs after the sticker is added, in both branches.
        adapter.fragment.setOptionsVisible(false);
    }
}
