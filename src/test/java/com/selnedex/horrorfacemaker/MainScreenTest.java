/*
 * MainScreen is the home screen. Picking from the gallery passes the chosen URI to
 * ContentActivity. The camera waits on a permission result and keeps its output URI across a
 * recreation. The download tiles open store links that depend on bannerVariant, and back asks
 * "Rate?" before finishing. Each test starts from fresh AdManager and AppSettings singletons, with
 * external storage reported as mounted.
 */
package com.selnedex.horrorfacemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import app.image.AppSettings;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainScreen screen;

    @Before
    public void start() {
        AdManager.instance = null;
        AppSettings.instance = null;
        // Reports external storage as mounted, so code that checks its state sees it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        screen = Robolectric.buildActivity(MainScreen.class).setup().get();
        // Delivers the native ad requested during creation; the gallery test expects it already
        // placed in nativeAdBar.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void galleryPickOpensTheEditorWithTheUri() {
        assertTrue(screen.nativeAdBar.getChildAt(0) instanceof UnifiedNativeAdView);
        // With both storage permissions granted, the gallery button opens the picker directly
        // instead of asking first.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.galleryButton.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Feeds the picker's result back through onActivityResult as if the chosen image had come
        // from the system.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(uri, editor.getData());
        assertEquals(303, AppSettings.getInstance().stage);
    }

    @Test
    public void aDeniedPermissionDropsThePendingCameraAndAGrantRunsIt() {
        // No permissions are granted here, so the click asks for them instead of starting the
        // camera.
        screen.cameraButton.performClick();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        // Robolectric also records the permission request as a started activity. Draining it here
        // means later checks see only real launches.
        shadowOf(screen).getNextStartedActivity(); // the permission request itself
        int granted = PackageManager.PERMISSION_GRANTED;
        // One denied permission in the result means nothing is started. A later result with both
        // granted does start the capture.
        screen.onRequestPermissionsResult(0, asked, new int[] {granted, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.onRequestPermissionsResult(0, asked, new int[] {granted, granted});
        Intent capture = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
    }

    @Test
    public void aCameraPhotoOutlivesARecreationWhileTheCameraIsInFront() {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A second screen with permissions granted, so its camera click starts the capture at
        // once, carrying the output URI in EXTRA_OUTPUT.
        ActivityController<MainScreen> controller = Robolectric.buildActivity(MainScreen.class).setup();
        controller.get().cameraButton.performClick();
        Uri entry = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Recreating destroys and rebuilds the activity, as a configuration change can while the
        // camera is in front. The new instance must still know the output URI.
        MainScreen again = controller.recreate().get();
        // The result comes with no data intent, as a camera that wrote to EXTRA_OUTPUT may return,
        // so the URI has to come from the saved state.
        again.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(entry, shadowOf(again).getNextStartedActivity().getData());
    }

    @Test
    public void tilesOpenTheStoreLinksOfTheirVariantAndBackAsksBeforeExit() {
        // Both arrays are indexed by bannerVariant, so the variant must be 0, 1 or 2. Each variant
        // has its own title and app package.
        String[] titles = {"Download our Best Photo Effect apps", "Download our Awesome Photo Editing apps", "Download our Lovely Photo Editing apps"};
        String[] letters = {"photopixel", "paintandsketcheffect", "makemebeauty"};
        assertEquals(titles[screen.bannerVariant], screen.downloadTitle.getText().toString());
        screen.valentineLetterButton.performClick();
        assertEquals("market://details?id=com.selnedex." + letters[screen.bannerVariant], shadowOf(screen).getNextStartedActivity().getDataString());

        screen.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Rate?", shadowOf(dialog).getTitle().toString());
        // The positive button's work is posted, so the looper must run before the screen is
        // finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
