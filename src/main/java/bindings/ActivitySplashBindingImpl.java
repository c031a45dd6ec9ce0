/*
 * Resolves splashView once from the inflated root, so callers read a field instead of searching
 * the tree.
 */
package bindings;

import android.view.View;

import com.selnedex.horrorfacemaker.R;

/**
 * Finds the views of layout/activity_splash by id.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    public ActivitySplashBindingImpl(View root) {
        super(root,
                root.findViewById(R.id.splashView));
    }
}
