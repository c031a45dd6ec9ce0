/*
 * Video lifecycle callback that keeps a MainScreen and, at video end, only runs the base
 * behaviour.
 */
package com.selnedex.horrorfacemaker;

class VideoEndCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks  {
    final MainScreen screen;
    VideoEndCallback(MainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
