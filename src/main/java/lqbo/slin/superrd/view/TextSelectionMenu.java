/*
 * Shows a floating row of text items with a triangular arrow above or below it, placed around a
 * point given relative to anchorView's screen position, and runs a selection action chosen by the
 * tapped item's index. The constructor fills in pixel defaults through dpToPx. It also prebuilds
 * the shared backgrounds, text colors and arrow from the color and radius values current at that
 * moment, so later changes to those fields reach only what show() builds itself. The first show()
 * builds the layout, measures any zero sizes and creates the PopupWindow. Later calls reuse all of
 * it and only recompute the arrow shift and, if the window is closed, show it again.
 */
package lqbo.slin.superrd.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.superreader.lqswre.R;

import app.reader.action.ReplacerTaskHandler;

import app.ui.dialog.ReplaceRuleDialog;

import java.util.List;

import app.util.AppUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.dialogx.dialogs.BottomMenu;
import lqbo.slin.superrd.greendao.entity.BookReplacer;

public class TextSelectionMenu {
    
    // 基本属性
    public Context context;
    /**
     * Stays null until the first show(); once set, show() skips building and reuses this window,
     * its layout and the sizes measured then.
     */
    public PopupWindow popupWindow;
    /**
     * Must be set before show(): its screen position is the origin for x and y, and it is the
     * parent passed to showAtLocation.
     */
    public View anchorView;
    
    // 内容视图
    public View containerView;
    /**
     * Holds the constructor's ImageView with an ArrowDrawable; show() detaches it from any earlier
     * parent and places it above or below the item row.
     */
    public View arrowView;
    
    // 基础配置
    public int arrowWidth;
    public int arrowHeight;
    /**
     * False stacks the row and then the arrow, putting the popup's bottom at the point; true
     * stacks the arrow first, putting the popup's top at the point. The constructor's
     * ArrowDrawable also reads it to choose which way to point.
     */
    public boolean arrowBelow;
    /**
     * Applied after the PopupWindow is created, replacing the true passed to its constructor.
     */
    public boolean focusable;
    public boolean optionFlag;
    public float arrowOffset;
    /**
     * popupWidth, popupHeight, arrowWidth and arrowHeight are measured in show() only while
     * they are 0. A preset non-zero value is kept as is.
     */
    public int popupWidth;
    public int popupHeight;
    public int menuGap;

    // 文本设置
    public int normalTextColor;
    public int pressedTextColor;
    public float textSize;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    // 颜色设置
    public int menuBackgroundColor;
    /**
     * The constructor copies it into the first, last and single backgrounds; show() reads it
     * afresh only for middle items.
     */
    public int pressedColor;
    /**
     * Also used in show() to keep the arrow away from the rounded ends of the row.
     */
    public int cornerRadius;

    // 分隔线设置
    public int dividerColor;
    public int dividerWidth;
    public int dividerHeight;
    
    // 菜单项目
    public List<String> items;
    /**
     * Must be a SrActivity.TextActionHandler when set, because the click handler casts it to that
     * type.
     */
    public MenuActionListener listener;
    
    // 缓存常用的Drawable和ColorStateList
    public ColorStateList textColors;
    public StateListDrawable firstItemBackground;
    public StateListDrawable lastItemBackground;
    public StateListDrawable singleItemBackground;
    public GradientDrawable menuBackground;

    public interface MenuActionListener {

    }
    
