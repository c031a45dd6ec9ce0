/*
 * Keeps one app-open ad loaded and shows it when the app process comes to the foreground. The
 * activity callbacks track the activity to show the ad on, the load callback stores the ad and its
 * load time, and isAdAvailable treats an ad as fresh for four hours. When ProcessLifecycleOwner
 * reports ON_START, onStart shows the held ad through adhelper.OpenAdShowCallback or else starts a
 * load with loadAd(false).
 */
package com.selnedex.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selnedex.base.BaseApplication;

import java.util.Date;

public class OpenAds implements LifecycleObserver, Application.ActivityLifecycleCallbacks
{
    /**
     * Handles the result of one load request; testMode records which ad unit that request used.
     */
    class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback
    {
        final boolean testMode;

        public final void onAdFailedToLoad(LoadAdError error)
        {
            // A failure on the configured unit retries with testMode true. That call returns at
            // the "0" check without loading, so failures cannot loop.
            if (!testMode)
            {
                loadAd(true);
            }
        }

        public final void onAdLoaded(AppOpenAd ad)
        {
            appOpenAd = ad;
            // Epoch milliseconds, which isAdAvailable compares against the current time.
            loadTime = (new Date()).getTime();
        }

        AdLoadCallback(boolean flag) {
            testMode = flag;
        }
    }


    public Activity currentActivity;
    public BaseApplication application;
    public AdLoadCallback loadCallback;
    public AppOpenAd appOpenAd;
    public long loadTime;
    public boolean isShowingAd;

    public OpenAds(BaseApplication app)
    {
        loadTime = 0L;
        isShowingAd = false;
        appOpenAd = null;
        application = app;
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd(boolean testMode)
    {
        // A fresh ad is never replaced. While a load is pending, appOpenAd is still null, so
        // another call sends a further request.
        if (isAdAvailable())
        {
            return;
        }
        loadCallback = new AdLoadCallback(testMode);
        AdRequest request = new AdRequest.Builder().build();
        String s;
        if (testMode)
        {
            s = "0";
        } else
        {
            s = "ca-app-pub-0000000000000000/0000000000";
        }
        // "0" means no ad unit is configured
        if (s.equals("0"))
        {
            if (!testMode)
            {
                loadAd(true);
            }
            return;
        } else
        {
            AppOpenAd.load(application, s, request, loadCallback);
            return;
        }
    }

    // a loaded ad counts as available for four hours
    public final boolean isAdAvailable()
    {
        // 14400000 ms is 4 × 60 × 60 × 1000, so an ad loaded at time t passes this check until t +
        // 14399999 ms.
        if (appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L)
        {
            return true;
        } else
        {
            return false;
        }
    }

    public final void onActivityCreated(Activity activity, Bundle bundle)
    {
    }

    public final void onActivityDestroyed(Activity activity)
    {
        // Cleared when any activity is destroyed, not only the current one, so currentActivity can
        // be null until the next start or resume.
        currentActivity = null;
    }

    public final void onActivityPaused(Activity activity)
    {
    }

    public final void onActivityResumed(Activity activity)
    {
        currentActivity = activity;
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
    }

    public final void onActivityStarted(Activity activity)
    {
        currentActivity = activity;
    }

    public final void onActivityStopped(Activity activity)
    {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public
    void onStart()
    {
        // No ad is shown over one already on screen. When no fresh ad is held, this foreground
        // event loads one for the next time.
        if (!isShowingAd && isAdAvailable())
        {
            adhelper.OpenAdShowCallback showCallback = new adhelper.OpenAdShowCallback(this);
            appOpenAd.setFullScreenContentCallback(showCallback);
            appOpenAd.show(currentActivity);
            return;
        } else
        {
            loadAd(false);
            return;
        }
    }
}
