// Stand-in for the StartApp SDK's splash settings.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {
    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public enum Theme {
        ASHEN_SKY
    }
}
