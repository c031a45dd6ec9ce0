/*
 * Tests for the saved-images screen at stage 305. Before each test the output folder is emptied,
 * so only files the test creates are listed. The list shows newest first. Tapping a cell opens the
 * result screen at stage 304 without H, so that screen's back button stays hidden.
 */
package app.horror.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.image.AppSettings;

import com.bumptech.glide.Glide;
import com.selnedex.horrorfacemaker.ContentActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedFragmentTest {
    File folder;

    @Before
    public void reset() {
        AppSettings.instance = null;
        folder = new File(AppSettings.getOutputPath(true));
        // Requires the folder to exist: listFiles returns null otherwise and this loop would
        // throw.
        for (File file : folder.listFiles()) {
            file.delete();
        }
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private ContentActivity open() {
        AppSettings.getInstance().stage = 305;
        ContentActivity activity = Robolectric.buildActivity(ContentActivity.class).setup().get();
        // Idling lets the fragment commit and fill its list before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private SavedFragment fragment(ContentActivity activity) {
        return (SavedFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void listsTheFilesNewestFirstAndATapOpensItsResult() throws Exception {
        // Two empty files whose names differ by one day; the assertions below expect the
        // later-named one at index 0.
        File older = new File(folder, "20240101_100000.png");
        File newer = new File(folder, "20240102_100000.png");
        older.createNewFile();
        newer.createNewFile();
        ContentActivity activity = open();
        SavedFragment fragment = fragment(activity);
        assertEquals("Saved Effect", fragment.binding.toolbar.titleView.getText().toString());
        assertEquals(View.GONE, fragment.binding.emptyText.getVisibility());
        assertEquals(newer.getAbsolutePath(), fragment.savedEffects.get(0).path);
        assertEquals(older.getAbsolutePath(), fragment.savedEffects.get(1).path);

        RecyclerView grid = fragment.binding.recyclerView;
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        // The cell height is half the design width, for example 360 at a design width of 720.
        assertEquals(AppSettings.getInstance().designWidth / 2, cell.getLayoutParams().height);
        cell.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), intent.getStringExtra("P"));
        // No H, so the result screen opened from here hides its back button.
        assertFalse(intent.hasExtra("H"));
        assertEquals(304, AppSettings.getInstance().stage);
    }

    @Test
    public void showsTheSizedEmptyMessageWithNoFiles() {
        SavedFragment fragment = fragment(open());
        assertEquals(View.VISIBLE, fragment.binding.emptyText.getVisibility());
        assertEquals(View.GONE, fragment.binding.recyclerView.getVisibility());
        assertEquals(35f, fragment.binding.emptyText.getTextSize(), 0f);
    }
}
