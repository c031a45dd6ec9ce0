package com.selnedex.horrorfacemaker;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Forwards each loaded native ad to MainScreen for display.
 */
class NativeAdLoadedListener2 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MainScreen screen;
    NativeAdLoadedListener2(MainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        screen.populateNativeAd(unifiedNativeAd);
    }
}
