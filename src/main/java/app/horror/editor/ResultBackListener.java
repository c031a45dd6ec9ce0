/*
 * Toolbar listener that forwards the result screen's toolbar click to ResultFragment.navigateBack.
 */
package app.horror.editor;

import com.selnedex.view.JazzyToolbar;

public final class ResultBackListener implements JazzyToolbar.JazzyBarListener {
    public final ResultFragment host;

    public ResultBackListener(ResultFragment host) {
        this.host = host;
    }

    @Override
    public final void click() {
        host.navigateBack();
    }
}
