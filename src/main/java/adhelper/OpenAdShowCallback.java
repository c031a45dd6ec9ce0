/*
 * Fullscreen callback for the app-open ad that switches OpenAds.isShowingAd on when the ad shows
 * and off when it is dismissed.
 */
package adhelper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.selnedex.ads.OpenAds;

/**
 * Keeps OpenAds' state in step with the app-open ad it shows: marked showing while it is on
 * screen; once dismissed, the ad is dropped and the next one is loaded.
 */
public class OpenAdShowCallback extends FullScreenContentCallback
{
    final OpenAds openAds;

    public OpenAdShowCallback(OpenAds openAds)
    {
        this.openAds = openAds;
    }

    @Override
    public void onAdShowedFullScreenContent()
    {
        openAds.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent()
    {
        // The held ad and the flag are both reset before loadAd is called.
        openAds.appOpenAd = null;
        openAds.isShowingAd = false;
        openAds.loadAd(false);
    }
}
