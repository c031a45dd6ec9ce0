/*
 * Finds the five result screen views by id once per inflated root, passing them in the order
 * PagerBinding's constructor declares.
 */
package bindings;

import android.view.View;

import com.selnedex.horrorfacemaker.R;

/**
 * Finds the views of layout/pager_screen by id.
 */
public class PagerScreenBindingImpl extends PagerBinding {
    public PagerScreenBindingImpl(View root) {
        super(root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.toolbarLayout),
                root.findViewById(R.id.shareButton),
                root.findViewById(R.id.loadingView),
                root.findViewById(R.id.resultImage));
    }
}
