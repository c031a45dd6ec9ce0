/*
 * Click handler that requests an ad with the interstitial forced, closes the exit dialog if it is
 * showing, and finishes the activity last.
 */
package com.selnedex.horrorfacemaker;

import android.view.View;

class ExitAdClickListener implements View.OnClickListener {
    final MainActivity activity;
    ExitAdClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.adManager.showAdIfReady(activity.getApplicationContext(), true);
        if (activity.exitDialog != null) {
            if (activity.exitDialog.isShowing()) activity.exitDialog.dismiss();
        }
        activity.finish();
    }
}
