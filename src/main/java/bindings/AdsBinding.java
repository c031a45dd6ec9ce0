/*
 * Gives the native ad screen typed fields for the ad container and for each asset view, all set
 * once from AdsMainBindingImpl. nativeAdView is the UnifiedNativeAdView that the ads library
 * expects the asset views to be registered with before an ad is shown. A screen fills these views
 * from a loaded ad.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Binding of layout/ads_main, the native ad view and its asset views.
 */
public abstract class AdsBinding extends LayoutBinding {
    public final UnifiedNativeAdView nativeAdView;
    public final MediaView mediaView;
    public final ImageView iconImage;
    public final TextView headlineText;
    public final TextView bodyText;
    public final TextView priceText;
    public final TextView advertiserText;
    public final TextView storeText;
    public final TextView adBadge;
    public final Button callToActionButton;
    public final RatingBar ratingBar;

    /**
     * Seven TextViews sit side by side here, and their order must match the subclass call, because
     * a mix-up still compiles.
     */
    protected AdsBinding(View root, UnifiedNativeAdView nativeAdView, MediaView mediaView, ImageView iconImage, TextView headlineText, TextView bodyText, TextView priceText, TextView advertiserText, TextView storeText, TextView adBadge, Button callToActionButton, RatingBar ratingBar) {
        super(root);
        this.nativeAdView = nativeAdView;
        this.mediaView = mediaView;
        this.iconImage = iconImage;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.priceText = priceText;
        this.advertiserText = advertiserText;
        this.storeText = storeText;
        this.adBadge = adBadge;
        this.callToActionButton = callToActionButton;
        this.ratingBar = ratingBar;
    }
}
