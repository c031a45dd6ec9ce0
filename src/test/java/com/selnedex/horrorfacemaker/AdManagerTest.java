/*
 * Exercises AdManager under Robolectric's paused main looper. Each test starts a load, runs the
 * looper so the posted ad callbacks arrive, and then reads the manager's package-visible fields
 * directly. The tests cover the interstitial cooldown, the banner fallback, how a native ad is
 * filled in and the next one requested, and which store URLs each store type picks. Because ad
 * results come back through the looper, any assertion on them must come after idle().
 */
package com.selnedex.horrorfacemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.android.publish.ads.banner.Banner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdManager manager = new AdManager();

    /**
     * Runs every task already queued on the main looper without moving its clock forward. Ad
     * callbacks wait in that queue until this is called.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cooldownBlocksAdsUntilTheTimerFinishes() {
        // The load result is posted, so ready only turns true after the idle.
        manager.loadInterstitial(context);
        idle();
        assertTrue(manager.ready);
        // A fresh cooldown timer is running now. Twenty show attempts during it must neither swap
        // the timer nor use up the loaded interstitial.
        manager.restartCooldown();
        CountDownTimer timer = manager.cooldownTimer;
        InterstitialAd interstitial = manager.interstitialAd;
        for (int i = 0; i < 20; i++) {
            manager.showAdIfReady(context, false);
        }
        assertSame(timer, manager.cooldownTimer);
        assertSame(interstitial, manager.interstitialAd);

        // Moving the looper clock 15 seconds runs the timer to onFinish, which sets canShowAds
        // again; the cooldown must be no longer than that for this to pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(manager.canShowAds);
        // Coin flips: each call shows an ad, and so restarts the cooldown, 3 times in 4.
        for (int i = 0; i < 40 && manager.canShowAds; i++) {
            manager.showAdIfReady(context, false);
        }
        // With a 3-in-4 chance per call, the odds that all 40 calls miss are (1/4)^40, so the loop
        // is all but sure to restart the cooldown.
        assertFalse(manager.canShowAds);
    }

    @Test
    public void bannerFailurePutsTheStartAppBannerInItsPlace() {
        FrameLayout layout = new FrameLayout(context);
        // Makes the next AdView load report a failure instead of an ad.
        AdView.nextError = 3;
        manager.loadBanner(context, layout);
        // The AdView goes into the layout at once. Its failure only arrives when the looper runs,
        // and then it is replaced rather than joined, so the child count stays at 1.
        assertTrue(layout.getChildAt(0) instanceof AdView);
        idle();
        assertEquals(1, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof Banner);
    }

    @Test
    public void populateNativeAdHidesAbsentAssetsAndRequestsTheNext() {
        manager.loadNativeAd(context);
        idle();
        UnifiedNativeAd shown = manager.nativeAd;
        assertNotNull(shown);
        FrameLayout layout = new FrameLayout(context);
        // Inflates R.layout.banner into the layout with the loaded ad. The loaded ad has no icon,
        // price, stars, advertiser or store, so each of those views must be GONE.
        manager.populateNativeAd(context, layout, R.layout.banner);
        View adView = layout.getChildAt(0);
        assertTrue(adView instanceof UnifiedNativeAdView);
        for (int id : new int[] {R.id.ad_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_advertiser, R.id.ad_store}) {
            assertEquals(View.GONE, adView.findViewById(id).getVisibility());
        }
        // Populating also requests the next native ad. Once it is delivered it must be a different
        // object from the one just shown.
        idle();
        assertNotNull(manager.nativeAd);
        assertNotSame(shown, manager.nativeAd);
    }

    @Test
    public void storeUrlsFollowTheStoreType() {
        // Row i holds the deep link and web URL expected for types[i]: 0 is the market and Play
        // Store, 1 is Amazon, 2 is Samsung, and 7, which is none of these, gives empty strings for
        // both.
        String[][] urls = {{manager.marketUrl, manager.playStoreUrl}, {manager.amazonDeepLink, manager.amazonWebUrl},
                {manager.samsungDeepLink, manager.samsungWebUrl}, {"", ""}};
        int[] types = {0, 1, 2, 7};
        for (int i = 0; i < types.length; i++) {
            manager.storeType = types[i];
            assertEquals(urls[i][0], manager.getDeepLinkUrl());
            assertEquals(urls[i][1], manager.getWebStoreUrl());
        }
    }
}