    /**
     * 构造函数
     * context 上下文
     */
    public TextSelectionMenu(Context context) {
        // Context must be assigned first, because dpToPx below reads its resources; every size
        // default is converted to whole pixels.
        this.context = context;
        this.arrowBelow = false;
        this.optionFlag = false;
        this.focusable = true;
        this.arrowOffset = dpToPx(0);
        this.normalTextColor = 0xFFFFFFFF;
        this.pressedTextColor = 0xFFFFFFFF;
        this.textSize = dpToPx(14);
        this.paddingLeft = dpToPx(10);
        this.paddingTop = dpToPx(5);
        this.paddingRight = dpToPx(10);
        this.paddingBottom = dpToPx(5);
        this.menuBackgroundColor = 0xCC000000;
        this.pressedColor = 0xE7777777;
        this.cornerRadius = dpToPx(8);
        this.dividerColor = 0x9AFFFFFF;
        // Truncation matters here: at density 1.0 half a dp becomes 0 px and the divider has no
        // width, while at density 3.0 it becomes 1 px.
        this.dividerWidth = dpToPx(0.5f);
        this.dividerHeight = dpToPx(16);
        
        // 添加箭头
        ImageView arrowImageView = new ImageView(context);
        // The arrow is 16 by 8 dp in the background color and receives this menu so it can read
        // arrowBelow when drawing.
        ArrowDrawable arrowDrawable = new ArrowDrawable(this, menuBackgroundColor, dpToPx(16), dpToPx(8));
        arrowImageView.setImageDrawable(arrowDrawable);
        this.arrowView = arrowImageView;

        // 第一个项目使用左侧圆角
        GradientDrawable firstPressed = new GradientDrawable();
        firstPressed.setColor(pressedColor);
        // setCornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Rounding only the left pairs makes the first item's press highlight follow
        // the row's rounded left end.
        float[] radii = new float[8];
        radii[0] = cornerRadius; radii[1] = cornerRadius; // 左上
        radii[2] = 0; radii[3] = 0;                       // 右上
        radii[4] = 0; radii[5] = 0;                       // 右下
        radii[6] = cornerRadius; radii[7] = cornerRadius; // 左下
        firstPressed.setCornerRadii(radii);

        GradientDrawable firstNormal = new GradientDrawable();
        firstNormal.setColor(Color.TRANSPARENT);
        radii = new float[8];
        radii[0] = cornerRadius; radii[1] = cornerRadius;
        radii[2] = 0; radii[3] = 0;
        radii[4] = 0; radii[5] = 0;
        radii[6] = cornerRadius; radii[7] = cornerRadius;
        firstNormal.setCornerRadii(radii);

        firstItemBackground = new StateListDrawable();
        // A StateListDrawable uses the first matching entry, so the pressed entry must come before
        // the empty set, which matches any state. The ColorStateList below relies on the same
        // order.
        firstItemBackground.addState(new int[]{android.R.attr.state_pressed}, firstPressed);
        firstItemBackground.addState(new int[]{}, firstNormal);

        // 最后一个项目使用右侧圆角
        GradientDrawable lastPressed = new GradientDrawable();
        lastPressed.setColor(pressedColor);
        radii = new float[8];
        radii[0] = 0; radii[1] = 0;                       // 左上
        radii[2] = cornerRadius; radii[3] = cornerRadius; // 右上
        radii[4] = cornerRadius; radii[5] = cornerRadius; // 右下
        radii[6] = 0; radii[7] = 0;                       // 左下
        lastPressed.setCornerRadii(radii);

        GradientDrawable lastNormal = new GradientDrawable();
        lastNormal.setColor(Color.TRANSPARENT);
        radii = new float[8];
        radii[0] = 0; radii[1] = 0;
        radii[2] = cornerRadius; radii[3] = cornerRadius;
        radii[4] = cornerRadius; radii[5] = cornerRadius;
        radii[6] = 0; radii[7] = 0;
        lastNormal.setCornerRadii(radii);

        lastItemBackground = new StateListDrawable();
        lastItemBackground.addState(new int[]{android.R.attr.state_pressed}, lastPressed);
        lastItemBackground.addState(new int[]{}, lastNormal);

        // 单项使用四角圆角
        GradientDrawable singlePressed = new GradientDrawable();
        singlePressed.setColor(pressedColor);
        singlePressed.setCornerRadius(cornerRadius);

        GradientDrawable singleNormal = new GradientDrawable();
        singleNormal.setColor(Color.TRANSPARENT);
        singleNormal.setCornerRadius(cornerRadius);

        singleItemBackground = new StateListDrawable();
        singleItemBackground.addState(new int[]{android.R.attr.state_pressed}, singlePressed);
        singleItemBackground.addState(new int[]{}, singleNormal);
        
        // 预创建背景
        menuBackground = new GradientDrawable();
        menuBackground.setColor(menuBackgroundColor);
        menuBackground.setCornerRadius(cornerRadius);
        
        // 预创建文本颜色
        textColors = new ColorStateList(
            new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{}
            },
            new int[]{
                pressedTextColor,
                normalTextColor
            }
        );

    }

    /**
     * dpToPx 将 dp 转换为 px
     * dp dp 值
     *
     * @return px 值
     */
    public int dpToPx(float dp) {
        // Falls back to system resources when context is null; the int cast truncates, so 0.5 dp
        // at density 1.5 (0.75 px) gives 0.
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * show 显示菜单
     * x 菜单X坐标
     * y 菜单Y坐标
     */
    public final void show(float x, float y) {
        // 检查 context 是否已销毁
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            // A finishing Activity gets no window: nothing is built or shown.
            return;
        }

        // Everything inside this block runs only once per instance; changes to items or sizes
        // after the first show() are not picked up.
        if (popupWindow == null) {
            // 创建主容器布局
            LinearLayout mainLayout = new LinearLayout(context);
            LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            mainLayout.setLayoutParams(mainParams);
            mainLayout.setOrientation(LinearLayout.VERTICAL);

            // 创建菜单项容器
            LinearLayout menuLayout = new LinearLayout(context);
            LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            menuLayout.setLayoutParams(menuParams);
            menuLayout.setOrientation(LinearLayout.HORIZONTAL);
            menuLayout.setBackgroundDrawable(menuBackground);

            // 添加箭头
            if (arrowView != null) {
                LinearLayout.LayoutParams arrowParams;
                // Existing layout params are kept, so a width or height the caller set on
                // arrowView still feeds the arrow measurement further down; only gravity is
                // overwritten to center the arrow.
                if(arrowView.getLayoutParams() == null) {
                    arrowParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                }else{
                    arrowParams = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
                }
                arrowParams.gravity = Gravity.CENTER;
                arrowView.setLayoutParams(arrowParams);
                // 从当前容器中移除arrowView
                ViewParent parent = arrowView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(arrowView);
                }
                if (!arrowBelow) {
                    // 箭头在下方
                    mainLayout.addView(menuLayout);
                    mainLayout.addView(arrowView);
                } else {
                    // 箭头在上方
                    mainLayout.addView(arrowView);
                    mainLayout.addView(menuLayout);
                }
            }

            // 创建菜单项
            for (int i = 0; i < items.size(); i++) {
                TextView textView = new TextView(context);
                textView.setTextColor(textColors);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                textView.setClickable(true);

                // The action is picked by position, not by text: index 0 copies, 1 opens a replace
                // rule, 2 and 4 pass the text to action helpers, and 3 opens a search-choice menu,
                // so reordering items changes which action runs.
                final int index = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener a tap does nothing, and the menu also stays open,
                        // because dismiss() is inside this check.
                        if (listener != null) {
                            SrActivity.TextActionHandler handler = (SrActivity.TextActionHandler) listener;
                            SrActivity activity = handler.outer;
                            switch (index) {
                                case 0: {
                                    // 复制选中文本
                                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    // Copies as plain text with a null label; the toast appears
                                    // only when the clipboard service was found, but the selection
                                    // ends either way.
                                    ClipData clipData = ClipData.newPlainText(null,
                                            activity.binding.pageView.getSelectStr());
                                    if (clipboard != null) {
                                        clipboard.setPrimaryClip(clipData);
                                        ToastUtils.show(activity.getString(R.string.copy_done));
                                    }
                                    activity.finishSelection();
                                    break;
                                }
                                case 1: {
                                    // 以选中文本新建替换规则
                                    BookReplacer replacer = new BookReplacer();
                                    // The selected text goes into the rule as literal text
                                    // (isRegex false) with an empty replacement, and useTo is
                                    // source;name-author, e.g. source S, name N and author A give
                                    // S;N-A. This case leaves the selection active.
                                    replacer.setReplaceSummary("");
                                    replacer.setEnable(Boolean.TRUE);
                                    replacer.setRegex(activity.binding.pageView.getSelectStr());
                                    replacer.setIsRegex(Boolean.FALSE);
                                    replacer.setReplacement("");
                                    replacer.setSerialNumber(0);
                                    replacer.setUseTo(String.format("%s;%s", activity.book.getSource(),
                                            activity.book.getName() + "-" + activity.book.getAuthor()));
                                    ReplaceRuleDialog dialog = ReplaceRuleDialog.newInstance(activity);
                                    dialog.bind(activity, replacer, new androidx.constraintlayout.core.state.ScreenCallback(handler));
                                    dialog.show();
                                    break;
                                }
                                case 2: {
                                    String selectStr = activity.binding.pageView.getSelectStr();
                                    activity.performTextAction(activity, selectStr);
                                    activity.finishSelection();
                                    break;
                                }
                                case 3: {
                                    // 选择搜索方式
                                    String query = StringUtils.trimSpaces(activity.binding.pageView.getSelectStr());
                                    String[] searchWays = activity.getResources().getStringArray(R.array.search_way);
                                    BottomMenu menu = new BottomMenu();
                                    menu.title = menu.getString(R.string.search);
                                    menu.setMenuList(searchWays);
                                    menu.show();
                                    menu.onMenuItemClickListener = new ReplacerTaskHandler(handler, query);
                                    menu.setCancelButton(R.string.cancel);
                                    activity.finishSelection();
                                    break;
                                }
                                case 4: {
                                    String selectStr = activity.binding.pageView.getSelectStr();
                                    AppUtils.handleSelectedText(activity, selectStr);
                                    activity.finishSelection();
                                    break;
                                }
                                default:
                                    break;
                            }
                            dismiss();
                        }
                    }
                });

                textView.setText(items.get(i));

                // 设置背景
                StateListDrawable background;
                // Branch order handles the ends first: with 3 items, index 0 gets the left-rounded
                // background, index 2 the right-rounded one and index 1 a square one; a single
                // item takes the fully rounded one.
                if (items.size() > 1 && i == 0) {
                    background = firstItemBackground;
                } else if (items.size() > 1 && i == items.size() - 1) {
                    background = lastItemBackground;
                } else if (items.size() == 1) {
                    background = singleItemBackground;
                } else {
                    // 中间项目不使用圆角
                    background = new StateListDrawable();
                    GradientDrawable pressed = new GradientDrawable();
                    pressed.setColor(pressedColor);

                    GradientDrawable normal = new GradientDrawable();
                    normal.setColor(Color.TRANSPARENT);

                    background.addState(new int[]{android.R.attr.state_pressed}, pressed);
                    background.addState(new int[]{}, normal);
                }
                textView.setBackgroundDrawable(background);
                menuLayout.addView(textView);
                // 添加分隔线(除了最后一项)
                if (items.size() > 1 && i != items.size() - 1) {
                    View divider = new View(context);
                    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                            dividerWidth,
                            dividerHeight
                    );
                    dividerParams.gravity = Gravity.CENTER;
                    divider.setLayoutParams(dividerParams);
                    divider.setBackgroundColor(dividerColor);
                    menuLayout.addView(divider);
                }
            }

            // An UNSPECIFIED measure gives the row's natural size; the popup width comes from the
            // row alone and does not include the arrow's width.
            if (popupWidth == 0) {
                menuLayout.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );
                popupWidth = menuLayout.getMeasuredWidth();
            }

            if (arrowView != null) {
                // A positive explicit width wins. The constructor's WRAP_CONTENT params are
                // negative, so the constructor's ImageView is measured instead, following the
                // drawable's intrinsic 16 dp width.
                if (arrowWidth == 0) {
                    if (arrowView.getLayoutParams().width > 0) {
                        arrowWidth = arrowView.getLayoutParams().width;
                    } else {
                        arrowView.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        );
                        arrowWidth = arrowView.getMeasuredWidth();
                    }
                }
                if (arrowHeight == 0) {
                    if (arrowView.getLayoutParams().height > 0) {
                        arrowHeight = arrowView.getLayoutParams().height;
                    } else {
                        arrowView.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        );
                        arrowHeight = arrowView.getMeasuredHeight();
                    }
                }
            }
            // Runs after the arrow sizes are settled because the arrow height is added: a 40 px
            // row plus a 16 px arrow makes the popup 56 px tall.
            if (popupHeight == 0) {
                menuLayout.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );
                popupHeight = menuLayout.getMeasuredHeight();

                popupHeight += arrowHeight;
            }

            popupWindow = new PopupWindow(mainLayout, popupWidth, popupHeight, true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(this.focusable);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

        }

        // 计算菜单位置
        int[] location = new int[2];
        // x and y are offsets from this on-screen position of the anchor's top-left corner, which
        // is read again on every call.
        anchorView.getLocationOnScreen(location);

        // 计算箭头偏移
        if (arrowView != null) {
            // The arrow sits centered under the row, so its translation shifts it from the row's
            // middle. The limits keep it a corner radius inside the row: popupWidth 200,
            // arrowWidth 32 and cornerRadius 16 give maxOffset -68 and minOffset 68.
            float animLeft = arrowWidth/2.0f ;
            float animRight = popupWidth/2.0f;
            float maxOffset = animLeft + cornerRadius - animRight;
            float minOffset = animRight - animLeft - cornerRadius;
            float screenWidth = context.getResources().getDisplayMetrics().widthPixels;

            // The shift is how far a centered popup would overhang the edge. On the left, a touch
            // at screen x 40 gives 40 - 100 = -60, which is used, while x 10 gives -90, held to
            // -68. On the right, screen width 1080 and a touch at 1050 give 70, held to 68.
            if (location[0] + x < popupWidth/2.0f) {
                // 菜单在左侧边缘
                arrowView.setTranslationX(Math.max(location[0] + x - popupWidth/2.0f, maxOffset));
            } else if (location[0] + x + popupWidth/2.0f > screenWidth) {
                // 菜单在右侧边缘
                arrowView.setTranslationX(Math.min(location[0] + x + popupWidth/2.0f - screenWidth, minOffset));
            } else {
                // 菜单在中间
                arrowView.setTranslationX(0);
            }
        }

        // Only a closed window is shown; calling show() while it is open updates the arrow shift
        // but leaves the window where it was.
        if (!popupWindow.isShowing()) {
            // Centers the popup on x, above y when the arrow is at the bottom: anchor (0, 300), x
            // 150, y 100, width 200 and height 56 give left 50 and top 344. Adding 0.5 before the
            // cast rounds positive positions to the nearest pixel.
            popupWindow.showAtLocation(
                    anchorView,
                    Gravity.NO_GRAVITY,
                    (int)(location[0] + x - popupWidth/2.0f + 0.5f),
                    (int)((arrowBelow ? location[1] + y : location[1] + y - popupHeight) + 0.5f)
            );
        }
    }

    /**
     * dismiss 关闭菜单
     */
    public void dismiss() {
        // Uses the same finishing-Activity guard as show(). The window object is kept, so the next
        // show() reuses the built layout and measured sizes.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

}
