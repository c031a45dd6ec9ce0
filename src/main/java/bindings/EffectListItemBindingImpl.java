/*
 * Finds the cell's one image by id when each cell is inflated, so binding a recycled cell needs no
 * lookup.
 */
package bindings;

import android.view.View;

import com.selnedex.horrorfacemaker.R;

/**
 * Finds the views of layout/effect_list_item by id.
 */
public class EffectListItemBindingImpl extends EffectListItemBinding {
    public EffectListItemBindingImpl(View root) {
        super(root,
                root.findViewById(R.id.image));
    }
}
