// Stand-in for the Google Mobile Ads SDK's flags: start-up runs on the calling thread.
package adsinternal;

import android.content.Context;

import mobileads.AdsSingletons;

public class AdFlags {
    public static final String bgThreadInit = "init_on_bg_thread";

    public static void init(Context context) {
        AdsSingletons.instance.flagStore.put(bgThreadInit, Boolean.FALSE);
    }
}
