/*
 * Base for everything StickerView draws, icons included. The width and height define the sticker's
 * own box, and the shared matrix maps that box onto the view for drawing, hit tests and corner
 * lookup.
 */
package com.selnedex.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * What the sticker view holds and draws: a picture of its own width and height, placed on the
 * view by its own matrix.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the picture through the matrix. */
    public abstract void draw(Canvas canvas);

    /** The points given in the sticker's own coordinates (x, y pairs), mapped onto the view. */
    public float[] mapPoints(float... points) {
        // Maps the array in place and returns it, so callers get view coordinates back in the same
        // pairs.
        matrix.mapPoints(points);
        return points;
    }

    /** Whether the view point (x, y) falls on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] p = {x, y};
        // A matrix scaled to zero cannot be inverted, so such a sticker is never hit.
        if (!matrix.invert(inverse))
            return false;
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}
