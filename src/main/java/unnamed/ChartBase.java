package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;

import java.util.List;

/**
 * Finds what a touch at (x, y) selects: in each highlightable set the entry at x closest to y, and
 * of those the one nearest the touch. null when nothing is there.
 */
public class ChartBase<T extends ChartData> implements HighlightProvider {
    protected final T chart;

    public ChartBase(T chart) {
        this.chart = chart;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        ScatterData data = chart.getScatterData();
        if (data == null) {
            return null;
        }
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        List<IScatterDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IScatterDataSet set = sets.get(i);
            Entry e = set.isHighlightEnabled() ? set.getEntryForXValue(x, y) : null;
            if (e == null) {
                continue;
            }
            double distance = Math.hypot(e.getX() - x, e.getY() - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }
}
