// Stand-in for the LockPattern library (com.star.lockpattern, not served): a 3 x 3 dot grid the user joins with a finger; reports the start and the finished list of cells.
package com.star.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LockPatternView extends View {
    public enum DisplayMode { DEFAULT, ERROR }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternComplete(List<Cell> pattern);
    }

    /** One dot of the grid; there is one instance per position, so cells compare by identity. */
    public static final class Cell {
        private static final Cell[] CELLS = new Cell[9];
        private final int row;
        private final int column;

        static {
            for (int i = 0; i < 9; i++) CELLS[i] = new Cell(i / 3, i % 3);
        }

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            return CELLS[row * 3 + column];
        }

        public int getRow() { return row; }

        public int getColumn() { return column; }
    }

    private final List<Cell> mPattern = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable mClear = () -> {
        mPattern.clear();
        invalidate();
    };
    private OnPatternListener mListener;
    private DisplayMode mMode = DisplayMode.DEFAULT;
    private boolean mDrawing;
    private float mX;
    private float mY;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        mListener = listener;
    }

    /** Shows the drawn pattern in the given mode (ERROR draws it red). */
    public void setPattern(DisplayMode mode) {
        mMode = mode;
        invalidate();
    }

    public void clearPatternDelayed(long delayMillis) {
        removeCallbacks(mClear);
        postDelayed(mClear, delayMillis);
    }

    public void cancelClearPattern() {
        removeCallbacks(mClear);
    }

    public void cancelDelayedClear() {
        cancelClearPattern();
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(Cell cell) {
        return (getWidth() - 3 * cellSize()) / 2 + (cell.column + 0.5f) * cellSize();
    }

    private float centerY(Cell cell) {
        return (getHeight() - 3 * cellSize()) / 2 + (cell.row + 0.5f) * cellSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mX = event.getX();
        mY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPattern.clear();
                mMode = DisplayMode.DEFAULT;
                mDrawing = true;
                if (mListener != null) mListener.onPatternStart();
                // fall through: the touched dot is the first cell
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < 9; i++) {
                    Cell cell = Cell.CELLS[i];
                    if (!mPattern.contains(cell) && Math.hypot(mX - centerX(cell), mY - centerY(cell)) < cellSize() / 3) {
                        mPattern.add(cell);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mDrawing = false;
                if (!mPattern.isEmpty() && mListener != null) mListener.onPatternComplete(new ArrayList<>(mPattern));
                break;
            case MotionEvent.ACTION_CANCEL:
                mDrawing = false;
                mPattern.clear();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = mMode == DisplayMode.ERROR ? Color.parseColor("#E5534B") : Color.parseColor("#3F7CF0");
        mPaint.setStrokeWidth(cellSize() / 20);
        mPaint.setColor(color);
        for (int i = 1; i < mPattern.size(); i++) {
            Cell from = mPattern.get(i - 1);
            Cell to = mPattern.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), mPaint);
        }
        if (mDrawing && !mPattern.isEmpty()) {
            Cell last = mPattern.get(mPattern.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), mX, mY, mPaint);
        }
        for (Cell cell : Cell.CELLS) {
            mPaint.setColor(mPattern.contains(cell) ? color : Color.LTGRAY);
            canvas.drawCircle(centerX(cell), centerY(cell), cellSize() / 8, mPaint);
        }
    }
}
