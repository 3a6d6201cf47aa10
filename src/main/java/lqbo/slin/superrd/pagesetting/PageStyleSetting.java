/*
 * Builds the reading-settings panel. It inflates the layout, checks that every child view exists
 * and wraps them in a binding. Once setListener supplies the activity and callback, it paints the
 * panel from the shared SRSetting and wires the click handlers. Theme, typography and language
 * changes write into that setting, persist it through SettingsProvider, then refresh this panel
 * and the reader: brightness, eye-protect mask, page view, or a content re-layout. Because
 * refreshUi and most handlers use activity, and several cast listener to PageStyleCallback,
 * setListener must run before any of them.
 */
package lqbo.slin.superrd.pagesetting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

import app.reader.ui.ItemClickListener;
import app.reader.ui.PageStyleBinder;
import app.reader.ui.PageStyleClickListener;

import app.reader.action.PageStyleCallback;

import java.util.ArrayList;
import java.util.List;

import app.util.BrightnessUtil;
import app.util.ToastUtils;

import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.databinding.SettingReadBinding;
import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.enums.SRLanguage;
import lqbo.slin.superrd.view.CircleImageView;

import app.ui.dialog.AlertUtil;

import settings.SettingsProvider;

public class PageStyleSetting extends FrameLayout {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set only by initViews; if any child view is missing, construction throws instead of leaving
     * this null.
     */
    public SettingReadBinding binding;
    /**
     * Null until setListener runs; refreshUi, updateScreenOrientation and toggleLanguage all use
     * it.
     */
    public Activity activity;
    public PageStyleListener listener;
    public SRSetting setting;
    /**
     * Rebuilt on each refreshUi in tvPageMode1..6 order; a list position is the index used by
     * selectPageMode and by the ItemClickListener on each view.
     */
    public List<TextView> pageModeViews = new ArrayList<>();
    /**
     * The composition view that is currently selected, kept so the next selection can clear it
     * first.
     */
    public View selectedView = null;

    public PageStyleSetting(@NonNull Context context) {
        super(context);
        // Every constructor takes the shared setting before inflating, so the panel works on the
        // same object that SettingsProvider saves.
        setting = SettingsProvider.getSetting();
        initViews(context);
    }

    public PageStyleSetting(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setting = SettingsProvider.getSetting();
        initViews(context);
    }

    public PageStyleSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setting = SettingsProvider.getSetting();
        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflates without attaching and then adds the root by hand, so root is the layout's own
        // top view, which the binding later casts to LinearLayout.
        View root = LayoutInflater.from(context).inflate(R.layout.setting_read, this, false);
        addView(root);

