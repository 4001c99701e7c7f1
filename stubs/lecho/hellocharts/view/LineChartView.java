/*
 * Draws each line's path, points and labels mapped from the current viewport into the padded view,
 * and on a finger lift reports the first point within 24 dp, or else a deselection.
 */
package lecho.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lecho.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.hellocharts.model.Line;
import lecho.hellocharts.model.LineChartData;
import lecho.hellocharts.model.PointValue;
import lecho.hellocharts.model.Viewport;
import lecho.hellocharts.renderer.LineChartRenderer;

/**
 * Stand-in for the patched hellocharts library (no registry serves it): draws the given lines
 * and points inside the current viewport, and reports the point nearest a touch.
 */
public class LineChartView extends View {
    private LineChartData data = new LineChartData();
    private final LineChartRenderer renderer = new LineChartRenderer(this);
    private Viewport maximumViewport = new Viewport();
    private Viewport currentViewport = new Viewport();
    private boolean viewportCalculationEnabled = true;
    private float maxZoom = 20;
    private LineChartOnValueSelectListener onValueTouchListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartData getLineChartData() {
        return data;
    }

    public void setLineChartData(LineChartData data) {
        this.data = data == null ? new LineChartData() : data;
        onChartDataChange();
    }

    /** Takes in changed data: fits the viewport to it when that is enabled, and redraws. */
    public void onChartDataChange() {
        if (viewportCalculationEnabled) {
            renderer.calculateMaxViewport();
            currentViewport = new Viewport(maximumViewport);
        }
        invalidate();
    }

    public LineChartRenderer getChartRenderer() {
        return renderer;
    }

    public Viewport getMaximumViewport() {
        return maximumViewport;
    }

    public void setMaximumViewport(Viewport viewport) {
        maximumViewport = new Viewport(viewport);
    }

    public Viewport getCurrentViewport() {
        return currentViewport;
    }

    public void setCurrentViewport(Viewport viewport) {
        // Taken as given, not clamped to the maximum viewport as hellocharts does.
        currentViewport = new Viewport(viewport);
        invalidate();
    }

    public void setViewportCalculationEnabled(boolean enabled) {
        viewportCalculationEnabled = enabled;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        // Only stored; this stub has no zooming for it to limit.
        this.maxZoom = maxZoom;
    }

    /** Centres the current viewport on the point, keeping its size. */
    public void moveTo(float x, float y) {
        float w = currentViewport.width() / 2, h = currentViewport.height() / 2;
        setCurrentViewport(new Viewport(x - w, y + h, x + w, y - h));
    }

    public void moveToWithAnimation(float x, float y) {
        // Moves at once, whereas hellocharts animates the viewport to the point.
        moveTo(x, y);
    }

    public void setOnValueTouchListener(LineChartOnValueSelectListener listener) {
        onValueTouchListener = listener;
    }

    private float toPixelX(float x) {
        return getPaddingLeft() + (x - currentViewport.left) / currentViewport.width() * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    private float toPixelY(float y) {
        return getPaddingTop() + (currentViewport.top - y) / currentViewport.height() * (getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentViewport.width() <= 0 || currentViewport.height() <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (Line line : data.getLines()) {
            if (line.hasLines() && line.getValues().size() > 1) {
                Path path = new Path();
                for (int i = 0; i < line.getValues().size(); i++) {
                    PointValue v = line.getValues().get(i);
                    if (i == 0) {
                        path.moveTo(toPixelX(v.getX()), toPixelY(v.getY()));
                    } else {
                        path.lineTo(toPixelX(v.getX()), toPixelY(v.getY()));
                    }
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(line.getStrokeWidth() * density);
                paint.setColor(line.getColor());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            for (PointValue v : line.getValues()) {
                float px = toPixelX(v.getX()), py = toPixelY(v.getY());
                if (line.hasPoints()) {
                    paint.setColor(line.getPointColor());
                    canvas.drawCircle(px, py, line.getPointRadius() * density, paint);
                }
                if (line.hasLabels() && v.getLabel() != null) {
                    paint.setColor(line.getLabelTextColor());
                    paint.setTextSize(12 * density);
                    canvas.drawText(v.getLabel(), px, py - line.getPointRadius() * density, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift is handled here; hellocharts also scrolls and zooms by touch.
        if (event.getAction() != MotionEvent.ACTION_UP || onValueTouchListener == null) {
            return true;
        }
        float touch = 24 * getResources().getDisplayMetrics().density;
        for (int l = 0; l < data.getLines().size(); l++) {
            Line line = data.getLines().get(l);
            for (int p = 0; p < line.getValues().size(); p++) {
                PointValue v = line.getValues().get(p);
                if (Math.hypot(toPixelX(v.getX()) - event.getX(), toPixelY(v.getY()) - event.getY()) <= touch) {
                    onValueTouchListener.onValueSelected(l, p, v);
                    return true;
                }
            }
        }
        onValueTouchListener.onValueDeselected();
        return true;
    }
}
