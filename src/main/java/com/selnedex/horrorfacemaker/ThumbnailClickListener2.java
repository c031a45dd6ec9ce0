package com.selnedex.horrorfacemaker;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Puts the tapped thumbnail on the canvas as a sticker, then hides the panel.
 */
class ThumbnailClickListener2 implements View.OnClickListener {
    final int position;
    final MainActivity.ThumbnailAdapter.ThumbnailHolder holder;
    final MainActivity.ThumbnailAdapter adapter;

    ThumbnailClickListener2(MainActivity.ThumbnailAdapter adapter, int position, MainActivity.ThumbnailAdapter.ThumbnailHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        Drawable d;
        // In resource mode, the drawable comes from drawableIds at this position, so that array
        // must line up with the adapter's list. Otherwise the drawable already shown in the holder
        // is reused.
        if (adapter.useResources) {
            d = adapter.activity.getResources().getDrawable(adapter.activity.drawableIds[position]);
            adapter.activity.setStickerDrawable(d);
        }
        else {
            d = holder.imageView.getDrawable();
            adapter.activity.setStickerDrawable(d);
        }
        adapter.activity.setPanelVisible(false);
    }
}
