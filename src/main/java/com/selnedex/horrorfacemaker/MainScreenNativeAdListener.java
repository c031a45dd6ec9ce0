/*
 * Bridges the ads library's native-ad load callback to MainScreen. It holds the screen it was
 * built with and passes each ad to populateNativeAd unchanged.
 */
package com.selnedex.horrorfacemaker;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Forwards each loaded native ad to MainScreen for display.
 */
class MainScreenNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MainScreen screen;
    MainScreenNativeAdListener(MainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        screen.populateNativeAd(unifiedNativeAd);
    }
}
