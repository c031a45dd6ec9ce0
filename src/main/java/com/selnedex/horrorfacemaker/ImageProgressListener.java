/*
 * Toggles one pager page's progress bar around an image load: a() makes it visible and onSuccess
 * hides it. It works on the bar passed in, not through the stored adapter.
 */
package com.selnedex.horrorfacemaker;

import android.view.View;
import android.widget.ProgressBar;

class ImageProgressListener implements d.d.a.l
{
    final DownloadImageActivity.ImagePagerAdapter adapter;
    final ProgressBar progressBar;

    ImageProgressListener(DownloadImageActivity.ImagePagerAdapter adapter,ProgressBar progressBar)
    {
        this.adapter=adapter;
        this.progressBar=progressBar;
    }

    @Override
    public void a() {
        progressBar.setVisibility(View.VISIBLE);
    }
    @Override
    public void onSuccess()
    {
        progressBar.setVisibility(View.GONE);
    }
}
