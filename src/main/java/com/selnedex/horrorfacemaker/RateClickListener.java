/*
 * Dialog button listener that ignores which, so it acts the same on whatever button it is attached
 * to. It reads the package name from the activity at click time, so the store page always matches
 * the running app.
 */
package com.selnedex.horrorfacemaker;

import android.app.Activity;
import android.content.DialogInterface;

import app.image.AppSettings;

/**
 * Rate button of the exit dialogs: closes the dialog, then opens this app's store page.
 */
public class RateClickListener implements DialogInterface.OnClickListener {
    final Activity screen;

    public RateClickListener(Activity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppSettings.openPlayStore(screen, screen.getPackageName());
    }
}
