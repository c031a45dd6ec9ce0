/*
 * Exposes only the root view; it has no typed fields for the layout's children.
 */
package bindings;

import android.view.View;

/**
 * Binding of layout/image_list_item. The classic screens find its views by id themselves.
 */
public class ImageListItemBindingImpl extends LayoutBinding {
    public ImageListItemBindingImpl(View root) {
        super(root);
    }
}
