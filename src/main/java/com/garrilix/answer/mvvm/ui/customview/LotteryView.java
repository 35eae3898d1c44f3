/*
 * Draws a square 3×3 prize grid sized from the screen width, and runs a spin when the centre cell
 * is tapped. Each onDraw paints the background and nine cells, then advanceTick and stepSpin
 * schedule the next redraw. An idle view redraws every 800 ms. A running spin advances step once
 * per frame, 50 ms apart, until step equals targetIndex. The lit cell follows step % 9 around the
 * eight outer cells, and ResetTask clears the spin state 300 ms after landing. Cell rectangles are
 * recorded on the first drawGrid and reused by findCellAt to hit-test taps.
 */
package com.garrilix.answer.mvvm.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.garrilix.answer.R;

import java.util.ArrayList;
import java.util.Random;

public class LotteryView extends View {

    /**
     * All sizes are in pixels. init sets margin and gap to 0 and derives viewSize and cellSize
     * from the screen width.
     */
    private int viewSize = 0,//view大小
            cellSize = 0,//一个格子的大小
            margin = 0,//留白
            gap = 0,//格子直接的间隙
            cellColor = Color.parseColor("#ffffff"), //格子的底色
            textColor = getResources().getColor(R.color.text_black_2),//文字颜色
            highlightColor = this.getResources()
                    .getColor(R.color.yellow),
            //高亮颜色
            innerColor = Color.WHITE;
    /**
     * Optional drawable ids indexed by cell 0..8. When set, the array must have nine entries, and
     * a 0 entry draws no icon.
     */
    private int[] iconResIds;
    /**
     * One label per cell in row-major order, so index 4 is the centre. init fills all nine with
     * empty strings, which drawCell skips.
     */
    private String[] labels;
    private Paint paint;

    /**
     * Scratch rectangle shared by getTextWidth and getTextHeight; each call overwrites it.
     */
    private Rect textBounds;

    /**
     * normalTextSize is for one-line labels; specialTextSize is for the two-line labels of cells 4
     * and 8.
     */
    private float normalTextSize = 32f, specialTextSize = 16f;

    private int targetIndex = 0,//转动的目标下标
            step = 0,//转动的步骤
            tickCount = 0;//计时器钩子
    /**
     * cellsBuilt stops drawGrid from adding bounds again after its first pass. finishing keeps
     * stepSpin idle between landing and ResetTask.
     */
    private boolean hasSpun = false,//是否转过了
            running = false,//是否正在运行
            cellsBuilt = false,
            finishing = false;
    private Context context;

    /**
     * One entry per cell in index order, each holding ((left, right), (top, bottom)).
     */
    private ArrayList<Pair<Pair<Integer, Integer>, Pair<Integer, Integer>>> cellBounds;

    /**
     * Returns the 1-based number of the cell containing the point. It returns 0 when the point is
     * outside every cell, exactly on a border (the tests are strict), or when no draw has happened
     * yet. A tap inside the centre cell returns 5.
     */
    private int findCellAt(int x, int y) {
        if (cellBounds != null) {
            int index = 1;
            for (Pair<Pair<Integer, Integer>, Pair<Integer, Integer>> p : cellBounds) {
                if (x > p.first.first && x < p.first.second && y > p.second.first && y < p.second.second) {
                    return index;
                }
                index++;
            }
        }
        return 0;
    }

    /**
     * Height of the text's tight bounding box at the paint's current size, not the font's line
     * height.
     */
    private int getTextHeight(String text, Paint p) {
        p.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.height();
    }

    /**
     * While spinning, tickCount grows only on steps that are multiples of 8. When idle, it grows
     * on every draw and schedules the next redraw 800 ms later, which keeps onDraw looping with no
     * spin.
     */
    private void advanceTick() {
        if (running) {
            if (step % 8 == 0) {
                tickCount++;
            }
        } else {
            tickCount++;
            this.postInvalidateDelayed(800);
        }
    }

