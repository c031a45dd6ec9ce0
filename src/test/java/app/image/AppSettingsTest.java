/*
 * Checks the text scaling rule: a size given for a 720-wide design is multiplied by designWidth /
 * 720, so 30 at 1080 becomes 30 × 1080 / 720 = 45 pixels.
 */
package app.image;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void textSizeScalesFromTheDesignWidthOf720() {
        AppSettings settings = new AppSettings();
        settings.designWidth = 1080;
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        settings.applyTextSize(view, 30);
        assertEquals(45f, view.getTextSize(), 0f);
    }
}
