package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.test.core.app.ApplicationProvider;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PieChartRendererTest {

    // unnamed-69: the data pass prepares the chart-sized layer; the extras pass draws the hole into
    // it, copies it onto the canvas and lays out the centre text in the hole
    @Test
    public void extrasDrawHoleLayerAndCentreText() {
        PieChart chart = new PieChart(ApplicationProvider.getApplicationContext());
        chart.layout(0, 0, 200, 100);
        ViewPortHandler viewPort = new ViewPortHandler();
        viewPort.setChartDimens(200, 100);
        PieChartRenderer renderer = new PieChartRenderer(chart, new PhotoViewAttacher(), viewPort);
        Bitmap[] copied = new Bitmap[1];
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                copied[0] = bitmap;
            }
        };

        renderer.drawData(canvas);
        renderer.drawExtras(canvas);

        assertEquals(200, copied[0].getWidth());
        assertEquals(100, copied[0].getHeight());
    }

    // unnamed-69: each slice is labelled with its share of the pie
    @Test
    public void valuesLabelEachSliceWithItsShare() {
        PieChart chart = new PieChart(ApplicationProvider.getApplicationContext());
        chart.layout(0, 0, 200, 200);
        chart.setValues(1f, 3f);
        PieChartRenderer renderer = new PieChartRenderer(chart, new PhotoViewAttacher(), new ViewPortHandler());
        java.util.List<String> labels = new java.util.ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                labels.add(text);
            }
        };
        renderer.drawValues(canvas);
        assertEquals(java.util.Arrays.asList("25.0%", "75.0%"), labels);
    }
}
