/*
 * Updates DownloadGrid's views by message code, reading and writing the grid's fields directly.
 * The adapter is created on the first refresh that finds entries, and later refreshes only notify
 * it. With no entries, the empty view replaces the grid. Returning false lets the Handler's own
 * handleMessage also see each message.
 */
package com.selnedex.horrorfacemaker;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GridMessageHandler implements Handler.Callback{
    final DownloadGrid grid;

    GridMessageHandler(DownloadGrid grid)
    {
        this.grid=grid;
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Message 123 reveals the ad bar, and message 1 refreshes the grid from state.entries.
        if(msg.what==123)
        {
            grid.adBar.setVisibility(View.VISIBLE);
        }
        if(msg.what==1)
        {
            if(grid.state.entries.size()>0)
            {
                if(grid.adapter==null)
                {
                    grid.adapter = grid.new ImageAdapter();
                    grid.gridView.setAdapter(grid.adapter);
                }
                else
                    grid.adapter.notifyDataSetChanged();

                grid.gridView.setVisibility(View.VISIBLE);
                grid.noDataView.setVisibility(View.GONE);
            }
            else
            {
                grid.gridView.setVisibility(View.GONE);
                grid.noDataView.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }
}
