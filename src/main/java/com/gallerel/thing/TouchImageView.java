/*
 * Shows the image through one Matrix in MATRIX scale type. fit() sets the matrix to a centred fit,
 * a pinch posts scales about the fingers' focus, a one-finger drag posts translations, and
 * keepInside() corrects the result after each change. zoom tracks the total scale relative to the
 * fit. A new drawable or a new view size resets to the fit. While zoomed, the view asks its parent
 * not to intercept touches, so a drag pans the picture instead of scrolling a parent pager or
 * list.
 */
package com.gallerel.thing;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture can be zoomed with two fingers (1x to 4x) and dragged while zoomed.
 * At zoom 1 the picture fits the view, centred. resetZoom() goes back to that fit.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * This is the scale over the fitted picture, kept between 1 and MAX_ZOOM.
     */
    private float zoom = 1f;
    /**
     * The last pointer position, used to turn each move into a delta.
     */
    private float lastX, lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The step is clamped so zoom stays in range. At zoom 3, a factor of 2 is cut to
                // 4/3, reaching 4. At zoom 1.2, a factor of 0.5 is raised to 1/1.2, reaching 1.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
    }

    /** Back to zoom 1: the whole picture fitted and centred in the view. */
    public void resetZoom() {
        if (matrix == null) return; // while the ImageView constructor sets the layout's picture
        zoom = 1f;
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning needs one finger, no pinch in progress, and a zoom above 1.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && zoom > 1f) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInside();
                }
                // The position is updated even when not panning, so the next pan starts from here
                // rather than jumping.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking moves to another pointer so the next move has no
                // jump. If index 0 leaves, index 1 takes over; otherwise index 0 does.
                int other = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(other);
                lastY = event.getY(other);
                break;
        }
        // This is re-evaluated on every event, so the parent gets touches back as soon as zoom
        // returns to 1.
        getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
        return true;
    }

    private void fit() {
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        matrix.reset();
        // Without a sized drawable or a laid-out view, the matrix stays the identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0) {
            matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(matrix);
    }

    /** Keeps the zoomed picture covering the view (or centred where it is smaller than the view). */
    private void keepInside() {
        Drawable d = getDrawable();
        if (d == null) return;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each axis is handled on its own. A picture narrower than the view is centred. A wider
        // one is shifted just enough to leave no gap at either edge. For a view 100 wide and a
        // picture spanning 20..220, dx = min(0, -20) + max(0, 100 - 220) = -20, which moves the
        // left edge to 0.
        float dx = r.width() <= vw ? (vw - r.width()) / 2 - r.left : Math.min(0, -r.left) + Math.max(0, vw - r.right);
        float dy = r.height() <= vh ? (vh - r.height()) / 2 - r.top : Math.min(0, -r.top) + Math.max(0, vh - r.bottom);
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
