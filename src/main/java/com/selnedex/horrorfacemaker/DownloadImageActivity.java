/*
 * Shows the saved images one per page in a swipeable pager, starting at the position passed in the
 * INDEX extra, with arrow buttons and four action buttons. Pages are built from the paths in
 * state.entries, and each loads through Picasso with a spinner. A page change listener keeps
 * currentIndex in step with the visible page and hides any arrow that has no page beyond it. The
 * share, messaging-app, rate and set-as buttons all act on the entry at currentIndex. Views are
 * sized from state.designWidth and designHeight against a 720 by 1280 reference.
 */
package com.selnedex.horrorfacemaker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class DownloadImageActivity extends Activity implements View.OnClickListener {

    AdManager state = AdManager.getInstance();

    ImagePagerAdapter adapter;

    FrameLayout topFrame;
    TextView titleText;
    ViewPager pager;
    FrameLayout adBar;

    /**
     * Position of the page on screen. Every action button reads it, so it must match the pager;
     * onPageSelected keeps the two in step.
     */
    int currentIndex = 0;

    ImageView backButton;
    Button previousButton;
    Button nextButton;
    LinearLayout bottomLayout;

    Button shareButton;
    Button whatsappButton;
    Button rateButton;
    Button wallpaperButton;

     private void initViews() {
         topFrame              = (FrameLayout)findViewById(R.id.top_frame);
         backButton          = (ImageView)findViewById(R.id.back);
         titleText           = (TextView)findViewById(R.id.title_text);
         pager               = (ViewPager)findViewById(R.id.pager);

         previousButton      = (Button)findViewById(R.id.previous);
         nextButton         = (Button)findViewById(R.id.next);
         adBar        = (FrameLayout)findViewById(R.id.ad_bar);
         bottomLayout        = (LinearLayout)findViewById(R.id.bottom_linear);

         shareButton        = (Button)findViewById(R.id.share);
         whatsappButton         = (Button)findViewById(R.id.whatsapp);
         rateButton       = (Button)findViewById(R.id.rate);
         wallpaperButton         = (Button)findViewById(R.id.wallpaper);

        // Raw pixels from a 720-wide design: at designWidth 1080 the title is 40*1080/720 = 60 px.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,40*state.designWidth/720);
        shareButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,35*state.designWidth/720);
        whatsappButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,35*state.designWidth/720);

        // Needs all the lookups above first, since it sets params on those fields.
        layoutViews();

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        whatsappButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);


    }
    private void layoutViews() {

         LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100 * state.designHeight / 1280);
        topFrame.setLayoutParams(topParams);

         LinearLayout.LayoutParams params_bottom = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120 * state.designHeight / 1280);
         bottomLayout.setLayoutParams(params_bottom);


        // Arrow width is 45/120 of the bottom bar height. At designHeight 1920 the bar is 180 px,
        // so the arrow is 45*180/120, truncated to 67 px. The value named arr_margin is used as
        // the arrow height: 75*1920/1280 = 112 px.
        int arr_siz = 45 * params_bottom.height / 120;
        int arr_margin = 75 * state.designHeight / 1280;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(arr_siz, arr_margin, Gravity.CENTER_VERTICAL | Gravity.LEFT);
        previousButton.setLayoutParams(lp);

        // Same size as the previous arrow, built as a separate params object so it can carry its
        // own right gravity.
        FrameLayout.LayoutParams rp = new FrameLayout.LayoutParams(45 * params_bottom.height / 120, 75 * state.designHeight / 1280, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        nextButton.setLayoutParams(rp);

        // Action buttons are squares with both sides taken from designWidth: 90*1080/720 = 135 px.
        int actbutt_width = 90 * state.designWidth / 720;
        int actbutt_height = 90 * state.designWidth / 720;

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(actbutt_width, actbutt_height);
        buttonParams.leftMargin = 7*state.designWidth/720;
        buttonParams.rightMargin = 7*state.designWidth/720;

        // One params object is shared by all four buttons, so changing it later changes all of
        // them.
        shareButton.setLayoutParams(buttonParams);
        whatsappButton.setLayoutParams(buttonParams);
        rateButton.setLayoutParams(buttonParams);
        wallpaperButton.setLayoutParams(buttonParams);

        FrameLayout.LayoutParams layPar = new FrameLayout.LayoutParams(80 * state.designHeight / 1280, 80 * state.designHeight / 1280, Gravity.LEFT|Gravity.CENTER_VERTICAL);
        backButton.setLayoutParams(layPar);



    }
    /**
     * getPackageInfo throws NameNotFoundException when the package named in the string is not
     * installed. That becomes false, and the stack trace is only logged.
     */
    private boolean isWhatsappInstalled() {

        PackageManager packageManager = this.getPackageManager();
        boolean whatsappInstalled;
        try {
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            whatsappInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            whatsappInstalled = false;
        }
        return whatsappInstalled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.download_image_screen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initViews();
        state.showAdIfReady(getApplicationContext(),true);
        // A failure in the native ad setup is only logged, so the pager still appears.
        try
        {
            FrameLayout adCon = (FrameLayout)findViewById(R.id.native_bar);
            state.populateNativeAd(this,adCon, R.layout.banner);

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }


        // The adapter is set before setCurrentItem so the pager has pages to move to.
        adapter = new ImagePagerAdapter();
        pager.setAdapter(adapter);



        // The launching intent must carry extras, and a missing INDEX key reads as 0.
        currentIndex = getIntent().getExtras().getInt("INDEX");

        // Setting the start page does not reach the listener attached later, so the arrows are
        // set for it once that listener is attached.
        pager.setCurrentItem(currentIndex);

        state.loadBanner(this,adBar);



        ImagePageChangeListener pageListener = new ImagePageChangeListener();
        pager.setOnPageChangeListener(pageListener);
        pageListener.onPageSelected(currentIndex);
    }
    class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int scrollState) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Stored so the action buttons act on the page now shown.
            currentIndex = position;

            // hide the arrow that has no page left in its direction
            if (position == 0) {
                // Position 0 is tested first, so a single entry hides both arrows. With three
                // entries, position 0 shows only next, position 2 only previous and position 1
                // both.
                previousButton.setVisibility(View.GONE);
                nextButton.setVisibility(state.entries.size() > 1 ? View.VISIBLE : View.GONE);
            } else if (position == state.entries.size() - 1) {
                previousButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.GONE);
            } else {
                previousButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
            }


        }
    }


    /**
     * Reads state.entries on every call, so the page count follows the list as it is when the
     * pager asks.
     */
    class ImagePagerAdapter extends PagerAdapter {

        private ImagePagerAdapter() {}

        @Override
        public int getCount() {
            return state.entries.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a page matches only its
            // own view.
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the view that instantiateItem added, so this removes exactly that
            // page.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {

            LayoutInflater inflater = getLayoutInflater();
            // Reuses the grid cell layout but stretches its frame to fill the whole page.
            View imageLayout = inflater.inflate(R.layout.image_list_item, view, false);
            FrameLayout con_frame = (FrameLayout)imageLayout.findViewById(R.id.main_frame);
            ImageView image = (ImageView)imageLayout.findViewById(R.id.image);
            ProgressBar progressBar = (ProgressBar)imageLayout.findViewById(R.id.progressBar1);

            FrameLayout.LayoutParams conparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            con_frame.setLayoutParams(conparams);

            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            // Inset of 7/1280 of designHeight, which is 10 px at 1920.
            fl.topMargin = 7*state.designHeight/1280;
            fl.bottomMargin = 7*state.designHeight/1280;
            fl.leftMargin = 7*state.designHeight/1280;
            fl.rightMargin = 7*state.designHeight/1280;

            image.setLayoutParams(fl);

            // The spinner is a seventh of designWidth, 154 px at 1080.
            int siz = state.designWidth / 7;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(siz, siz, Gravity.CENTER);
            progressBar.setLayoutParams(lp);
            RequestCreator builder = Picasso.with(getApplicationContext()).load(new File(state.entries.get(position)));
            builder.fit();
            builder.centerInside();

            // The spinner hides on success and on error, so a file that fails to decode leaves an
            // empty page rather than a spinning one.
            builder.into(image, new ImageProgressListener(progressBar));

            // The page must be in the container before it is returned, because the pager uses the
            // returned view as its key.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        class ImageProgressListener implements com.squareup.picasso.Callback {
            ProgressBar progressBar;

            public ImageProgressListener(ProgressBar progressBar) {
                this.progressBar = progressBar;

            }


            public void a() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                progressBar.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        if(v==shareButton) {
            // Sends the current image with a store link as text. The type is always image/png
            // whatever the file's extension, and the chooser is shown on every tap.
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("image/png");
            String sAux = "http://play.google.com/store/apps/details?id="+getPackageName();
            share.putExtra(Intent.EXTRA_TEXT, sAux);

            share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + state.entries.get(currentIndex)));

            startActivity(Intent.createChooser(share, "Share Image by..."));

        }

        else if (v == previousButton) {
            // ViewPager clamps an out-of-range item, and the arrows are hidden at the ends anyway.
            // onPageSelected then updates currentIndex.
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        } else if (v == nextButton) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
        else if (v==backButton) {


            finish();
        }
        else if(v==whatsappButton) {
            // Checked first so a missing app gets a message instead of a chooser. Any exception
            // while building or starting the intent shows the same message.
            if (isWhatsappInstalled())
            {
                try
                {
                    String imgPath = state.entries.get(currentIndex);


                    Intent shareIntent = new Intent(Intent.ACTION_ATTACH_DATA);


                    // The MIME type comes from the text after the last dot, so a path ending in
                    // .jpg gives "jpg" and then image/jpeg. With no dot, lastIndexOf returns -1
                    // and the whole path is looked up, for which MimeTypeMap returns null as an
                    // unknown extension.
                    String extens = imgPath.substring(imgPath.lastIndexOf(".")+1);
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extens);

                    shareIntent.setDataAndType(Uri.parse("file:///"+state.entries.get(currentIndex)), mimeType);
                    shareIntent.putExtra("mimeType", mimeType);
                    // Limits the attach intent to that one package.
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Set As"));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(getApplicationContext(),"Whatsapp is not installed",Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                Toast.makeText(getApplicationContext(),"Whatsapp is not installed",Toast.LENGTH_SHORT).show();
            }

        }
        else if (v==rateButton) {

            try {
                // Tries the market: scheme first. If no app handles it, ActivityNotFoundException
                // falls through to the web page for the same package id.
                Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName()));
                startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(marketIntent);
            }
        }
        else if (v==wallpaperButton) {


            try
            {
                String imgPath = state.entries.get(currentIndex);


                // The same attach-data intent as above but with no package set, so any app that
                // handles it can be chosen. Failures are only logged.
                Intent shareIntent = new Intent(Intent.ACTION_ATTACH_DATA);


                String extens = imgPath.substring(imgPath.lastIndexOf(".")+1);
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extens);

                shareIntent.setDataAndType(Uri.parse("file:///"+state.entries.get(currentIndex)), mimeType);
                shareIntent.putExtra("mimeType", mimeType);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Set As"));
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }




    @Override
    public void onBackPressed() {
        // super finishes this screen before the ad check runs. The back arrow in the top bar
        // finishes without any ad check.
        super.onBackPressed();
        state.showAdIfReady(getApplicationContext(),true);


    }






}
