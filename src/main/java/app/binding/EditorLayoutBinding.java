/*
 * Holds direct references to the editor screen's views, so the editor fragment can reach them
 * without lookups. ActivityMainBindingImpl finds each view by id and passes it up. Every field is
 * final and is set once, in the constructor's argument order, which the subclass must keep.
 * Several arguments share a type, so swapping two FrameLayouts still compiles but wires the wrong
 * view to each field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import bindings.LayoutBinding;
import com.selnedex.sticker.StickerView;
import com.selnedex.view.JazzyToolbar;

/**
 * Binding of layout/activity_main, the editor: toolbar, save button, photo with its stickers,
 * category and thumbnail lists.
 */
public abstract class EditorLayoutBinding extends LayoutBinding {
    public final JazzyToolbar toolbar;
    public final FrameLayout containerLayout;
    public final Button saveButton;
    public final ProgressBar loadingView;
    public final LinearLayout optionsLayout;
    public final ImageView photoView;
    public final StickerView stickerView;
    public final FrameLayout editorFrame;
    public final RecyclerView categoryList;
    public final ListView thumbnailList;

    /**
     * A view id missing from the layout arrives here as null, and the field then stays null.
     */
    protected EditorLayoutBinding(View root, JazzyToolbar toolbar, FrameLayout containerLayout, Button saveButton, ProgressBar loadingView, LinearLayout optionsLayout, ImageView photoView, StickerView stickerView, FrameLayout editorFrame, RecyclerView categoryList, ListView thumbnailList) {
        super(root);
        this.toolbar = toolbar;
        this.containerLayout = containerLayout;
        this.saveButton = saveButton;
        this.loadingView = loadingView;
        this.optionsLayout = optionsLayout;
        this.photoView = photoView;
        this.stickerView = stickerView;
        this.editorFrame = editorFrame;
        this.categoryList = categoryList;
        this.thumbnailList = thumbnailList;
    }
}
