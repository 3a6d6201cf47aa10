/*
 * Builds the brightness panel. It inflates the layout, checks each required child view and wraps
 * them in a binding. setListener then shows the stored brightness, follow-system and
 * eye-protection values before attaching handlers built with this panel, so the initial values
 * never pass through those handlers.
 */
package lqbo.slin.superrd.pagesetting;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

import settings.SettingsProvider;
import app.reader.ui.LightSettingClickListener;
import app.reader.ui.LightSettingSeekBarListener;

import lqbo.slin.superrd.databinding.SettingLightBinding;
import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.view.CircleCheckBox;

/** 亮度设置版面 */
public class LightSetting extends FrameLayout {
    /**
     * Assigned in every constructor through initViews, which throws if a required view is missing.
     */
    public SettingLightBinding binding;
    /**
     * Shared settings instance taken when the view is built; setListener reads each control's
     * starting state from it.
     */
    public SRSetting setting = SettingsProvider.getSetting();
    /**
     * Null until setListener runs; each later call replaces it, along with activity.
     */
    public LightSettingListener listener;
    public Activity activity;

    /**
     * Declares no methods; it only types the object passed to setListener.
     */
    public interface LightSettingListener {

    }


    public LightSetting(@NonNull Context context) {
        super(context);

        initViews(context);
    }

    public LightSetting(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public LightSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    public final void initViews(Context context) {
        // This is used as parent so the root gets FrameLayout layout params, and it is then added
        // explicitly. The first missing child breaks out of the labelled block with id still set,
        // and its resource name goes into the NullPointerException.
        final View mView = LayoutInflater.from(context).inflate(R.layout.setting_light, this, false);
        addView(mView);

        // 逐个查找子视图，缺失时报告对应的资源名
        int id;
        missingId: {
            id = R.id.cbEyePro;
            CircleCheckBox cbEyePro = ViewBindings.findChildViewById(mView, id);
            if (cbEyePro == null) break missingId;
            id = R.id.cbFollowSystem;
            CircleCheckBox cbFollowSystem = ViewBindings.findChildViewById(mView, id);
            if (cbFollowSystem == null) break missingId;
            id = R.id.layoutEyePro;
            LinearLayout layoutEyePro = ViewBindings.findChildViewById(mView, id);
            if (layoutEyePro == null) break missingId;
            id = R.id.layoutSystemLight;
            LinearLayout layoutSystemLight = ViewBindings.findChildViewById(mView, id);
            if (layoutSystemLight == null) break missingId;
            id = R.id.sbEyePro;
            SeekBar sbEyePro = ViewBindings.findChildViewById(mView, id);
            if (sbEyePro == null) break missingId;
            id = R.id.sbLightLevel;
            SeekBar sbLightLevel = ViewBindings.findChildViewById(mView, id);
            if (sbLightLevel == null) break missingId;
            id = R.id.viewBottomNa;
            View viewBottomNa = ViewBindings.findChildViewById(mView, id);
            if (viewBottomNa == null) break missingId;

            // Reached only when all seven lookups succeed. The root must be a LinearLayout for
            // this cast.
            binding = new SettingLightBinding((LinearLayout) mView, cbEyePro, cbFollowSystem, layoutEyePro,
                    layoutSystemLight, sbEyePro, sbLightLevel, viewBottomNa);
            return;
        }
        String resourceName = mView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fields are assigned before handlers are attached, since each handler is built with this
     * view. The controls first take their state from setting.
     */
    public void setListener(Activity activity, LightSettingListener listener) {
        this.activity = activity;
        this.listener = listener;
        binding.seekBar2.setProgress(setting.getBrightProgress());
        binding.cbFollowSystem.setChecked(setting.isBrightFollowSystem());
        // The bar runs 10 below the stored percent: a stored 40 gives progress 30, so bar zero
        // matches 10 percent.
        binding.seekBar1.setProgress(setting.getBlueFilterPercent() - 10);
        binding.cbEyePro.setChecked(setting.isProtectEye());
        // The filter bar can be used only while eye protection is on, matching the checkbox state
        // set just above.
        binding.seekBar1.setEnabled(setting.isProtectEye());

        //亮度
        binding.seekBar2.setOnSeekBarChangeListener(new LightSettingSeekBarListener(this));

        //跟随系统亮度
        binding.cbFollowSystem.setOnClickListener(new LightSettingClickListener(this, 0));

        //护眼模式
        binding.seekBar1.setOnSeekBarChangeListener(new BlueFilterListener(this));

        //护眼模式-开关
        binding.cbEyePro.setOnClickListener(new LightSettingClickListener(this, 1));
    }

    /**
     * Changes the existing layout params in place without requesting a layout, so the new height
     * applies at the next layout pass.
     */
    public void setNavigationBarHeight(int height) {
        binding.divider.getLayoutParams().height= height;
    }

}
