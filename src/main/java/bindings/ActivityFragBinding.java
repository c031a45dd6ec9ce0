/*
 * Gives a typed handle on the fragment container; the Impl subclass supplies the view found by id.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding of layout/activity_frag, the container ContentActivity puts its fragment in.
 */
public abstract class ActivityFragBinding extends LayoutBinding {
    public final FrameLayout container;

    protected ActivityFragBinding(View root, FrameLayout container) {
        super(root);
        this.container = container;
    }
}
