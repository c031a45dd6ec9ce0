/*
 * Shared ad coordinator reached through getInstance, which creates a single AdManager on first
 * use. It loads and shows interstitials, banners and native ads from the Google Mobile Ads library
 * and falls back to StartApp ads, reading ad unit ids from string resources. Showing is gated by
 * canShowAds: each successful show calls restartCooldown, which clears the flag and starts an
 * AdDelayTimer. Native ads follow a render-then-reload cycle, where populateNativeAd draws the
 * current nativeAd and then starts loading another. It also returns store URL prefixes chosen by
 * storeType and scales sizes against a design resolution.
 */
package com.selnedex.horrorfacemaker;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import app.image.AppSettings;

import java.util.ArrayList;
import java.util.Random;

public class AdManager {
    public static AdManager instance;
    /**
     * Gate checked by showAdIfReady; it starts true, and the only change this class makes to it is
     * restartCooldown setting it false.
     */
    boolean canShowAds = true;
    /**
     * Timer of the running cooldown, or null; restartCooldown cancels it before replacing it, so
     * an older cooldown does not keep running alongside the new one.
     */
    CountDownTimer cooldownTimer = null;
    /**
     * Ad drawn by populateNativeAd; this class only reads it, and while it is null
     * populateNativeAd leaves the layout empty.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * Null until the first loadInterstitial call, which replaces it with a new instance each time.
     */
    InterstitialAd interstitialAd = null;

    /**
     * Chooses the store URLs: 0, 1 and 2 each pick one of three stores, with the same numbering in
     * getWebStoreUrl and getDeepLinkUrl.
     */
    int storeType = 0;
    public final String appName = "Horror Face";
    public final String marketUrl = "market://details?id=";
    public final String playStoreUrl = "http://play.google.com/store/apps/details?id=";
    public final String samsungDeepLink = "samsungapps://ProductDetail/";
    public final String samsungWebUrl = "http://www.samsungapps.com/appquery/appDetail.as?appId=";
    public final String amazonDeepLink = "amzn://apps/android?p=";
    public final String amazonWebUrl = "http://www.amazon.com/gp/mas/dl/android?p=";
    /**
     * Reference size for scaleWidth and scaleHeight; at the defaults 720 by 1280 both helpers
     * return their input unchanged.
     */
    public int designWidth = 720, designHeight = 1280;
    public Typeface typeface;
    public ArrayList<String> entries = new ArrayList<>();

    public int bannerSize = 41;
    public int mode = 0;
    public int timeoutSeconds = 15;
    /** True once the interstitial load has settled, loaded or failed. */
    public boolean ready;
    public final AppSettings settings = AppSettings.getInstance();

