/*
 * Stores each native ad that finishes loading in the ad manager's nativeAd field, replacing any
 * earlier one, so later readers always get the most recent ad.
 */
package com.selnedex.horrorfacemaker;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdLoadedListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
    final AdManager screenHelper;

    NativeAdLoadedListener(AdManager screenHelper){
        this.screenHelper=screenHelper;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        screenHelper.nativeAd=unifiedNativeAd;
    }
}
