/*
 * SplashActivity decides how the app starts. When online with permissions granted, it waits for
 * the ads to settle and its timer to tick, then opens ContentActivity exactly once and finishes.
 * When offline, it shows a dialog and creates no ads. A denied permission closes it without asking
 * again, and the permissions it requests depend on Build.VERSION.SDK_INT. Every test clears the
 * AppSettings and AdManager singletons first.
 */
package com.selnedex.horrorfacemaker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;

import app.image.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The permissions requested at the SDK level the tests run on. At level 32 storagePermissions
     * are requested instead.
     */
    final String[] media = {"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"};

    @Before
    public void freshSettingsAndAds() {
        AppSettings.instance = null;
        AdManager.instance = null;
    }

    /**
     * One start only: ContentActivity, with stage set to 302, and the splash finishing. The final
     * null check catches a second start from a later tick.
     */
    static void assertOpensHome(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(302, splash.settings.stage);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void onlineAndGrantedItOpensHomeOnceTheAdsSettleAndTheTimerTicks() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(media);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.settings.typeface);
        // The splash view's width scales from the design height with integer maths, multiplying
        // first: a designHeight of 1280 gives 220, and 640 gives 110.
        assertEquals(splash.settings.designHeight * 220 / 1280, splash.binding.splashView.getLayoutParams().width);
        shadowOf(getMainLooper()).idle();
        assertTrue(AdManager.getInstance().ready);
        // The ads are ready, but the timer has not ticked yet, so nothing has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Two ticks queue before the UI thread runs them; only the first moves on.
        Thread.sleep(2500);
        shadowOf(getMainLooper()).idle();
        assertOpensHome(splash);
    }

    @Test
    public void offlineTheDialogsOkClosesTheSplashAndBackDoesNothing() {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        // With both mobile and Wi-Fi info removed, the connectivity check finds no network.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet!", shadowOf(dialog).getTitle());
        // When offline, the splash never creates the AdManager.
        assertNull(AdManager.instance);
        splash.onBackPressed();
        // Back is ignored here, so only the dialog's OK can close the splash.
        assertFalse(splash.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aDeniedPermissionClosesTheSplashWithoutAskingAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Only the first permission is actually granted. The result reports the second as denied,
        // and the splash must finish without a new request: the last request stays the same
        // object.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(media[0]);
        splash.onRequestPermissionsResult(0, media, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertSame(request, shadowOf(splash).getLastRequestedPermission());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aMissingPermissionAsksForTheSetOfTheSdkAndAGrantProceeds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(media, request.requestedPermissions);
        // Drops the recorded permission request and runs the ad callbacks, so that assertOpensHome
        // sees only the home launch after the grant.
        shadowOf(splash).clearNextStartedActivities();
        shadowOf(getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(media);
        splash.onRequestPermissionsResult(0, media, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertOpensHome(splash);

        // Pretends to be SDK 32, where checkPermissions asks for storagePermissions. The finally
        // block puts 35 back so later tests do not run at the lowered level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            splash.checkPermissions();
            assertArrayEquals(splash.storagePermissions, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }
}
