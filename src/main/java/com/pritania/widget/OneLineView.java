/*
 * Draws a figure's points and lines on a square board and follows one touch stroke over it.
 * setFigure resets the stroke. onTouchEvent moves the current point `at` along lines not yet drawn
 * and records their indices in `drawn`, and onDraw colours them. x and y map grid values to
 * pixels, and pointAt inverts that for a touch. Once every line is drawn the figure is cleared
 * before onWin runs, so touches and drawing stop until the next setFigure.
 */
package com.pritania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Board of the "一笔画" game: a figure's points and lines on a square. The finger goes from point
 * to point along the lines, each line once; when every line is drawn the round is won, and lifting
 * the finger before that starts the stroke again.
 */
public class OneLineView extends View {

    /**
     * Points lie on a 5 x 5 grid (0 to 4), with one free cell around it.
     */
    private static final int CELLS = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Set<Integer> drawn = new HashSet<>();
    private Figure figure;
    private Runnable onWin;
    /**
     * Index of the point the stroke is on, or -1 before the stroke has reached a point.
     */
    private int at = -1;

    public OneLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(12);
    }

    public void setFigure(Figure figure, Runnable onWin) {
        this.figure = figure;
        this.onWin = onWin;
        drawn.clear();
        at = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for the height too, so the board is always square and both x
        // and y can scale by the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (figure == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            drawn.clear();
            at = -1;
        } else {
            int p = pointAt(event.getX(), event.getY());
            int line = p < 0 || at < 0 ? -1 : lineOf(at, p);
            if (at < 0 || line >= 0 && drawn.add(line)) {
                at = p;
            }
            // A figure with no lines is won on the first touch, since both counts are 0.
            if (drawn.size() == figure.lines.length) {
                figure = null;
                onWin.run();
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (figure == null) {
            return;
        }
        for (int i = 0; i < figure.lines.length; i++) {
            int[] line = figure.lines[i];
            paint.setColor(drawn.contains(i) ? 0xFFFF8B06 : 0xFFCCCCCC);
            canvas.drawLine(x(line[0]), y(line[0]), x(line[1]), y(line[1]), paint);
        }
        for (int p = 0; p < figure.points.length; p++) {
            paint.setColor(p == at ? 0xFFFF8B06 : 0xFF333333);
            canvas.drawCircle(x(p), y(p), getWidth() / 30f, paint);
        }
    }

    /**
     * The point within half a cell of (x, y), or -1.
     */
    private int pointAt(float x, float y) {
        for (int p = 0; p < figure.points.length; p++) {
            // The hit radius is width / 12, half of one cell: on a 600 px board a touch within 50
            // px of a point's centre counts.
            if (Math.hypot(x - x(p), y - y(p)) < getWidth() / (2f * CELLS)) {
                return p;
            }
        }
        return -1;
    }

    private int lineOf(int a, int b) {
        for (int i = 0; i < figure.lines.length; i++) {
            int[] line = figure.lines[i];
            if (line[0] == a && line[1] == b || line[0] == b && line[1] == a) {
                return i;
            }
        }
        return -1;
    }

    private float x(int p) {
        // Grid value g lands at (g + 1) cells, so on a 600 px board g = 0 sits at 100 px and g = 4
        // at 500 px, leaving one cell of margin on each side.
        return (figure.points[p][0] + 1) * getWidth() / (float) CELLS;
    }

    private float y(int p) {
        return (figure.points[p][1] + 1) * getWidth() / (float) CELLS;
    }

    /**
     * One figure of the levels (res/raw/one_line.json): points as {x, y} on the grid, lines as
     * {point, point}.
     */
    public static class Figure {
        int[][] points;
        int[][] lines;
    }
}
