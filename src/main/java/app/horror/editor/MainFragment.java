/*
 * Home screen: it takes a photo from the camera or the gallery, checks that it decodes, and opens
 * ContentActivity with it. Other buttons rate the app, share a store link, or open ContentActivity
 * at stage 305. The camera path stores its target uri in imageUri before launching.
 * onSaveInstanceState and onCreateView carry that uri across recreation, and onActivityResult
 * hands it to checkPickedImage. A native ad fills the top area: refreshAd renders AdManager's
 * current ad and requests the next one. While ads are disabled it polls instead, through a Timer
 * and AdRefreshTask, and onDestroyView cancels that timer.
 */
package app.horror.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.selnedex.horrorfacemaker.AdManager;
import com.selnedex.horrorfacemaker.ContentActivity;
import com.selnedex.horrorfacemaker.DismissDialogListener;
import com.selnedex.horrorfacemaker.R;

import java.io.InputStream;
import java.util.Timer;

import app.image.AppSettings;
import base.BaseFragment;
import bindings.AdsBinding;
import bindings.MainBinding;

public class MainFragment extends BaseFragment {
    public MainBinding binding;
    /**
     * Request codes that let onActivityResult tell a camera result (100) from a gallery result
     * (200).
     */
    public int cameraRequest = 100, galleryRequest = 200;
    /**
     * Created only in refreshAd's disabled branch and cleared in refreshAd and onDestroyView;
     * while it runs, its ticks call refreshAd again.
     */
    public Timer adTimer;
    /**
     * onViewCreated appends the store link for this package to this text.
     */
    public String shareText = "Hey, I have found best Horror Face Maker app. Download from here:\n";
    /**
     * Holds the camera target or the gallery pick, whichever came last. It is set before
     * checkPickedImage reads it.
     */
    public Uri imageUri;

