// Stand-in for the Google Mobile Ads SDK's executors: the platform's own.
package adsinternal;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class AdExecutors {
    public static final Executor background = AsyncTask.SERIAL_EXECUTOR;
    public static final Executor pool = AsyncTask.THREAD_POOL_EXECUTOR;
}
