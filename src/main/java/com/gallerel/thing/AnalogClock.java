/*
 * Draws a still clock face scaled to the view's smaller side: each onDraw paints the dial ring and
 * twelve marks, then the three hands from the fields setTime stores. setTime and setColor only
 * store values and invalidate, so the hands move only when the caller sets a new time.
 */
package com.gallerel.thing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A clock face showing the time it is given with setTime (no ticking): a dial with twelve hour
 * marks and the hour, minute and second hands.
 */
public class AnalogClock extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dialColor = Color.GRAY, handColor = Color.BLACK;
    private int hour, minute, second;

    public AnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** hour 0..11 (12-hour field), minute and second 0..59. */
    public void setTime(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        invalidate();
    }

    /** The dial's colour and the hands' colour, as "#rrggbb" strings. */
    public void setColor(String dial, String hands) {
        dialColor = Color.parseColor(dial);
        handColor = Color.parseColor(hands);
        invalidate();
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is 95% of half the smaller side, which leaves room for the stroke at the
        // edge.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.95f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 25);
        paint.setColor(dialColor);
        canvas.drawCircle(cx, cy, r, paint);
        for (int i = 0; i < 12; i++) {
            double a = Math.toRadians(i * 30);
            // Every third mark (12, 3, 6, 9) starts nearer the centre, so it is drawn longer.
            float in = i % 3 == 0 ? r * 0.8f : r * 0.88f;
            // Angles run clockwise from 12 o'clock: sin gives x, and minus cos gives y because
            // screen y grows downward.
            canvas.drawLine(cx + in * (float) Math.sin(a), cy - in * (float) Math.cos(a), cx + r * 0.95f * (float) Math.sin(a), cy - r * 0.95f * (float) Math.cos(a), paint);
        }
        paint.setColor(handColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The hour hand moves between marks with the minutes. For 3:30 the angle is (3 + 30/60) *
        // 30 = 105 degrees.
        hand(canvas, cx, cy, (hour % 12 + minute / 60f) * 30, r * 0.5f, r / 14);
        // The minute hand turns six degrees a minute, and the seconds move it smoothly between
        // minutes.
        hand(canvas, cx, cy, (minute + second / 60f) * 6, r * 0.75f, r / 20);
        // The second hand is drawn in the dial colour, not the hand colour.
        paint.setColor(dialColor);
        hand(canvas, cx, cy, second * 6, r * 0.85f, r / 50);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, r / 18, paint);
    }

    /**
     * This sets the stroke width on the shared paint, so every later draw inherits it until it is
     * changed again.
     */
    private void hand(Canvas canvas, float cx, float cy, float degrees, float length, float width) {
        double a = Math.toRadians(degrees);
        paint.setStrokeWidth(width);
        canvas.drawLine(cx, cy, cx + length * (float) Math.sin(a), cy - length * (float) Math.cos(a), paint);
    }
}
