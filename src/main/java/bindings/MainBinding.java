/*
 * Typed holder for the home screen's views, filled once by MainBindingImpl. toolbarLayout is the
 * bar setupToolbar sizes, and adContainer is the FrameLayout an ad view can be placed in.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selnedex.view.JazzyToolbar;

/**
 * Binding of layout/main, the home screen: toolbar, ad area and buttons.
 */
public abstract class MainBinding extends LayoutBinding {
    public final FrameLayout toolbarLayout;
    public final JazzyToolbar toolbar;
    public final FrameLayout adContainer;
    public final Button galleryButton;
    public final Button cameraButton;
    public final LinearLayout buttonPanel;
    public final Button savedButton;
    public final Button rateButton;
    public final Button shareButton;

    /**
     * With five Buttons and two FrameLayouts in one list, order alone keeps each field on its own
     * view, so this list must stay in step with MainBindingImpl.
     */
    protected MainBinding(View root, FrameLayout toolbarLayout, JazzyToolbar toolbar, FrameLayout adContainer, Button galleryButton, Button cameraButton, LinearLayout buttonPanel, Button savedButton, Button rateButton, Button shareButton) {
        super(root);
        this.toolbarLayout = toolbarLayout;
        this.toolbar = toolbar;
        this.adContainer = adContainer;
        this.galleryButton = galleryButton;
        this.cameraButton = cameraButton;
        this.buttonPanel = buttonPanel;
        this.savedButton = savedButton;
        this.rateButton = rateButton;
        this.shareButton = shareButton;
    }
}
