/*
 * Draws a horizontal or vertical track with two circular thumbs over a float scale and lets the
 * user drag them. values holds both thumb values in scale units. positionOf and valueAt convert
 * between those units and pixels along the track, leaving a thumb radius free at each end, and
 * both onDraw and onTouchEvent rely on that pair. A touch picks a thumb on ACTION_DOWN and keeps
 * it in activeThumb through the moves until UP or CANCEL. A drag therefore reports start and a
 * seek on DOWN, a seek per MOVE, and stop at the end.
 */
package com.dalvivio.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb range bar built in code. Thumb 0 is the low value and thumb 1 the high value, both on
 * the scale set with setScaleRangeMin/Max. Orientation 0 is horizontal (min on the left), 1 is
 * vertical (min at the top). Dragging moves the nearest thumb and reports it to the listener;
 * setThumbValue moves a thumb without reporting.
 */
public class RangeSeekBar extends View {

    /**
     * Every callback gets the thumb id, 0 or 1, and that thumb's value in scale units.
     */
    public interface RangeSeekBarListener {
        void onCreate(RangeSeekBar rangeSeekBar, int id, float value);

        void onSeek(RangeSeekBar rangeSeekBar, int id, float value);

        void onSeekStart(RangeSeekBar rangeSeekBar, int id, float value);

        void onSeekStop(RangeSeekBar rangeSeekBar, int id, float value);
    }

    private static final int VERTICAL = 1;

    /**
     * Scale units, not pixels; without the thumb limit a drag can carry thumb 0 above thumb 1.
     */
    private final float[] values = new float[2];
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final int defaultLength;

    private RangeSeekBarListener listener;
    private float scaleRangeMin = 0;
    private float scaleRangeMax = 100;
    private boolean limitThumbRange;
    private int orientation;
    /**
     * -1 between drags; MOVE and UP leave the values alone while it is -1.
     */
    private int activeThumb = -1;
    /**
     * Keeps the onCreate reports to the first size change that finds a listener set.
     */
    private boolean created;

    public RangeSeekBar(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        defaultLength = (int) (200 * density);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(3 * density);
        rangePaint.setColor(Color.parseColor("#FF8C00"));
        rangePaint.setStrokeWidth(5 * density);
        thumbPaint.setColor(Color.WHITE);
        values[0] = scaleRangeMin;
        values[1] = scaleRangeMax;
    }

    public void setListener(RangeSeekBarListener listener) {
        this.listener = listener;
    }

    /** When true the low thumb cannot pass the high one, and the other way round. */
    public void setLimitThumbRange(boolean limitThumbRange) {
        this.limitThumbRange = limitThumbRange;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
        invalidate();
    }

    public void setScaleRangeMin(int min) {
        scaleRangeMin = min;
        // Raising the minimum pulls any thumb below it up to it, so min 20 moves a thumb at 5 to
        // 20, while thumbs above it stay put.
        values[0] = Math.max(min, values[0]);
        values[1] = Math.max(min, values[1]);
        invalidate();
    }

    public void setScaleRangeMax(int max) {
        scaleRangeMax = max;
        values[0] = Math.min(max, values[0]);
        values[1] = Math.min(max, values[1]);
        invalidate();
    }

