/*
 * Runs on a timer thread but hands every check to the UI thread, so reading and clearing the
 * activity's shared timer field and calling proceed never race with the activity itself.
 */
package listeners;

import com.selnedex.horrorfacemaker.AdManager;
import com.selnedex.horrorfacemaker.SplashActivity;

import java.util.TimerTask;

/**
 * The splash's wait: each tick looks, on the UI thread, whether the ad manager is ready; once it
 * is, the timer stops and the splash moves on.
 */
public class SplashTimerTask extends TimerTask {
    public final SplashActivity activity;

    public SplashTimerTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            // Ticks already queued when the timer stopped find it gone, so only one proceeds.
            if (activity.timer != null && AdManager.getInstance().ready) {
                // Cancelling stops further ticks; nulling the field is what the guard above reads
                // for ticks already queued.
                activity.timer.cancel();
                activity.timer = null;
                activity.proceed();
            }
        });
    }
}
