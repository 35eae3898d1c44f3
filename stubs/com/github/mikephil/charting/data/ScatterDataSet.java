/*
 * Stand-in for MPAndroidChart's ScatterDataSet (not served by any registry): one set of points of a
 * scatter chart, kept in x order. Own code, written from what the project's renderer reads.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import unnamed.IScatterDataSet;

public class ScatterDataSet implements IScatterDataSet {
    private final List<Entry> entries;
    private final int index;
    private int color = Color.rgb(64, 89, 128);
    private float shapeSize = 15f;
    private boolean visible = true;
    private boolean highlightEnabled = true;

    /** index: the set's place in its ScatterData. */
    public ScatterDataSet(List<Entry> entries, int index) {
        this.entries = new ArrayList<>(entries);
        this.entries.sort((a, b) -> Float.compare(a.getX(), b.getX()));
        this.index = index;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setScatterShapeSize(float size) {
        shapeSize = size;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public int getEntryIndex(Entry e) {
        return entries.indexOf(e);
    }

    @Override
    public Entry getEntryForIndex(int i) {
        return entries.get(i);
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float getScatterShapeSize() {
        return shapeSize;
    }

    /** Of the entries at the x nearest xValue, the one whose y is closest to closestToY. */
    @Override
    public Entry getEntryForXValue(float xValue, float closestToY) {
        Entry best = null;
        for (Entry e : entries) {
            if (best == null) {
                best = e;
                continue;
            }
            float dx = Math.abs(e.getX() - xValue) - Math.abs(best.getX() - xValue);
            if (dx < 0 || dx == 0 && Math.abs(e.getY() - closestToY) < Math.abs(best.getY() - closestToY)) {
                best = e;
            }
        }
        return best;
    }
}
