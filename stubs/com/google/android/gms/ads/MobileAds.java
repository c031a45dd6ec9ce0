// Stand-in for the Google Mobile Ads SDK's entry point (the classic API the code names): starting
// it reaches no server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
