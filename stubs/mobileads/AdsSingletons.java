// Stand-in for the Google Mobile Ads SDK's singletons: the flag store.
package mobileads;

import java.util.HashMap;
import java.util.Map;

public class AdsSingletons {
    public static final AdsSingletons instance = new AdsSingletons();

    public final Map<String, Object> flagStore = new HashMap<>();
}
