/*
 * Drives the app-open ad through process lifecycle events, where each stop followed by a start
 * counts as a return to the foreground. The first start only loads an ad. A later start with a
 * fresh ad loaded shows it, and idling ends the show and loads a new one. Pushing loadTime back by
 * 14400000 ms, four hours, makes the held ad stale, so a start does not show it and idling
 * replaces it.
 */
package com.selnedex.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selnedex.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenAdsTest {
    private static void foreground() {
        // ON_STOP comes first so ON_START is a real transition; a registry already started would
        // not deliver it again.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onStartShowsAFreshAdElseLoadsOne() {
        OpenAds openAds = BaseApplication.openAds;
        foreground();
        idle();
        AppOpenAd first = openAds.appOpenAd;
        assertNotNull(first);

        foreground();
        // isShowingAd is set during the start itself; after idling it is cleared and a different
        // ad is held.
        assertTrue(openAds.isShowingAd);
        idle();
        assertFalse(openAds.isShowingAd);
        assertNotNull(openAds.appOpenAd);
        assertNotSame(first, openAds.appOpenAd);

        AppOpenAd stale = openAds.appOpenAd;
        openAds.loadTime -= 14400000L;
        foreground();
        assertFalse(openAds.isShowingAd);
        // The stale ad is neither shown nor dropped at once; it is held until idling lets the
        // reload replace it.
        assertSame(stale, openAds.appOpenAd);
        idle();
        assertNotSame(stale, openAds.appOpenAd);
    }
}
