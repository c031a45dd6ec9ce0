/*
 * Robolectric tests of the home fragment. Each test resets the settings and ad-manager singletons,
 * preloads a native ad, and sets the stage that chooses which fragment ContentActivity hosts. The
 * tests then drive buttons and fake activity results through Robolectric shadows. Picks and
 * captures are checked through the next started intent, which reopens ContentActivity at stage 303
 * with the image URI as data; the saved button moves to 305. Content URIs get their bytes from
 * streams registered on the shadow content resolver.
 */
package app.horror.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.image.AppSettings;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.selnedex.horrorfacemaker.AdManager;
import com.selnedex.horrorfacemaker.ContentActivity;
import com.selnedex.horrorfacemaker.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The home screen, hosted by ContentActivity at stage 302 as the splash starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainFragmentTest {
    private ContentActivity home;
    private MainFragment fragment;
    private UnifiedNativeAd heldAd;

    @Before
    public void startHome() {
        // Marks external storage as mounted before the activity is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Clearing both singletons makes each test start from fresh settings and a fresh ad
        // manager rather than whatever a previous test left; the held ad is placed before setup so
        // the home screen finds one ready.
        AppSettings.instance = null;
        AdManager.instance = null;
        heldAd = new UnifiedNativeAd();
        AdManager.getInstance().nativeAd = heldAd;
        // Stage 302 is what makes ContentActivity host MainFragment here; the other tests use 303,
        // 304 and 305 for the editor, result and saved screens.
        AppSettings.getInstance().stage = 302;
        home = Robolectric.buildActivity(ContentActivity.class).setup().get();
        fragment = (MainFragment) fragmentOf(home);
    }

    private static Fragment fragmentOf(ContentActivity activity) {
        // Draining the main looper lets pending fragment transactions commit before the container
        // is searched; without it the lookup can come back empty.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Registers the bytes as the content of the URI, so a later read of that URI returns them, and
     * returns an intent shaped like a picker result with that URI as data.
     */
    private Intent pickResult(String uri, byte[] content) {
        shadowOf(home.getContentResolver()).registerInputStreamSupplier(Uri.parse(uri), () -> new ByteArrayInputStream(content));
        return new Intent().setData(Uri.parse(uri));
    }

    /**
     * A 4 by 3 PNG is enough for a decode check to accept the content as an image.
     */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void homeIsSizedShowsTheHeldAdAndRequestsTheNext() {
        assertEquals(550, fragment.binding.adContainer.getLayoutParams().height);
        assertEquals(120, fragment.binding.galleryButton.getLayoutParams().width);
        // The held ad is shown inside the container and a new one is requested, so the manager no
        // longer holds the same ad object.
        assertTrue(fragment.binding.adContainer.getChildAt(0) instanceof UnifiedNativeAdView);
        assertNotSame(heldAd, AdManager.getInstance().nativeAd);
    }

    @Test
    public void galleryImageOpensTheEditorAndAnythingElseIsNotSupported() {
        // The first pick is a valid PNG: the editor opens with the same URI at stage 303, and a
        // ContentActivity built from that intent hosts StickerEditorFragment.
        fragment.binding.galleryButton.performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, pickResult("content://test/photo", png()));
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Uri.parse("content://test/photo"), editor.getData());
        assertEquals(303, AppSettings.getInstance().stage);
        assertTrue(fragmentOf(Robolectric.buildActivity(ContentActivity.class, editor).setup().get()) instanceof StickerEditorFragment);

        fragment.binding.galleryButton.performClick();
        picker = shadowOf(home).getNextStartedActivityForResult().intent;
        // The second pick is plain text, which does not decode as an image, so no editor opens and
        // a dialog reports it.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, pickResult("content://test/text", "not an image".getBytes()));
        // Nothing opens: the last start is still the picker.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(home).getNextStartedActivity().getAction());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("File not supported!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void cameraCapturesIntoANewMediaStoreEntryAndChecksIt() {
        // The camera button creates a new MediaStore images entry, keeps its URI in imageUri and
        // passes it as EXTRA_OUTPUT so the capture is written there.
        fragment.binding.cameraButton.performClick();
        Intent capture = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri entry = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(fragment.imageUri, entry);
        assertTrue(entry.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));

        // Registering PNG bytes for the entry gives it the content a camera would have written;
        // the result intent is null, so the fragment can only find the photo through its kept
        // imageUri.
        pickResult(entry.toString(), png());
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(entry, shadowOf(home).getNextStartedActivity().getData());
        assertEquals(303, AppSettings.getInstance().stage);
    }

    @Test
    public void aRecreatedHomeHoldsOneScreenKeepsTheCameraPhotoAndStopsTheOldAdTimer() {
        // A separately controlled activity, so it can be recreated the way a configuration change
        // would.
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class).setup();
        MainFragment before = (MainFragment) fragmentOf(controller.get());
        // refreshAd runs while settings.enabled is false, then enabled is restored before the
        // camera is opened and the entry URI is kept.
        before.settings.enabled = false;
        before.refreshAd();
        before.settings.enabled = true;
        before.binding.cameraButton.performClick();
        Uri entry = before.imageUri;

        ContentActivity again = controller.recreate().get();
        MainFragment after = (MainFragment) fragmentOf(again);
        // Exactly one fragment after recreation: the restored one, with no second MainFragment
        // added on top.
        assertEquals(1, again.getSupportFragmentManager().getFragments().size());
        assertNull(before.adTimer);
        shadowOf(again.getContentResolver()).registerInputStreamSupplier(entry, () -> new ByteArrayInputStream(png()));
        // The result goes straight to the new fragment with cameraRequest and no data; it still
        // opens the photo, so the entry URI survived recreation.
        after.onActivityResult(after.cameraRequest, Activity.RESULT_OK, null);
        assertEquals(entry, shadowOf(again).getNextStartedActivity().getData());
    }

    @Test
    public void savedOpensTheSavedScreen() {
        fragment.binding.savedButton.performClick();
        // Stage 305 selects SavedFragment for the next ContentActivity.
        assertEquals(305, AppSettings.getInstance().stage);
        Intent saved = shadowOf(home).getNextStartedActivity();
        ContentActivity next = Robolectric.buildActivity(ContentActivity.class, saved).setup().get();
        assertTrue(fragmentOf(next) instanceof SavedFragment);
    }

    @Test
    public void backOnHomeAsksRateLaterOrExitAndExitFinishes() {
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The neutral button is the exit choice; idling runs its click so the activity finishes.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
