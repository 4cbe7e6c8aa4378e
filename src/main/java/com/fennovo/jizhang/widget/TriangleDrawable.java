/*
 * Fills a solid triangle of one color across the drawable's bounds, with the direction of the
 * point chosen by a numeric shape code given at construction. draw rebuilds the path from the
 * current bounds on every call, so a change of bounds needs no extra state.
 */
package com.fennovo.jizhang.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TriangleDrawable extends Drawable {

    private int color = Color.WHITE;
    private int shape;

    public TriangleDrawable(int shape, int color) {
        this.shape = shape;
        this.color = color;
    }

    // 12 尖角朝上，13 朝下，14 朝左，其余朝右
    private Path buildPath() {
        // Points run from 0 to bounds.right and bounds.bottom, so the triangle fills the bounds
        // when they start at the origin. Halves use integer division; for example, bounds of 20 by
        // 10 with code 12 give apex (10,0) and base corners (0,10) and (20,10).
        Rect bounds = getBounds();
        Path path = new Path();
        if (shape == 12) {
            path.moveTo(bounds.right / 2, 0);
            path.lineTo(0, bounds.bottom);
            path.lineTo(bounds.right, bounds.bottom);
            path.close();
        } else if (shape == 13) {
            path.moveTo(bounds.right / 2, bounds.bottom);
            path.lineTo(0, 0);
            path.lineTo(bounds.right, 0);
            path.close();
        } else if (shape == 14) {
            path.moveTo(0, bounds.bottom / 2);
            path.lineTo(bounds.right, 0);
            path.lineTo(bounds.right, bounds.bottom);
            path.close();
        } else {
            path.moveTo(bounds.right, bounds.bottom / 2);
            path.lineTo(0, 0);
            path.lineTo(0, bounds.bottom);
            path.close();
        }
        return path;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // A new anti-aliased fill Paint is made on each draw, taking the color passed to the
        // constructor.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        Path trianglePath = buildPath();
        canvas.drawPath(trianglePath, paint);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the triangle is painted and the corners of the
        // bounds stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
