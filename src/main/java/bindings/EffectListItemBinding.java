/*
 * Typed holder for one grid cell's image; SavedAdapter loads each saved file into this view.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding of layout/effect_list_item, one saved image cell.
 */
public abstract class EffectListItemBinding extends LayoutBinding {
    public final ImageView image;

    protected EffectListItemBinding(View root, ImageView image) {
        super(root);
        this.image = image;
    }
}
