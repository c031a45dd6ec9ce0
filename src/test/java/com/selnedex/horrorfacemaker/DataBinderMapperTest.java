/*
 * Checks the data-binding mapper for the app's layouts. Every listed layout must inflate through
 * DataBindingUtil into a binding whose public instance fields are all set. A listed layout whose
 * root view carries no tag, or another layout's tag, must be rejected. A layout the mapper does
 * not list must give null rather than an error.
 */
package com.selnedex.horrorfacemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    /**
     * The layouts the mapper is expected to bind. A data-binding layout added to the app needs
     * adding here to be covered.
     */
    final int[] layouts = {R.layout.activity_frag, R.layout.activity_main, R.layout.activity_splash,
            R.layout.ads_main, R.layout.download_grid, R.layout.effect_list_item,
            R.layout.image_list_item, R.layout.loader, R.layout.main, R.layout.pager_screen};

    @Test
    public void everyListedLayoutInflatesIntoItsBindingWithAllViewsFound() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes in the layouts resolve as
        // they do in the app.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (int layout : layouts) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            assertNotNull(binding);
            // getFields returns public fields, inherited ones included. Static ones are skipped
            // because they do not belong to this inflation. Each remaining field is a view the
            // binding should have found, and its name is the failure message.
            for (Field field : binding.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(field.getName(), field.get(binding));
                }
            }
        }
    }

    @Test
    public void aListedLayoutNeedsItsOwnTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // A root view with no tag at all makes the mapper throw.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.loader));
        // A tag from another layout is rejected with a message naming the expected layout and the
        // tag received.
        view.setTag("layout/main_0");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.loader));
        assertEquals("The tag for loader is invalid. Received: layout/main_0", e.getMessage());
    }

    @Test
    public void anUnlistedLayoutHasNoBinding() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("layout/main_0");
        // The framework's own layout is unknown to the mapper, so the result is null even though
        // the tag is well formed.
        assertNull(new DataBinderMapperImpl().getDataBinder(null, view, android.R.layout.simple_list_item_1));
    }
}
