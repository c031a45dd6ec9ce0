/*
 * DownloadImageActivity pages through the file paths held in AdManager.entries, starting at the
 * INDEX extra. The setup gives it two entries, a real PNG at 0 and a path at 1, and opens it at
 * index 1. The tests then check the arrow buttons against the page, the MIME type sent with "set
 * as", and the toast shown when WhatsApp is absent.
 */
package com.selnedex.horrorfacemaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadImageActivityTest {
    private DownloadImageActivity pager;

    @Before
    public void start() throws Exception {
        AdManager.instance = null;
        File first = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.png");
        DownloadGridTest.writeImage(first);
        // Only a.png is written to disk. b.jpg is added as a path alone, so the second page has
        // nothing to decode.
        AdManager.getInstance().entries.add(first.getPath());
        AdManager.getInstance().entries.add(new File(first.getParentFile(), "b.jpg").getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadImageActivity.class).putExtra("INDEX", 1);
        pager = Robolectric.buildActivity(DownloadImageActivity.class, intent).setup().get();
    }

    @Test
    public void arrowsFollowThePageAndSetAsSendsTheFilesMimeType() {
        // INDEX 1 opens on the last of the two pages.
        assertEquals(1, pager.pager.getCurrentItem());
        pager.previousButton.performClick();
        assertEquals(0, pager.currentIndex);
        // On the first page the previous arrow hides and the next arrow shows.
        assertEquals(View.GONE, pager.previousButton.getVisibility());
        assertEquals(View.VISIBLE, pager.nextButton.getVisibility());

        // The wallpaper button starts a chooser wrapping ATTACH_DATA. The type comes from the
        // current file, a.png here, so it is image/png both as the intent type and as the mimeType
        // extra.
        pager.wallpaperButton.performClick();
        Intent attach = shadowOf(pager).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/png", attach.getType());
        assertEquals("image/png", attach.getStringExtra("mimeType"));

        pager.nextButton.performClick();
        // Back on the last page, the next arrow hides.
        assertEquals(View.GONE, pager.nextButton.getVisibility());
    }

    @Test
    public void whatsAppMissingShowsTheToast() {
        // Robolectric has no WhatsApp package installed, so sharing falls to the toast and starts
        // nothing.
        pager.whatsappButton.performClick();
        assertEquals("Whatsapp is not installed", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(pager).getNextStartedActivity());
    }
}
