package adhelper;

import com.selnedex.ads.OpenAds;

import appopen.OpenAd;

/**
 * Keeps OpenAds' state in step with the app-open ad it shows: marked showing while it is on
 * screen; once dismissed, the ad is dropped and the next one is loaded.
 */
public class OpenAdShowCallback extends OpenAd.ShowCallback
{
    final OpenAds openAds;

    public OpenAdShowCallback(OpenAds openAds)
    {
        this.openAds = openAds;
    }

    @Override
    public void onShown()
    {
        openAds.isShowingAd = true;
    }

    @Override
    public void onDismissed()
    {
        openAds.appOpenAd = null;
        openAds.isShowingAd = false;
        openAds.loadAd(false);
    }
}
