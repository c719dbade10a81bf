/*
 * Animates itself by redrawing. Each onDraw paints eight dots whose alpha rises around the ring
 * from the head; while the view is visible, it then advances head and schedules the next draw 80
 * ms later. Once the view is hidden, no further draw is scheduled.
 */
package com.gallerel.thing.tuyenmonkey.mkloader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The loading spinner of the online screens: eight dots on a circle, the brightest one moving
 * round every 80 ms while the view is shown. set_color takes "#RRGGBB".
 */
public class MKLoader extends View {

    private static final int DOTS = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int head;

    public MKLoader(Context context) {
        this(context, null);
    }

    public MKLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void set_color(String color) {
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The dot radius is a fifth of half the smaller side, and the ring is inset by one dot
        // radius so no dot is clipped.
        float dot = Math.min(cx, cy) / 5f;
        float radius = Math.min(cx, cy) - dot;
        // The paint's alpha is saved and restored after the loop, because the dots replace it with
        // their own ramp.
        int alpha = paint.getAlpha();
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            // Alpha rises in eighths: the dot at head gets 255 * 1 / 8 = 31, and the dot just
            // before it gets 255 * 8 / 8 = 255.
            paint.setAlpha(255 * (1 + (i - head + DOTS) % DOTS) / DOTS);
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), dot, paint);
        }
        paint.setAlpha(alpha);
        if (getVisibility() == VISIBLE) {
            head = (head + 1) % DOTS;
            postInvalidateDelayed(80);
        }
    }
}
