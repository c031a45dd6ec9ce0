/*
 * Watches an ad load and, if it fails, calls the manager's showStartAppBanner with the stored
 * context and layout. All other events keep AdListener's default behaviour, so a loaded ad needs
 * no action here.
 */
package com.selnedex.horrorfacemaker;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

class AdFailedListener extends AdListener
{
    final AdManager screenHelper;
    final Context context;
    final FrameLayout layout;

    AdFailedListener(AdManager screenHelper, Context context,FrameLayout layout)
    {
        this.screenHelper=screenHelper;
        this.context=context;
        this.layout=layout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        super.onAdFailedToLoad(errorCode);
        screenHelper.showStartAppBanner(context,layout);
    }
}
