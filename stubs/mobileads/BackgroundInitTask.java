// Stand-in for the Google Mobile Ads SDK's start-up task on its background thread.
package mobileads;

import android.content.Context;

public class BackgroundInitTask implements Runnable {
    final AdsInitializer initializer;
    final Context context;

    public BackgroundInitTask(AdsInitializer initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.initializeSdk(context);
    }
}
