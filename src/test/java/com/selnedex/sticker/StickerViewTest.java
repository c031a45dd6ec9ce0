/*
 * Drives a 200x200 StickerView holding one 50x50 red drawable sticker, with close, scale and flip
 * icons. Native graphics mode makes drawing produce real pixels. The helpers send touch sequences,
 * render the view to read a pixel, and map the drawable's rectangle through the sticker's matrix
 * to get its screen bounds. Each listener call is recorded by method name in heard, in order,
 * starting with onStickerAdded from setup.
 */
package com.selnedex.sticker;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.view.MotionEvent;

import app.delete.DeleteEvent;
import app.flip.FlipEvent;
import app.sticker.DrawableSticker;
import app.sticker.StickerIcon;

import com.selnedex.horrorfacemaker.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {
    final List<String> heard = new ArrayList<>();
    StickerView view;
    DrawableSticker sticker;

    @Before
    public void addRedSquareToA200Frame() {
        Context context = RuntimeEnvironment.getApplication();
        view = new StickerView(context, null);
        view.layout(0, 0, 200, 200);
        // A dynamic proxy implements the listener interface and appends the name of every method
        // called on it.
        view.stickerListener = (StickerView.OnStickerOperationListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{StickerView.OnStickerOperationListener.class}, (proxy, method, args) -> heard.add(method.getName()));
        // The second argument places each icon, as the tests' touch points show: 0 at the top-left
        // corner, 1 at the top-right, and 3 at the bottom-right.
        StickerIcon close = new StickerIcon(context.getDrawable(R.drawable.sticker_ic_close_white_18dp), 0);
        close.iconEvent = new DeleteEvent(0);
        StickerIcon scale = new StickerIcon(context.getDrawable(R.drawable.sticker_ic_scale_white_18dp), 3);
        scale.iconEvent = new ScaleEvent();
        StickerIcon flip = new StickerIcon(context.getDrawable(R.drawable.sticker_ic_flip_white_18dp), 1);
        flip.iconEvent = new FlipEvent();
        view.setIcons(Arrays.asList(close, scale, flip));
        ShapeDrawable red = new ShapeDrawable();
        red.setIntrinsicWidth(50);
        red.setIntrinsicHeight(50);
        red.getPaint().setColor(Color.RED);
        sticker = new DrawableSticker(red);
        // Sized to half the frame and centred: it covers 50..150 both ways.
        view.addSticker(sticker, 1);
    }

    /**
     * Reads the arguments as x,y pairs. The first pair is DOWN, the last is UP and any between are
     * MOVE, so two pairs make a tap and three make a drag.
     */
    void touch(float... points) {
        for (int i = 0; i < points.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, points[i], points[i + 1], 0));
        }
    }

    /**
     * Draws the whole view into a new 200x200 bitmap each time. 0 means nothing was drawn at that
     * point.
     */
    int pixel(int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /**
     * Maps the drawable's own 50x50 rectangle through the sticker's matrix and rounds it, giving
     * 50,50,150,150 right after setup.
     */
    Rect bounds() {
        RectF rect = new RectF(0, 0, 50, 50);
        Rect rounded = new Rect();
        sticker.matrix.mapRect(rect);
        rect.round(rounded);
        return rounded;
    }

    @Test
    public void addingTellsTheListenerAndDrawsTheStickerWithItsIcons() {
        assertEquals(Arrays.asList("onStickerAdded"), heard);
        assertEquals(Color.RED, pixel(100, 100));
        // At its top-left corner the close icon covers the sticker, so this pixel is not the
        // sticker's red. With the icons hidden, a point near that corner shows red.
        assertEquals(0xFFE53935, pixel(50, 50));
        view.iconsVisible = false;
        assertEquals(Color.RED, pixel(55, 55));
    }

    @Test
    public void aDragMovesTheSticker() {
        // Dragging from the centre by 30 right and 10 down moves 50..150 to 80..180 across and
        // 60..160 down. The last MOVE repeats the UP point.
        touch(100, 100, 130, 110, 130, 110);
        assertEquals(new Rect(80, 60, 180, 160), bounds());
        assertEquals(Arrays.asList("onStickerAdded", "onStickerTouchedDown", "onStickerDragFinished"), heard);
        // x 60 now lies left of the sticker's new edge at 80, so it is empty.
        assertEquals(0, pixel(60, 100));
        // A touch beside every sticker is left to the photo below.
        assertEquals(false, view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 190, 0)));
    }

    @Test
    public void theCloseIconDeletesTheSticker() {
        // A tap on the close icon's centre at the top-left corner removes the sticker, so the
        // centre is empty afterwards.
        touch(50, 50, 50, 50);
        assertEquals("onStickerDeleted", heard.get(1));
        assertEquals(0, pixel(100, 100));
    }

    @Test
    public void theFlipIconMirrorsTheSticker() {
        touch(150, 50, 150, 50);
        assertEquals("onStickerFlipped", heard.get(1));
        // A horizontal mirror maps the drawable's top-left corner to x 150 while the bounds stay
        // 50..150.
        float[] topLeft = sticker.mapPoints(0, 0);
        assertEquals(150f, topLeft[0], 0.01f);
        assertEquals(new Rect(50, 50, 150, 150), bounds());
    }

    @Test
    public void draggingTheScaleIconAwayFromTheCentreGrowsTheSticker() {
        // The scale icon moves from 150,150 to 200,200, so its distance from the centre at 100,100
        // goes from about 70.7 to 141.4. The sticker doubles from 100 to 200 around the same
        // centre and fills the frame, which makes x 5 red.
        touch(150, 150, 200, 200, 200, 200);
        assertEquals(new Rect(0, 0, 200, 200), bounds());
        assertEquals("onStickerZoomFinished", heard.get(1));
        assertEquals(Color.RED, pixel(5, 100));
    }
}
