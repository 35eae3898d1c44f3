package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScatterChartTest {

    private final ScatterData data = new ScatterData(
            new ScatterDataSet(Arrays.asList(new Entry(10, 20), new Entry(30, 40)), 0),
            new ScatterDataSet(Arrays.asList(new Entry(30, 5)), 1));

    private final ScatterDataProvider chart = new ScatterDataProvider() {
        @Override
        public ScatterData getScatterData() {
            return data;
        }

        @Override
        public void setIndex(int index) {
        }
    };

    // unnamed-70: points, their values and a highlight's cross-hair are drawn where the values lie
    @Test
    public void drawsPointsValuesAndHighlight() {
        ViewPortHandler viewPort = new ViewPortHandler();
        viewPort.setChartDimens(100, 100);
        ScatterChartRenderer renderer = new ScatterChartRenderer(chart, viewPort, new PhotoViewAttacher());
        List<String> drawn = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                drawn.add("o " + cx + "," + cy);
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }

            @Override
            public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
                drawn.add("line " + x1 + "," + y1 + " " + x2 + "," + y2);
            }
        };

        renderer.drawData(canvas);
        renderer.drawValues(canvas);
        renderer.drawHighlighted(canvas, new Highlight[]{new Highlight(30, 5, 1)});

        assertEquals(Arrays.asList("o 10.0,80.0", "o 30.0,60.0", "o 30.0,95.0", "20.0", "40.0", "5.0",
                "line 30.0,0.0 30.0,100.0", "line 0.0,95.0 100.0,95.0"), drawn);
    }

    // unnamed-71: a touch selects the nearest entry across the sets, with its set's index
    @Test
    public void touchSelectsNearestEntry() {
        Highlight h = new ChartHighlighter(chart).getHighlight(29, 8);
        assertEquals(30f, h.getX(), 0f);
        assertEquals(5f, h.getY(), 0f);
        assertEquals(1, h.getDataSetIndex());

        assertNull(new ChartHighlighter(() -> null).getHighlight(0, 0));
    }
}
