/*
 * Typed holder for the result screen's toolbar, toolbar bar, share button, progress bar and image
 * view. All five are set once, in the constructor, from PagerScreenBindingImpl.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.selnedex.view.JazzyToolbar;

/**
 * Binding of layout/pager_screen, the result screen: toolbar, share button and the image.
 */
public abstract class PagerBinding extends LayoutBinding {
    public final JazzyToolbar toolbar;
    public final FrameLayout toolbarLayout;
    public final Button shareButton;
    public final ProgressBar loadingView;
    public final ImageView resultImage;

    protected PagerBinding(View root, JazzyToolbar toolbar, FrameLayout toolbarLayout, Button shareButton, ProgressBar loadingView, ImageView resultImage) {
        super(root);
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.shareButton = shareButton;
        this.loadingView = loadingView;
        this.resultImage = resultImage;
    }
}
