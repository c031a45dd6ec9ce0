package com.selnedex.horrorfacemaker;

import android.view.View;

import image.loader.callback.LoadCallback;

/**
 * Toggles the loading indicator from the image loader result. On error the indicator stays
 * visible.
 */
class AdLoadingCallback implements LoadCallback {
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