        // 逐个查找子视图，缺少任何一个时抛出异常
        int id;
        // Each lookup stores its id before searching. A break out of this block therefore leaves
        // id naming the first missing view, which the error message reports.
        missingId:
        {
            id = R.id.auto_page_set;
            TextView autoPageSet = ViewBindings.findChildViewById(root, id);
            if (autoPageSet == null) {
                break missingId;
            }
            id = R.id.iv_blue_theme;
            CircleImageView ivBlueTheme = ViewBindings.findChildViewById(root, id);
            if (ivBlueTheme == null) {
                break missingId;
            }
            id = R.id.iv_center_theme;
            CircleImageView ivCenterTheme = ViewBindings.findChildViewById(root, id);
            if (ivCenterTheme == null) {
                break missingId;
            }
            id = R.id.iv_green_theme;
            CircleImageView ivGreenTheme = ViewBindings.findChildViewById(root, id);
            if (ivGreenTheme == null) {
                break missingId;
            }
            id = R.id.iv_line_space_0;
            TextView ivLineSpace0 = ViewBindings.findChildViewById(root, id);
            if (ivLineSpace0 == null) {
                break missingId;
            }
            id = R.id.iv_line_space_1;
            TextView ivLineSpace1 = ViewBindings.findChildViewById(root, id);
            if (ivLineSpace1 == null) {
                break missingId;
            }
            id = R.id.iv_line_space_2;
            AppCompatImageView ivLineSpace2 = ViewBindings.findChildViewById(root, id);
            if (ivLineSpace2 == null) {
                break missingId;
            }
            id = R.id.iv_line_space_3;
            AppCompatImageView ivLineSpace3 = ViewBindings.findChildViewById(root, id);
            if (ivLineSpace3 == null) {
                break missingId;
            }
            id = R.id.iv_line_space_4;
            AppCompatImageView ivLineSpace4 = ViewBindings.findChildViewById(root, id);
            if (ivLineSpace4 == null) {
                break missingId;
            }
            id = R.id.iv_normal_theme;
            CircleImageView ivNormalTheme = ViewBindings.findChildViewById(root, id);
            if (ivNormalTheme == null) {
                break missingId;
            }
            id = R.id.iv_pro_eye_theme;
            CircleImageView ivProEyeTheme = ViewBindings.findChildViewById(root, id);
            if (ivProEyeTheme == null) {
                break missingId;
            }
            id = R.id.iv_selef_theme;
            TextView ivSelefTheme = ViewBindings.findChildViewById(root, id);
            if (ivSelefTheme == null) {
                break missingId;
            }
            id = R.id.ll_intent;
            LinearLayout llIntent = ViewBindings.findChildViewById(root, id);
            if (llIntent == null) {
                break missingId;
            }
            id = R.id.ll_line_spacing0;
            LinearLayout llLineSpacing0 = ViewBindings.findChildViewById(root, id);
            if (llLineSpacing0 == null) {
                break missingId;
            }
            id = R.id.ll_line_spacing1;
            LinearLayout llLineSpacing1 = ViewBindings.findChildViewById(root, id);
            if (llLineSpacing1 == null) {
                break missingId;
            }
            id = R.id.ll_line_spacing2;
            LinearLayout llLineSpacing2 = ViewBindings.findChildViewById(root, id);
            if (llLineSpacing2 == null) {
                break missingId;
            }
            id = R.id.ll_line_spacing3;
            LinearLayout llLineSpacing3 = ViewBindings.findChildViewById(root, id);
            if (llLineSpacing3 == null) {
                break missingId;
            }
            id = R.id.ll_line_spacing4;
            LinearLayout llLineSpacing4 = ViewBindings.findChildViewById(root, id);
            if (llLineSpacing4 == null) {
                break missingId;
            }
            id = R.id.page_mode_set;
            TextView pageModeSet = ViewBindings.findChildViewById(root, id);
            if (pageModeSet == null) {
                break missingId;
            }
            id = R.id.screen_orien_set;
            TextView screenOrienSet = ViewBindings.findChildViewById(root, id);
            if (screenOrienSet == null) {
                break missingId;
            }
            id = R.id.tv_fan_jan_check;
            TextView tvFanJanCheck = ViewBindings.findChildViewById(root, id);
            if (tvFanJanCheck == null) {
                break missingId;
            }
            id = R.id.tv_font_siez_in;
            TextView tvFontSiezIn = ViewBindings.findChildViewById(root, id);
            if (tvFontSiezIn == null) {
                break missingId;
            }
            id = R.id.tvFontSizeDe;
            TextView tvFontSizeDe = ViewBindings.findChildViewById(root, id);
            if (tvFontSizeDe == null) {
                break missingId;
            }
            id = R.id.tv_in_suo_jin;
            TextView tvInSuoJin = ViewBindings.findChildViewById(root, id);
            if (tvInSuoJin == null) {
                break missingId;
            }
            id = R.id.tv_more_set;
            TextView tvMoreSet = ViewBindings.findChildViewById(root, id);
            if (tvMoreSet == null) {
                break missingId;
            }
            id = R.id.tvPageMode1;
            TextView tvPageMode1 = ViewBindings.findChildViewById(root, id);
            if (tvPageMode1 == null) {
                break missingId;
            }
            id = R.id.tvPageMode2;
            TextView tvPageMode2 = ViewBindings.findChildViewById(root, id);
            if (tvPageMode2 == null) {
                break missingId;
            }
            id = R.id.tvPageMode3;
            TextView tvPageMode3 = ViewBindings.findChildViewById(root, id);
            if (tvPageMode3 == null) {
                break missingId;
            }
            id = R.id.tvPageMode4;
            TextView tvPageMode4 = ViewBindings.findChildViewById(root, id);
            if (tvPageMode4 == null) {
                break missingId;
            }
            id = R.id.tvPageMode5;
            TextView tvPageMode5 = ViewBindings.findChildViewById(root, id);
            if (tvPageMode5 == null) {
                break missingId;
            }
            id = R.id.tvPageMode6;
            TextView tvPageMode6 = ViewBindings.findChildViewById(root, id);
            if (tvPageMode6 == null) {
                break missingId;
            }
            id = R.id.tv_text_size;
            TextView tvTextSize = ViewBindings.findChildViewById(root, id);
            if (tvTextSize == null) {
                break missingId;
            }
            id = R.id.viewBottomNa;
            View viewBottomNa = ViewBindings.findChildViewById(root, id);
            if (viewBottomNa == null) {
                break missingId;
            }
            // All lookups succeeded; the binding takes the views in this positional order, and its
            // field names differ from these local names.
            binding = new SettingReadBinding((LinearLayout) root,
                    autoPageSet, ivBlueTheme, ivCenterTheme, ivGreenTheme, ivLineSpace0,
                    ivLineSpace1, ivLineSpace2, ivLineSpace3, ivLineSpace4, ivNormalTheme,
                    ivProEyeTheme, ivSelefTheme, llIntent, llLineSpacing0,
                    llLineSpacing1, llLineSpacing2, llLineSpacing3, llLineSpacing4,
                    pageModeSet, screenOrienSet, tvFanJanCheck, tvFontSiezIn, tvFontSizeDe,
                    tvInSuoJin, tvMoreSet, tvPageMode1, tvPageMode2, tvPageMode3,
                    tvPageMode4, tvPageMode5, tvPageMode6, tvTextSize, viewBottomNa);
            return;
        }
        // Reached only through a break, so the exception names the exact resource that the layout
        // lacks.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Repaints every control from the current setting. It does not save anything and does not
     * attach listeners.
     */
    public final void refreshUi() {
        // 更新字号显示
        binding.wordSizeText.setText(String.valueOf(setting.getReadWordSize()));

        // 更新语言显示
        toggleLanguage(false);

        // 更新行间距选中状态
        updateCompositionSelection();

        // 更新背景图片
        updateBgDrawables();

        // 更新主题边框颜色
        if (setting.isDayStyle()) {
            // 设置边框颜色
            binding.normalTheme.setBorderColor(activity.getResources().getColor(R.color.read_menu_text));
            // Every theme gets the plain border first, so only the one chosen by the switch below
            // ends up red.
            binding.blueTheme.setBorderColor(activity.getResources().getColor(R.color.read_menu_text));
            binding.greenTheme.setBorderColor(activity.getResources().getColor(R.color.read_menu_text));
            binding.centerTheme.setBorderColor(activity.getResources().getColor(R.color.read_menu_text));
            binding.proEyeTheme.setBorderColor(activity.getResources().getColor(R.color.read_menu_text));
            binding.selfTheme.setSelected(false);

            // 根据当前样式索引设置边框颜色
            switch (setting.getCurReadStyleIndex()) {
                // Index 0-4 turns one circle's border red, and 5 marks the self theme selected
                // instead. Any other index leaves every border plain. In night style this whole
                // block is skipped and the borders keep their previous colours.
                case 0: // Normal
                    binding.normalTheme.setBorderColor(activity.getResources().getColor(R.color.sys_dialog_setting_word_red));
                    break;
                case 1: // Blue
                    binding.blueTheme.setBorderColor(activity.getResources().getColor(R.color.sys_dialog_setting_word_red));
                    break;
                case 2: // Green
                    binding.greenTheme.setBorderColor(activity.getResources().getColor(R.color.sys_dialog_setting_word_red));
                    break;
                case 3: // Center
                    binding.centerTheme.setBorderColor(activity.getResources().getColor(R.color.sys_dialog_setting_word_red));
                    break;
                case 4: // Pro Eye
                    binding.proEyeTheme.setBorderColor(activity.getResources().getColor(R.color.sys_dialog_setting_word_red));
                    break;
                case 5: // Self
                    binding.selfTheme.setSelected(true);
                    break;
            }
        }

        // 更新屏幕方向
        updateScreenOrientation();

        // 初始化翻页模式视图列表
        pageModeViews.clear();
        // The list is cleared first so repeated refreshes do not stack duplicates; the add order
        // fixes the index-to-view mapping.
        pageModeViews.add(binding.tvPageMode1);
        pageModeViews.add(binding.tvPageMode2);
        pageModeViews.add(binding.tvPageMode3);
        pageModeViews.add(binding.tvPageMode4);
        pageModeViews.add(binding.tvPageMode5);
        pageModeViews.add(binding.tvPageMode6);
    }

