package com.gallerel.activitys.activitys6.cycleruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A protractor: a half circle marked 0..180 degrees with its centre at the bottom middle, and two
 * arms from the centre. A touch moves the arm nearest to it; the angle between the arms is drawn
 * in the middle and reported to the listener.
 */
public class CyclerulerView extends View {

    public interface OnAngleChangeListener {
        void onAngleChanged(int degrees);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;
    /** The arms' directions in degrees, 0 pointing right and 180 left. */
    private double arm1 = 0, arm2 = 60;
    /**
     * Null until set; onTouchEvent checks before calling it.
     */
    private OnAngleChangeListener listener;

    public CyclerulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * Reports the current angle immediately; listener must not be null.
     */
    public void setOnAngleChangeListener(OnAngleChangeListener listener) {
        this.listener = listener;
        listener.onAngleChanged(getAngle());
    }

    /** The angle between the two arms, in whole degrees. */
    public int getAngle() {
        // Both arms stay within 0..180, so the difference is already 0..180 and needs no
        // wrap-around.
        return (int) Math.round(Math.abs(arm2 - arm1));
    }

    private float cx() {
        return getWidth() / 2f;
    }

    /**
     * The centre sits at three quarters of the height, leaving room below it for the angle text.
     */
    private float cy() {
        return getHeight() * 0.75f;
    }

    private float radius() {
        // Fits the half circle within both half the width and the space above the centre, with a
        // 10% margin: 1000×800 px gives min(500, 600) * 0.9 = 450.
        return Math.min(getWidth() / 2f, getHeight() * 0.75f) * 0.9f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = cx(), cy = cy(), r = radius();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2, r / 100));
        // Android sweeps clockwise with y pointing down, so 180 to 360 is the upper half.
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), 180, 180, false, paint);
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(r / 14);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int d = 0; d <= 180; d++) {
            double a = Math.toRadians(d);
            // Ticks are r/8 long every 10°, r/12 every 5° and r/20 otherwise.
            float len = d % 10 == 0 ? r / 8 : d % 5 == 0 ? r / 12 : r / 20;
            float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
            // y is subtracted because screen y grows downward; this way degrees run
            // counter-clockwise from the right, as on a protractor.
            canvas.drawLine(cx + r * cos, cy - r * sin, cx + (r - len) * cos, cy - (r - len) * sin, paint);
            if (d % 30 == 0) {
                // Labels sit inside the longest ticks, a further r/12 in.
                float tr = r - r / 8 - r / 12;
                canvas.drawText(String.valueOf(d), cx + tr * cos, cy - tr * sin + r / 40, paint);
            }
        }
        paint.setStrokeWidth(Math.max(3, r / 60));
        for (double arm : new double[]{arm1, arm2}) {
            double a = Math.toRadians(arm);
            canvas.drawLine(cx, cy, cx + r * (float) Math.cos(a), cy - r * (float) Math.sin(a), paint);
            canvas.drawCircle(cx + r * (float) Math.cos(a), cy - r * (float) Math.sin(a), r / 25, paint);
        }
        canvas.drawCircle(cx, cy, r / 30, paint);
        paint.setTextSize(r / 7);
        canvas.drawText(getAngle() + "°", cx, cy + r / 4, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // With y flipped, atan2 gives 0 to the right, 90 straight up and ±180 to the left, and
            // negative angles below the base line.
            double a = Math.toDegrees(Math.atan2(cy() - event.getY(), event.getX() - cx()));
            // Below the base line the arm stays on the nearer end of the scale.
            if (a < 0) a = a < -90 ? 180 : 0;
            // On a tie arm1 moves.
            if (Math.abs(a - arm1) <= Math.abs(a - arm2)) arm1 = a;
            else arm2 = a;
            if (listener != null) listener.onAngleChanged(getAngle());
            invalidate();
            return true;
        }
        // DOWN returns true above, which keeps MOVE events coming to this view.
        return event.getAction() == MotionEvent.ACTION_UP;
    }
}
