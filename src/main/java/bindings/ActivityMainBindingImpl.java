/*
 * The concrete editor binding looks up every view of the editor layout once, when it is built from
 * the inflated root.
 */
package bindings;

import android.view.View;

import app.binding.EditorLayoutBinding;
import com.selnedex.horrorfacemaker.R;

/**
 * Finds the views of layout/activity_main by id.
 */
public class ActivityMainBindingImpl extends EditorLayoutBinding {
    public ActivityMainBindingImpl(View root) {
        // The ids are passed in the exact order of the EditorLayoutBinding constructor. Several
        // share a type, so a swap still compiles but binds the wrong view.
        super(root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.containerLayout),
                root.findViewById(R.id.saveButton),
                root.findViewById(R.id.loadingView),
                root.findViewById(R.id.optionsLayout),
                root.findViewById(R.id.photoView),
                root.findViewById(R.id.stickerView),
                root.findViewById(R.id.editorFrame),
                root.findViewById(R.id.categoryList),
                root.findViewById(R.id.thumbnailList));
    }
}
