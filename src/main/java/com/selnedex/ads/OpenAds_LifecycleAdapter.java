package com.selnedex.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import calllog.CallLogger;

import java.util.Map;

/**
 * Forwards process lifecycle events to OpenAds; only ON_START reaches it.
 */
public class OpenAds_LifecycleAdapter implements GeneratedAdapter
{

    public final OpenAds target;

    public OpenAds_LifecycleAdapter(OpenAds openads)
    {
        target = openads;
    }

    @Override
    public final void a(Lifecycle.Event event, boolean onAny, CallLogger logger)
    {
        boolean hasLogger;
        boolean lastCalledRet;
        if (logger != null)
        {
            hasLogger = true;
        } else
        {
            hasLogger = false;
        }
        lastCalledRet = false;
        // Calls flagged as onAny are ignored.
        if (onAny)
        {
            return;
        }
        if (event == Lifecycle.Event.ON_START)
        {
            if (hasLogger)
            {
                Integer lastCalledObj = (Integer)((Map)logger.calledMethods).get("onStart");
                int lastCalled;
                if (lastCalledObj != null)
                {
                    lastCalled = lastCalledObj.intValue();
                } else
                {
                    lastCalled = 0;
                }
                // With a logger, bit 1 under "onStart" records a prior call, and a repeat is
                // skipped; without a logger onStart always runs.
                if ((lastCalled & 1) != 0)
                {
                    lastCalledRet = true;
                }
                ((Map)logger.calledMethods).put("onStart", lastCalled | 1);
            }
            if (!lastCalledRet)
            {
                target.onStart();
            }
        }
    }
}
