// Stand-in for the Google Mobile Ads SDK's banner view: a load settles on the main thread after
// the call returns, with a blank ad; nothing is drawn. A test may set nextError to make the next
// load fail with that code.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    public static Integer nextError;

    AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * The unit id and size are dropped, so a load without them succeeds here; the SDK throws
     * IllegalStateException then.
     */
    public void loadAd(AdRequest request) {
        final Integer error = nextError;
        nextError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (error != null) {
                adListener.onAdFailedToLoad(error);
            } else {
                adListener.onAdLoaded();
            }
        });
    }
}
