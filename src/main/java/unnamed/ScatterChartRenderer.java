/*
 * Draws scatter data sets from a ScatterDataProvider onto a canvas as filled circles and labels
 * each point with its y value. Highlighted points get lines across the full chart width and
 * height. All drawing maps values to pixels through toPixel, which writes into the shared
 * pointBuffer. The animator's phases scale the output: phaseX limits how many entries are drawn
 * and phaseY scales heights.
 */
package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;

public class ScatterChartRenderer extends DataRenderer {

    /**
     * Scratch point filled by toPixel; each caller reads it before the next toPixel call
     * overwrites it.
     */
    float[] pointBuffer = new float[2];

    protected ScatterDataProvider dataProvider;

    public ScatterChartRenderer(ScatterDataProvider chart, ViewPortHandler viewPortHandler,
                                PhotoViewAttacher animator) {
        super(viewPortHandler, animator);
        dataProvider = chart;
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        for (IScatterDataSet set : dataProvider.getScatterData().getDataSets()) {
            if (set.isVisible())
                drawDataSet(c, set);
        }
    }

    protected void drawDataSet(Canvas c, IScatterDataSet dataSet) {
        // Empty sets return before the provider or the paint is touched.
        if (dataSet.getEntryCount() < 1)
            return;

        dataProvider.setIndex(dataSet.getIndex());

        float phaseY = animator.getPhaseY();
        renderPaint.setColor(dataSet.getColor());
        // Only the part of the set the animation has revealed along x is drawn.
        int count = (int) Math.ceil(dataSet.getEntryCount() * animator.getPhaseX());
        // Example: 10 entries at phaseX 0.35 give ceil(3.5) = 4 points, indices 0 to 3.
        for (int i = 0; i < count; i++) {
            toPixel(dataSet.getEntryForIndex(i), phaseY);
            // The radius is half the set's shape size, so that size is the circle's diameter.
            c.drawCircle(pointBuffer[0], pointBuffer[1], dataSet.getScatterShapeSize() / 2f, renderPaint);
        }
    }

    /** Value (x, y) to the point in the view: x as is, y upwards from the bottom edge. */
    private void toPixel(Entry e, float phaseY) {
        pointBuffer[0] = e.getX();
        // Example: chart height 500, y 100 and phaseY 0.5 give 500 - 50 = 450. At phaseY 0 every
        // point sits on the bottom edge.
        pointBuffer[1] = viewPortHandler.getChartHeight() - e.getY() * phaseY;
    }

    @Override
    public void drawValues(Canvas c) {
        // Labels are skipped entirely when the base class disallows value drawing for this
        // provider.
        if (!isDrawingValuesAllowed(dataProvider)) {
            return;
        }
        float phaseY = animator.getPhaseY();
        for (IScatterDataSet set : dataProvider.getScatterData().getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            int count = (int) Math.ceil(set.getEntryCount() * animator.getPhaseX());
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                toPixel(e, phaseY);
                // The value is written just above its point.
                c.drawText(String.valueOf(e.getY()), pointBuffer[0],
                        pointBuffer[1] - set.getScatterShapeSize(), valuePaint);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        ScatterData scatterData = dataProvider.getScatterData();

        for (Highlight high : indices) {

            IScatterDataSet set = scatterData.getDataSetByIndex(high
                    .getDataSetIndex());

            // Highlights that point at a missing set, or at a set with highlighting off, are
            // ignored.
            if (set == null || !set.isHighlightEnabled())
                continue;

            Entry e = set.getEntryForXValue(high.getX(), high.getY());

            if (!isInBoundsX(e, set))
                continue;

            dataProvider.setIndex(set.getIndex());
            toPixel(e, animator.getPhaseY());
            // Cross-hair lines through the highlighted point, across the whole chart.
            c.drawLine(pointBuffer[0], 0, pointBuffer[0], viewPortHandler.getChartHeight(), highlightPaint);
            c.drawLine(0, pointBuffer[1], viewPortHandler.getChartWidth(), pointBuffer[1], highlightPaint);
        }

    }
}
