/*
 * Timer task that, on each tick, posts the owning MainFragment's refreshAd onto the activity's UI
 * thread.
 */
package app.horror.editor;

import java.util.TimerTask;

public final class AdRefreshTask extends TimerTask {
    public final MainFragment owner;

    public AdRefreshTask(MainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.getHostActivity().runOnUiThread(owner::refreshAd);
    }
}
