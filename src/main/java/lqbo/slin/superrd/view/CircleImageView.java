/*
 * Draws the image clipped to the largest circle that fits the view, then strokes a border in
 * borderColor around it.
 */
package lqbo.slin.superrd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image shown in a circle with a coloured border.
 */
public class CircleImageView extends AppCompatImageView {
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path clip = new Path();
    public int borderColor = 0xFFCCCCCC;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The border is 2 dp, converted to pixels with the screen density.
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Inset by half the stroke so that the border, which is centred on the circle, stays
        // inside the view. A 100 by 80 view at density 2 gives stroke 4 and radius 40 - 2 = 38.
        float radius = Math.min(cx, cy) - borderPaint.getStrokeWidth() / 2;
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        // save and restore limit the clip to the image, so the border is drawn unclipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        borderPaint.setColor(borderColor);
        canvas.drawCircle(cx, cy, radius, borderPaint);
    }
}
