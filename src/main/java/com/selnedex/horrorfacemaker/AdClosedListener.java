package com.selnedex.horrorfacemaker;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Marks the ad manager ready once the interstitial load settles, loaded or failed.
 * Once an interstitial is closed, the next one is loaded right away, so one is ready for the next
 * show.
 */
class AdClosedListener extends AdListener
{
    final AdManager screenHelper;
    final Context context;

    AdClosedListener(AdManager screenHelper,Context context)
    {
        this.screenHelper=screenHelper;
        this.context=context;
    }

    @Override
    public void onAdLoaded()
    {
        screenHelper.ready = true;
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        screenHelper.ready = true;
    }

    @Override
    public void onAdClosed()
    {
        super.onAdClosed();
        screenHelper.loadInterstitial(context);
    }
}
