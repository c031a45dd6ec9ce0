// Stand-in for the Google Mobile Ads SDK's start-up task on its thread pool.
package mobileads;

import android.content.Context;

public class PoolInitTask implements Runnable {
    final AdsInitializer initializer;
    final Context context;

    public PoolInitTask(AdsInitializer initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.initializeSdk(context);
    }
}
