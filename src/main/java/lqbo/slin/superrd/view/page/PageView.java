/*
 * Draws the current page of a PageLoader, turns pages from touch input and lays a highlight over a
 * range of characters while text is selected. onTouchEvent records the down point. On release it
 * picks a turn from the swipe along the mode's axis, or from the third of the width that was
 * tapped, and PageAnimation.start asks the loader to skip a page. The selection ends (selectStart,
 * selectEnd, isSelecting) are shared by the touch code, onDraw and getSelectStr, which all compare
 * character Index values on the loader's curPage. The loader gets the view size through
 * prepareDisplay only once both sides are non-zero.
 */
package lqbo.slin.superrd.view.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.constraintlayout.helper.widget.DispatchTask;

import app.reader2.PageData;
import app.reader2.ShowChar;
import app.reader2.ShowLine;

import settings.SettingsProvider;

/**
 * Shows the current page of its PageLoader and turns pages: a tap on the left or right third,
 * a swipe (up/down in the vertical modes), a tap in the middle for the menu. A long press selects
 * the character under the finger (DispatchTask kind 8).
 */
public class PageView extends View {
    public enum SelectMode { Normal, PressSelectText, SelectMoveForward, SelectMoveBack }

    /** The reading screen's side of the touches. */
    public interface TouchListener {
        /** True when a menu or panel was open and the touch only closed it. */
        boolean intercept();

        void center();

        void onSelectionCancel();
    }

