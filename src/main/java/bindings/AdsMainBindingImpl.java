/*
 * Builds the native ad binding by finding all eleven views of layout/ads_main by id, once per
 * inflated root.
 */
package bindings;

import android.view.View;

import com.selnedex.horrorfacemaker.R;

/**
 * Finds the views of layout/ads_main by id.
 */
public class AdsMainBindingImpl extends AdsBinding {
    public AdsMainBindingImpl(View root) {
        // The argument order mirrors the AdsBinding constructor. The text views are all TextViews,
        // so only this order tells them apart.
        super(root,
                root.findViewById(R.id.nativeAdView),
                root.findViewById(R.id.mediaView),
                root.findViewById(R.id.iconImage),
                root.findViewById(R.id.headlineText),
                root.findViewById(R.id.bodyText),
                root.findViewById(R.id.priceText),
                root.findViewById(R.id.advertiserText),
                root.findViewById(R.id.storeText),
                root.findViewById(R.id.adBadge),
                root.findViewById(R.id.callToActionButton),
                root.findViewById(R.id.ratingBar));
    }
}
