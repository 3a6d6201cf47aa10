/*
 * Custom view that draws a round check box from its own state fields. setChecked cancels any
 * queued animation frames, resets the progress fields and posts CheckBoxAnimationStarter on the
 * main-thread handler. onSizeChanged derives the ring, stroke and tick geometry from the view
 * size. onDraw renders the ring, a filled wedge of progressValue degrees and the tick from the
 * current flags.
 */
package lqbo.slin.superrd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.superreader.lqswre.R;

/**
 * Round check box. Checking fills the circle, then draws the tick in two strokes (the CheckBox*Phase
 * runnables step the animation frame by frame); unchecking empties the circle.
 */
public class CircleCheckBox extends View {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public boolean checked;
    public boolean animating;
    public boolean drawingTick;
    public boolean drawingFirstStroke;
    public float frameInterval = 10f;
    public float animationDuration = 100f;
    public float elapsedTime;
    public float progressRange = 360f;
    public float progressValue;
    public float tickSize;
    public float tickBaseX, tickBaseY;
    public float tickMiddleX, tickMiddleY;
    public float tickEndX, tickEndY;

    public CircleCheckBox(Context context) {
        this(context, null);
    }

    public CircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the current value again does nothing, unless an animation is running, in which
        // case the animation restarts.
        if (this.checked == checked && !animating) {
            return;
        }
        // Cancels frames of an earlier animation that are still queued, so that two never step the
        // same fields.
        handler.removeCallbacksAndMessages(null);
        this.checked = checked;
        elapsedTime = 0;
        drawingTick = false;
        drawingFirstStroke = false;
        // Checking grows the fill from 0 degrees; unchecking shrinks it from a full 360.
        progressValue = checked ? 0 : progressRange;
        animating = true;
        handler.post(new CheckBoxAnimationStarter(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example for a 48 by 48 view: stroke max(2, 4) = 4, radius 24 - 4 = 20, oval 4 to 44 on
        // both axes, tickSize 9 and tick base at (20.85, 22.65). The stroke never goes below 2 px.
        float stroke = Math.max(2f, Math.min(w, h) / 12f);
        float radius = Math.min(w, h) / 2f - stroke;
        oval.set(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius);
        tickSize = radius * 0.45f;
        tickBaseX = w / 2f - 0.35f * tickSize;
        tickBaseY = h / 2f - 0.15f * tickSize;
        paint.setStrokeWidth(stroke);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int accent = ContextCompat.getColor(getContext(), R.color.colorAccent);
        paint.setStyle(Paint.Style.STROKE);
        // The ring is the accent colour while checked or animating, and grey otherwise.
        paint.setColor(checked || animating ? accent : Color.GRAY);
        canvas.drawOval(oval, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(accent);
        if (animating) {
            // Pie wedge from 12 o'clock, drawn clockwise over progressValue degrees; at 360 the
            // circle is full.
            canvas.drawArc(oval, -90, progressValue, true, paint);
        } else if (checked) {
            canvas.drawOval(oval, paint);
        }
        paint.setColor(Color.WHITE);
        if (animating && drawingTick) {
            canvas.drawLine(tickBaseX - tickSize, tickBaseY, tickMiddleX, tickMiddleY, paint);
            // While drawingFirstStroke is true only the first stroke is drawn, so it grows alone
            // before the second appears.
            if (!drawingFirstStroke) {
                canvas.drawLine(tickMiddleX, tickMiddleY, tickEndX, tickEndY, paint);
            }
        } else if (!animating && checked) {
            // Resting tick for the 48 px example: from (11.85, 22.65) down to (20.85, 31.65), then
            // up to (36.15, 16.35).
            canvas.drawLine(tickBaseX - tickSize, tickBaseY, tickBaseX, tickBaseY + tickSize, paint);
            canvas.drawLine(tickBaseX, tickBaseY + tickSize, tickBaseX + 1.7f * tickSize, tickBaseY - 0.7f * tickSize, paint);
        }
    }
}