    public PageLoader pageLoader;
    public PageMode pageMode;
    public boolean prepared;
    public final PageAnimation pageAnimation = new PageAnimation();
    public final SelectPanel selectPanel = new SelectPanel();
    public TouchListener selectionListener;
    public float touchX;
    public float touchY;
    public boolean isSelecting;
    public ShowChar selectStart;
    public ShowChar selectEnd;
    public SelectMode selectMode = SelectMode.Normal;
    public final Paint selectPaint = new Paint();
    private float downX;
    private float downY;
    /**
     * Set once the finger passes the touch slop from the down point, and kept until the next down,
     * so drifting back toward the start still counts as a swipe.
     */
    private boolean moved;
    /**
     * True when the listener used this down to close a panel; the rest of that gesture then turns
     * no page.
     */
    private boolean intercepted;
    /**
     * isSelecting as it was at the down, which tells a tap that ends an existing selection apart
     * from the gesture that began one.
     */
    private boolean selectingAtDown;
    private DispatchTask longPressTask;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageMode = SettingsProvider.getSetting().getPageMode();
        // An alpha of 90 out of 255 keeps the highlight translucent, so the page text drawn first
        // shows through it.
        selectPaint.setColor(Color.argb(90, 0x33, 0x99, 0xFF));
    }

    /** The page turn: it swaps the pages at once, so there is nothing left to cancel. */
    public class PageAnimation {
        public void start(boolean next) {
            // When the loader reports no turn, the view is still invalidated so the current page
            // is redrawn.
            boolean turned = next ? pageLoader.skipToNextPage() : pageLoader.skipToPrePage();
            if (!turned) {
                invalidate();
            }
        }

        public void cancel() {
        }
    }

    /** Finds the laid-out character nearest a touch point on the current page. */
    public class SelectPanel {
        public ShowChar detectChar(float x, float y, PageLoader.Detect detect) {
            PageData page = pageLoader == null ? null : pageLoader.curPage;
            if (page == null || page.lines == null) {
                return null;
            }
            ShowLine best = null;
            float bestDistance = Float.MAX_VALUE;
            for (ShowLine line : page.lines) {
                if (line.chars.isEmpty()) {
                    continue;
                }
                ShowChar first = line.chars.get(0);
                // Distance from y to the line's band, running from the first char's top to its
                // bottom, and 0 inside it; for a band from 100 to 140, y = 90 gives 10 and y = 120
                // gives 0.
                float distance = y < first.TopLeftPosition.y ? first.TopLeftPosition.y - y
                        : y > first.BottomLeftPosition.y ? y - first.BottomLeftPosition.y : 0;
                // The strict comparison keeps the earlier line on a tie.
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = line;
                }
            }
            if (best == null) {
                return null;
            }
            ShowChar nearest = best.chars.get(0);
            // Keeps the last char whose left edge is at or before x: with left edges 0, 20, 40 and
            // x = 30 it returns the char at 20, and an x left of every char keeps the first one.
            for (ShowChar showChar : best.chars) {
                if (x >= showChar.TopLeftPosition.x) {
                    nearest = showChar;
                }
            }
            return nearest;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With a zero width or height the loader is not asked to lay out pages.
        prepared = w > 0 && h > 0;
        if (prepared && pageLoader != null) {
            pageLoader.prepareDisplay(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageLoader == null) {
            return;
        }
        pageLoader.drawPage(canvas, pageLoader.curPage);
        if (isSelecting && selectStart != null && selectEnd != null && pageLoader.curPage != null
                && pageLoader.curPage.lines != null) {
            for (ShowLine line : pageLoader.curPage.lines) {
                for (ShowChar c : line.chars) {
                    // This is an inclusive Index range, so if selectEnd is below selectStart
                    // nothing is highlighted.
                    if (c.Index >= selectStart.Index && c.Index <= selectEnd.Index) {
                        canvas.drawRect(c.TopLeftPosition.x, c.TopLeftPosition.y, c.BottomRightPosition.x,
                                c.BottomRightPosition.y, selectPaint);
                    }
                }
            }
        }
    }

    /** Redraws the current page and tells the loader's listener which page is shown. */
    public void drawCurPage(boolean isUpdate) {
        // notifyPageShown is called only on the main thread, while postInvalidate may be called
        // from any thread.
        if (pageLoader != null && Looper.myLooper() == Looper.getMainLooper()) {
            pageLoader.notifyPageShown();
        }
        postInvalidate();
    }

    /** Takes the page mode and colours again after a style change. */
    public void refresh() {
        pageMode = SettingsProvider.getSetting().getPageMode();
        refreshTheme();
    }

    public void refreshTheme() {
        if (pageLoader != null) {
            pageLoader.updateBackground();
        }
    }

    public void refreshLayout() {
        if (pageLoader != null) {
            pageLoader.refreshLayout();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageLoader == null) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = touchX;
                downY = touchY;
                moved = false;
                selectingAtDown = isSelecting;
                // The listener is asked to intercept only when no selection is shown.
                intercepted = !isSelecting && selectionListener != null && selectionListener.intercept();
                // A long press is scheduled only when text selection is enabled in the settings
                // and the down was not intercepted.
                if (!intercepted && !isSelecting && SettingsProvider.getSetting().isCanSelectText()) {
                    longPressTask = new DispatchTask(this);
                    postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Passing the slop on either axis cancels the pending long press.
                if (!moved && (Math.abs(touchX - downX) > slop || Math.abs(touchY - downY) > slop)) {
                    moved = true;
                    removeCallbacks(longPressTask);
                }
                // The end is extended only during the gesture that started the selection, and only
                // to chars at or after selectStart, so dragging back before the start leaves the
                // end where it was.
                if (isSelecting && !selectingAtDown && selectStart != null) {
                    ShowChar end = selectPanel.detectChar(touchX, touchY, PageLoader.Detect.Right);
                    if (end != null && end.Index >= selectStart.Index) {
                        selectEnd = end;
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressTask);
                // A cancelled or intercepted gesture ends here without a page turn.
                if (intercepted || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    return true;
                }
                // While selecting, a release never turns a page; a selection that existed before
                // this gesture is handed to the listener to cancel, while the release of the
                // gesture that started it keeps it.
                if (isSelecting) {
                    if (selectingAtDown && selectionListener != null) {
                        selectionListener.onSelectionCancel();
                    }
                    return true;
                }
                float dx = touchX - downX;
                float dy = touchY - downY;
                if (moved) {
                    // Vertical modes measure dy. A negative delta means next, so a swipe from x
                    // 500 to x 300 gives dx = -200 and turns forward.
                    float delta = pageMode != null && pageMode.isVertical() ? dy : dx;
                    // moved may come from the other axis, so the chosen axis is checked against
                    // the slop again, and a mostly vertical swipe in a horizontal mode turns
                    // nothing.
                    if (Math.abs(delta) > slop) {
                        pageAnimation.start(delta < 0);
                    }
                } else if (touchX < getWidth() / 3f) {
                    pageAnimation.start(false);
                } else if (touchX > getWidth() * 2 / 3f) {
                    pageAnimation.start(true);
                } else if (selectionListener != null) {
                    selectionListener.center();
                }
                return true;
            default:
                return true;
        }
    }

    public String getSelectStr() {
        StringBuilder sb = new StringBuilder();
        if (selectStart == null || selectEnd == null || pageLoader == null || pageLoader.curPage == null
                || pageLoader.curPage.lines == null) {
            return "";
        }
        // Chars are appended in page order, so the text keeps the layout's reading order.
        for (ShowLine line : pageLoader.curPage.lines) {
            for (ShowChar c : line.chars) {
                if (c.Index >= selectStart.Index && c.Index <= selectEnd.Index) {
                    sb.append(c.chardata);
                }
            }
        }
        return sb.toString();
    }

    /** True while a selection handle is being dragged. */
    public boolean isSelectionActive() {
        return selectMode == SelectMode.SelectMoveForward || selectMode == SelectMode.SelectMoveBack;
    }

    public ShowChar getFirstSelectTxtChar() {
        return selectStart;
    }

    public ShowChar getLastSelectTxtChar() {
        return selectEnd;
    }

    public void clearSelection() {
        isSelecting = false;
        selectStart = null;
        selectEnd = null;
        // Resetting the mode also makes isSelectionActive false.
        selectMode = SelectMode.Normal;
        invalidate();
    }
}
