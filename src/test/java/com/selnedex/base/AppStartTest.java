/*
 * Checks that the application Robolectric builds and starts for the test has already pointed
 * openAds at itself and initialized the ads SDK, and that calling onCreate again still leaves a
 * single init listener.
 */
package com.selnedex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import mobileads.AdsInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startCreatesOpenAdsAndStartsTheSdkOnce() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.openAds.application);
        AdsInitializer sdk = AdsInitializer.getInstance();
        assertTrue(sdk.initialized);

        // Robolectric already ran onCreate once when it made the application, so this second call
        // must not register another listener: the count stays at 1, not 2.
        app.onCreate();
        assertEquals(1, sdk.manager.initListeners.size());
    }
}