    /**
     * The first call creates the instance and later calls return that same object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Starts an asynchronous load of a new interstitial for the interstitial_id unit; the listener
     * is attached after loadAd, and any exception is printed and swallowed.
     */
    public void loadInterstitial(final Context context) {
        try {

            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_id));

            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdClosedListener(this, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps storeType to a web store URL prefix; 0, 1 and 2 return the three web constants, and any
     * other value falls to the last branch.
     */
    public String getWebStoreUrl() {
        if (this.storeType == 0) {
            return playStoreUrl;
        } else if (this.storeType == 1) {
            return amazonWebUrl;
        }
        else if (this.storeType == 2) {
            return samsungWebUrl;
        }
        else
            return "";
    }

    /**
     * Multiplies before dividing, with integer truncation: designWidth 1080 and sz 100 give 108000
     * / 720 = 150, while sz 1 gives 1080 / 720 = 1.
     */
    public int scaleWidth(int sz) {
        return (sz * designWidth )/ 720;
    }

    /**
     * Same rule against 1280, e.g. designHeight 1920 and sz 50 give 96000 / 1280 = 75.
     */
    public int scaleHeight(int sz) {
        return (sz * designHeight) / 1280;
    }


    /**
     * Builds and starts an AdLoader for the native_id unit; the loaded ad is delivered to a
     * NativeAdLoadedListener created with this manager, and this method does not wait for it.
     */
    public void loadNativeAd(Context context) {
        String ad_id = context.getResources().getString(R.string.native_id);
        AdLoader.Builder builder = new AdLoader.Builder(context, ad_id);
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        // Native video ads are requested to start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        // A plain AdListener is attached, so this class adds no handling of its own for a failed
        // native load.
        AdLoader adLoader = builder.withAdListener(new AdListener()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Enters the cooldown: drops any running timer, clears canShowAds so showAdIfReady does
     * nothing, and starts a new AdDelayTimer given 15000 and 1000.
     */
    public void restartCooldown() {
        try {
            // Errors while cancelling the old timer are ignored so that the new cooldown still
            // starts.
            if (cooldownTimer != null) {
                cooldownTimer.cancel();
                cooldownTimer = null;
            }
        } catch (Exception e) {

        }
        canShowAds = false;
        cooldownTimer = new AdDelayTimer(this, 15000, 1000);
        cooldownTimer.start();

    }

    /**
     * The cooldown starts only if showAd returns normally; an exception is printed and skips it.
     */
    public void showStartAppAd(Context context) {
        try {
            StartAppAd.showAd(context);
            restartCooldown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same storeType mapping as getWebStoreUrl, but returning the app-store deep link prefixes
     * instead.
     */
    public String getDeepLinkUrl() {
        if (this.storeType == 0) {
            return marketUrl;
        } else if (this.storeType == 1) {
            //Amazon store
            return amazonDeepLink;
        } else if (this.storeType == 2) {
            return samsungDeepLink;
        }
        return "";
    }

    /**
     * Clears adLayout, then docks a new StartApp banner at its bottom centre, sized to wrap its
     * content.
     */
    final void showStartAppBanner(Context context, FrameLayout adLayout) {
        adLayout.removeAllViews();
        Banner banner = new Banner(context);
        adLayout.addView(banner, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * With canShowAds false nothing happens. A true flag goes straight to showInterstitial; false
     * flips a coin between showInterstitial and a StartApp ad. Because showInterstitial flips its
     * own coin, the false path tries an interstitial one time in four, shows a StartApp ad one
     * time in two, and does nothing in the remaining quarter.
     */
    public void showAdIfReady(Context context, boolean showInterstitial) {
        if (canShowAds) {
            if (showInterstitial) {
                showInterstitial(context);
            } else {
                Random r = new Random();
                int i1 = r.nextInt(2);
                if (i1 == 1)
                    showInterstitial(context);
                else
                    showStartAppAd(context);
            }
        }
    }

    /**
     * nextInt(2) returns 0 or 1, so half the calls return at once. Otherwise a loaded interstitial
     * is shown and the cooldown starts; if none is loaded yet, a new load begins for a later call,
     * and an exception while showing also triggers a reload.
     */
    public void showInterstitial(Context context) {
        Random r = new Random();
        int i1 = r.nextInt(2);
        if (i1 != 1)
            return;

        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                // Show the ad if it's ready
                interstitialAd.show();
                restartCooldown();
            } else {
                loadInterstitial(context);
            }
        } catch (Exception e) {
            loadInterstitial(context);
            e.printStackTrace();
        }
    }

    /**
     * Adds a SMART_BANNER AdView for the banner_id unit at the bottom centre of adLayout and
     * starts its load; unlike showStartAppBanner it does not clear the layout first, so each call
     * adds another view.
     */
    public void loadBanner(final Context context, final FrameLayout adLayout) {

        final String adUnitId = context.getResources().getString(R.string.banner_id);
        final AdView adView;
        adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);
        adLayout.addView(adView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdFailedListener(this, context, adLayout));
    }

    /**
     * Draws nativeAd into frameLayout from the layoutId resource, whose root must be a
     * UnifiedNativeAdView holding views with the ad_* ids below; a different root throws
     * ClassCastException, which is caught and printed. Afterwards loadNativeAd always runs,
     * whether the ad was drawn, was null or failed.
     */
    public void populateNativeAd(Context context, FrameLayout frameLayout, int layoutId) {
        try {
            // Old ad views are removed first, so a null nativeAd leaves the frame empty.
            frameLayout.removeAllViews();
            if (nativeAd != null) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context)
                        .inflate(layoutId, null);
                ImageView nativeAdIcon = adView.findViewById(R.id.ad_icon);
                TextView nativeAdHeadline = adView.findViewById(R.id.ad_headline);
                TextView nativeAdBody = adView.findViewById(R.id.ad_body);
                RatingBar nativeAdStars = adView.findViewById(R.id.ad_stars);
                TextView nativeAdPrice =  adView.findViewById(R.id.ad_price);
                TextView nativeAdAdvertiser =  adView.findViewById(R.id.ad_advertiser);
                TextView nativeAdStore =  adView.findViewById(R.id.ad_store);
                Button nativeCallToAction =  adView.findViewById(R.id.ad_call_to_action);
                MediaView nativeAdMedia = adView.findViewById(R.id.ad_media);

                frameLayout.addView(adView);
                // Each view is registered with the ad view so the library knows which view holds
                // which asset.
                adView.setMediaView(nativeAdMedia);
                adView.setHeadlineView(nativeAdHeadline);
                adView.setBodyView(nativeAdBody);
                adView.setCallToActionView(nativeCallToAction);
                adView.setIconView(nativeAdIcon);
                adView.setPriceView(nativeAdPrice);
                adView.setStarRatingView(nativeAdStars);
                adView.setAdvertiserView(nativeAdAdvertiser);
                adView.setStoreView(nativeAdStore);

                // get our object from the Ad and update the textview
                nativeAdMedia.setMediaContent(nativeAd.getMediaContent());
                nativeAdHeadline.setText(nativeAd.getHeadline());
                nativeAdBody.setText(nativeAd.getBody());
                nativeCallToAction.setText(nativeAd.getCallToAction());

                // Optional assets: a null value hides its view, otherwise the view is filled; an
                // error while setting the icon is printed and the icon view is left as inflated.
                if (nativeAd.getIcon() == null) {
                    nativeAdIcon.setVisibility(View.GONE);
                } else {
                    try {
                        nativeAdIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                if (nativeAd.getPrice() == null) {
                    nativeAdPrice.setVisibility(View.GONE);
                } else {
                    nativeAdPrice.setVisibility(View.VISIBLE);
                    nativeAdPrice.setText(nativeAd.getPrice());
                }

                if (nativeAd.getStarRating() == null) {
                    nativeAdStars.setVisibility(View.GONE);
                } else {
                    // getStarRating returns a Double, which is converted to float for the
                    // RatingBar.
                    nativeAdStars.setRating(nativeAd.getStarRating().floatValue());
                    nativeAdStars.setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    nativeAdAdvertiser.setVisibility(View.GONE);
                }
                else {
                    nativeAdAdvertiser.setText("" + nativeAd.getAdvertiser());
                    nativeAdAdvertiser.setVisibility(View.VISIBLE);
                }

                if (nativeAd.getStore() == null) {
                    nativeAdStore.setVisibility(View.GONE);
                }
                else {
                    nativeAdStore.setText("" + nativeAd.getStore());
                    nativeAdStore.setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);

                // get the video controller for the ad
                com.google.android.gms.ads.VideoController vc = nativeAd.getVideoController();

                // Lifecycle callbacks are attached only when the ad carries video.
                if (vc.hasVideoContent()) {
                    vc.setVideoLifecycleCallbacks(new VideoEndListener(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even after an exception, because the try above catches everything.
        loadNativeAd(context);
    }
}
