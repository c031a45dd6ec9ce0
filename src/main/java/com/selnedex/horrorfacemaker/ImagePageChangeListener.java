/*
 * Keeps DownloadImageActivity.currentIndex equal to the page last selected in the pager, so the
 * activity can tell which image is showing; scroll callbacks are left empty.
 */
package com.selnedex.horrorfacemaker;

import androidx.viewpager.widget.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener{

    final DownloadImageActivity activity;

    ImagePageChangeListener(DownloadImageActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position)
    {
        activity.currentIndex=position;
    }
}
