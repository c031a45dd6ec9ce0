/*
 * Click handler that asks the shared ad manager for an ad without forcing an interstitial, then
 * closes the exit dialog if it is showing, leaving the activity open.
 */
package com.selnedex.horrorfacemaker;

import android.view.View;

class DismissAdClickListener implements View.OnClickListener {
    final MainActivity activity;
    DismissAdClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adManager.showAdIfReady(activity.getApplicationContext(), false);
        if (activity.exitDialog != null) {
            if (activity.exitDialog.isShowing()) activity.exitDialog.dismiss();
        }
    }
}
