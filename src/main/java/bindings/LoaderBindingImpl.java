/*
 * Finds the two spinners by id once; outerLoader comes first to match the LoaderBinding
 * constructor.
 */
package bindings;

import android.view.View;

import com.selnedex.horrorfacemaker.R;

/**
 * Finds the views of layout/loader by id.
 */
public class LoaderBindingImpl extends LoaderBinding {
    public LoaderBindingImpl(View root) {
        super(root,
                root.findViewById(R.id.outerLoader),
                root.findViewById(R.id.innerLoader));
    }
}