    /**
     * Maps step % 9 to one outer cell, walking clockwise 0, 1, 2, 5, 8, 7, 6, 3. A remainder of 8
     * lights no cell, and the centre is never lit. For example, step 12 gives 3, which lights cell
     * 5.
     */
    private boolean isHighlightCell(int index) {
        int m = step % 9;
        if ((m == 0 && index == 0)
                || (m == 1 && index == 1)
                || (m == 2 && index == 2)
                || (m == 6 && index == 6)
                || (m == 3 && index == 5)
                || (m == 4 && index == 8)
                || (m == 5 && index == 7)
                || (m == 7 && index == 3)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The centre cell (index 4) always gets its own fill plus an inset inner rectangle. Other
     * cells take the highlight colour only while running, otherwise cellColor.
     */
    private void drawCell(Canvas canvas, int x0, int y0, int x1, int y1, int index) {
        boolean isHC = isHighlightCell(index);
        paint.setColor(cellColor);
        if (running && isHC) {
            paint.setColor(highlightColor);
        }
        if (index == 4) {
            paint.setColor(Color.parseColor("#73D7F8"));
        }
        //绘制矩形
        canvas.drawRoundRect(x0, y0, x1, y1, 12f, 12f, paint);
        if (index == 4) {
            paint.setColor(innerColor);
            // Inset by cellSize / 9 on every side: a 360 px cell gets a 40 px inset, leaving a 280
            // px inner square.
            canvas.drawRoundRect(x0 + cellSize / 9, y0 + cellSize / 9, x1 - cellSize / 9, y1 - cellSize / 9, 12f, 12f, paint);
        }

        int point = 0;
        //图标大小
        if (iconResIds != null && iconResIds[index] != 0) {
            final Bitmap bit = BitmapFactory.decodeResource(context.getResources(), iconResIds[index]);
            point = bit.getHeight();
            // The icon is centred horizontally and sits cellSize / 7 below the cell top. Its
            // height, kept in point, pushes the one-line label down below it.
            int X = x0 + (cellSize - bit.getWidth()) / 2;
            int Y = y0 + cellSize / 7;
            //绘制图片
            canvas.drawBitmap(BitmapFactory.decodeResource(
                    context.getResources(), iconResIds[index]), X, Y, paint);
        }
        int off = 0;
        if (labels != null && !TextUtils.isEmpty(labels[index])) {
            // Cells 4 and 8 split their label into two lines of two characters each, so those
            // labels need at least four characters.
            if (index == 4 || index == 8) {

                paint.setColor(index == 4 ? Color.parseColor("#ffffff") : textColor);
                paint.setTextSize(specialTextSize);
                int textW = getTextWidth(labels[index].substring(0, 2), paint);

                int x = x0 + off + (cellSize - textW) / 2;
                // With cellSize 360 and a text height of 16, the first baseline is y0 + 90 + 16 -
                // 8 = y0 + 98. The second adds cellSize / 10 and another text height: y0 + 150.
                int y = y0 + off + cellSize / 4 + getTextHeight(labels[index].substring(0, 2), paint) - 8;

                int y2 = y0 + off + cellSize / 4 + getTextHeight(labels[index].substring(0, 2), paint)
                        + cellSize / 10 + getTextHeight(labels[index].substring(0, 2), paint) - 8;

                canvas.drawText(labels[index], 0, 2, x, y, paint);
                canvas.drawText(labels[index], 2, 4, x, y2, paint);
            } else {
                paint.setColor(textColor);
                paint.setTextSize(normalTextSize);

                int textW = getTextWidth(labels[index], paint);

                int x = x0 + off + (cellSize - textW) / 2;
                // The label is centred horizontally, with its baseline at cellSize / 4 plus the
                // text height and the icon height, minus 10, below the cell top.
                int y = y0 + off + cellSize / 4 + getTextHeight(labels[index], paint) + point - 10;

                canvas.drawText(labels[index], x, y, paint);
            }

        }
    }

    private int getTextWidth(String text, Paint p) {
        p.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.width();
    }

    /**
     * Runs after each draw. While a spin is active, it advances step by one cell per frame with 50
     * ms between redraws. When step reaches targetIndex, it stops advancing, redraws the landed
     * cell once more and posts ResetTask 300 ms later. A target of 31 therefore takes 31 frames,
     * about 1.5 s plus draw time.
     */
    private void stepSpin() {
        if (!running || finishing) {
            return;
        }
        if (step == targetIndex) {
            finishing = true;
            LotteryView.this.postInvalidate();
            LotteryView.this.postDelayed(new ResetTask(targetIndex), 300);
        } else {
            step++;
            this.postInvalidateDelayed(50L);
        }
    }

    private void drawGrid(Canvas canvas) {
        // The loop variable is the cell index 0..8 in row-major order: column is index % 3 and row
        // is index / 3, with one gap before each column and row. Index 5 lands in column 2, row 1.
        for (int row = 0; row < 9; row++) {
            int x0 = margin + cellSize * (row % 3) + gap * (row % 3 + 1) + this.getPaddingLeft();
            int y0 = margin + cellSize * (row / 3) + gap * (row / 3 + 1) + this.getPaddingTop();
            int x1 = x0 + cellSize;
            int y1 = y0 + cellSize;

            // Bounds are stored only on the first pass; later draws reuse them through findCellAt.
            if (!cellsBuilt) {
                cellBounds.add(
                        new Pair<>(
                                new Pair<>(x0, x1),
                                new Pair<>(y0, y1)
                        )
                );
            }

            drawCell(canvas, x0, y0, x1, y1, row);
        }
        cellsBuilt = true;
    }

    private void drawBackground(Canvas canvas) {
        int l = margin + this.getPaddingLeft(),
                t = margin + this.getPaddingTop(),
                r = viewSize - margin - this.getPaddingRight(),
                b = viewSize - margin - this.getPaddingBottom();
        // Covers the area inside padding and margin with the paint's current colour and fill
        // style.
        canvas.drawRect(l, t, r, b, paint);
    }

    public LotteryView(Context context) {
        super(context);
        init(context);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LotteryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context ctx) {
        context = ctx;
        textBounds = new Rect();
        cellBounds = new ArrayList<>();
        paint = new Paint();
        paint.setColor(cellColor);
        paint.setStyle(Paint.Style.FILL);
        this.labels = new String[]{"", "", "", "", "", "", "", "", ""};
        this.margin = 0;
        this.gap = 0;
        this.viewSize = ctx.getResources().getDisplayMetrics().widthPixels;
        // Rounds the screen width down to a multiple of 3 so three cells fit exactly. With margin
        // and gap at 0, 1081 px becomes 1080 px and cellSize becomes 360 px.
        this.viewSize = viewSize / 3 * 3 + margin * 2 + gap * 4;
        this.cellSize = ((this.viewSize - margin * 2 - gap * 4)) / 3;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the spin and idle counters so a reattached view starts from cell 0. targetIndex
        // keeps its last value.
        running = false;
        tickCount = 0;
        step = 0;
        hasSpun = false;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws first, then lets advanceTick and stepSpin schedule the next frame, so each frame
        // shows step before stepSpin increments it.
        this.drawBackground(canvas);
        this.drawGrid(canvas);
        this.advanceTick();
        this.stepSpin();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always takes a square of viewSize.
        setMeasuredDimension(viewSize, viewSize);
    }

    /**
     * Runs 300 ms after the spin lands. It clears step, finishing and running so the next spin starts
     * again from cell 0 and the idle animation resumes.
     */
    private class ResetTask implements Runnable {

        /**
         * Copy of the target taken when the task is created in stepSpin.
         */
        int targetIndex;

        public ResetTask(int i) {
            this.targetIndex = i;
        }

        @Override
        public void run() {
            step = 0;
            finishing = false;
            running = false;
            // This redraw runs with running false, so every outer cell returns to cellColor and
            // advanceTick starts scheduling 800 ms redraws again.
            LotteryView.this.invalidate();
            int m = targetIndex % 9;
            String text = labels[m],
                    label2 = m == 3 ? labels[5] : "",
                    label3 = m == 4 ? labels[8] : "",
                    label4 = m == 5 ? labels[7] : "",
                    label5 = m == 7 ? labels[3] : "";
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP acts. Returning true for every event, including ACTION_DOWN, keeps the
        // rest of the gesture coming to this view.
        int x = (int) event.getX(), y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int c = findCellAt(x, y);
            if (c == 5) {
                // A new target is drawn on the first tap, while targetIndex is still 0, and on
                // every later tap once hasSpun is set.
                if (hasSpun || targetIndex == 0) {
                    // The target is (1..9) * 9 + (0..7), so it lies in 9..88 and the spin always
                    // covers at least one lap. For example, 31 ends with step % 9 = 4, which is
                    // cell 8.
                    targetIndex = (new Random().nextInt(9) + 1) * 9 + new Random().nextInt(8);
                    hasSpun = true;
                }
                // Setting running and invalidating starts the frame loop driven by stepSpin.
                running = true;
                this.invalidate();
            }
        }
        return true;
    }
}
