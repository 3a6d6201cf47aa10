/*
 * Shows a book cover in a CENTER_CROP image view. setCover keeps the name and author, then either
 * shows the bundled default cover at once for a blank url or hands the url to Glide. If loading
 * fails, the listener falls back to the default cover. defaultCover tells onDraw whether to write
 * the name and author over the image.
 */
package lqbo.slin.superrd.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.superreader.lqswre.R;

import app.util.AppUtils;

/**
 * Book cover: the image at a URL or file path, or the default cover with the book's name and author
 * written on it when there is none (or it fails to load).
 */
public class CoverImageView extends AppCompatImageView {
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String name;
    public String author;
    public boolean defaultCover;

    public CoverImageView(Context context) {
        this(context, null);
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCover(String url, String name, String author) {
        this.name = name;
        this.author = author;
        if (AppUtils.isBlank(url)) {
            showDefaultCover();
            return;
        }
        // Cleared before loading so that text from an earlier default cover is not drawn over the
        // new image.
        defaultCover = false;
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                showDefaultCover();
                // Returning true marks the failure as handled, so Glide leaves the view to
                // showDefaultCover instead of applying its own error handling.
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide set the loaded drawable into the view as usual.
                return false;
            }
        }).into(this);
    }

    public void loadCover(String url, String name, String author) {
        setCover(url, name, author);
    }

    public void showDefaultCover() {
        defaultCover = true;
        setImageResource(R.mipmap.ic_def_cov);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!defaultCover) {
            return;
        }
        float x = getWidth() / 2f;
        // Text size scales with the width and the baselines sit at 40% and 60% of the height. A
        // 120 by 160 cover gets the name at 15 px on y 64 and the author at about 10.9 px on y 96.
        textPaint.setTextSize(getWidth() / 8f);
        if (name != null) {
            canvas.drawText(name, x, getHeight() * 0.4f, textPaint);
        }
        if (author != null) {
            textPaint.setTextSize(getWidth() / 11f);
            canvas.drawText(author, x, getHeight() * 0.6f, textPaint);
        }
    }
}
