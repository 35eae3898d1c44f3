/*
 * Chart data source that also hands out its data as MPAndroidChart LineData.
 */
package unnamed;

import com.github.mikephil.charting.data.LineData;

public interface LineChartDataProvider extends ChartDataSource {

    LineData getLineData();
}
