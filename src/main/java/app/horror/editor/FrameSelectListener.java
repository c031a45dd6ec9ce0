/*
 * Receives taps from FrameAdapter. It writes the fragment's state first and posts the thumbnail
 * refresh last, through runOnUiThread on the host activity.
 */
package app.horror.editor;

import com.selnedex.horrorfacemaker.ThumbnailAdapterRunnable;

/**
 * A category picked in the editor's category list: it becomes the selected one, the options panel
 * is shown and the thumbnail list switches to that category.
 */
public final class FrameSelectListener {
    public final StickerEditorFragment fragment;

    public FrameSelectListener(StickerEditorFragment fragment) {
        this.fragment = fragment;
    }

    public final void onFrameSelected(int position) {
        fragment.selectedIndex = position;
        fragment.setOptionsVisible(true);
        // The fragment must be attached, because getHostActivity comes from getActivity.
        fragment.getHostActivity().runOnUiThread(new ThumbnailAdapterRunnable(fragment));
    }
}
