/*
 * Runs on each window-insets pass for a bottom sheet view. It reads two inset sets from the
 * incoming insets and stores some values in fields of the shared BottomSheetBehavior. It then
 * rebuilds the view's left, right and bottom padding and its left, right and top margins, each
 * only where the behavior's matching flag is set; top padding is never changed. Last, it calls
 * behavior.H() when behavior.n or expandOnInsets is set, and returns the same insets object.
 */
package app.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.t_2;

import o0.q1;

// Applies window insets to the bottom sheet view's padding and margins,
// as enabled by the behavior's flags.
public final class BottomSheetInsetsListener implements t_2.b_2 {

    public final BottomSheetBehavior behavior;
    /**
     * When true, each pass stores gestureInsets.d in behavior.l and also triggers behavior.H().
     */
    public final boolean expandOnInsets;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean expandOnInsets) {
        this.behavior = behavior;
        this.expandOnInsets = expandOnInsets;
    }

    @Override
    public final q1 a(View view, q1 insets, t_2.c_2 initialPadding) {
        f0.b_2 systemInsets = insets.a.f(7);
        f0.b_2 gestureInsets  = insets.a.f(32);
        // Stored on every pass, whatever the flags say.
        behavior.v = systemInsets.b;

        boolean isRtl           = t_2.e(view);
        int     updatedBottom   = view.getPaddingBottom();
        int     updatedLeft     = view.getPaddingLeft();
        int     updatedRight    = view.getPaddingRight();

        if (behavior.n) {
            behavior.u           = insets.a();
            // Built from the initial padding, not the current one, so repeated passes don't stack:
            // an initial .d of 8 and insets.a() of 48 give 56 every time.
            updatedBottom        = initialPadding.d + behavior.u;
        }
        if (behavior.o) {
            // In RTL the initial .c value seeds the left side and .a the right. For example, LTR
            // with initial .a 16 and systemInsets.a 24 gives a left padding of 40.
            updatedLeft = (isRtl ? initialPadding.c : initialPadding.a) + systemInsets.a;
        }
        if (behavior.p_2) {
            updatedRight = (isRtl ? initialPadding.a : initialPadding.c) + systemInsets.c;
        }

        // Throws ClassCastException unless the view's layout params are MarginLayoutParams.
        ViewGroup.MarginLayoutParams marginLp =
                (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginChanged = false;
        if (behavior.r && marginLp.leftMargin != systemInsets.a) {
            marginLp.leftMargin = systemInsets.a;
            marginChanged = true;
        }
        if (behavior.s && marginLp.rightMargin != systemInsets.c) {
            marginLp.rightMargin = systemInsets.c;
            marginChanged = true;
        }
        if (behavior.t && marginLp.topMargin != systemInsets.b) {
            marginLp.topMargin = systemInsets.b;
            marginChanged = true;
        }
        // setLayoutParams requests a new layout, so it runs only when a margin actually changed.
        if (marginChanged) view.setLayoutParams(marginLp);

        view.setPadding(updatedLeft, view.getPaddingTop(), updatedRight, updatedBottom);

        if (expandOnInsets) behavior.l = gestureInsets.d;
        if (behavior.n || expandOnInsets) behavior.H();
        return insets;
    }
}
