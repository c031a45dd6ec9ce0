/*
 * Resolves the nine home screen views by id once from the inflated root. The ids follow
 * MainBinding's constructor order; reordering them still compiles but binds fields to the wrong
 * views.
 */
package bindings;

import android.view.View;

import com.selnedex.horrorfacemaker.R;

/**
 * Finds the views of layout/main by id.
 */
public class MainBindingImpl extends MainBinding {
    public MainBindingImpl(View root) {
        super(root,
                root.findViewById(R.id.toolbarLayout),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.adContainer),
                root.findViewById(R.id.galleryButton),
                root.findViewById(R.id.cameraButton),
                root.findViewById(R.id.buttonPanel),
                root.findViewById(R.id.savedButton),
                root.findViewById(R.id.rateButton),
                root.findViewById(R.id.shareButton));
    }
}
