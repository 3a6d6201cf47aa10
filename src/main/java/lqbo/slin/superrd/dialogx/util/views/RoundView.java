/*
 * Clips this layout's background and children to a rounded rectangle over its visible area, with a
 * default radius of 50; setRadius redraws only when the value actually changes.
 */
package lqbo.slin.superrd.dialogx.util.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundView extends RelativeLayout {
    public float radius = 0;
    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this the layout may skip draw() and paint its children directly, which would
        // bypass the clip.
        this.setWillNotDraw(false);
        radius = 50;
    }

    /** A bottom sheet is open when dragged fully up, to the top of its box. */
    public boolean isOpen() {
        return getY() <= 0;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        if (this.radius == radius) {
            return;
        }
        this.radius = radius;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = new Rect();
        // Clipping to the locally visible part puts the rounded corners at the screen edge when
        // the view is partly off screen, not at its hidden edge.
        getLocalVisibleRect(bounds);
        Path path = new Path();
        float r = getRadius();
        path.addRoundRect(new RectF(bounds), r, r, Path.Direction.CW);
        canvas.clipPath(path);
        super.draw(canvas);

    }
}
