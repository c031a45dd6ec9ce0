package com.selnedex.horrorfacemaker;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Positive button of the exit dialog: closes it, then finishes the screen that showed it.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
    final Activity screen;
    ExitConfirmListener(Activity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        screen.finish();
    }
}
