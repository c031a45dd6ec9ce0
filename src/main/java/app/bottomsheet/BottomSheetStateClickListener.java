/*
 * Bound to one behavior and one state at construction. Each a(view) call passes that state to
 * behavior.A, ignores the view and returns true.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import p0.l_2;

// Command that passes the stored state to the behavior.
public final class BottomSheetStateClickListener implements l_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean a(View view) {
        behavior.A(state);
        return true;
    }
}
