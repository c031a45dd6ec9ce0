package com.selnedex.horrorfacemaker;

import android.content.DialogInterface;

/**
 * Positive button of the exit dialog: closes it, then finishes MainScreen.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainScreen screen;
    ExitConfirmListener(MainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        screen.finish();
    }
}
