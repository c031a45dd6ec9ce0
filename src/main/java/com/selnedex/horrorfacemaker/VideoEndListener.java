/*
 * Video lifecycle callback for an ad's video; on video end it only runs the base class behaviour.
 */
package com.selnedex.horrorfacemaker;

import com.google.android.gms.ads.VideoController;

class VideoEndListener extends VideoController.VideoLifecycleCallbacks
{
    final AdManager screenHelper;

    VideoEndListener(AdManager screenHelper)
    {
        this.screenHelper=screenHelper;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
