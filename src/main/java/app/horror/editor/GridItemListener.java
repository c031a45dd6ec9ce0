package app.horror.editor;

import adapters.SavedAdapter;

/**
 * Item callback for the saved grid; it keeps the fragment it belongs to.
 */
public final class GridItemListener implements SavedAdapter.Listener {
    public final SavedFragment host;

    public GridItemListener(SavedFragment host) {
        this.host = host;
    }
}
