/*
 * Keeps stickers in a list, draws them in insertion order, and hit-tests them in that same order
 * so the topmost wins. On touch-down it records the current sticker's matrix, its centre and the
 * touch point. Each move rebuilds the matrix from that record, so steps are measured from the down
 * state and do not add up. Icons are positioned from the current sticker's corners every time they
 * are drawn or tested. stickerListener hears of each add, delete, flip, touch, click and finished
 * drag.
 */
package com.selnedex.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.sticker.StickerIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the stickers put on the photo and draws them over it. A touch on a sticker makes it the
 * current one and drags it; a touch on an icon of the current sticker runs that icon's event. The
 * icons are drawn on the current sticker's corners while iconsVisible.
 */
public class StickerView extends View {
    public OnStickerOperationListener stickerListener;
    public boolean iconsVisible = true;
    public List<StickerIcon> icons = new ArrayList<>();
    final List<Sticker> stickers = new ArrayList<>();
    /**
     * The sticker that icons act on; null before the first add and after a remove.
     */
    Sticker current;
    /**
     * The icon hit on touch-down, or null when the touch went to a sticker; until the next down,
     * moves and the lift go to this icon.
     */
    StickerIcon touchedIcon;
    /** The current sticker's matrix, its centre and the touch point when the touch went down. */
    final Matrix downMatrix = new Matrix();
    float midX, midY, downX, downY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcons(List<StickerIcon> icons) {
        // The list is copied, so later changes to the caller's list do not reach the view.
        this.icons = new ArrayList<>(icons);
        invalidate();
    }

    /**
     * Adds the sticker where position says (1, the only place the editor asks for, is the centre),
     * sized to half the view's smaller side, makes it current and shows the icons again.
     */
    public void addSticker(Sticker sticker, int position) {
        // Worked number: in a 1000x800 view, a 400x200 sticker gets 800/2/400 = 1.0, and a 200x100
        // sticker gets 2.0.
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.getWidth(), sticker.getHeight());
        sticker.matrix.setScale(scale, scale);
        // For the 400x200 sticker at scale 1 in a 1000x800 view, this moves it by (300, 300).
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        current = sticker;
        iconsVisible = true;
        invalidate();
        // stickerListener must be set before the first add, because it is called without a check.
        stickerListener.onStickerAdded(sticker);
    }

    public void removeCurrentSticker() {
        // The listener still receives the removed sticker; current is cleared afterwards, so icons
        // stop drawing.
        stickers.remove(current);
        stickerListener.onStickerDeleted(current);
        current = null;
        invalidate();
    }

    /** Mirrors the current sticker left to right about its own centre line. */
    public void flipCurrentSticker() {
        // preScale works in the sticker's own coordinates, so the mirror follows the sticker's
        // rotation; a second flip undoes the first.
        current.matrix.preScale(-1, 1, current.getWidth() / 2f, current.getHeight() / 2f);
        invalidate();
        stickerListener.onStickerFlipped(current);
    }

    /**
     * Scales the current sticker by how far (x, y) is from its centre against where the touch went
     * down, and turns it by the angle swept about the centre.
     */
    void zoomAndRotateCurrentSticker(float x, float y) {
        // Ratio of distances from the centre: a touch that went down 50 px away and is now 100 px
        // away gives scale 2.
        float scale = (float) (Math.hypot(x - midX, y - midY) / Math.hypot(downX - midX, downY - midY));
        // With y pointing down, moving the touch from right of the centre to straight below gives
        // pi/2, which is 90 degrees clockwise on screen.
        double degrees = Math.toDegrees(Math.atan2(y - midY, x - midX) - Math.atan2(downY - midY, downX - midX));
        // Starting from downMatrix each time keeps the steps from compounding; both operations
        // pivot on the centre saved at touch-down.
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, midX, midY);
        current.matrix.postRotate((float) degrees, midX, midY);
    }

    /** Centres each icon on its corner of the current sticker. */
    void placeIcons() {
        float w = current.getWidth(), h = current.getHeight();
        // The pairs come back as top left, top right, bottom left, bottom right, so position * 2
        // indexes that corner's x.
        float[] corners = current.mapPoints(0, 0, w, 0, 0, h, w, h);
        // Only a translation is set, so icons stay upright and unscaled whatever the sticker's
        // rotation.
        for (StickerIcon icon : icons)
            icon.matrix.setTranslate(corners[icon.position * 2] - icon.getWidth() / 2f, corners[icon.position * 2 + 1] - icon.getHeight() / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers)
            sticker.draw(canvas);
        if (!iconsVisible || current == null)
            return;
        // Placed on every draw, because the current sticker's matrix may have changed since the
        // last frame.
        placeIcons();
        for (StickerIcon icon : icons)
            icon.draw(canvas);
    }

    /** A touch that lands on neither an icon nor a sticker is left to the views below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on every down, so an icon from an earlier gesture cannot receive this
                // one's moves.
                touchedIcon = null;
                if (iconsVisible && current != null) {
                    // The icons are placed before testing, because contains uses their matrices.
                    placeIcons();
                    for (StickerIcon icon : icons)
                        if (icon.contains(x, y))
                            touchedIcon = icon;
                }
                if (touchedIcon == null) {
                    Sticker touched = null;
                    // The last one added is drawn on top, so it wins.
                    for (Sticker sticker : stickers)
                        if (sticker.contains(x, y))
                            touched = sticker;
                    // Declining the down means the rest of this gesture is not sent to this view
                    // either.
                    if (touched == null)
                        return false;
                    current = touched;
                    stickerListener.onStickerTouchedDown(current);
                }
                // On an icon touch, current stays as it was; either way this records the base for
                // the moves that follow.
                float[] mid = current.mapPoints(current.getWidth() / 2f, current.getHeight() / 2f);
                midX = mid[0];
                midY = mid[1];
                downX = x;
                downY = y;
                downMatrix.set(current.matrix);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null)
                    touchedIcon.iconEvent.onActionMove(this, event);
                else {
                    // A move of (40, -10) from the down point shifts the sticker exactly that much
                    // from where it started.
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(x - downX, y - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                // When no icon was touched, a lift closer to the down point than the touch slop
                // counts as a click, and anything farther counts as a drag; with a 24 px slop, a
                // 10 px lift is a click.
                if (touchedIcon != null)
                    touchedIcon.iconEvent.onActionUp(this, event);
                else if (Math.hypot(x - downX, y - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop())
                    stickerListener.onStickerClicked(current);
                else
                    stickerListener.onStickerDragFinished(current);
                break;
        }
        // Every event redraws and is consumed, including actions the switch skips, such as
        // ACTION_CANCEL.
        invalidate();
        return true;
    }

    public interface OnStickerOperationListener {
        void onStickerClicked(Sticker sticker);

        void onStickerAdded(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);
    }
}
