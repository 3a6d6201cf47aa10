/*
 * Draws a filled isosceles triangle in the color given at construction, arrowWidth wide and
 * arrowHeight tall. It points down when the owning menu's arrowBelow is false and up when it is
 * true. The direction is read from the menu on every draw, so flipping arrowBelow changes the next
 * frame without a new drawable. Alpha and color filters are ignored, and the intrinsic size is the
 * float size truncated to int.
 */
package lqbo.slin.superrd.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * ArrowDrawable 类，用于绘制箭头
 * color 箭头颜色
 * arrowWidth 箭头宽度
 * arrowHeight 箭头高度
 */
public class ArrowDrawable extends Drawable {
    public final TextSelectionMenu menu;
    public final int color;
    public final float arrowWidth;
    public final float arrowHeight;

    public ArrowDrawable(TextSelectionMenu menu, int color, float arrowWidth, float arrowHeight) {
        this.menu = menu;
        this.color = color;
        this.arrowWidth = arrowWidth;
        this.arrowHeight = arrowHeight;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // 不实现
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // 不实现
    }

    @Override
    public void draw(Canvas canvas) {
        Path path = new Path();
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // The base runs along the top edge with the tip at the bottom center; the else branch
        // mirrors this so the tip sits at the top.
        if (!menu.arrowBelow) {
            path.moveTo(0, 0);
            path.lineTo(arrowWidth, 0);
            path.lineTo(arrowWidth/2, arrowHeight);
        } else {
            path.moveTo(0, arrowHeight);
            path.lineTo(arrowWidth, arrowHeight);
            path.lineTo(arrowWidth/2, 0);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int)arrowWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int)arrowHeight;
    }
}
