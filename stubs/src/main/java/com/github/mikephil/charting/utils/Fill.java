// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

/** A two-color linear gradient fill for bar rectangles. */
public class Fill {
    /** The way the gradient runs, from the start color to the end color. */
    public enum Direction {
        DOWN, UP, RIGHT, LEFT
    }

    private final int startColor;
    private final int endColor;

    public Fill(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /** Fills the rectangle; the gradient stays set on the paint for shapes drawn next with it. */
    public void fillRect(Canvas c, Paint paint, float left, float top, float right, float bottom,
                         Direction gradientDirection) {
        float x0 = left, y0 = top, x1 = left, y1 = top;
        switch (gradientDirection) {
            case UP:
                y0 = bottom;
                break;
            case DOWN:
                y1 = bottom;
                break;
            case RIGHT:
                x1 = right;
                break;
            case LEFT:
                x0 = right;
                break;
        }
        paint.setShader(new LinearGradient(x0, y0, x1, y1, startColor, endColor, Shader.TileMode.MIRROR));
        Paint.Style previous = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);
        c.drawRect(left, top, right, bottom, paint);
        paint.setStyle(previous);
    }
}
