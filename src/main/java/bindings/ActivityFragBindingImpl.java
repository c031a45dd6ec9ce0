/*
 * Looks up the single container id once, at construction; a missing id leaves the field null.
 */
package bindings;

import android.view.View;

import com.selnedex.horrorfacemaker.R;

/**
 * Finds the views of layout/activity_frag by id.
 */
public class ActivityFragBindingImpl extends ActivityFragBinding {
    public ActivityFragBindingImpl(View root) {
        super(root,
                root.findViewById(R.id.container));
    }
}
