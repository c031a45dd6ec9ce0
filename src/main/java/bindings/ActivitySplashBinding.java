/*
 * Typed holder for the splash image view; the Impl subclass finds it by id and passes it here.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding of layout/activity_splash, the splash screen's view.
 */
public abstract class ActivitySplashBinding extends LayoutBinding {
    public final ImageView splashView;

    protected ActivitySplashBinding(View root, ImageView splashView) {
        super(root);
        this.splashView = splashView;
    }
}
