// Stand-in for the Audience Network SDK (Facebook): starting it reaches no server.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
