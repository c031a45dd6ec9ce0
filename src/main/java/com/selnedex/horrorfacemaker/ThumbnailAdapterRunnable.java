/*
 * Runnable that swaps the fragment's thumbnail list to the frame set for the current category. It
 * reads selectedIndex, the frame lists and the binding from the fragment when it runs, not when it
 * is constructed, so a change made after posting it still takes effect. Each matching branch
 * builds a fresh FrameListAdapter, an inner class of the fragment, over one list.
 */
package com.selnedex.horrorfacemaker;

import app.horror.editor.StickerEditorFragment;

/**
 * Switches the thumbnail list to the adapter for selectedIndex, from 0 to 7. Any other value
 * keeps the current adapter.
 */
public class ThumbnailAdapterRunnable implements Runnable {
    final StickerEditorFragment fragment;
    public ThumbnailAdapterRunnable(StickerEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Index to list: 0 eye, 1 mouth, 2 head, 3 face, 4 knife, 5 hat, 6 text, 7 other; e.g.
        // selectedIndex 4 shows knifeFrames with isSticker false.
        if(fragment.selectedIndex == 0) {
            fragment.binding.thumbnailList.setAdapter(fragment.new FrameListAdapter(fragment.eyeFrames, false));
        }
        else if(fragment.selectedIndex == 1) {
            fragment.binding.thumbnailList.setAdapter(fragment.new FrameListAdapter(fragment.mouthFrames, false));
        }

        else if(fragment.selectedIndex == 2) {
            fragment.binding.thumbnailList.setAdapter(fragment.new FrameListAdapter(fragment.headFrames, false));
        }
        else if(fragment.selectedIndex == 3) {
            // Only the face category passes true, the flag StickerThumbnailClickListener reads as
            // isSticker.
            fragment.binding.thumbnailList.setAdapter(fragment.new FrameListAdapter(fragment.faceFrames, true));
        }
        else if(fragment.selectedIndex == 4) {
            fragment.binding.thumbnailList.setAdapter(fragment.new FrameListAdapter(fragment.knifeFrames, false));
        }
        else if(fragment.selectedIndex == 5) {
            fragment.binding.thumbnailList.setAdapter(fragment.new FrameListAdapter(fragment.hatFrames, false));
        }
        else if(fragment.selectedIndex == 6) {
            fragment.binding.thumbnailList.setAdapter(fragment.new FrameListAdapter(fragment.textFrames, false));
        }
        else if(fragment.selectedIndex == 7) {
            fragment.binding.thumbnailList.setAdapter(fragment.new FrameListAdapter(fragment.otherFrames, false));
        }

        // Runs for every index, including one that matched no branch, and moves the list by zero
        // pixels.
        fragment.binding.thumbnailList.scrollBy(0,0);
    }
}
