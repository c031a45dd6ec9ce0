/*
 * Splash screen that scales its logo to the screen height, then either blocks with a no-internet
 * dialog or starts ad loading and a permission check. checkPermissions asks for the storage set
 * below Android 13 and the media set from Android 13 on, and each fully granted result leads back
 * to it. Once all permissions are held, proceed opens ContentActivity in stage 302 if AdManager is
 * ready, or else schedules SplashTimerTask every second.
 */
package com.selnedex.horrorfacemaker;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.selnedex.ads.OpenAds;
import com.selnedex.base.BaseActivity;
import com.selnedex.base.BaseApplication;

import listeners.SplashTimerTask;

import java.util.Timer;

import bindings.ActivitySplashBinding;

public class SplashActivity extends BaseActivity
{
    public static final int DEFAULT_MODE = 0;
    public String storagePermissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * READ_MEDIA_IMAGES exists only from API 33, which is why checkPermissions switches on the
     * version.
     */
    public String mediaPermissions[] = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
    public ActivitySplashBinding binding;
    public Timer timer;

    public SplashActivity()
    {
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen size and typeface go into settings; ContentActivity's dialog later reads
        // settings.typeface.
        settings.designHeight = metrics.heightPixels;
        settings.designWidth = metrics.widthPixels;
        settings.typeface = Typeface.createFromAsset(getAssets(), "tahoma.ttf");
        // Sizes scale from a 1280-pixel design height with integer division. A 1920-pixel screen
        // gives a 1920 × 220 / 1280 = 330 px square logo and a 15 px bottom margin.
        int size = (settings.designHeight * 220) / 1280;
        // set dimensions
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // set margins to layout params
        params.bottomMargin = (settings.designHeight * 10) / 1280;
        // set params to the splash view
        binding.splashView.setLayoutParams(params);

        // connected when either the mobile or the wifi network is up
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null for a network type the device lacks, so each type is
        // null-checked before getState.
        boolean connected = (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                || (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED);
        if (connected)
        {
            AdManager.getInstance().loadInterstitial(this);
            AdManager.getInstance().loadNativeAd(this);
            OpenAds openAds = BaseApplication.openAds;
            // Guards against a static openAds that BaseApplication.onCreate has not set yet.
            if (openAds != null)
            {
                openAds.loadAd(false);
            }
            checkPermissions();
        } else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog is not cancelable, so Ok and its ExitConfirmListener are the only way
            // out.
            builder.setCancelable(false);
            builder.setTitle("No Internet!");
            builder.setMessage("You are not connected with Internet, Please check your Internet and try again!");
            builder.setPositiveButton("Ok", new ExitConfirmListener(this));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // The title view has no public id, so it is found by name in the android package;
            // findViewById finds it only after show.
            TextView title = alertDialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
            title.setTypeface(settings.typeface);
            TextView message = alertDialog.findViewById(android.R.id.message);
            message.setTypeface(settings.typeface);
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(settings.typeface);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks when every result is granted. A denial closes the splash, as the app needs them
        // all; the next start asks again.
        for (int result : grantResults)
        {
            if (result != PackageManager.PERMISSION_GRANTED)
            {
                finish();
                return;
            }
        }
        // An empty result array, as when the request is interrupted, neither finishes the activity
        // nor rechecks, so the splash stays.
        if (grantResults.length > 0)
        {
            checkPermissions();
        }
    }

    public final void checkPermissions()
    {
        String permissions[] = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? mediaPermissions : storagePermissions;
        boolean granted = true;
        for (String s : permissions)
        {
            // Stops at the first missing permission. The request then asks for the whole array,
            // already granted ones included.
            if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED)
            {
                granted = false;
                break;
            }
        }
        if (granted)
        {
            proceed();
        } else
        {
            // onRequestPermissionsResult does not check request code 0, so any permission result
            // for this activity runs the same logic.
            ActivityCompat.requestPermissions(this, permissions, 0);
        }
    }

    public final void proceed()
    {
        // ready is read once here. When it is false, this activity stays open and SplashTimerTask
        // runs after one second and every second after that.
        if (AdManager.getInstance().ready)
        {
            // Stage 302 makes ContentActivity add MainFragment and show its rate dialog on back.
            settings.stage = 302;

            Intent i = new Intent(this, ContentActivity.class);
            startActivity(i);
            finish();
        } else
        {
            // A running timer is cancelled first, so repeated proceed calls leave only one timer.
            if (timer != null)
            {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.scheduleAtFixedRate(new SplashTimerTask(this), 1000, 1000);
        }
    }

    /**
     * Empty, so the back key does nothing on the splash screen.
     */
    @Override
    public void onBackPressed()
    {
    }
}
