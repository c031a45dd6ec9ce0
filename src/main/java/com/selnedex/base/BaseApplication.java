/*
 * Sets up the process at start: it relaxes StrictMode, starts the mobile ads SDK at most once,
 * initializes AudienceNetworkAds and creates the static OpenAds instance. The ads start runs under
 * two locks of the AdsInitializer singleton. lock guards the initializing and initialized flags so
 * that only the first caller goes on, and managerLock covers the manager setup and the choice of
 * thread for initializeSdk.
 */
package com.selnedex.base;

import android.app.Application;
import android.os.RemoteException;
import android.os.StrictMode;

import com.facebook.ads.AudienceNetworkAds;
import com.selnedex.ads.OpenAds;

import mobileads.AdsInitializer;
import mobileads.AdsSingletons;
import mobileads.BackgroundInitTask;
import mobileads.InitListener;
import mobileads.PoolInitTask;

import adsinternal.AdExecutors;
import adsinternal.AdFlags;
import adsinternal.AdLog;
import adsinternal.AdapterFactory;
import adsinternal.InitFlags;

public class BaseApplication extends Application
{
    public static OpenAds openAds;

    public final void onCreate()
    {
        super.onCreate();
        try
        {
            // An empty builder enables no VM checks, and the catch keeps start-up going if setting
            // the policy throws.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            // permitAll allows disk and network work on the main thread without StrictMode
            // penalties.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        final AdsInitializer instance = AdsInitializer.getInstance();
        init:
        {
            synchronized (instance.lock){
                // A second entry skips the rest of the block via break init but still creates
                // OpenAds below.
                if (instance.initializing || instance.initialized) {
                    break init;
                }
                instance.initializing = true;
            }

            synchronized (instance.managerLock) {
                try {
                    instance.ensureManager(this);
                    instance.manager.addInitListener(new InitListener(instance));
                    instance.manager.setAdapterFactory(new AdapterFactory());
                } catch (RemoteException e) {
                    // The error is only logged, so the flag setup and initializeSdk still run
                    // after a RemoteException.
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }

                AdFlags.init(this);
                // With bgThreadInit on, backgroundInit picks the background executor, else
                // poolInit picks the pool, else the calling thread is used. With bgThreadInit off,
                // the calling thread is always used.
                if (((Boolean) AdsSingletons.instance.flagStore.get(AdFlags.bgThreadInit)).booleanValue()) {
                    if (((Boolean) InitFlags.backgroundInit.get()).booleanValue()) {
                        AdLog.info("Initializing on bg thread");
                        AdExecutors.background.execute(new BackgroundInitTask(instance, this));
                    } else if (((Boolean) InitFlags.poolInit.get()).booleanValue()) {
                        AdExecutors.pool.execute(new PoolInitTask(instance, this));
                    } else {
                        AdLog.info("Initializing on calling thread");
                        instance.initializeSdk(this);
                    }
                } else {
                    AdLog.info("Initializing on calling thread");
                    instance.initializeSdk(this);
                }
            }
        }

        AudienceNetworkAds.initialize(this);
        openAds = new OpenAds(this);
    }
}
