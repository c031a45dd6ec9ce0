/*
 * Counts down for the given length and, when it finishes, sets canShowAds on the ad manager; ticks
 * do nothing, so only the end has an effect.
 */
package com.selnedex.horrorfacemaker;

import android.os.CountDownTimer;

class AdDelayTimer extends CountDownTimer
{
    final AdManager screenHelper;

    AdDelayTimer(AdManager screenHelper,long cyclelength, long interval)
    {
        super(cyclelength, interval);
        this.screenHelper=screenHelper;
    }

    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        screenHelper.canShowAds=true;
    }
}
