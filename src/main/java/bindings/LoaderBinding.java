/*
 * Typed holder for the loader's outer and inner ProgressBars, both set once in the constructor by
 * LoaderBindingImpl.
 */
package bindings;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Binding of layout/loader, the loading dialog's two spinners.
 */
public abstract class LoaderBinding extends LayoutBinding {
    public final ProgressBar outerLoader;
    public final ProgressBar innerLoader;

    /**
     * Both arguments are the same type, so only their order tells them apart.
     */
    protected LoaderBinding(View root, ProgressBar outerLoader, ProgressBar innerLoader) {
        super(root);
        this.outerLoader = outerLoader;
        this.innerLoader = innerLoader;
    }
}
