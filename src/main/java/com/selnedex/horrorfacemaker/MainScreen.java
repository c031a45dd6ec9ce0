/*
 * Runs the app's start screen: it sizes its views from the screen's pixel size measured against a
 * 720 by 1280 reference, starts the ad SDKs and ads through the shared AdManager, and routes each
 * button tap through onClick. Gallery, camera and saved-image taps first check the storage
 * permissions; if any is missing, pendingAction records the tap so onRequestPermissionsResult can
 * replay it once all are granted. A camera or gallery result returns through onActivityResult,
 * which passes imageUri on to the editor screen. onCreate must store the display size in AdManager
 * before bindViews, because every size there is derived from it.
 */
package com.selnedex.horrorfacemaker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.image.AppSettings;

import java.util.Random;

public class MainScreen extends Activity implements View.OnClickListener
{
	LinearLayout valentineLetterButton;
	LinearLayout valentineGifButton;
	LinearLayout valentineFrame;
	TextView downloadTitle;
	FrameLayout adBar;
	ImageView previewImage;
	ImageView cameraButton;
	private final int requestCodeCapture = 100;
	private final int requestCodePick = 200;
	ImageView galleryButton;
	private Uri imageUri;
	ImageView rateButton;
	ImageView savedButton;
	ImageView shareButton;
	FrameLayout nativeAdBar;
	TextView valentineGifText;
	TextView valentineLetterText;
	ImageView valentineGifIcon;
	ImageView valentineLetterIcon;
	/**
	 * Singleton shared through getInstance; designWidth and designHeight are written in onCreate
	 * and read by every size calculation on this screen.
	 */
	AdManager screenHelper=AdManager.getInstance();

	/**
	 * Completed in onCreate with the store link for this package, so the link is appended once per
	 * activity instance.
	 */
	String shareMessage="Hey, I have found best Horror Face Maker app. Download from here:\n";
	/**
	 * Set to 0, 1 or 2 in onCreate; the same value picks the promo texts there and the store
	 * packages in onClick, so the texts and the links change together.
	 */
	int bannerVariant = 0;

