package com.gallerel.activitys.activitys6.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * A ruler down the left edge of the screen in real lengths (from the display's ydpi): unit type 1
 * marks centimetres and millimetres, 0 inches and eighths. A touch draws a line across at that
 * height with the length from the top edge.
 */
public class RulerView extends View {

    /**
     * Static, so set_Color changes every RulerView, including existing ones, from their next draw.
     */
    private static int color = 0xffffffff;
    private static int textSize = 40;
    private static int markLength = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int unitType = 1;
    private float touchY = -1;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour of the marks, the size of the numbers and the length of a whole-unit mark, in px. */
    public static void set_Color(int color, int textSize, int markLength) {
        RulerView.color = color;
        RulerView.textSize = textSize;
        RulerView.markLength = markLength;
    }

    /** 0 inches, 1 centimetres. */
    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    public int getUnitType() {
        return unitType;
    }

    /** Pixels in one centimetre or one inch. */
    private float pixelsPerUnit() {
        float ydpi = getResources().getDisplayMetrics().ydpi;
        // 2.54 cm to the inch: at a ydpi of 420, one centimetre is 165.35 px.
        return unitType == 1 ? ydpi / 2.54f : ydpi;
    }

    /** The length from the top edge to the touched line, in the current unit. */
    public float getReading() {
        // touchY is -1 until the first touch, and the reading is 0 then.
        return touchY < 0 ? 0 : touchY / pixelsPerUnit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(color);
        paint.setStrokeWidth(Math.max(1, markLength / 20f));
        paint.setTextSize(textSize);
        // Centimetres split into tenths (millimetres) and inches into eighths; parts / 2 gives the
        // half-unit mark.
        int parts = unitType == 1 ? 10 : 8;
        float step = pixelsPerUnit() / parts;
        for (int i = 0; i * step <= getHeight(); i++) {
            float y = i * step;
            float len = i % parts == 0 ? markLength : i % (parts / 2) == 0 ? markLength * 0.7f : markLength * 0.45f;
            canvas.drawLine(0, y, len, y, paint);
            if (i % parts == 0 && i > 0) {
                // Only whole units are numbered, and 0 at the top edge is skipped.
                canvas.drawText(String.valueOf(i / parts), markLength * 1.2f, y + textSize / 3f, paint);
            }
        }
        if (touchY >= 0) {
            canvas.drawLine(0, touchY, getWidth(), touchY, paint);
            canvas.drawText(String.format(Locale.US, "%.1f", getReading()) + (unitType == 1 ? " سم" : " إنش"), getWidth() / 2f, touchY - textSize / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action, UP included, moves the line, so it stays where the finger was lifted. The
        // clamp keeps touchY at 0 or above, so the line is drawn.
        touchY = Math.max(0, event.getY());
        invalidate();
        return true;
    }
}
