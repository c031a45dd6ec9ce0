/*
 * Dialog button listener whose click only dismisses the dialog that raised it and leaves the
 * activity running.
 */
package com.selnedex.horrorfacemaker;

import android.app.Activity;
import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    final Activity screen;

    public DismissDialogListener(Activity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
