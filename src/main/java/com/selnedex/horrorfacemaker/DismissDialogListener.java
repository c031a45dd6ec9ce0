package com.selnedex.horrorfacemaker;

import android.content.DialogInterface;

/**
 * Closes the dialog and nothing else. The screen is kept but never used.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final MainScreen screen;

    DismissDialogListener(MainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
