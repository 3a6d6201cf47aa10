/*
 * Wraps inflated content with three state views and shows one group at a time. onFinishInflate
 * appends a spinner and two full-size texts after the inflated children, then applies the stored
 * state. setState makes each child visible or gone by comparing it with those three views,
 * treating any other child as content.
 */
package lqbo.slin.superrd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.superreader.lqswre.R;

import app.reader.action.ClickDispatcher;

/**
 * Shows its content or a state instead of it: 0 loading, 1 content, 2 error (tap to reload through
 * onReloadListener), 3 nothing found.
 */
public class RefreshingLayout extends FrameLayout {
    /**
     * 0 loading, 1 content, 2 error, 3 empty; any other value hides every child.
     */
    public int state = 0;
    public OnReloadListener onReloadListener;
    public ProgressBar loadingView;
    public TextView errorView;
    public TextView emptyView;

    public interface OnReloadListener {
        void onReload();
    }

    public RefreshingLayout(Context context) {
        this(context, null);
    }

    public RefreshingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingView = new ProgressBar(getContext());
        // Added after the inflated children, so the state views lie on top of the content.
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = stateText(R.string.refresh_error);
        errorView.setOnClickListener(new ClickDispatcher(this));
        emptyView = stateText(R.string.refresh_empty);
        // A state set before inflation finished is applied now that the state views exist.
        setState(state);
    }

    public TextView stateText(int textId) {
        TextView view = new TextView(getContext());
        view.setText(textId);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setState(int state) {
        this.state = state;
        // Before onFinishInflate the three views are null, so every child counts as content and
        // shows only in state 1.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible;
            if (child == loadingView) {
                visible = state == 0;
            } else if (child == errorView) {
                visible = state == 2;
            } else if (child == emptyView) {
                visible = state == 3;
            } else {
                visible = state == 1;
            }
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
