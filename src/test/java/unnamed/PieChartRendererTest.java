package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.test.core.app.ApplicationProvider;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PieChartRendererTest {

    // unnamed-69: the data pass prepares the chart-sized layer; the extras pass draws the white hole
    // (half the pie's radius, at its centre) into it, copies it onto the canvas and lays out the
    // centre text in the hole, clipped to it
    @Test
    public void extrasDrawHoleLayerAndCentreText() {
        PieChart chart = new PieChart(ApplicationProvider.getApplicationContext());
        chart.layout(0, 0, 200, 100);
        ViewPortHandler viewPort = new ViewPortHandler();
        viewPort.setChartDimens(200, 100);
        PieChartRenderer renderer = new PieChartRenderer(chart, new PhotoViewAttacher(), viewPort);
        Bitmap[] copied = new Bitmap[1];
        List<String> text = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                copied[0] = bitmap;
            }

            @Override
            public boolean clipPath(Path path) {
                text.add("clipped");
                return super.clipPath(path);
            }

            @Override
            public void translate(float dx, float dy) {
                text.add("box left " + dx);
                super.translate(dx, dy);
            }
        };

        renderer.drawData(canvas);
        renderer.drawExtras(canvas);

        assertEquals(200, copied[0].getWidth());
        assertEquals(100, copied[0].getHeight());
        ShadowCanvas.CirclePaintHistoryEvent hole = ((ShadowLegacyCanvas) Shadow.extract(renderer.bitmapCanvas)).getDrawnCircle(0);
        assertEquals(List.of(100f, 50f, 25f), List.of(hole.centerX, hole.centerY, hole.radius));
        assertEquals(Color.WHITE, hole.paint.getColor());
        // the centre text's box is the hole's (100 - 25 = 75 from the left)
        assertEquals(List.of("clipped", "box left 75.0"), text);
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
