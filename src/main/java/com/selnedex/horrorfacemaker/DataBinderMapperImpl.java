/*
 * Maps layout resource ids to their binding classes for the data binding library. layoutIds turns
 * a layout id into a case number from 1 to 10. getDataBinder uses that number to check that the
 * root view's tag reads "layout/<name>_0", then builds the matching BindingImpl. getLayoutId goes
 * the other way, from a tag back to a layout id. collectDependencies chains the library's base
 * adapters mapper, and convertBrIdToString names the single BR id.
 */
package com.selnedex.horrorfacemaker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import bindings.ActivityFragBindingImpl;
import bindings.ActivityMainBindingImpl;
import bindings.ActivitySplashBindingImpl;
import bindings.AdsMainBindingImpl;
import bindings.DownloadGridBindingImpl;
import bindings.EffectListItemBindingImpl;
import bindings.ImageListItemBindingImpl;
import bindings.LoaderBindingImpl;
import bindings.MainBindingImpl;
import bindings.PagerScreenBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper
{

    /**
     * Keys are layout resource ids. Each value v also indexes names[v − 1] in getLayoutId, so the
     * two orders must agree.
     */
    public static final SparseIntArray layoutIds;

    static
    {
        // Capacity 10 matches the ten entries; values 1 to 10 are the switch cases in getDataBinder,
        // and 0 means not listed.
        layoutIds = new SparseIntArray(10);
        layoutIds.put(R.layout.activity_frag, 1);
        layoutIds.put(R.layout.activity_main, 2);
        layoutIds.put(R.layout.activity_splash, 3);
        layoutIds.put(R.layout.ads_main, 4);
        layoutIds.put(R.layout.download_grid, 5);
        layoutIds.put(R.layout.effect_list_item, 6);
        layoutIds.put(R.layout.image_list_item, 7);
        layoutIds.put(R.layout.loader, 8);
        layoutIds.put(R.layout.main, 9);
        layoutIds.put(R.layout.pager_screen, 10);
    }

    public final List collectDependencies()
    {
        // The data binding framework also consults every mapper returned here; there is one, the
        // library's base adapters mapper.
        ArrayList arraylist = new ArrayList(1);
        arraylist.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arraylist;
    }

    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i)
    {
        // SparseIntArray.get gives 0 for an absent key, so a layout from elsewhere returns null
        // and other mappers can answer.
        int j = layoutIds.get(i);
        if (j <= 0)
        {
            return null;
        }
        Object tag = view.getTag();
        // A listed layout whose root has no tag is an error rather than a null result, since the
        // layout id matched.
        if (tag == null)
        {
            throw new RuntimeException("view must have a tag");
        }
        switch (j)
        {
        // Not reached, because every stored value from 1 to 10 has a case.
        default:
            return null;

        case 1:
            // Each case follows the same path: the tag must equal exactly "layout/<name>_0" for
            // that layout. Any other tag, such as one from a different layout, throws with the
            // received value.
            if ("layout/activity_frag_0".equals(tag))
            {
                return new ActivityFragBindingImpl(view);
            } else
            {
                throw new IllegalArgumentException("The tag for activity_frag is invalid. Received: " + tag);
            }

        case 2:
            if ("layout/activity_main_0".equals(tag))
            {
                return new ActivityMainBindingImpl(view);
            } else
            {
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }

        case 3:
            if ("layout/activity_splash_0".equals(tag))
            {
                return new ActivitySplashBindingImpl(view);
            } else
            {
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }

        case 4:
            if ("layout/ads_main_0".equals(tag))
            {
                return new AdsMainBindingImpl(view);
            } else
            {
                throw new IllegalArgumentException("The tag for ads_main is invalid. Received: " + tag);
            }

        case 5:
            if ("layout/download_grid_0".equals(tag))
            {
                return new DownloadGridBindingImpl(view);
            } else
            {
                throw new IllegalArgumentException("The tag for download_grid is invalid. Received: " + tag);
            }

        case 6:
            if ("layout/effect_list_item_0".equals(tag))
            {
                return new EffectListItemBindingImpl(view);
            } else
            {
                throw new IllegalArgumentException("The tag for effect_list_item is invalid. Received: " + tag);
            }

        case 7:
            if ("layout/image_list_item_0".equals(tag))
            {
                return new ImageListItemBindingImpl(view);
            } else
            {
                throw new IllegalArgumentException("The tag for image_list_item is invalid. Received: " + tag);
            }

        case 8:
            if ("layout/loader_0".equals(tag))
            {
                return new LoaderBindingImpl(view);
            } else
            {
                throw new IllegalArgumentException("The tag for loader is invalid. Received: " + tag);
            }

        case 9:
            if ("layout/main_0".equals(tag))
            {
                return new MainBindingImpl(view);
            } else
            {
                throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
            }

        case 10:
            // Case 10 leaves the switch and runs the same tag check after it.
            break;
        }
        if ("layout/pager_screen_0".equals(tag))
        {
            return new PagerScreenBindingImpl(view);
        } else
        {
            throw new IllegalArgumentException("The tag for pager_screen is invalid. Received: " + tag);
        }
    }

    public final ViewDataBinding getDataBinder(DataBindingComponent component, View aview[], int i)
    {
        // Only the first view's tag is checked, and only for a listed layout. An empty array skips
        // the check, and every path returns null.
        if (aview.length != 0)
        {
            int j = layoutIds.get(i);
            if (j > 0 && aview[0].getTag() == null)
            {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The layout whose root carries the tag, such as "layout/main_0"; 0 for any other tag.
     */
    public final int getLayoutId(String tag)
    {
        // The order matches values 1 to 10 in layoutIds, so value 1 gives names[0] =
        // "activity_frag".
        String names[] = {"activity_frag", "activity_main", "activity_splash", "ads_main", "download_grid", "effect_list_item", "image_list_item", "loader", "main", "pager_screen"};
        for (int k = 0; k < layoutIds.size(); k++)
        {
            // For the tag "layout/main_0", the entry with value 9 gives names[8] = "main", the
            // strings match, and the key R.layout.main is returned.
            if (("layout/" + names[layoutIds.valueAt(k) - 1] + "_0").equals(tag))
            {
                return layoutIds.keyAt(k);
            }
        }
        // This is also the result for a null tag, since String.equals(null) is false.
        return 0;
    }

    /**
     * The layouts declare no variables, so the only BR id is _all (0).
     */
    public final String convertBrIdToString(int i)
    {
        return i == 0 ? "_all" : null;
    }

    public DataBinderMapperImpl()
    {
    }
}
