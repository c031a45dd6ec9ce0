// Stand-in for the Google Mobile Ads SDK's load error, as OpenAds names it.
package adrequest;

public class LoadError {
}