    /**
     * Moves thumb 0 or 1 to value, kept within the scale. The other thumb is not a limit here, so
     * the two values can be set in any order.
     */
    public void setThumbValue(int thumbId, int value) {
        if (thumbId != 0 && thumbId != 1) {
            return;
        }
        // On a 0..100 scale, setThumbValue(0, 150) stores 100.
        values[thumbId] = Math.max(scaleRangeMin, Math.min(scaleRangeMax, value));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The thickness fits one thumb diameter and the length defaults to 200 dp, and resolveSize
        // lets an exact spec, or a smaller at-most spec, override either one.
        int thickness = (int) (thumbRadius * 2);
        int length = defaultLength;
        if (orientation == VERTICAL) {
            setMeasuredDimension(resolveSize(thickness, widthMeasureSpec), resolveSize(length, heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(length, widthMeasureSpec), resolveSize(thickness, heightMeasureSpec));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!created && listener != null) {
            created = true;
            listener.onCreate(this, 0, values[0]);
            listener.onCreate(this, 1, values[1]);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = positionOf(scaleRangeMin);
        float end = positionOf(scaleRangeMax);
        float low = positionOf(values[0]);
        float high = positionOf(values[1]);
        if (orientation == VERTICAL) {
            float x = getWidth() / 2f;
            canvas.drawLine(x, start, x, end, linePaint);
            // The range line and thumbs are drawn after the grey track so they cover it, and thumb
            // 1, drawn last, sits on top when the two meet.
            canvas.drawLine(x, low, x, high, rangePaint);
            canvas.drawCircle(x, low, thumbRadius, thumbPaint);
            canvas.drawCircle(x, high, thumbRadius, thumbPaint);
        } else {
            float y = getHeight() / 2f;
            canvas.drawLine(start, y, end, y, linePaint);
            canvas.drawLine(low, y, high, y, rangePaint);
            canvas.drawCircle(low, y, thumbRadius, thumbPaint);
            canvas.drawCircle(high, y, thumbRadius, thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // The touch becomes a scale value before the action is checked, and it may lie outside the
        // scale until clamp limits it.
        float value = valueAt(orientation == VERTICAL ? event.getY() : event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activeThumb = nearestThumb(value);
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag, and UP or CANCEL
                    // releases it again.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The chosen thumb jumps to the touch at once, so a tap away from both thumbs
                // moves the nearer one there.
                values[activeThumb] = clamp(activeThumb, value);
                if (listener != null) {
                    listener.onSeekStart(this, activeThumb, values[activeThumb]);
                    listener.onSeek(this, activeThumb, values[activeThumb]);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (activeThumb >= 0) {
                    values[activeThumb] = clamp(activeThumb, value);
                    if (listener != null) {
                        listener.onSeek(this, activeThumb, values[activeThumb]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activeThumb >= 0) {
                    if (listener != null) {
                        listener.onSeekStop(this, activeThumb, values[activeThumb]);
                    }
                    activeThumb = -1;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return true;
        }
    }

    /** Nearest thumb to value; when both sit together, the side of the touch decides. */
    private int nearestThumb(float value) {
        float d0 = Math.abs(value - values[0]);
        float d1 = Math.abs(value - values[1]);
        if (d0 == d1) {
            // Ties also happen at the exact midpoint of two different values: with thumbs at 20
            // and 40, a touch at 30 takes thumb 0. Only a touch above thumb 1 takes thumb 1.
            return value > values[1] ? 1 : 0;
        }
        return d0 < d1 ? 0 : 1;
    }

    /** Limits a dragged thumb to the scale and, with setLimitThumbRange(true), the other thumb. */
    private float clamp(int thumbId, float value) {
        float min = scaleRangeMin;
        float max = scaleRangeMax;
        if (limitThumbRange) {
            if (thumbId == 0) {
                // Thumb 0 may reach thumb 1 but not pass it: with values 30 and 60, dragging thumb
                // 0 to 75 stops it at 60.
                max = Math.min(max, values[1]);
            } else {
                min = Math.max(min, values[0]);
            }
        }
        return Math.max(min, Math.min(max, value));
    }

    /** Usable track length in pixels, leaving a thumb radius at each end. */
    private float trackLength() {
        int size = orientation == VERTICAL ? getHeight() : getWidth();
        // Kept at 1 px or more so valueAt never divides by zero, for example before layout while
        // the size is still 0.
        return Math.max(1f, size - 2 * thumbRadius);
    }

    private float positionOf(float value) {
        float range = scaleRangeMax - scaleRangeMin;
        // An empty scale puts every value at the start instead of dividing by zero. For example,
        // width 224 px with radius 12 gives a track of 200, so value 25 on 0..100 lands at 12 +
        // 0.25 * 200 = 62.
        float fraction = range == 0 ? 0 : (value - scaleRangeMin) / range;
        return thumbRadius + fraction * trackLength();
    }

    private float valueAt(float position) {
        // This is the inverse of positionOf: on the same view, x = 62 gives (62 - 12) / 200 =
        // 0.25, which is 25.
        float fraction = (position - thumbRadius) / trackLength();
        return scaleRangeMin + fraction * (scaleRangeMax - scaleRangeMin);
    }
}
