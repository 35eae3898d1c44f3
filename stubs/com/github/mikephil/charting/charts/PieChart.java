/*
 * Stand-in for MPAndroidChart's PieChart (not served by any registry): the pie's geometry and the
 * options its renderer reads, at the library's defaults. Own code, written from the project's calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.OnViewTapListener;

public class PieChart extends View {
    private float[] drawAngles = new float[0];
    private float[] absoluteAngles = new float[0];
    private final CharSequence centerText = "";

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The slices' values: each slice's angle is its share of 360 degrees, laid out one after another. */
    public void setValues(float... values) {
        float sum = 0f;
        for (float v : values) sum += v;
        drawAngles = new float[values.length];
        absoluteAngles = new float[values.length];
        float end = 0f;
        for (int i = 0; i < values.length; i++) {
            drawAngles[i] = sum > 0 ? values[i] / sum * 360f : 0f;
            end += drawAngles[i];
            absoluteAngles[i] = end;
        }
        invalidate();
    }

    public float getRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    public OnViewTapListener getCenterCircleBox() {
        return OnViewTapListener.getInstance(getWidth() / 2f, getHeight() / 2f);
    }

    public OnViewTapListener getCenterTextOffset() {
        return OnViewTapListener.getInstance(0f, 0f);
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** Percent of the hole the centre text may fill. */
    public float getCenterTextRadiusPercent() {
        return 100f;
    }

    /** Hole radius in percent of the pie radius. */
    public float getHoleRadius() {
        return 50f;
    }

    public float getTransparentCircleRadius() {
        return 55f;
    }

    public float getRotationAngle() {
        return 270f;
    }

    public float[] getDrawAngles() {
        return drawAngles;
    }

    public float[] getAbsoluteAngles() {
        return absoluteAngles;
    }

    public boolean isDrawHoleEnabled() {
        return true;
    }

    public boolean isDrawCenterTextEnabled() {
        return true;
    }

    public boolean isDrawSlicesUnderHoleEnabled() {
        return false;
    }

    public boolean isDrawRoundedSlicesEnabled() {
        return false;
    }
}
