package unnamed;

import com.github.mikephil.charting.data.ScatterData;

/** A chart whose point sets a highlighter searches. */
public interface ChartData extends ChartDataSource {
    ScatterData getScatterData();
}
