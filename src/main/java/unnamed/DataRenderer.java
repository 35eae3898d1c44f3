package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;

/** Draws a chart's data, values, extras and highlights; the animator's phases reveal it. */
public abstract class DataRenderer {
    /** Values are drawn only while a chart has fewer entries than this. */
    private static final int MAX_VISIBLE_COUNT = 100;

    protected ViewPortHandler viewPortHandler;
    protected PhotoViewAttacher animator;

    public DataRenderer(ViewPortHandler viewPortHandler, PhotoViewAttacher animator) {
        this.viewPortHandler = viewPortHandler;
        this.animator = animator;
    }

    public abstract void initBuffers();

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);

    public abstract void drawExtras(Canvas c);

    public abstract void drawHighlighted(Canvas c, Highlight[] indices);

    protected boolean isDrawingValuesAllowed(ScatterDataProvider chart) {
        return chart.getScatterData().getEntryCount() < MAX_VISIBLE_COUNT;
    }

    /** Whether the entry lies in the part of its set the animation has revealed. */
    protected boolean isInBoundsX(Entry e, IScatterDataSet set) {
        return e != null && set.getEntryIndex(e) < set.getEntryCount() * animator.getPhaseX();
    }
}
