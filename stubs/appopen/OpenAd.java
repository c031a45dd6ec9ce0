// Stand-in for the Google Mobile Ads SDK's app-open ad, as OpenAds names it.
// A load settles on the main thread after the call returns, with a blank ad; show reports
// shown, then dismissed; nothing is drawn.
package appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adrequest.LoadError;
import adrequest.LoadRequest;

public class OpenAd {
    ShowCallback showCallback;

    public static void load(Context context, String adUnitId, LoadRequest request, final LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new OpenAd()));
    }

    public void setShowCallback(ShowCallback callback) {
        showCallback = callback;
    }

    public void show(Activity activity) {
        final ShowCallback callback = showCallback;
        if (callback != null) {
            callback.onShown();
            new Handler(Looper.getMainLooper()).post(callback::onDismissed);
        }
    }

    public abstract static class LoadCallback {
        public void onLoaded(Object ad) {
        }

        public void onLoadFailed(LoadError error) {
        }
    }

    public abstract static class ShowCallback {
        public void onShown() {
        }

        public void onDismissed() {
        }
    }
}