	/**
	 * Holds the tap that is waiting on the permission prompt: 0 for gallery, 1 for camera, 2 for
	 * saved images. onRequestPermissionsResult treats any value other than 0 or 1 as saved images.
	 */
	int pendingAction=0;
	/**
	 * Both storage permissions are checked and requested together, and a guarded tap goes ahead
	 * only when all of them are granted.
	 */
	private static final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
	/**
	 * Stops at the first permission that is not granted; an empty array yields true.
	 */
	public static boolean hasPermissions(Activity context,String[] permissions) {
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Request code 0 is fixed; the answer arrives in onRequestPermissionsResult, which reads
	 * pendingAction instead of the code.
	 */
	public static void requestStoragePermissions(Activity context,String[] permissions)
	{
		ActivityCompat.requestPermissions(context,permissions,0);
	}
 
	/**
	 * Shown instead of leaving when back is pressed; setCancelable(false) means neither back nor a
	 * tap outside closes it, so one of the three buttons must be chosen.
	 */
	private void showRateDialog()
	{
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		builder1.setTitle("Rate?");
		builder1.setMessage("Enjoying my app? Then please give 5 star rating and support me.\n- Jordan Ellery");
		builder1.setCancelable(false);
		builder1.setPositiveButton("Exit",new ExitConfirmListener(this));
		builder1.setNegativeButton("No",new DismissDialogListener(this));
		builder1.setNeutralButton("Rate",new RateClickListener(this));
		builder1.show();
	}

	/**
	 * Looks up every view, then sizes them. Text sizes are raw pixels scaled from a 720 wide
	 * reference: on a 1080 pixel wide screen, 28*1080/720 gives 42 px and 20*1080/720 gives 30 px.
	 */
	private void bindViews()
	{
		nativeAdBar=(FrameLayout) findViewById(R.id.native_bar);
		previewImage = (ImageView) findViewById(R.id.image);
		galleryButton = (ImageView) findViewById(R.id.gallery);
		cameraButton = (ImageView) findViewById(R.id.camera);
		rateButton = (ImageView) findViewById(R.id.rate);
		savedButton = (ImageView) findViewById(R.id.saved);
		shareButton = (ImageView) findViewById(R.id.share);
		adBar = (FrameLayout)findViewById(R.id.adbar);
		downloadTitle=(TextView) findViewById(R.id.download_title);
		valentineFrame = (LinearLayout) findViewById(R.id.valentine_frame);
		valentineGifButton = (LinearLayout) findViewById(R.id.valentine_gif);
		valentineLetterButton = (LinearLayout) findViewById(R.id.valentine_letter);
		valentineGifText=(TextView) findViewById(R.id.valentine_gif_text);
		valentineGifIcon=(ImageView) findViewById(R.id.valentine_gif_icon);
		valentineLetterText=(TextView) findViewById(R.id.valentine_letter_text);
		valentineLetterIcon=(ImageView) findViewById(R.id.valentine_letter_icon);
		// Must come after the lookups above, since it reads the layout params of those views.
		applyLayoutSizes();
		galleryButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		savedButton.setOnClickListener(this);
		valentineGifButton.setOnClickListener(this);
		valentineLetterButton.setOnClickListener(this);
		valentineGifText.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenHelper.designWidth*28/720);
		valentineLetterText.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenHelper.designWidth*28/720);
		downloadTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenHelper.designWidth*20/720);
		// Padding scales with height: on a 1920 pixel high screen, 5*1920/1280 gives 7 px, because
		// integer division drops the half.
		downloadTitle.setPadding(0,5*screenHelper.designHeight/1280,0,5*screenHelper.designHeight/1280);
	}

	/**
	 * Creates the MediaStore entry first, so the camera writes its photo to imageUri, which
	 * onActivityResult later hands to the editor.
	 */
	private void openCamera()
	{
		imageUri=createImageUri();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, this.imageUri);
		startActivityForResult(intent, requestCodeCapture);

	}

	/**
	 * Uses whatever imageUri holds, set by openCamera or by the gallery result. The stage value is
	 * set on the shared AppSettings before ContentActivity starts, and
	 * overridePendingTransition(0, 0) turns off the switch animation.
	 */
	private void openEditor()
	{
		AppSettings.getInstance().stage = 303;
		Intent intent = new Intent(getApplicationContext(), ContentActivity.class);
		intent.setData(this.imageUri);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}
	/**
	 * Each product is formed before dividing, so integer math keeps its precision: a 120 unit
	 * button on a 1000 pixel wide screen is 120*1000/720 = 166 px, where dividing first would give
	 * 120*1 = 120. The existing LayoutParams objects are edited in place during onCreate.
	 */
	private void applyLayoutSizes()
	{

		int buttonWidth = 623 * screenHelper.designWidth / 720;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findViewById(R.id.layout1).getLayoutParams();
		params.topMargin = screenHelper.scaleHeight(50);
		params = (LinearLayout.LayoutParams) findViewById(R.id.layout2).getLayoutParams();
		params.topMargin = screenHelper.scaleHeight(30);

		// One square size shared by the five buttons; gallery, saved and rate also get a scaled
		// right margin.
		buttonWidth = 120 * screenHelper.designWidth / 720;
		LinearLayout.LayoutParams galleryParams = (LinearLayout.LayoutParams) galleryButton.getLayoutParams();
		galleryParams.height = buttonWidth;
		galleryParams.width = buttonWidth;
		galleryParams.rightMargin = screenHelper.scaleWidth(40);

		params = (LinearLayout.LayoutParams) cameraButton.getLayoutParams();
		params.height = buttonWidth;
		params.width = buttonWidth;

		params = (LinearLayout.LayoutParams) savedButton.getLayoutParams();
		params.height = buttonWidth;
		params.width = buttonWidth;
		params.rightMargin = screenHelper.scaleWidth(40);

		params = (LinearLayout.LayoutParams) rateButton.getLayoutParams();
		params.height = buttonWidth;
		params.width = buttonWidth;
		params.rightMargin = screenHelper.scaleWidth(40);

		params = (LinearLayout.LayoutParams) shareButton.getLayoutParams();
		params.height = buttonWidth;
		params.width = buttonWidth;

		// The preview is a square 321/720 of the screen width, about 45 percent.
		buttonWidth = 321 * screenHelper.designWidth / 720;
		params = (LinearLayout.LayoutParams) previewImage.getLayoutParams();
		params.height = buttonWidth;
		params.width = buttonWidth;
		params = (LinearLayout.LayoutParams) valentineFrame.getLayoutParams();
		// Frame and promo spacing use designHeight/1280 even for side margins, so this spacing
		// follows the screen height, not its width.
		params.rightMargin = params.leftMargin = params.bottomMargin = 5*screenHelper.designHeight/1280;
		params = (LinearLayout.LayoutParams) valentineLetterButton.getLayoutParams();
		params.leftMargin = 8*screenHelper.designHeight/1280;

		params = (LinearLayout.LayoutParams) valentineGifIcon.getLayoutParams();
		params.width = params.height=100*screenHelper.designHeight/1280;
		params.topMargin=8*screenHelper.designHeight/1280;
		params = (LinearLayout.LayoutParams) valentineLetterIcon.getLayoutParams();
		params.width = params.height=100*screenHelper.designHeight/1280;
		params.topMargin=8*screenHelper.designHeight/1280;
		params = (LinearLayout.LayoutParams) valentineGifText.getLayoutParams();
		params.topMargin=params.bottomMargin = 5*screenHelper.designHeight/1280;
		params = (LinearLayout.LayoutParams) valentineLetterText.getLayoutParams();
		params.topMargin=params.bottomMargin = 5*screenHelper.designHeight/1280;
		params = (LinearLayout.LayoutParams) downloadTitle.getLayoutParams();
		params.topMargin=10*screenHelper.designHeight/1280;
		// The cast below requires preloader_animation to be an animation drawable, otherwise
		// onCreate throws here.
		previewImage.setBackgroundResource(R.drawable.preloader_animation);
		AnimationDrawable animation  = (AnimationDrawable)previewImage.getBackground();
		animation.start();
	}
	/**
	 * Inserts an empty image row into external MediaStore and returns its content URI, or null if
	 * the insert fails; the camera fills that row through EXTRA_OUTPUT.
	 */
	private Uri createImageUri()
	{
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, "Photo Frame");
		values.put(MediaStore.Images.Media.DESCRIPTION, "NightQuill");
		return this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}
	/**
	 * Camera results rely on the imageUri set by openCamera, restored from saved state if the
	 * activity was recreated; gallery results replace it with the picked URI. Cancelled results
	 * and unknown codes do nothing, and an exception from a null data intent or from the editor
	 * start is only logged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == requestCodeCapture)
		{
			if (resultCode == Activity.RESULT_OK)
			{

				try
				{
					openEditor();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		else if (resultCode == RESULT_OK && requestCode == requestCodePick)
		{
			try
			{
				imageUri = data.getData();
				openEditor();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

	}

	/**
	 * Back never finishes the activity directly; the rate dialog's buttons decide what happens.
	 */
	@Override
	public void onBackPressed()
	{
		showRateDialog();
	}

	/**
	 * Identifies the tapped view by reference against the fields set in bindViews.
	 */
	@Override
	public void onClick(View v)
	{
		if (v == galleryButton)
		{
			if(hasPermissions(this,permissions))
				openGallery();
			else{
				pendingAction=0;
				requestStoragePermissions(this,permissions);
			}
		}
		else if (v == cameraButton)
		{
			if(hasPermissions(this,permissions))
				openCamera();
			else{
				pendingAction=1;
				requestStoragePermissions(this,permissions);
			}
		}
		else if (v == rateButton)
		{
			// Tries the store app through the market scheme first; if no app handles it, the
			// ActivityNotFoundException falls back to the web page.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
			}
		}
		else if (v == shareButton)
		{
			// A chooser lets the user pick any app that sends plain text, and the toast covers a
			// device that has none.
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_TEXT, shareMessage);
			try {
				startActivity(Intent.createChooser(i, "Share App by..."));
			} catch (android.content.ActivityNotFoundException ex) {
				Toast.makeText(getApplicationContext(), "No Application can found", Toast.LENGTH_SHORT).show();
			}
		}
		else if(v == savedButton){
			if(hasPermissions(this,permissions))
				startActivity(new Intent(getApplicationContext(), DownloadGrid.class));
			else{
				pendingAction=2;
				requestStoragePermissions(this,permissions);
			}
		}
		else if(v == valentineGifButton)
		{
			// This package list must stay in step with the texts set for the same bannerVariant in
			// onCreate.
			String packageName;
			if(bannerVariant==0)
				packageName="com.selnedex.photoeffect3d";
			else if(bannerVariant==1)
				packageName="com.selnedex.picart";
			else
				packageName="com.selnedex.photoeffectshattering";
			try
			{
				// Uses the manager's deep link prefix plus the package; if nothing handles it, the
				// web store prefix is tried instead, and a second failure is not caught.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(screenHelper.getDeepLinkUrl() + packageName)));
			}
			catch (ActivityNotFoundException anfe)
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(screenHelper.getWebStoreUrl() + packageName)));
			}
		}
		else if(v == valentineLetterButton){
			String packageName;
			if(bannerVariant==0)
				packageName="com.selnedex.photopixel";
			else if(bannerVariant==1)
				packageName="com.selnedex.paintandsketcheffect";
			else
				packageName="com.selnedex.makemebeauty";
			try
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(screenHelper.getDeepLinkUrl() + packageName)));
			}
			catch (ActivityNotFoundException anfe)
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(screenHelper.getWebStoreUrl() + packageName)));
			}
		}
	}
	/**
	 * Order matters here: imageUri is restored first, the fullscreen flag is set before
	 * setContentView, the display size is stored before bindViews reads it, and bindViews runs
	 * before loadBanner receives adBar and before texts are set on the promo views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null)
			imageUri = savedInstanceState.getParcelable("imageUri");
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_screen);
		try
		{
			// Installs a VM policy built with no detections, replacing any policy set earlier.
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
			StrictMode.setVmPolicy(builder.build());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Each SDK setup sits in its own try, so if one fails to start, the other and the rest of
		// the screen still run.
		try
		{
			MobileAds.initialize(this, getResources().getString(R.string.app_id));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
			StartAppAd.disableAutoInterstitial();
			StartAppAd.showSplash(this, savedInstanceState, new SplashConfig().setTheme(SplashConfig.Theme.ASHEN_SKY));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Starts the helper's interstitial and native ad loads with the application context rather
		// than this activity.
		screenHelper.loadInterstitial(getApplicationContext());
		screenHelper.loadNativeAd(getApplicationContext());
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Full display size in pixels; every scale factor in bindViews divides these values by 720
		// or 1280.
		screenHelper.designHeight = displayMetrics.heightPixels;
		screenHelper.designWidth = displayMetrics.widthPixels;
		// Loads the font from assets into the shared helper; a missing file makes createFromAsset
		// throw here.
		screenHelper.typeface=Typeface.createFromAsset(getAssets(),"FEASFBRG.TTF");
		bindViews();
		screenHelper.loadBanner(this,adBar);
		// Loads this screen's own native ad for nativeAdBar, separate from the helper's load
		// above.
		loadNativeAd();
		shareMessage += "http://play.google.com/store/apps/details?id=" + getPackageName();

		screenHelper.restartCooldown();

		// nextInt(3) returns 0, 1 or 2, so exactly one of the three branches below always runs.
		Random rand = new Random ();
		bannerVariant = rand.nextInt(3);
		if(bannerVariant==0)
		{
			downloadTitle.setText("Download our Best Photo Effect apps");
			valentineGifText.setText("3D\nPhoto Effect");
			valentineLetterText.setText("Photo Pixel\nShattering Effect");
			valentineGifIcon.setBackgroundResource(R.drawable.icon_3d_effect);
			valentineLetterIcon.setBackgroundResource(R.drawable.icon_photo_pixel);
		}
		else if(bannerVariant==1)
		{
			downloadTitle.setText("Download our Awesome Photo Editing apps");
			valentineGifText.setText("Photo Effects-\nPhoto Editor");
			valentineLetterText.setText("Photo Paint\nSketch Effect");
			valentineGifIcon.setBackgroundResource(R.drawable.icon_photo_effects);
			valentineLetterIcon.setBackgroundResource(R.drawable.icon_sketch);
		}
		else if(bannerVariant==2)
		{
			downloadTitle.setText("Download our Lovely Photo Editing apps");
			valentineGifText.setText("Photo Lab-\nShattering Effect");
			valentineLetterText.setText("Make Me\nBeauty");
			valentineGifIcon.setBackgroundResource(R.drawable.icon_photo_lab);
			valentineLetterIcon.setBackgroundResource(R.drawable.icon_make_me_beauty);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Kept for a recreation while the camera is in front, so its result still finds the photo.
		outState.putParcelable("imageUri", imageUri);
	}

	/**
	 * Returns at the first denied permission and leaves pendingAction for the next tap to
	 * overwrite; when all are granted, the stored tap runs as if it were repeated.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		for (int value:grantResults){
			if(value== PackageManager.PERMISSION_DENIED)
				return;
		}
		switch(pendingAction){
			case 0:
				openGallery();
				break;
			case 1:
				openCamera();
				break;
			default:
				startActivity(new Intent(getApplicationContext(), DownloadGrid.class));
				break;
		}
	}


	/**
	 * Requests an ad from the native_id unit with video sound on at start; the loaded ad goes to
	 * MainScreenNativeAdListener, and the empty AdListener receives load failures without acting
	 * on them.
	 */
	public void loadNativeAd() {
		String adUnitId = getResources().getString(R.string.native_id);
		AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);
		builder.forUnifiedNativeAd(new MainScreenNativeAdListener(this));

		VideoOptions videoOptions = new VideoOptions.Builder()
				.setStartMuted(false)
				.build();

		com.google.android.gms.ads.formats.NativeAdOptions adOptions = new NativeAdOptions.Builder()
				.setVideoOptions(videoOptions)
				.build();

		builder.withNativeAdOptions(adOptions);

		AdLoader adLoader = builder.withAdListener(new AdListener() {

		}).build();

		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Asks for JPEG images only; if external storage is not mounted, the tap does nothing and
	 * shows no message.
	 */
	void openGallery()
	{
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && !Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING))
		{
			Intent i = new Intent();
			i.setAction(Intent.ACTION_GET_CONTENT);
			i.setType("image/jpeg");
			startActivityForResult(i, requestCodePick);
		}
	}

	/**
	 * Clears nativeAdBar first, so a null ad leaves the bar empty. Each asset view is registered
	 * on the UnifiedNativeAdView before setNativeAd, and missing optional assets (price, stars,
	 * advertiser, store, icon) are hidden. Any exception is only logged, which can leave a
	 * half-filled ad in the bar.
	 */
	public void populateNativeAd(UnifiedNativeAd nativeAd) {
		try{
			nativeAdBar.removeAllViews();
			if(nativeAd==null) {
				return;
			}
			// Inflated without a parent, then added to nativeAdBar below.
			UnifiedNativeAdView adView = (UnifiedNativeAdView)LayoutInflater.from(this).inflate(R.layout.banner_main, null);
			ImageView adIcon=(ImageView) adView.findViewById(R.id.ad_icon);
			TextView adHeadline=(TextView) adView.findViewById(R.id.ad_headline);
			TextView adBody=(TextView) adView.findViewById(R.id.ad_body);
			RatingBar adStars=(AppCompatRatingBar) adView.findViewById(R.id.ad_stars);
			TextView adPrice=(TextView) adView.findViewById(R.id.ad_price);
			TextView adAdvertiser=(TextView) adView.findViewById(R.id.ad_advertiser);
			TextView adStore=(TextView) adView.findViewById(R.id.ad_store);
			Button adCallToAction=(Button) adView.findViewById(R.id.ad_call_to_action);
			MediaView adMedia=(MediaView) adView.findViewById(R.id.ad_media);
			nativeAdBar.addView(adView);
			adView.setMediaView(adMedia);
			adView.setHeadlineView(adHeadline);
			adView.setBodyView(adBody);
			adView.setCallToActionView(adCallToAction);
			adView.setIconView(adIcon);
			adView.setPriceView(adPrice);
			adView.setStarRatingView(adStars);
			adView.setAdvertiserView(adAdvertiser);
			adView.setStoreView(adStore);
			adMedia.setMediaContent(nativeAd.getMediaContent());
			adHeadline.setText(nativeAd.getHeadline());
			adBody.setText(nativeAd.getBody());
			adCallToAction.setText(nativeAd.getCallToAction());
			if(nativeAd.getIcon()==null)
				adIcon.setVisibility(View.GONE);
			else
			{
				try{
					adIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}

			if (nativeAd.getPrice() == null)
			{
				adPrice.setVisibility(View.GONE);
			}
			else
			{
				adPrice.setVisibility(View.VISIBLE);
				adPrice.setText(nativeAd.getPrice());
			}

			if (nativeAd.getStarRating() == null)
			{
				adStars.setVisibility(View.GONE);
			}
			else
			{
				adStars.setRating(nativeAd.getStarRating().floatValue());
				adStars.setVisibility(View.VISIBLE);
			}

			if (nativeAd.getAdvertiser() == null)
			{
				adAdvertiser.setVisibility(View.GONE);
			}
			else
			{
				adAdvertiser.setText(nativeAd.getAdvertiser() + "");
				adAdvertiser.setVisibility(View.VISIBLE);
			}
			if (nativeAd.getStore() == null)
			{
				adStore.setVisibility(View.GONE);
			}
			else
			{
				adStore.setText(nativeAd.getStore() + "");
				adStore.setVisibility(View.VISIBLE);
			}

			adView.setNativeAd(nativeAd);
			VideoController vc = nativeAd.getVideoController();

			// Video callbacks are attached only when the ad carries video.
			if (vc.hasVideoContent()) {
				vc.setVideoLifecycleCallbacks(new VideoEndCallback(this));
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
