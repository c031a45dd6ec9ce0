/*
 * Finds the four saved-screen views by id once, in the order the DownloadGridBinding constructor
 * takes them.
 */
package bindings;

import android.view.View;

import com.selnedex.horrorfacemaker.R;

/**
 * Finds the views of layout/download_grid by id.
 */
public class DownloadGridBindingImpl extends DownloadGridBinding {
    public DownloadGridBindingImpl(View root) {
        super(root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.toolbarLayout),
                root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.emptyText));
    }
}
