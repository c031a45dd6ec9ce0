/*
 * Carries the editor fragment as its only state, public and final, so whatever receives this
 * callback can reach the editor.
 */
package app.horror.editor;

import app.image.SaveImageTask;

/**
 * Tells SaveImageTask which editor started the save, so that it can close its dialog and open the
 * result.
 */
public final class ImageSaveListener implements SaveImageTask.SaveCallback {
    public final StickerEditorFragment fragment;

    public ImageSaveListener(StickerEditorFragment fragment) {
        this.fragment = fragment;
    }
}
