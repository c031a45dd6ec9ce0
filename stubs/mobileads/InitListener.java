// Stand-in for the Google Mobile Ads SDK's init listener: marks the SDK started.
package mobileads;

public class InitListener {
    final AdsInitializer initializer;

    public InitListener(AdsInitializer initializer) {
        this.initializer = initializer;
    }

    void onInitialized() {
        synchronized (initializer.lock) {
            initializer.initializing = false;
            initializer.initialized = true;
        }
    }
}
