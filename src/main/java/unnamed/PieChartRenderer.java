/*
 * Draws a PieChart's hole, translucent ring, highlights, percent labels and center text. drawData
 * keeps an offscreen ARGB_4444 bitmap the size of the chart and clears it. drawHole and
 * drawHighlighted paint into that bitmap through bitmapCanvas, and drawExtras composites it onto
 * the screen canvas before laying out the center text, clipped to the hole, on top. Percent labels
 * go straight onto the canvas passed in. releaseBitmap drops the bitmap and its canvas, and the
 * next drawData builds new ones.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.github.mikephil.charting.charts.PieChart;

import java.lang.ref.WeakReference;

public class PieChartRenderer extends DataRenderer {
    protected PieChart chart;
    protected Paint hole;
    /**
     * White at alpha 105 of 255; drawHole scales this alpha per frame and then restores it.
     */
    protected Paint transparentCircle;

    protected Path mDrawCenterTextPathBuffer;

    /**
     * Held weakly, so the bitmap can be collected between frames; drawData then recreates it, and
     * drawExtras skips compositing while it is gone.
     */
    protected WeakReference<Bitmap> drawBitmap;
    protected Canvas bitmapCanvas;

    /**
     * The last built layout, with the text and bounds it was built for; it is rebuilt only when
     * either of them changes.
     */
    private StaticLayout drawCenterTextLayout;
    private CharSequence drawCenterTextLastValue;
    private RectF drawCenterTextLastBounds;
    /**
     * Slot 0 holds the hole rect and slot 1 the text bounds, reused every frame.
     */
    private RectF[] drawCenterTextRectBuffer;

    private TextPaint drawCenterTextPaint;
    private Paint drawEntryLabelsPaint;

    protected PieChartRenderer(PieChart chart, PhotoViewAttacher animator, ViewPortHandler viewPortHandler){
        super(viewPortHandler, animator);
        this.chart = chart;
        hole = new Paint(Paint.ANTI_ALIAS_FLAG);
        hole.setColor(Color.WHITE);
        transparentCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
        transparentCircle.setColor(Color.WHITE);
        transparentCircle.setAlpha(105);
        drawCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        drawCenterTextPaint.setColor(Color.BLACK);
        drawEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        drawEntryLabelsPaint.setColor(Color.WHITE);
        mDrawCenterTextPathBuffer = new Path();
        drawCenterTextLastBounds = new RectF();
        drawCenterTextRectBuffer = new RectF[]{new RectF(), new RectF(), new RectF()};
    }

    @Override
    public void initBuffers() {

    }

    @Override
    public void drawData(Canvas c) {
        // The offscreen bitmap the chart's size, made anew when the size changes; cleared each time.
        int width = (int) viewPortHandler.getChartWidth();
        int height = (int) viewPortHandler.getChartHeight();
        Bitmap bitmap = drawBitmap == null ? null : drawBitmap.get();
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            // Before the chart has a size, no bitmap is made and the clear below is skipped too.
            if (width <= 0 || height <= 0) return;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            drawBitmap = new WeakReference<>(bitmap);
            bitmapCanvas = new Canvas(bitmap);
        }
        // Clearing each frame keeps the last frame's hole and highlights from piling up.
        bitmap.eraseColor(Color.TRANSPARENT);
    }

    @Override
    public void drawExtras(Canvas c) {
        // The hole goes into the bitmap first, the bitmap is drawn at the origin, and the center
        // text comes last so it sits above the hole.
        drawHole(c);
        Bitmap bitmap = drawBitmap == null ? null : drawBitmap.get();
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
        drawCenterText(c);
    }

    public TextPaint getCenterTextPaint(){
        return drawCenterTextPaint;
    }

    public Paint getHolePaint() {
        return hole;
    }

    public Paint getTransparentCirclePaint() {
        return transparentCircle;
    }

    public Paint getEntryLabelsPaint() {
        return drawEntryLabelsPaint;
    }

    protected void drawCenterText(Canvas c) {

        CharSequence centerText = chart.getCenterText();

        if (chart.isDrawCenterTextEnabled() && centerText != null) {

            OnViewTapListener center = chart.getCenterCircleBox();
            OnViewTapListener offset = chart.getCenterTextOffset();

            float centerTextRadiusPercent = chart.getCenterTextRadiusPercent() / 100.f;

            float x = center.x + offset.x;
            float y = center.y + offset.y;

            // The text area is the hole when slices are not drawn under it, else the full radius;
            // for example, radius 200 with hole 50 gives 100.
            float innerRadius = chart.isDrawHoleEnabled() && !chart.isDrawSlicesUnderHoleEnabled() ?
                    chart.getRadius() * (chart.getHoleRadius() / 100) :
                    chart.getRadius();

            RectF holeRect = drawCenterTextRectBuffer[0];
            holeRect.left   = x - innerRadius;
            holeRect.top    = y - innerRadius;
            holeRect.right  = x + innerRadius;
            holeRect.bottom = y + innerRadius;
            RectF boundingRect = drawCenterTextRectBuffer[1];
            boundingRect.set(holeRect);

            // Shrinks the square about its center to the given fraction: width 200 at 0.8 insets
            // (200 - 160) / 2 = 20 on each side. A zero percent leaves the full square.
            if (centerTextRadiusPercent > 0.f)
                boundingRect.inset((boundingRect.width() - boundingRect.width() * centerTextRadiusPercent) / 2.f,
                        (boundingRect.height() - boundingRect.height() * centerTextRadiusPercent) / 2.f);

            // The first call always builds, since the last value starts null.
            if (!centerText.equals(drawCenterTextLastValue) || !boundingRect.equals(drawCenterTextLastBounds)) {
                drawCenterTextLastBounds.set(boundingRect);
                drawCenterTextLastValue = centerText;

                // 或者虽然这里也认为text一样，但是得到的宽度不一样，也会重新进行布局
                float width = drawCenterTextLastBounds.width();
                // The width is rounded up and kept at least 1 pixel; for example, a 0.4 wide bound
                // gives 1.
                drawCenterTextLayout = new StaticLayout(centerText, 0, centerText.length(), drawCenterTextPaint, (int) Math.max(Math.ceil(width), 1.f), Layout.Alignment.ALIGN_CENTER, 1.f, 0.f, false);
            }

            float layoutHeight = drawCenterTextLayout.getHeight();

            c.save();

            // On API 18 and later the text is clipped to the hole oval; earlier levels draw it
            // unclipped.
            if (Build.VERSION.SDK_INT >= 18) {
                Path path = mDrawCenterTextPathBuffer;
                path.reset();
                path.addOval(holeRect, Path.Direction.CW);
                c.clipPath(path);
            }

            // Centers the layout vertically: bounds 160 high with a layout 40 high shift down by
            // 60.
            c.translate(boundingRect.left, boundingRect.top + (boundingRect.height() - layoutHeight) / 2.f);
            drawCenterTextLayout.draw(c);
            c.restore();

            // The points taken from the chart are handed back through recycle once their
            // coordinates are read.
            OnViewTapListener.recycle(center);
            OnViewTapListener.recycle(offset);
        }
    }

    /**
     * The canvas lets go of the bitmap before the bitmap is recycled; with drawBitmap null, the
     * next drawData allocates afresh.
     */
    public void releaseBitmap() {
        if (bitmapCanvas != null) {
            bitmapCanvas.setBitmap(null);
            bitmapCanvas = null;
        }
        if (drawBitmap != null) {
            Bitmap bitmap = drawBitmap.get();
            if (bitmap != null) {
                bitmap.recycle();
            }
            drawBitmap.clear();
            drawBitmap = null;
        }
    }

    /**
     * draws the hole in the center of the chart
     */
    protected void drawHole(Canvas c) {

        // Without the offscreen canvas (no sized drawData yet, or after releaseBitmap), nothing is
        // drawn.
        if (chart.isDrawHoleEnabled() && bitmapCanvas != null) {
            float radius = chart.getRadius();
            // The hole radius is a percent of the radius: 200 at 50 gives 100.
            float holeRadius = radius * (chart.getHoleRadius() / 100);
            OnViewTapListener center = chart.getCenterCircleBox();

            if (Color.alpha(hole.getColor()) > 0) {
                bitmapCanvas.drawCircle(center.x, center.y, holeRadius, hole);
            }

            // The ring is drawn only when its radius exceeds the hole's.
            if (Color.alpha(transparentCircle.getColor()) > 0 &&
                    chart.getTransparentCircleRadius() > chart.getHoleRadius()) {
                // The ring between the hole and the transparent circle, faded with the animation.
                int alpha = transparentCircle.getAlpha();
                float secondHoleRadius = radius * (chart.getTransparentCircleRadius() / 100);
                // For example, alpha 105 at phases 0.5 and 1 becomes 52; the old alpha is put back
                // afterwards so the scaling never compounds.
                transparentCircle.setAlpha((int) (alpha * animator.getPhaseX() * animator.getPhaseY()));
                Path ring = new Path();
                ring.addCircle(center.x, center.y, secondHoleRadius, Path.Direction.CW);
                // The inner circle runs counter-clockwise, so under the default winding fill the
                // hole stays unfilled and only the ring is painted.
                ring.addCircle(center.x, center.y, holeRadius, Path.Direction.CCW);
                bitmapCanvas.drawPath(ring, transparentCircle);
                transparentCircle.setAlpha(alpha);
            }

            OnViewTapListener.recycle(center);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        OnViewTapListener center = chart.getCenterCircleBox();
        float radius = chart.getRadius();
        float rotationAngle = chart.getRotationAngle();
        float[] drawAngles = chart.getDrawAngles();
        float[] absoluteAngles = chart.getAbsoluteAngles();
        float phaseX = animator.getPhaseX();

        // Labels sit midway through the ring the slices show (between hole and rim), or at 70 % of
        // the radius without a hole.
        float labelRadius = chart.isDrawHoleEnabled()
                ? (radius + radius * chart.getHoleRadius() / 100f) / 2f
                : radius * 0.7f;
        for (int j = 0; j < drawAngles.length; j++) {
            // Slices of zero or negative angle get no label.
            if (drawAngles[j] <= 0f) {
                continue;
            }
            // The slice's middle angle, swept open with the animation.
            double angle = Math.toRadians(rotationAngle + (absoluteAngles[j] - drawAngles[j] / 2f) * phaseX);
            float x = (float) (center.x + labelRadius * Math.cos(angle));
            float y = (float) (center.y + labelRadius * Math.sin(angle));
            // The percent is the slice angle over 360: 90 degrees prints "25.0%"; Locale.US fixes
            // the decimal point.
            String percent = String.format(java.util.Locale.US, "%.1f%%", drawAngles[j] / 360f * 100f);
            c.drawText(percent, x, y, drawEntryLabelsPaint);
        }
        OnViewTapListener.recycle(center);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        boolean drawInnerArc = chart.isDrawHoleEnabled() &&
                !chart.isDrawSlicesUnderHoleEnabled();

        // When both the inner arc and rounded slices are on, nothing is highlighted here.
        if (!drawInnerArc || !chart.isDrawRoundedSlicesEnabled()) {
            float phaseX = animator.getPhaseX();
            float[] drawAngles = chart.getDrawAngles();
            float[] absoluteAngles = chart.getAbsoluteAngles();
            OnViewTapListener center = chart.getCenterCircleBox();
            // A highlighted slice stands out by a selection shift beyond the rim.
            float outer = chart.getRadius() + 12f;
            // With no inner arc, the highlight is a wedge to the center.
            float inner = drawInnerArc ? chart.getRadius() * chart.getHoleRadius() / 100f : 0f;
            // Drawn into the offscreen layer (under the hole) when there is one.
            Canvas target = bitmapCanvas != null ? bitmapCanvas : c;
            for (Highlight high : indices) {
                // The highlight's x is the slice index; indexes outside the angle arrays are
                // skipped.
                int index = (int) high.getX();
                if (index < 0 || index >= drawAngles.length) {
                    continue;
                }
                // absoluteAngles is treated as each slice's end angle, so subtracting the slice's
                // own angle gives its start: rotation 270, end 90 and angle 90 at phase 1 start at
                // 270 and sweep 90.
                float start = chart.getRotationAngle() + (absoluteAngles[index] - drawAngles[index]) * phaseX;
                float sweep = drawAngles[index] * phaseX;
                Path slice = new Path();
                slice.arcTo(new RectF(center.x - outer, center.y - outer, center.x + outer, center.y + outer), start, sweep);
                if (inner > 0f) {
                    // The inner arc runs back from the end to the start, closing an annular
                    // sector.
                    slice.arcTo(new RectF(center.x - inner, center.y - inner, center.x + inner, center.y + inner),
                            start + sweep, -sweep);
                } else {
                    slice.lineTo(center.x, center.y);
                }
                slice.close();
                target.drawPath(slice, highlightPaint);
            }
            OnViewTapListener.recycle(center);
        }
    }
}
