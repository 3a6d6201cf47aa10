/*
 * Builds a text-layout settings panel. It inflates the layout, checks that each required child
 * view exists and wraps them in a binding, then shows values from the shared SRSetting on labels
 * and seek bars. Each update method reads one value from setting, scales it into a label number
 * and a bar position, and passes both to setLabelAndProgress. setListener has to run after
 * construction: it stores the callback, fills every control through refreshAll, then attaches the
 * handlers. The four padding bars share seekListener, which writes the new value back to setting,
 * redraws that control and calls resetFont on the listener.
 */
package lqbo.slin.superrd.pagesetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

import app.reader.action.FontCustomCallback;
import settings.SettingsProvider;
import app.reader.ui.FontCustomBinder;
import app.reader.ui.FontCustomClickListener;

import lqbo.slin.superrd.databinding.SettingFontCustBinding;
import lqbo.slin.superrd.datas.SRSetting;

/** 字体自定义版面 */
public class FontCustomSetting extends FrameLayout {

    /**
     * Assigned in every constructor through initViews, which throws rather than leave it null, so
     * the other methods use it without a check.
     */
    public SettingFontCustBinding binding;
    /**
     * Taken from SettingsProvider as a field initializer, which runs after super() and before
     * initViews; every read and write in this panel goes to this one instance.
     */
    public SRSetting setting = SettingsProvider.getSetting();
    /**
     * Null until setListener is called. seekListener casts it to FontCustomCallback, so the object
     * passed in must also be of that type or a user move throws ClassCastException.
     */
    public FontSettingListener listener;

    /**
     * Of these two methods, only resetFont is called in this class, and only through the
     * FontCustomCallback cast in seekListener.
     */
    public interface FontSettingListener {
        void onFontChanged();

        void resetFont();
    }


    public FontCustomSetting(@NonNull Context context) {
        super(context);

        initViews(context);
    }

