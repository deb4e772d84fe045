// Stand-in for MPAndroidChart's BarChart (not served by any registry here): draws one plain bar per entry,
// placed by its x and scaled to the largest value (or the left axis maximum, if higher); no animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {
    private final Axis axisLeft = new Axis();
    private final Axis axisRight = new Axis();
    private final Axis xAxis = new Axis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private Description description;

    /** An axis: drawn as a line while enabled; the left one also bounds the bar scale. */
    public static class Axis {
        float minimum;
        float maximum;
        boolean enabled = true;

        public void setAxisMinimum(float minimum) {
            this.minimum = minimum;
        }

        public void setAxisMaximum(float maximum) {
            this.maximum = maximum;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public Axis getAxisLeft() {
        return axisLeft;
    }

    public Axis getAxisRight() {
        return axisRight;
    }

    public Axis getXAxis() {
        return xAxis;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    // Draws the final bars at once.
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        paint.setColor(Color.GRAY);
        if (axisLeft.enabled) canvas.drawLine(0, 0, 0, h, paint);
        if (axisRight.enabled) canvas.drawLine(w - 1, 0, w - 1, h, paint);
        if (xAxis.enabled) canvas.drawLine(0, h - 1, w, h - 1, paint);
        if (description != null && description.getText() != null) {
            canvas.drawText(description.getText(), w - paint.measureText(description.getText()), h - paint.descent(), paint);
        }
        // With no data only the axes and description are drawn; MPAndroidChart draws its no-data
        // text instead.
        if (data == null) return;
        // Unlike MPAndroidChart, where a set axis maximum stays fixed and taller bars run past it,
        // here the largest entry raises the scale above a lower axis maximum.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, top = axisLeft.maximum;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                top = Math.max(top, e.getY());
            }
        }
        float bottom = axisLeft.minimum;
        if (minX > maxX || top <= bottom) return;
        float slot = w / (maxX - minX + 1);
        for (IBarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = (e.getX() - minX) * slot + slot * 0.1f;
                float barTop = h * (1 - (Math.max(e.getY(), bottom) - bottom) / (top - bottom));
                canvas.drawRect(left, barTop, left + slot * 0.8f, h, paint);
            }
        }
    }
}
