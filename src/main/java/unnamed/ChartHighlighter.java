/*
 * Highlighter over ChartData that uses ChartBase's coordinate-based highlight lookup unchanged.
 */
package unnamed;

public class ChartHighlighter extends ChartBase<ChartData> {
    public ChartHighlighter(ChartData chart) {
        super(chart);
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        return super.getHighlight(x, y);
    }
}
