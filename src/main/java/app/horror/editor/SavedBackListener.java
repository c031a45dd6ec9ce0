/*
 * Toolbar listener that forwards the saved screen's toolbar click to SavedFragment.navigateBack.
 */
package app.horror.editor;

import com.selnedex.view.JazzyToolbar;

public final class SavedBackListener implements JazzyToolbar.JazzyBarListener {
    public final SavedFragment host;

    public SavedBackListener(SavedFragment host) {
        this.host = host;
    }

    @Override
    public final void click() {
        host.navigateBack();
    }
}
