/*
 * Opens DownloadImageActivity from the grid and passes the tapped cell's position as the INDEX
 * extra; the position is fixed when the listener is created.
 */
package com.selnedex.horrorfacemaker;

import android.content.Intent;
import android.view.View;

class ThumbnailClickListener implements View.OnClickListener{

    final DownloadGrid.ImageAdapter adapter;
    final int position;

    ThumbnailClickListener(DownloadGrid.ImageAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.grid, DownloadImageActivity.class);
        i.putExtra("INDEX",  position);
        adapter.grid.startActivity(i);
    }
}
