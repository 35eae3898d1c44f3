package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.data.Entry;

/** Draws a chart's data, values, extras and highlights; the animator's phases reveal it. */
public abstract class DataRenderer {
    /** Values are drawn only while a chart has fewer entries than this. */
    private static final int MAX_VISIBLE_COUNT = 100;

    protected ViewPortHandler viewPortHandler;
    protected PhotoViewAttacher animator;
    /** Paints of the data, the value labels and the highlight marks. */
    protected final Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(ViewPortHandler viewPortHandler, PhotoViewAttacher animator) {
        this.viewPortHandler = viewPortHandler;
        this.animator = animator;
        valuePaint.setColor(Color.rgb(63, 63, 63));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(24f);
        highlightPaint.setColor(Color.rgb(255, 187, 115));
        highlightPaint.setStrokeWidth(2f);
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