    public FontCustomSetting(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public FontCustomSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    public final void initViews(Context context) {
        // This is used as parent so the root gets FrameLayout layout params, but attachToRoot is
        // false and the root is added by addView on the next line.
        final View mView = LayoutInflater.from(context).inflate(R.layout.setting_font_cust, this, false);
        addView(mView);

        // 逐个查找子视图，缺失时报告对应的资源名
        int id;
        // Each lookup stores its resource ID in id before searching, so the first view that is
        // missing breaks out of this labelled block with id still naming it.
        missingId: {
            id = R.id.ivBeginP;
            AppCompatImageView ivBeginP = ViewBindings.findChildViewById(mView, id);
            if (ivBeginP == null) break missingId;
            id = R.id.ivBrnP;
            AppCompatImageView ivBrnP = ViewBindings.findChildViewById(mView, id);
            if (ivBrnP == null) break missingId;
            id = R.id.ivBtmJ;
            AppCompatImageView ivBtmJ = ViewBindings.findChildViewById(mView, id);
            if (ivBtmJ == null) break missingId;
            id = R.id.ivEndJ;
            AppCompatImageView ivEndJ = ViewBindings.findChildViewById(mView, id);
            if (ivEndJ == null) break missingId;
            id = R.id.ivEndP;
            AppCompatImageView ivEndP = ViewBindings.findChildViewById(mView, id);
            if (ivEndP == null) break missingId;
            id = R.id.ivLineJan;
            AppCompatImageView ivLineJan = ViewBindings.findChildViewById(mView, id);
            if (ivLineJan == null) break missingId;
            id = R.id.ivLineP;
            AppCompatImageView ivLineP = ViewBindings.findChildViewById(mView, id);
            if (ivLineP == null) break missingId;
            id = R.id.ivParP;
            AppCompatImageView ivParP = ViewBindings.findChildViewById(mView, id);
            if (ivParP == null) break missingId;
            id = R.id.ivParaJ;
            AppCompatImageView ivParaJ = ViewBindings.findChildViewById(mView, id);
            if (ivParaJ == null) break missingId;
            id = R.id.ivStartJ;
            AppCompatImageView ivStartJ = ViewBindings.findChildViewById(mView, id);
            if (ivStartJ == null) break missingId;
            id = R.id.ivTopP;
            AppCompatImageView ivTopP = ViewBindings.findChildViewById(mView, id);
            if (ivTopP == null) break missingId;
            id = R.id.ivWordJ;
            AppCompatImageView ivWordJ = ViewBindings.findChildViewById(mView, id);
            if (ivWordJ == null) break missingId;
            id = R.id.ivWordP;
            AppCompatImageView ivWordP = ViewBindings.findChildViewById(mView, id);
            if (ivWordP == null) break missingId;
            id = R.id.sbBeginPro;
            SeekBar sbBeginPro = ViewBindings.findChildViewById(mView, id);
            if (sbBeginPro == null) break missingId;
            id = R.id.sbBtmPro;
            SeekBar sbBtmPro = ViewBindings.findChildViewById(mView, id);
            if (sbBtmPro == null) break missingId;
            id = R.id.sbEndPro;
            SeekBar sbEndPro = ViewBindings.findChildViewById(mView, id);
            if (sbEndPro == null) break missingId;
            id = R.id.sbLinePro;
            SeekBar sbLinePro = ViewBindings.findChildViewById(mView, id);
            if (sbLinePro == null) break missingId;
            id = R.id.sbParPro;
            SeekBar sbParPro = ViewBindings.findChildViewById(mView, id);
            if (sbParPro == null) break missingId;
            id = R.id.sbTopPro;
            SeekBar sbTopPro = ViewBindings.findChildViewById(mView, id);
            if (sbTopPro == null) break missingId;
            id = R.id.sbWordPro;
            SeekBar sbWordPro = ViewBindings.findChildViewById(mView, id);
            if (sbWordPro == null) break missingId;
            id = R.id.tvBtmSpac;
            TextView tvBtmSpac = ViewBindings.findChildViewById(mView, id);
            if (tvBtmSpac == null) break missingId;
            id = R.id.tvEndSpac;
            TextView tvEndSpac = ViewBindings.findChildViewById(mView, id);
            if (tvEndSpac == null) break missingId;
            id = R.id.tvEuqalCm;
            TextView tvEuqalCm = ViewBindings.findChildViewById(mView, id);
            if (tvEuqalCm == null) break missingId;
            id = R.id.tvLeftSpac;
            TextView tvLeftSpac = ViewBindings.findChildViewById(mView, id);
            if (tvLeftSpac == null) break missingId;
            id = R.id.tvLineSpacing;
            TextView tvLineSpacing = ViewBindings.findChildViewById(mView, id);
            if (tvLineSpacing == null) break missingId;
            id = R.id.tvParaSpac;
            TextView tvParaSpac = ViewBindings.findChildViewById(mView, id);
            if (tvParaSpac == null) break missingId;
            id = R.id.tvReset;
            TextView tvReset = ViewBindings.findChildViewById(mView, id);
            if (tvReset == null) break missingId;
            id = R.id.tvSimpleCm;
            TextView tvSimpleCm = ViewBindings.findChildViewById(mView, id);
            if (tvSimpleCm == null) break missingId;
            id = R.id.tvTopMinus;
            AppCompatImageView tvTopMinus = ViewBindings.findChildViewById(mView, id);
            if (tvTopMinus == null) break missingId;
            id = R.id.tvTopSpac;
            TextView tvTopSpac = ViewBindings.findChildViewById(mView, id);
            if (tvTopSpac == null) break missingId;
            id = R.id.tvWordSpac;
            TextView tvWordSpac = ViewBindings.findChildViewById(mView, id);
            if (tvWordSpac == null) break missingId;
            id = R.id.viewBottomNa;
            View viewBottomNa = ViewBindings.findChildViewById(mView, id);
            if (viewBottomNa == null) break missingId;

            // Reached only when every lookup found its view. The root must be a LinearLayout for
            // this cast, and the return skips the error path below.
            binding = new SettingFontCustBinding((LinearLayout) mView,
                    ivBeginP, ivBrnP, ivBtmJ, ivEndJ, ivEndP,
                    ivLineJan, ivLineP, ivParP, ivParaJ, ivStartJ,
                    ivTopP, ivWordJ, ivWordP, sbBeginPro, sbBtmPro, sbEndPro,
                    sbLinePro, sbParPro, sbTopPro, sbWordPro, tvBtmSpac, tvEndSpac,
                    tvEuqalCm, tvLeftSpac, tvLineSpacing, tvParaSpac, tvReset,
                    tvSimpleCm, tvTopMinus, tvTopSpac, tvWordSpac, viewBottomNa);
            return;
        }
        // Only a break reaches here, so id holds the resource ID of the first view that was not
        // found, and its name goes into the exception message.
        String resourceName = mView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Controls are filled by refreshAll before any handler is attached, so those first setProgress
     * calls never reach a handler. Calling it again replaces the stored listener, and
     * setOnSeekBarChangeListener and setOnClickListener each keep only the newest handler per
     * view.
     */
    public void setListener(FontSettingListener listener) {
        this.listener = listener;

        refreshAll();

        FontCustomBinder.bind(this,0, binding.fontIcon7);
        FontCustomBinder.bind(this,8, binding.fontIcon6);
        binding.seekBar4.setOnSeekBarChangeListener(new LineSpacingListener(this));
        FontCustomBinder.bind(this,9, binding.fontIcon8);
        FontCustomBinder.bind(this,10, binding.fontIcon9);
        binding.seekBar5.setOnSeekBarChangeListener(new ParagraphSpacingListener(this));
        FontCustomBinder.bind(this,11, binding.fontIcon13);
        FontCustomBinder.bind(this,12, binding.fontIcon12);
        binding.seekBar7.setOnSeekBarChangeListener(new LetterSpacingListener(this));
        FontCustomBinder.bind(this,13, binding.fontIcon1);
        FontCustomBinder.bind(this,14, binding.fontIcon10);
        FontCustomBinder.bind(this,15, binding.fontIcon5);
        FontCustomBinder.bind(this,16, binding.fontIcon4);
        FontCustomBinder.bind(this,1, binding.fontIcon11);

        FontCustomBinder.bind(this,2, binding.extraIcon);
        FontCustomBinder.bind(this,3, binding.fontIcon2);
        FontCustomBinder.bind(this,4, binding.fontIcon3);
        // The four padding bars share one handler, which tells them apart by view ID rather than
        // by which field it was attached through.
        binding.seekBar1.setOnSeekBarChangeListener(seekListener);
        binding.seekBar3.setOnSeekBarChangeListener(seekListener);
        binding.seekBar6.setOnSeekBarChangeListener(seekListener);
        binding.seekBar2.setOnSeekBarChangeListener(seekListener);

        binding.label8.setOnClickListener(new FontCustomClickListener(this, 5));
        binding.label3.setOnClickListener(new FontCustomClickListener(this, 6));
        binding.label7.setOnClickListener(new FontCustomClickListener(this, 7));
    }

    /**
     * Created as a field initializer, so it exists before setListener attaches it. Changes not
     * made by the user, such as setProgress from the update methods, report fromUser false and are
     * ignored, so redrawing a bar does not write back to setting or call resetFont again. An ID
     * outside the four cases writes nothing but still reaches resetFont.
     */
    public ProgressTrackingListener seekListener = new ProgressTrackingListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                switch (seekBar.getId()) {
                    case R.id.sbBeginPro:
                        // Padding values are stored as the raw progress with no offset or scale,
                        // unlike the spacing bars: progress 12 stores 12, and the label then shows
                        // 12.
                        setting.setPaddingLeft(progress);
                        updateLeftPadding();
                        break;
                    case R.id.sbEndPro:
                        setting.setPaddingRight(progress);
                        updateRightPadding();
                        break;
                    case R.id.sbTopPro:
                        setting.setPaddingTop(progress);
                        updateTopPadding();
                        break;
                    case R.id.sbBtmPro:
                        setting.setPaddingBottom(progress);
                        updateBottomPadding();
                        break;
                }

                ((FontCustomCallback)listener).resetFont();
            }
        }
    };

    /**
     * setListener uses this for the initial fill. Order does not matter, since each call touches
     * its own label and bar, or its own pair of labels.
     */
    public void refreshAll() {
        updateLineSpacing();
        updateParagraphSpacing();
        updateLetterSpacing();
        updateLeftPadding();
        updateRightPadding();
        updateTopPadding();
        updateBottomPadding();
        updateTightSelection();
    }

    /**
     * Exactly one of the two labels is selected: label3 when tight mode is on, label8 when it is
     * off.
     */
    public final void updateTightSelection() {
        binding.label3.setSelected(setting.isTightCom());
        binding.label8.setSelected(!setting.isTightCom());
    }

    public final void updateTopPadding() {
        // Top padding goes to the bar unchanged, so a stored 16 shows 16 in the label and sets
        // progress 16.
        int prog = setting.getPaddingTop();
        setLabelAndProgress(
                binding.extraLabel1,
                binding.seekBar6,
                String.format(getContext().getString(R.string.spcae_set_6), prog),
                prog
        );
    }

    public final void updateBottomPadding() {
        // Same unscaled mapping as the top padding, for the bottom value on seekBar2.
        int prog = setting.getPaddingBottom();
        setLabelAndProgress(
                binding.label1,
                binding.seekBar2,
                String.format(getContext().getString(R.string.spcae_set_7), prog),
                prog
        );
    }

    public final void updateLeftPadding() {
        // Left padding, unscaled, on seekBar1.
        int prog = setting.getPaddingLeft();
        setLabelAndProgress(
                binding.label4,
                binding.seekBar1,
                String.format(getContext().getString(R.string.spcae_set_4), prog),
                prog
        );
    }

    public final void updateRightPadding() {
        // Right padding, unscaled, on seekBar3.
        int prog = setting.getPaddingRight();
        setLabelAndProgress(
                binding.label2,
                binding.seekBar3,
                String.format(getContext().getString(R.string.spcae_set_5), prog),
                prog
        );
    }

    /**
     * 字母间距
     */
    public final void updateLetterSpacing() {
        // The spacing is multiplied by 100 and the cast truncates toward zero. The bar position
        // adds 20, so progress 0 corresponds to a label of -20. For example, a stored 0.5 shows 50
        // and sets progress 70.
        int ls = (int) (setting.getTextLetterSpacing() * 100);
        setLabelAndProgress(
                binding.extraLabel2,
                binding.seekBar7,
                String.format(getContext().getString(R.string.spcae_set_3), ls),
                ls + 20
        );
    }

    /**
     * 段落间距
     */
    public final void updateParagraphSpacing() {
        // The size is multiplied by 10 and truncated, with no offset, so 1.5 shows 15 and sets
        // progress 15.
        int ps = (int) (setting.getParagraphSize() * 10);
        setLabelAndProgress(
                binding.label6,
                binding.seekBar5,
                String.format(getContext().getString(R.string.spcae_set_2), ps),
                ps
        );
    }

    /**
     * 行间距
     */
    public final void updateLineSpacing() {
        // The multiplier is multiplied by 10 and truncated, and the bar adds 3. A multiplier of
        // 1.5 shows 15 but sets progress 18; 1.25 truncates to 12 and sets 15.
        int ls = (int) (setting.getLineMultiplier() * 10);
        setLabelAndProgress(
                binding.label5,
                binding.seekBar4,
                String.format(getContext().getString(R.string.spcae_set_1), ls),
                ls + 3
        );
    }

    /**
     * The label always takes the new text, but the bar moves only when prog is within its maximum.
     * A larger value leaves the bar where it was while the label still shows the new number.
     */
    public final void setLabelAndProgress(TextView label, SeekBar seekBar, String string, int prog) {
        label.setText(string);

        if (seekBar.getMax() >= prog) {
            seekBar.setProgress(prog);
        }
    }

    /**
     * Inner class with empty touch callbacks, so an anonymous subclass only has to supply
     * onProgressChanged. Being non-static, each instance keeps a reference to its panel.
     */
    public abstract class ProgressTrackingListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Changes the existing layout params in place without requesting a layout, so the new height
     * takes effect on the next layout pass.
     */
    public void setNavigationBarHeight(int height) {
        binding.divider.getLayoutParams().height= height;
    }
}
