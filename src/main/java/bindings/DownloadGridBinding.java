/*
 * Typed holder for the saved-images screen. toolbarLayout is the kind of bar that
 * BaseFragment.setupToolbar sizes and searches for R.id.toolbar, and recyclerView is the list the
 * grid shows in.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.view.JazzyToolbar;

/**
 * Binding of layout/download_grid, the saved screen: toolbar, grid and empty message.
 */
public abstract class DownloadGridBinding extends LayoutBinding {
    public final JazzyToolbar toolbar;
    public final FrameLayout toolbarLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    protected DownloadGridBinding(View root, JazzyToolbar toolbar, FrameLayout toolbarLayout, RecyclerView recyclerView, TextView emptyText) {
        super(root);
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
