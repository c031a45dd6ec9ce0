/*
 * Holds one drag handle fixed at construction. Each a(view) call ignores the view and returns
 * whatever dragHandle.b() returns.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import p0.l_2;

// Command that forwards to the drag handle's b().
public final class DragHandleClickListener implements l_2 {
    public final BottomSheetDragHandleView dragHandle;

    public DragHandleClickListener(BottomSheetDragHandleView dragHandle) {
        this.dragHandle = dragHandle;
    }

    @Override
    public final boolean a(View view) {
        return dragHandle.b();
    }
}
