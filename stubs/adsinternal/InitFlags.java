// Stand-in for the Google Mobile Ads SDK's start-up flags (both off).
package adsinternal;

import java.util.concurrent.atomic.AtomicBoolean;

public class InitFlags {
    public static final AtomicBoolean backgroundInit = new AtomicBoolean(false);
    public static final AtomicBoolean poolInit = new AtomicBoolean(false);
}
