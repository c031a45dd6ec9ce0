/*
 * Bridges JazzyToolbar's click callback to the editor fragment it was built with; a click has no
 * other effect.
 */
package app.horror.editor;

import com.selnedex.view.JazzyToolbar;

/**
 * Toolbar back action for the editor, which hands off to navigateBack.
 */
public final class ToolbarListener implements JazzyToolbar.JazzyBarListener {
    public final StickerEditorFragment host;

    public ToolbarListener(StickerEditorFragment host) {
        this.host = host;
    }

    @Override
    public final void click() {
        host.navigateBack();
    }
}
