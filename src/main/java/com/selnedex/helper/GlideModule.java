package com.selnedex.helper;

import com.bumptech.glide.d_2;

import imagemodule.ImageModuleBase;

public class GlideModule extends ImageModuleBase
{

    @Override
    public final void applyOptions(d_2 config)
    {
        throw null;
    }

    /**
     * Public and argument-free so the module can be created reflectively.
     */
    public GlideModule()
    {
    }
}
