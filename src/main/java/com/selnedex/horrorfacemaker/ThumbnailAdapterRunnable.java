package com.selnedex.horrorfacemaker;

/**
 * Switches the thumbnail list to the adapter for selectedCategory, from 0 to 7. Any other value
 * keeps the current adapter.
 */
class ThumbnailAdapterRunnable implements Runnable {
    final MainActivity activity;
    ThumbnailAdapterRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.selectedCategory == 0) {
            activity.thumbnailList.setAdapter(activity.new ThumbnailAdapter(activity.ghostThumbs, false));
        }
        else if(activity.selectedCategory == 1) {
            activity.thumbnailList.setAdapter(activity.new ThumbnailAdapter(activity.zombieThumbs, false));
        }

        else if(activity.selectedCategory == 2) {
            activity.thumbnailList.setAdapter(activity.new ThumbnailAdapter(activity.clownThumbs, false));
        }
        else if(activity.selectedCategory == 3) {
            // Only the demon category passes true, the flag ThumbnailClickListener2 reads as
            // useResources.
            activity.thumbnailList.setAdapter(activity.new ThumbnailAdapter(activity.demonThumbs, true));
        }
        else if(activity.selectedCategory == 4) {
            activity.thumbnailList.setAdapter(activity.new ThumbnailAdapter(activity.witchThumbs, false));
        }
        else if(activity.selectedCategory == 5) {
            activity.thumbnailList.setAdapter(activity.new ThumbnailAdapter(activity.monsterThumbs, false));
        }
        else if(activity.selectedCategory == 6) {
            activity.thumbnailList.setAdapter(activity.new ThumbnailAdapter(activity.skullThumbs, false));
        }
        else if(activity.selectedCategory == 7) {
            activity.thumbnailList.setAdapter(activity.new ThumbnailAdapter(activity.creepyThumbs, false));
        }

        // A zero scroll moves nothing but triggers a scroll pass on the list.
        activity.thumbnailList.scrollBy(0,0);
    }
}
