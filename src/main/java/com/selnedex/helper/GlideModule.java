/*
 * A Glide AppGlideModule subclass; Glide calls applyOptions with the app context and the
 * GlideBuilder it is configuring.
 */
package com.selnedex.helper;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

public class GlideModule extends AppGlideModule
{

    @Override
    public final void applyOptions(Context context, GlideBuilder config)
    {
        throw null;
    }

    public GlideModule()
    {
    }
}
