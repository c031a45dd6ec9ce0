/*
 * Tests for the sticker editor at stage 303, opened with the photo URI as intent data. photo
 * registers a solid blue PNG of a given size under its own content URI, and openEditor builds the
 * activity and takes its fragment. save taps save and polls for the started result intent, since
 * saving runs in the background. centre renders a view into a bitmap and reads its middle pixel,
 * so the tests check what is actually drawn. A successful save opens stage 304 with P as the saved
 * path and H set.
 */
package app.horror.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.image.AppSettings;

import com.selnedex.horrorfacemaker.ContentActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerEditorFragmentTest {
    ContentActivity activity;
    StickerEditorFragment editor;

    @Before
    public void resetSettings() {
        AppSettings.instance = null;
    }

    Uri photo(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://photos/" + width + "x" + height);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    static Bitmap decode(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    void openEditor(Uri uri) {
        AppSettings.getInstance().stage = 303;
        activity = Robolectric.buildActivity(ContentActivity.class, new Intent().setData(uri)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        editor = (StickerEditorFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    /** Taps save and waits for the background save to open the result; returns its intent. */
    Intent save() throws Exception {
        editor.binding.saveButton.performClick();
        assertTrue(editor.loadingDialog.isShowing());
        // Up to 500 rounds of 20 ms, about ten seconds; the loading dialog must already be closed
        // when the result intent appears.
        for (int i = 0; i < 500; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                assertFalse(editor.loadingDialog.isShowing());
                return next;
            }
        }
        throw new AssertionError("the save never finished");
    }

    static int centre(View view) {
        // Drawing into a bitmap of the view's own size captures the photo and any sticker
        // together, so the centre pixel shows whatever is drawn on top.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void aStickerPutOnThePhotoIsSavedAndTheResultOpens() throws Exception {
        openEditor(photo(200, 100));
        assertEquals("Horror Face Maker", editor.binding.toolbar.titleView.getText().toString());
        // Landscape: the width is pinned to the design width.
        ViewGroup.LayoutParams size = editor.binding.editorFrame.getLayoutParams();
        // With a 200 by 100 photo the width is 720 and the height follows the aspect ratio: 720 ×
        // 100 / 200 = 360.
        assertEquals(720, size.width);
        assertEquals(360, size.height);
        assertEquals(Color.BLUE, centre(editor.binding.editorFrame));
        assertEquals(8, editor.binding.categoryList.getAdapter().getItemCount());

        // Tapping category 3 selects it and opens the options, whose thumbnail list has one entry
        // per faceFrames drawable.
        editor.binding.categoryList.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(3, editor.selectedIndex);
        assertEquals(View.VISIBLE, editor.binding.optionsLayout.getVisibility());
        assertEquals(editor.faceFrames.length, editor.binding.thumbnailList.getAdapter().getCount());

        // Picking thumbnail 6 closes the options and places that face on the photo; the centre
        // pixel then matches pixel (24, 24) of the same drawable, so the sticker is drawn over the
        // blue photo at its centre.
        editor.binding.thumbnailList.getAdapter().getView(6, null, editor.binding.thumbnailList).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, editor.binding.optionsLayout.getVisibility());
        assertEquals(3, editor.binding.stickerView.icons.size());
        int faceColour = BitmapFactory.decodeResource(activity.getResources(), editor.faceFrames[6]).getPixel(24, 24);
        assertEquals(faceColour, centre(editor.binding.editorFrame));

        // Tapping the photo hides the sticker view's icons; the save below runs with them hidden.
        editor.binding.photoView.performClick();
        assertFalse(editor.binding.stickerView.iconsVisible);

        Intent result = save();
        assertEquals(ContentActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(304, AppSettings.getInstance().stage);
        assertTrue(result.getBooleanExtra("H", false));
        File saved = new File(result.getStringExtra("P"));
        assertEquals(AppSettings.getOutputPath(true), saved.getParent());
        // The name is eight digits, an underscore, six digits and .png.
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.png"));
        // The photo fills the frame, so nothing is trimmed.
        Bitmap png = decode(saved.getPath());
        assertEquals(720, png.getWidth());
        assertEquals(360, png.getHeight());
        // The centre of the 720 by 360 image is (360, 180), where the face was placed.
        assertEquals(faceColour, png.getPixel(360, 180));
    }

    @Test
    public void aPortraitPhotoPinsTheFrameHeightAndBackLeaves() throws Exception {
        openEditor(photo(100, 200));
        ViewGroup.LayoutParams size = editor.binding.editorFrame.getLayoutParams();
        // A 100 by 200 photo pins the height instead: 950 high, and 950 × 100 / 200 = 475 wide.
        assertEquals(475, size.width);
        assertEquals(950, size.height);

        editor.binding.toolbar.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSaveThatCannotWriteOpensNothingAndSaysSo() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A file where the output folder should be, so the PNG cannot be written.
        assertTrue(new File(pictures, "Horror Face").createNewFile());
        openEditor(photo(200, 100));
        editor.binding.saveButton.performClick();
        // Polls until the loading dialog closes, for about ten seconds at most; then no screen may
        // have opened and a toast must report the failure.
        for (int i = 0; i < 500 && editor.loadingDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(editor.loadingDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Save failed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreadablePhotoFillsTheParentAndItsEmptyFrameIsSavedUncropped() throws Exception {
        // An unreadable file leaves the frame at MATCH_PARENT with no photo drawn, yet saving
        // still writes a PNG exactly the size of the laid-out frame.
        openEditor(Uri.parse("file:///nonexistent/missing.png"));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, editor.binding.editorFrame.getLayoutParams().width);
        assertNull(editor.binding.photoView.getDrawable());

        Bitmap png = decode(save().getStringExtra("P"));
        assertNotNull(png);
        assertEquals(editor.binding.editorFrame.getWidth(), png.getWidth());
        assertEquals(editor.binding.editorFrame.getHeight(), png.getHeight());
    }
}
