// Stand-in for the Google Mobile Ads SDK (its start-up singleton, as BaseApplication names it).
// No ad server is reached: the SDK counts as started once its init listeners are told.
package mobileads;

import android.content.Context;

public class AdsInitializer {
    private static AdsInitializer instance;

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public MobileAdsSettingManager manager;

    public static synchronized AdsInitializer getInstance() {
        if (instance == null) {
            instance = new AdsInitializer();
        }
        return instance;
    }

    public void ensureManager(Context context) {
        if (manager == null) {
            manager = new MobileAdsSettingManager();
        }
    }

    public void initializeSdk(Context context) {
        manager.initialize();
    }
}
