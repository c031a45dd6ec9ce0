/*
 * Toggles the progress bar of one grid cell's view holder while its image loads. When the loader
 * calls a(), the bar is made visible, and onSuccess hides it again.
 */
package com.selnedex.horrorfacemaker;

import android.view.View;

class ImageLoadListener implements d.d.a.l
{
    final DownloadGrid.ImageAdapter adapter;
    final DownloadGrid.ImageAdapter.ViewHolder holder;

    ImageLoadListener(DownloadGrid.ImageAdapter adapter, DownloadGrid.ImageAdapter.ViewHolder holder)
    {
        this.adapter=adapter;
        this.holder=holder;
    }
    @Override
    public void a() {
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        holder.progressBar.setVisibility(View.GONE);
    }
}
