/*
 * Draws a pill-shaped button: the whole shape in the button colour at low alpha, then the same
 * shape at full alpha clipped to the progress fraction of the width, with the base class drawing
 * the text on top. setProgress and setButtonColor both invalidate to repaint.
 */
package lqbo.slin.superrd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button whose rounded background fills with its colour from the left as progress (0-100) grows.
 */
public class ProgressButton extends AppCompatButton {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public int progress = 100;
    public int buttonColor = 0xFF2196F3;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
        setTextColor(0xFFFFFFFF);
        // Without the Button style's padding and minimum size the text fits a small pill.
        setPadding(0, 0, 0, 0);
        setMinHeight(0);
        setMinimumHeight(0);
        setMinWidth(0);
        setMinimumWidth(0);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100: 150 becomes 100, -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setButtonColor(int color) {
        this.buttonColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius makes both ends round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(buttonColor);
        // setColor also sets alpha from the colour, so the faint pass sets alpha after it; 80 of
        // 255 gives the track.
        paint.setAlpha(80);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setAlpha(255);
        canvas.save();
        // Width 200 at progress 40 clips at 80 px; the fill's right edge is a straight cut.
        canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        canvas.restore();
        // Called last so the text sits above both fills.
        super.onDraw(canvas);
    }
}
