package unnamed;

import com.github.mikephil.charting.data.ScatterData;

/** A chart that supplies scatter data to its renderer. */
public interface ScatterDataProvider extends ChartData {
    ScatterData getScatterData();

    /** The data set being drawn. */
    void setIndex(int index);
}
