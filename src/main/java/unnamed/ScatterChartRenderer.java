package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;

public class ScatterChartRenderer extends DataRenderer {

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
        if (dataSet.getEntryCount() < 1)
            return;

        dataProvider.setIndex(dataSet.getIndex());

        animator.getPhaseY();
        // Drawing a non-empty set always ends in a NullPointerException
        throw null;
    }

    @Override
    public void drawValues(Canvas c) {
        isDrawingValuesAllowed(dataProvider);
        // Always ends in a NullPointerException
        throw null;
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        ScatterData scatterData = dataProvider.getScatterData();

        for (Highlight high : indices) {

            IScatterDataSet set = (IScatterDataSet) scatterData.getDataSetByIndex(high
                    .getDataSetIndex());

            if (set == null || !set.isHighlightEnabled())
                continue;

            Entry e = set.getEntryForXValue(high.getX(), high.getY());

            if (!isInBoundsX(e, set))
                continue;

            dataProvider.setIndex(set.getIndex());
            e.getX();
            e.getY();
            animator.getPhaseY();
            // A highlight inside the bounds always ends in a NullPointerException
            throw null;
        }

    }
}
