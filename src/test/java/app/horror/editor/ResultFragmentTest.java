/*
 * Tests for the result screen, reached as ContentActivity at stage 304 with the image path in
 * extra "P" and, when opened from the editor, a boolean "H". open builds that intent and fragment
 * takes the single hosted fragment. Settings are reset before each test and Glide is torn down
 * after it, so image loads from one test do not carry into the next.
 */
package app.horror.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.image.AppSettings;

import com.bumptech.glide.Glide;
import com.selnedex.horrorfacemaker.ContentActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultFragmentTest {
    @Before
    public void reset() {
        AppSettings.instance = null;
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private ContentActivity open(String path, boolean fromEditor) {
        AppSettings.getInstance().stage = 304;
        // From the editor the intent also carries H as true; from the saved list it carries no H
        // at all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("P", path);
        if (fromEditor) {
            intent.putExtra("H", true);
        }
        return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
    }

    private ResultFragment fragment(ContentActivity activity) {
        // Index 0 works because the activity hosts only the result fragment.
        return (ResultFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void showsTheSavedPngAndHidesTheLoadingView() throws Exception {
        // getOutputPath(false) is used here as a file to write, while the other tests use
        // getOutputPath(true) as the folder.
        File png = new File(AppSettings.getOutputPath(false));
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ResultFragment fragment = fragment(open(png.getAbsolutePath(), true));
        assertEquals("Result", fragment.binding.toolbar.titleView.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.loadingView.getVisibility());

        // The image loads asynchronously, so the test polls: sleep, drain the main looper to
        // deliver the result, and give up after ten seconds so a stuck load fails instead of
        // hanging.
        long end = System.currentTimeMillis() + 10000;
        while (fragment.binding.loadingView.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, fragment.binding.loadingView.getVisibility());
        assertNotNull(fragment.binding.resultImage.getDrawable());
    }

    @Test
    public void shareCarriesTheStreamAndTheStoreLink() {
        ContentActivity activity = open("/x/y.png", true);
        fragment(activity).binding.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse("file:////x/y.png"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
    }

    @Test
    public void backShowsOnlyWithHAndGoesBack() {
        ContentActivity fromList = open("/x/y.png", false);
        // Without H the toolbar's back button is hidden.
        assertEquals(View.GONE, fragment(fromList).binding.toolbar.backButton.getVisibility());

        ContentActivity fromEditor = open("/x/y.png", true);
        View back = fragment(fromEditor).binding.toolbar.backButton;
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(fromEditor.isFinishing());
    }
}
