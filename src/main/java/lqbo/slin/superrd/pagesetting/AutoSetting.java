/*
 * A panel for the auto-scroll reading mode: init inflates setting_auto and builds the binding from
 * its required children, throwing with the first missing ID. setListener must run after
 * construction; it loads the saved settings, shows the speed on the seek bar and title, and on
 * release saves the new speed and reopens the reader's current page. Bar progress and stored speed
 * mirror each other around 110, so a larger bar value stores a smaller speed number. The quit
 * label sends clicks to the listener through ClickDispatcher.
 */
package lqbo.slin.superrd.pagesetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

import app.reader.action.AutoSettingCallback;
import app.reader.action.ClickDispatcher;

import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.databinding.ActivityReadBinding;
import lqbo.slin.superrd.databinding.SettingAutoBinding;
import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.view.page.PageLoader;
import lqbo.slin.superrd.view.page.PageView;

import settings.SettingsProvider;

public class AutoSetting extends FrameLayout {
    public static final int defaultValue=0;
    public SettingAutoBinding binding;

    public final void init(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.setting_auto, this, false);
        // The inflated view becomes this frame's child; the binding later casts it to
        // LinearLayout, so the layout's root must be one.
        addView(view);
        // id tracks the id being looked up, so the exception names the first missing child.
        int id = R.id.ivFast;
        {
            ImageView ivFast = ViewBindings.findChildViewById(view, R.id.ivFast);
            if (ivFast != null) {
                id = R.id.ivSlow;
                ImageView ivSlow = ViewBindings.findChildViewById(view, R.id.ivSlow);
                if (ivSlow != null) {
                    id = R.id.sbAutoSpeed;
                    SeekBar sbAutoSpeed = ViewBindings.findChildViewById(view, R.id.sbAutoSpeed);
                    if (sbAutoSpeed != null) {
                        id = R.id.tvAuoSpeedTitle;
                        TextView tvAuoSpeedTitle = ViewBindings.findChildViewById(view, R.id.tvAuoSpeedTitle);
                        if (tvAuoSpeedTitle != null) {
                            id = R.id.tvQuitAuto;
                            TextView tvQuitAuto = ViewBindings.findChildViewById(view, R.id.tvQuitAuto);
                            if (tvQuitAuto != null) {
                                id = R.id.viewBottomNa;
                                View viewBottomNa = ViewBindings.findChildViewById(view, R.id.viewBottomNa);
                                if (viewBottomNa != null) {
                                    binding =  new SettingAutoBinding((LinearLayout) view, ivFast, ivSlow, sbAutoSpeed, tvAuoSpeedTitle, tvQuitAuto, viewBottomNa);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that child's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public AutoSetting(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AutoSetting(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setListener(final AutoListener listener) {
        final SRSetting setting = SettingsProvider.load();
        // Stored speed 30 shows as progress 80, and releasing the bar at 80 stores 110 - 80 = 30,
        // so the round trip keeps the value.
        binding.sbAutoSpeed.setProgress(110 - setting.getAutoScrollSpeed());
        binding.tvAuoSpeedTitle.setText(String.format(getContext().getString(R.string.turn_speed), 110 - setting.getAutoScrollSpeed()));
        //布局拖动条
        binding.sbAutoSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The title follows the raw progress while dragging, but nothing is saved until
                // the touch ends.
                binding.tvAuoSpeedTitle.setText(String.format(getContext().getString(R.string.turn_speed), progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //调节速度
                setting.setAutoScrollSpeed(110 - seekBar.getProgress());
                //保存设置
                SettingsProvider.save(setting);
                // The listener must be an AutoSettingCallback and its activity's binding an
                // ActivityReadBinding, or these casts throw ClassCastException.
                AutoSettingCallback callback = (AutoSettingCallback) listener;
                BaseActivity activity = callback.activity;
                PageView pageView = ((ActivityReadBinding) activity.binding).pageView;
                // Any running page animation is cancelled before the page jump below.
                pageView.pageAnimation.cancel();
                PageLoader pageLoader = pageView.pageLoader;
                // Re-open the current page so the new speed takes effect
                int pagePos;
                // A positive position is used directly; otherwise the current page is loaded first
                // and its own position is taken.
                if (pageLoader.getCurPagePos() > 0) {
                    pagePos = pageLoader.getCurPagePos();
                } else {
                    pageLoader.loadCurPage();
                    pagePos = pageLoader.curPage.getPosition();
                }
                // skipToPage gets one less than the position found above: position 5 is passed as
                // 4.
                pagePos--;
                pageLoader.skipToPage(pagePos);
                // The activity is told of the change only after the page jump.
                callback.activity.onSettingsChanged();
            }
        });
        //退出自动翻页
        binding.tvQuitAuto.setOnClickListener(new ClickDispatcher(listener));
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        // Changes the bottom spacer's height in place on its existing layout params; no layout
        // request is made here.
        binding.viewBottomNa.getLayoutParams().height = navigationBarHeight;
    }
    /**
     * Has no methods; setListener casts the instance to AutoSettingCallback to reach the reader.
     */
    public interface AutoListener {
    }
}
