// Stand-in for the Google Mobile Ads SDK's mediation adapter factory (no adapters).
package adsinternal;

public class AdapterFactory {
}