    /**
     * Decodes the whole image at imageUri to prove it is a readable bitmap. A failed open throws,
     * and an undecodable stream makes decodeStream return null so getHeight throws. Both land in
     * the catch with imageSupport still false.
     */
    public final void checkPickedImage() {
        boolean imageSupport = false;
        try (InputStream is = getHostActivity().getContentResolver().openInputStream(imageUri)) {
            Bitmap bm = BitmapFactory.decodeStream(is);
            int h = bm.getHeight(), w = bm.getWidth();
            if (w > 0 && h > 0) {
                imageSupport = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A readable image goes to ContentActivity as intent data, with stage 303.
        if (imageSupport) {
            settings.stage = 303;
            Intent intent = new Intent(getHostActivity(), ContentActivity.class);
            intent.setData(imageUri);
            startActivity(intent);
        } else {
            // The dialog's message view and button exist only after show(), so the typeface is set
            // afterwards. The try keeps a missing view from crashing the screen.
            try {
                AlertDialog.Builder b = new AlertDialog.Builder(getHostActivity());
                b.setCancelable(true);
                b.setMessage("File not supported!");
                b.setPositiveButton("OK", new DismissDialogListener(getHostActivity()));
                AlertDialog dialog = b.create();
                dialog.show();
                ((TextView) dialog.findViewById(android.R.id.message)).setTypeface(settings.typeface);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(settings.typeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One click handler for all five buttons wired in onViewCreated; it matches the clicked view
     * by identity against the binding.
     */
    public final void onButtonClick(View view) {
        if (view == binding.galleryButton) {
            // The gallery opens only while external storage reports mounted; otherwise the tap
            // does nothing.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && !Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING)) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, galleryRequest);
            }
        } else if (view == binding.cameraButton) {
            // Camera path: an image row is inserted into MediaStore first, so the camera app
            // writes its photo to that uri.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "Photo Frame");
            values.put(MediaStore.Images.Media.DESCRIPTION, "ExampleStudio");
            imageUri = getHostActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera save to imageUri instead of returning the picture in
            // the result intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(cameraIntent, cameraRequest);
        } else if (view == binding.rateButton) {
            AppSettings.openPlayStore(getHostActivity(), getHostActivity().getPackageName());
        } else if (view == binding.shareButton) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            // If no activity can take the chooser, the exception becomes a toast instead of a
            // crash.
            try {
                startActivity(Intent.createChooser(intent, "Share App by..."));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getHostActivity(), "No Application can found", Toast.LENGTH_SHORT).show();
            }
        } else if (view == binding.savedButton) {
            // Opens ContentActivity with stage 305 and no data or extras.
            settings.stage = 305;
            startActivity(new Intent(getHostActivity(), ContentActivity.class));
        }
    }

    /**
     * With ads enabled, it rebuilds the ad view from AdManager's current nativeAd and then
     * requests another. With ads disabled, it schedules itself to run again.
     */
    public final void refreshAd() {
        if (settings.enabled) {
            AdManager adManager = AdManager.getInstance();
            AppCompatActivity activity = getHostActivity();
            ViewGroup adContainer = binding.adContainer;
            try {
                // Old ad views are removed first, so a null nativeAd leaves the container empty.
                adContainer.removeAllViews();
                UnifiedNativeAd nativeAd = adManager.nativeAd;
                // The ad layout is inflated fresh on each call, so no state carries over from the
                // previous ad.
                if (nativeAd != null) {
                    AdsBinding adsBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                            R.layout.ads_main, null, false);
                    adManager.settings.applyTextSize(adsBinding.adBadge, 15);
                    adManager.settings.applyTextSize(adsBinding.headlineText, 25);
                    adManager.settings.applyTextSize(adsBinding.bodyText, 24);
                    adManager.settings.applyTextSize(adsBinding.priceText, 25);
                    adManager.settings.applyTextSize(adsBinding.advertiserText, 25);
                    adManager.settings.applyTextSize(adsBinding.storeText, 25);
                    adManager.settings.applyTextSize(adsBinding.callToActionButton, 27);
                    adContainer.addView(adsBinding.getRoot());
                    // Each asset view is registered with the NativeAdView here; the setNativeAd
                    // call at the end binds the ad to these registered views.
                    adsBinding.nativeAdView.setMediaView(adsBinding.mediaView);
                    adsBinding.nativeAdView.setIconView(adsBinding.iconImage);
                    adsBinding.nativeAdView.setHeadlineView(adsBinding.headlineText);
                    adsBinding.nativeAdView.setStarRatingView(adsBinding.ratingBar);
                    adsBinding.nativeAdView.setCallToActionView(adsBinding.callToActionButton);
                    adsBinding.nativeAdView.setBodyView(adsBinding.bodyText);
                    adsBinding.nativeAdView.setPriceView(adsBinding.priceText);
                    adsBinding.nativeAdView.setAdvertiserView(adsBinding.advertiserText);
                    adsBinding.nativeAdView.setStoreView(adsBinding.storeText);
                    adsBinding.headlineText.setText(nativeAd.getHeadline());
                    adsBinding.bodyText.setText(nativeAd.getBody());
                    adsBinding.callToActionButton.setText(nativeAd.getCallToAction());
                    // Optional assets follow one rule: a null value hides its view, and a present
                    // value fills it. The icon view keeps its layout visibility when an icon
                    // exists.
                    if (nativeAd.getIcon() == null) {
                        adsBinding.iconImage.setVisibility(View.GONE);
                    } else {
                        try {
                            adsBinding.iconImage.setImageDrawable(nativeAd.getIcon().getDrawable());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Price, rating, advertiser and store are also set VISIBLE explicitly when
                    // present.
                    if (nativeAd.getPrice() == null) {
                        adsBinding.priceText.setVisibility(View.GONE);
                    } else {
                        adsBinding.priceText.setVisibility(View.VISIBLE);
                        adsBinding.priceText.setText(nativeAd.getPrice());
                    }
                    if (nativeAd.getStarRating() == null) {
                        adsBinding.ratingBar.setVisibility(View.GONE);
                    } else {
                        adsBinding.ratingBar.setRating(nativeAd.getStarRating().floatValue());
                        adsBinding.ratingBar.setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.getAdvertiser() == null) {
                        adsBinding.advertiserText.setVisibility(View.GONE);
                    } else {
                        adsBinding.advertiserText.setText("" + nativeAd.getAdvertiser());
                        adsBinding.advertiserText.setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.getStore() == null) {
                        adsBinding.storeText.setVisibility(View.GONE);
                    } else {
                        adsBinding.storeText.setText("" + nativeAd.getStore());
                        adsBinding.storeText.setVisibility(View.VISIBLE);
                    }
                    adsBinding.nativeAdView.setNativeAd(nativeAd);
                }
            } catch (Exception e) {
                // A failure while building the view is printed, and the load request below still
                // runs.
                e.printStackTrace();
            }
            // The next load is requested after every enabled call, whether or not an ad was shown.
            adManager.loadNativeAd(activity);
        } else {
            // The earlier timer is cancelled, so each call leaves at most one timer running.
            if (adTimer != null) {
                adTimer.cancel();
                adTimer = null;
            }
            // Check again on the UI thread every 500 ms
            adTimer = new Timer();
            // Ticks fire on the timer's own thread, which is why AdRefreshTask switches to the UI
            // thread.
            adTimer.scheduleAtFixedRate(new AdRefreshTask(this), 500, 500);
        }
    }

    /**
     * Sizes the ad area and buttons against a 720x1280 design, completes the share text and shows
     * the first ad. It then wires every button to onButtonClick.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBackButtonVisible(true);
        setupToolbar(binding.toolbarLayout);
        shareText = shareText + "http://play.google.com/store/apps/details?id=" + getHostActivity().getPackageName();
        // Full width. At designHeight 1920 the ad area is 825 tall.
        int height = settings.designHeight * 550 / 1280;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        binding.adContainer.setLayoutParams(params);
        // Camera and gallery buttons are squares of 120/1280 of designHeight, which is 180 px at
        // 1920.
        height = settings.designHeight * 120 / 1280;
        // One params object is shared by both buttons. Side margins are 25/720 of designWidth,
        // 1080*25/720 = 37 px after truncation.
        params = new LinearLayout.LayoutParams(height, height);
        params.leftMargin = params.rightMargin = settings.designWidth * 25 / 720;
        binding.cameraButton.setLayoutParams(params);
        binding.galleryButton.setLayoutParams(params);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Bottom margin is 50/1280 of designHeight, 75 px at 1920.
        params.bottomMargin = settings.designHeight * 50 / 1280;
        binding.buttonPanel.setLayoutParams(params);
        // Saved, rate and share buttons are 90/1280 squares, 135 px at designHeight 1920, with the
        // same 25/720 side margins.
        height = settings.designHeight * 90 / 1280;
        params = new LinearLayout.LayoutParams(height, height);
        params.leftMargin = params.rightMargin = settings.designWidth * 25 / 720;
        binding.savedButton.setLayoutParams(params);
        binding.rateButton.setLayoutParams(params);
        binding.shareButton.setLayoutParams(params);
        // refreshAd runs after the ad container has its size and before any button is wired.
        refreshAd();
        binding.galleryButton.setOnClickListener(this::onButtonClick);
        binding.cameraButton.setOnClickListener(this::onButtonClick);
        // The rate button goes through onButtonClick, like the other buttons here.
        binding.rateButton.setOnClickListener(this::onButtonClick);
        binding.shareButton.setOnClickListener(this::onButtonClick);
        binding.savedButton.setOnClickListener(this::onButtonClick);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result needs only RESULT_OK, because the photo is already at imageUri from
        // the launch.
        if (requestCode == cameraRequest) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    checkPickedImage();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == galleryRequest) {
                    try {
                        // The gallery result supplies the picked uri, which replaces imageUri. A
                        // null data intent throws and is caught below.
                        imageUri = data.getData();
                        checkPickedImage();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept for a recreation while the camera is in front, so its result still finds the photo.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The ad polling timer stops with the view it refreshes; onViewCreated starts it again.
        if (adTimer != null) {
            adTimer.cancel();
            adTimer = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // Reads back the uri stored by onSaveInstanceState. On a fresh start state is null and
        // imageUri stays null.
        if (state != null) {
            imageUri = state.getParcelable("imageUri");
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.main, container, false);
        return binding.getRoot();
    }
}