    // 辅助方法：更新屏幕方向图标文字
    public final void updateScreenOrientation() {
        // The icon and label are picked only from the horizontal-screen flag, so the button must
        // be refreshed after that flag changes.
        if (setting.isHorizontalScreen()) {
            binding.screenOrienSet.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(activity, R.mipmap.ic_ver_screen), null, null);
            binding.screenOrienSet.setText(activity.getString(R.string.screen_read_ver));
        } else {
            binding.screenOrienSet.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(activity, R.mipmap.ic_hv_screen), null, null);
            binding.screenOrienSet.setText(activity.getString(R.string.screen_read));
        }
    }

    // 辅助方法：更新行间距选中状态
    public void updateCompositionSelection() {
        // Clears the old highlight first; without this, two composition options could appear
        // selected at once.
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        switch (setting.getComposition()) {
            // Values 0 and 1 highlight the icon views, while 2-4 highlight the LinearLayout
            // containers. Any other value falls back to option 1, so composition 7 highlights
            // ivLineSpace1.
            case 0:
                binding.ivLineSpace0.setSelected(true);
                selectedView = binding.ivLineSpace0;
                break;
            case 1:
                binding.ivLineSpace1.setSelected(true);
                selectedView = binding.ivLineSpace1;
                break;
            case 2:
                binding.llLineSpacing2.setSelected(true);
                selectedView = binding.llLineSpacing2;
                break;
            case 3:
                binding.llLineSpacing3.setSelected(true);
                selectedView = binding.llLineSpacing3;
                break;
            case 4:
                binding.llLineSpacing4.setSelected(true);
                selectedView = binding.llLineSpacing4;
                break;
            default:
                binding.ivLineSpace1.setSelected(true);
                selectedView = binding.ivLineSpace1;
                break;
        }
    }

    public void updateBgDrawables() {
        // Background previews 0-4 are drawn at 50 by 50 for the five circles; the self theme gets
        // no preview image.
        binding.normalTheme.setImageDrawable(setting.getBgDrawable(0, activity, 50, 50));
        binding.blueTheme.setImageDrawable(setting.getBgDrawable(1, activity, 50, 50));
        binding.greenTheme.setImageDrawable(setting.getBgDrawable(2, activity, 50, 50));
        binding.centerTheme.setImageDrawable(setting.getBgDrawable(3, activity, 50, 50));
        binding.proEyeTheme.setImageDrawable(setting.getBgDrawable(4, activity, 50, 50));
    }

    // 核心逻辑：设置样式
    public final void applyReadStyle(int position) {
        // Saves first and then repaints the panel, so the red border moves to the chosen theme
        // before the reader is updated.
        setting.setCurReadStyleIndex(position);
        SettingsProvider.saveSetting(setting);
        refreshUi(); // 样式改变需要刷新UI

        // 回调给 Activity
        if (listener != null) {
            // The listener is cast to PageStyleCallback here, so any other PageStyleListener
            // implementation throws ClassCastException.
            SrActivity activity = ((PageStyleCallback) listener).activity;

            // In night style, setDayStyle(false) is re-applied so that choosing a theme does not
            // undo the night look.
            if (!activity.setting.isDayStyle()) {
                activity.setDayStyle(false);
            }

            // 触发修改亮度
            if (!activity.setting.isBrightFollowSystem()) {
                //非跟随系统
                BrightnessUtil.setBrightness(activity, activity.setting.getBrightProgress());
            } else {
                //跟随系统
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                //这里面修改screenBrightness生效的范围是当前Activity
                //lp.screenBrightness的范围是：0-1
                //-1表示取消这个限制
                lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                // Brightness is reapplied after a theme change, either the stored manual level or,
                // here, the window override cleared back to the system level.
                activity.getWindow().setAttributes(lp);
            }

            //护眼模式
            if (activity.setting.isProtectEye()) {
                //护眼模式开启
                activity.applyEyeProtect();
            } else {
                //护眼模式关闭
                if (activity.eyeProtectMask == null) {
                    // The mask is created lazily on first need, then made transparent so that
                    // turning eye protection off removes any tint.
                    activity.createEyeProtectMask();
                }
                activity.eyeProtectMask.setBackgroundColor(Color.TRANSPARENT);
            }

            // 通知 PageView 刷新视觉
            activity.pageView.refresh();
        }
    }

    /**
     * Writes the height straight into the spacer's layout params in pixels; it shows at the next
     * layout pass.
     */
    public void setNavigationBarHeight(int height) {
        binding.viewBottomNa.getLayoutParams().height = height;
    }

    // 辅助方法：选中指定模式视图
    public final void selectPageMode(int index) {
        // Exactly one view is selected for an index from 0 to 5; an index outside that range, such
        // as 6, deselects them all.
        for (int i = 0; i < pageModeViews.size(); i++) {
            pageModeViews.get(i).setSelected(index == i);
        }
    }

    // 设置监听器
    public void setListener(Activity activity, PageStyleListener listener) {
        // These must be stored before refreshUi, which uses activity and also fills pageModeViews
        // for the loop below.
        this.activity = activity;
        this.listener = listener;
        refreshUi();

        // 字号加减与简繁转换
        PageStyleBinder.bind(this, 0, binding.tvFontSizeDe);
        // The integer passed to each binder or click listener selects the action it performs for
        // this panel.
        PageStyleBinder.bind(this, 10, binding.tvFontSizeIn);
        PageStyleBinder.bind(this, 11, binding.fanJanCheck);


        // 设置行距边距
        binding.llLineSpacing4.setOnClickListener(new PageStyleClickListener(this, 12));
        binding.llLineSpacing3.setOnClickListener(new PageStyleClickListener(this, 13));
        binding.llLineSpacing2.setOnClickListener(new PageStyleClickListener(this, 14));
        PageStyleBinder.bind(this,15,  binding.ivLineSpace1);
        PageStyleBinder.bind(this,16,  binding.ivLineSpace0);
        PageStyleBinder.bind(this,17,  binding.tvInSuoJin);
        // 阅读背景主题切换
        binding.normalTheme.setOnClickListener(new PageStyleClickListener(this, 18));
        binding.blueTheme.setOnClickListener(new PageStyleClickListener(this, 1));
        binding.greenTheme.setOnClickListener(new PageStyleClickListener(this, 2));
        binding.centerTheme.setOnClickListener(new PageStyleClickListener(this, 3));
        binding.proEyeTheme.setOnClickListener(new PageStyleClickListener(this, 4));
        PageStyleBinder.bind(this, 5, binding.selfTheme);

        // 自动翻页、翻页方式、屏幕方向
        PageStyleBinder.bind(this, 6, binding.autoPageSet);
        PageStyleBinder.bind(this, 7, binding.pageModeSet);
        PageStyleBinder.bind(this, 8, binding.screenOrienSet);

        PageStyleBinder.bind(this, 9, binding.tvMoreSet);


        // 翻页模式
        for (int i = 0; i < pageModeViews.size(); i++) {
            // Each page-mode view gets its position in pageModeViews, the same index that
            // selectPageMode uses.
            pageModeViews.get(i).setOnClickListener(new ItemClickListener(this, i));
        }

        // Starts at 0, so any mode not listed below highlights tvPageMode1. For example, SCROLL
        // maps to 4 and highlights tvPageMode5.
        int pageMode = 0;
        switch (setting.getPageMode()) {
            case SIMULATION:
                pageMode = 1;
                break;
            case SLIDE:
                pageMode = 2;
                break;
            case VERTICAL_COVER:
                pageMode = 3;
                break;
            case SCROLL:
                pageMode = 4;
                break;
            case NONE:
                pageMode = 5;
                break;
        }

        selectPageMode(pageMode);

    }

    /**
     * Stores line spacing, paragraph size and composition together and saves them once. It then
     * moves the highlight and asks for a re-layout; listener must be a non-null PageStyleCallback.
     */
    public final void applyTypography(float lineMultiplier, float paragraphSize, int composition) {
        setting.setLineMultiplier(lineMultiplier);
        setting.setParagraphSize(paragraphSize);
        setting.setComposition(composition);
        SettingsProvider.saveSetting(setting);

        updateCompositionSelection();
        ((PageStyleCallback) listener).refreshContent(); // 行距改变需要重新排版
    }

    /**
     * The implementation is cast to PageStyleCallback elsewhere in this class, so only that type
     * works at runtime.
     */
    public interface PageStyleListener {
        void refreshContent();
    }

    // 辅助方法：切换语言
    public final void toggleLanguage(boolean save) {
        // With save false, only the check view is painted from the stored language. With save
        // true, the language steps normal, then traditional, then simplified, then back to normal,
        // and a message is shown.
        switch (setting.getLanguage()) {
            case normal:
                binding.fanJanCheck.setSelected(false);
                binding.fanJanCheck.setText(R.string.read_font_fan);
                if (save) {
                    setting.setLanguage(SRLanguage.traditional);
                    ToastUtils.showInfo(activity.getString(R.string.read_font_desc));
                    // The recursive call with false repaints the view for the new language. For
                    // example, normal with save true becomes traditional and shows it selected
                    // with the read_font_fan text.
                    toggleLanguage(false);
                }
                break;
            case traditional:
                binding.fanJanCheck.setSelected(true);
                binding.fanJanCheck.setText(R.string.read_font_fan);
                if (save) {
                    setting.setLanguage(SRLanguage.simplified);
                    // 转换时显示提示
                    AlertUtil.showTip(activity, activity.getString(R.string.traditional_to_simplified_tip));
                    toggleLanguage(false);
                }
                break;
            case simplified:
                binding.fanJanCheck.setSelected(true);
                binding.fanJanCheck.setText(R.string.read_font_jan);
                if (save) {
                    setting.setLanguage(SRLanguage.normal);
                    ToastUtils.showInfo(activity.getString(R.string.read_font_cancel));
                    toggleLanguage(false);
                }
                break;
        }
        // Saving happens once, after the switch, for all three branches.
        if (save) {
            SettingsProvider.saveSetting(setting);
        }
    }

}
