// Stand-in for the Google Mobile Ads SDK's ad request, as OpenAds names it.
package adrequest;

public class LoadRequest {
    public LoadRequest(Builder builder) {
    }

    public static class Builder {
    }
}
