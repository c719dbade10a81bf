package com.gallerel.activitys.activitys4.words;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

/**
 * A full-window overlay in layout word2 that draws one straight stroke from point A to point B,
 * marking a found word (or the word being dragged) across the letter grid of Words2.
 */
public class LineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Point pointA;
    private Point pointB;

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Round caps extend the stroke half its width past A and B.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Stroke width in pixels and colour "#RRGGBB" (a little transparent so letters show through). */
    public void set(int width, String color) {
        paint.setStrokeWidth(width);
        paint.setColor(Color.parseColor(color));
        // setColor replaces the alpha, so the alpha has to be set after it; 150 of 255 is about
        // 59% opacity.
        paint.setAlpha(150);
    }

    public void setPointA(Point point) {
        pointA = point;
    }

    public void setPointB(Point point) {
        pointB = point;
    }

    public void draw() {
        // invalidate() only schedules onDraw; the line shows on the next frame.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until both ends have been set.
        if (pointA != null && pointB != null)
            canvas.drawLine(pointA.x, pointA.y, pointB.x, pointB.y, paint);
    }
}
