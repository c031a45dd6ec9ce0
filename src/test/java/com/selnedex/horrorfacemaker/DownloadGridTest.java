/*
 * DownloadGrid lists the images saved under Pictures/Horror Face on external storage. These tests
 * write real PNG files there, start the activity, and check either the grid or the empty-state
 * text. They also check that tapping a cell opens DownloadImageActivity with that cell's position
 * as INDEX, and that the back button finishes.
 */
package com.selnedex.horrorfacemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadGridTest {
    /**
     * The folder the grid reads. writeImage puts files here to make cells appear.
     */
    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Horror Face");

    @Before
    public void reset() {
        // The AdManager singleton is static and would otherwise carry over from earlier tests in
        // the same JVM.
        AdManager.instance = null;
    }

    /**
     * Writes a decodable 8x8 PNG so the image loader has real data to read. mkdirs is there
     * because the folder may not exist yet. DownloadImageActivityTest reuses this helper.
     */
    static void writeImage(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void savedImagesFillTheGridAndATapOpensThePagerAtThatIndex() throws Exception {
        writeImage(new File(folder, "a.png"));
        writeImage(new File(folder, "b.png"));
        DownloadGrid grid = Robolectric.buildActivity(DownloadGrid.class).setup().get();
        // Lets the adapter's posted layout work run so the grid has created its children: two
        // files give two cells.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, grid.noDataView.getVisibility());
        assertEquals(2, grid.gridView.getChildCount());

        // Picasso decodes on its own threads and reports back through the main looper.
        View cell = grid.gridView.getChildAt(1);
        View progress = cell.findViewById(R.id.progressBar1);
        // Each round sleeps 50 ms of real time for the loader's own threads, then runs 250 ms of
        // looper time for its callbacks. That is at most 100 rounds, about 5 s of real time, until
        // the progress bar is hidden.
        for (int i = 0; i < 100 && progress.getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertEquals(View.GONE, progress.getVisibility());

        // The second cell was tapped, so INDEX must be 1.
        cell.performClick();
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(DownloadImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("INDEX", -1));
    }

    @Test
    public void noSavedImagesShowsTheNoDataText() {
        DownloadGrid grid = Robolectric.buildActivity(DownloadGrid.class).setup().get();
        // With no files, the empty-state text is shown and the grid is hidden.
        assertEquals(View.VISIBLE, grid.noDataView.getVisibility());
        assertEquals(View.GONE, grid.gridView.getVisibility());
        grid.backButton.performClick();
        assertTrue(grid.isFinishing());
    }
}
