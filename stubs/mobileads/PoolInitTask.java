// Stand-in for the Google Mobile Ads SDK's start-up task on its thread pool: the same start-up
// as the background one.
package mobileads;

import android.content.Context;

public class PoolInitTask extends BackgroundInitTask {
    public PoolInitTask(AdsInitializer initializer, Context context) {
        super(initializer, context);
    }
}
