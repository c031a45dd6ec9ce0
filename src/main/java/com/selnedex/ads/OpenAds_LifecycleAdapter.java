/*
 * Passes lifecycle events to an OpenAds target: only ON_START reaches target.onStart, and ON_ANY
 * passes return at once because OpenAds has no ON_ANY handler.
 */
package com.selnedex.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class OpenAds_LifecycleAdapter implements GeneratedAdapter
{

    public final OpenAds target;

    public OpenAds_LifecycleAdapter(OpenAds openads)
    {
        target = openads;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger)
    {
        boolean hasLogger = logger != null;
        boolean lastCalledRet = false;
        if (onAny)
        {
            return;
        }
        if (event == Lifecycle.Event.ON_START)
        {
            if (hasLogger)
            {
                // With a logger, approveCall can refuse a call that onStart already received for
                // this event, and lastCalledRet then skips it.
                if (!logger.approveCall("onStart", 1))
                {
                    lastCalledRet = true;
                }
            }
            if (!lastCalledRet)
            {
                target.onStart();
            }
        }
    }
}
