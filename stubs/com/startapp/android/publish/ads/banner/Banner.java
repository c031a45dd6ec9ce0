// Stand-in for the StartApp SDK's banner: an empty view, nothing drawn.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}
