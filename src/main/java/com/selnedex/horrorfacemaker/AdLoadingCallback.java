/*
 * Picasso image callback for MainActivity: a successful load hides loadingView and a failed load
 * shows it.
 */
package com.selnedex.horrorfacemaker;

import android.view.View;

import com.squareup.picasso.Callback;

class AdLoadingCallback implements Callback {
    final MainActivity activity;
    AdLoadingCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        activity.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        activity.loadingView.setVisibility(View.GONE);
    }
}
