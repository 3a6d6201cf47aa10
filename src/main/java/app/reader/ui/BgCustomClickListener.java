/*
 * Handles taps on the background-customization panel, choosing the action from the kind fixed at
 * construction. Kinds 0 and 1 open a color picker that starts on the current background or text
 * color, kind 2 opens a bottom menu of layout slots, kind 3 asks for confirmation, and any other
 * kind resets the layout. Every branch works through the shared BgCustomSetting: its activity
 * hosts the dialogs, and its settings object supplies and stores the values. The reset is reached
 * through the confirmation, which is handed a second instance of this class built with kind 4.
 */
package app.reader.ui;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.core.state.ScreenCallback;
import androidx.fragment.app.FragmentActivity;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.superreader.lqswre.R;

import app.ui.dialog.AlertUtil;
import lqbo.slin.superrd.dialogx.dialogs.BottomMenu;
import lqbo.slin.superrd.pagesetting.BgCustomSetting;
import app.reader.action.BgCustomCallback;
import settings.SettingsProvider;
import app.util.ToastUtils;

public final class BgCustomClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 3 have their own actions, and every other value
     * performs the reset, including the 4 passed by the confirmation in kind 3.
     */
    public final int kind;
    /**
     * Panel whose activity, settings object, listener and preview the branches use; several
     * listeners with different kinds can share one panel.
     */
    public final BgCustomSetting setting;

    public BgCustomClickListener(BgCustomSetting setting, int kind) {
        this.kind = kind;
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // background color picker
                int id = 301;
                int dialogType = 1;
                int[] presets = ColorPickerDialog.MATERIAL_COLORS;
                // The picker opens on the background color currently stored in the settings.
                int color = setting.setting.getBgColor();
                boolean showAlphaSlider = false;
                int titleResId = com.jaredrummler.android.colorpicker.R.string.cpv_default_title;
                int presetsButtonStringResId = com.jaredrummler.android.colorpicker.R.string.cpv_presets;
                int customButtonStringResId = com.jaredrummler.android.colorpicker.R.string.cpv_custom;
                int selectedButtonStringResId = com.jaredrummler.android.colorpicker.R.string.cpv_select;
                // The cast requires the panel's host to be a FragmentActivity, because the dialog
                // is shown through its support fragment manager; any other host throws
                // ClassCastException here.
                FragmentActivity activity = (FragmentActivity) setting.activity;
                ColorPickerDialog dialog = new ColorPickerDialog();
                // The dialog reads its options from this argument bundle when it is created. The
                // id stored first is reported back by the library together with the chosen color,
                // which is how the background picker (301) is told apart from the text picker
                // (201).
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putInt("dialogType", dialogType);
                bundle.putInt("color", color);
                bundle.putIntArray("presets", presets);
                bundle.putBoolean("alpha", showAlphaSlider);
                bundle.putBoolean("allowCustom", true);
                bundle.putBoolean("allowPresets", true);
                bundle.putInt("dialogTitle", titleResId);
                bundle.putBoolean("showColorShades", true);
                bundle.putInt("colorShape", 1);
                bundle.putInt("presetsButtonText", presetsButtonStringResId);
                bundle.putInt("customButtonText", customButtonStringResId);
                bundle.putInt("selectedButtonText", selectedButtonStringResId);
                dialog.setArguments(bundle);
                // Both pickers use the same fragment tag, so only the id in the arguments
                // separates them.
                dialog.show(activity.getSupportFragmentManager(), "color-picker-dialog");
                return;
            }
            case 1: {
                // text color picker
                int id = 201;
                int dialogType = 1;
                int[] presets = ColorPickerDialog.MATERIAL_COLORS;
                // Same dialog setup as kind 0, but it starts on the current text color and carries
                // id 201.
                int color = setting.setting.getTextColor();
                boolean showAlphaSlider = false;
                int titleResId = com.jaredrummler.android.colorpicker.R.string.cpv_default_title;
                int presetsButtonStringResId = com.jaredrummler.android.colorpicker.R.string.cpv_presets;
                int customButtonStringResId = com.jaredrummler.android.colorpicker.R.string.cpv_custom;
                int selectedButtonStringResId = com.jaredrummler.android.colorpicker.R.string.cpv_select;
                FragmentActivity activity = (FragmentActivity) setting.activity;
                ColorPickerDialog dialog = new ColorPickerDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putInt("dialogType", dialogType);
                bundle.putInt("color", color);
                bundle.putIntArray("presets", presets);
                bundle.putBoolean("alpha", showAlphaSlider);
                bundle.putBoolean("allowCustom", true);
                bundle.putBoolean("allowPresets", true);
                bundle.putInt("dialogTitle", titleResId);
                bundle.putBoolean("showColorShades", true);
                bundle.putInt("colorShape", 1);
                bundle.putInt("presetsButtonText", presetsButtonStringResId);
                bundle.putInt("customButtonText", customButtonStringResId);
                bundle.putInt("selectedButtonText", selectedButtonStringResId);
                dialog.setArguments(bundle);
                dialog.show(activity.getSupportFragmentManager(), "color-picker-dialog");
                return;
            }
            case 2: {
                // Six entries are built. Indexes 0 to 4 become the layout label followed by 1 to
                // 5, and the last index holds the night-mode label instead, after which the loop
                // stops.
                CharSequence[] layoutItems = new CharSequence[6];
                for (int i = 0; i < layoutItems.length; i++) {
                    if (i == layoutItems.length - 1) {
                        layoutItems[i] = setting.activity.getString(R.string.read_night_mode);
                        break;
                    }
                    layoutItems[i] = setting.activity.getString(R.string.read_layout) + (i + 1);
                }
                // The titled menu hands item selection to a ScreenCallback built on this panel.
                BottomMenu menu = BottomMenu.show(setting.activity.getString(R.string.read_layout_pos), layoutItems);
                menu.onMenuItemClickListener = new ScreenCallback(setting);
                return;
            }
            case 3: {
                // The confirmation's positive action is a new listener with kind 4, which falls
                // into the default branch, so the layout is reset only after the user agrees.
                AlertUtil.showConfirm(setting.activity,
                        setting.activity.getString(R.string.reset_layout_title),
                        setting.activity.getString(R.string.reset_layout_desc),
                        true, new BgCustomClickListener(setting, 4),
                        null);
                return;
            }
            default: {
                // The layout is reset and persisted first. The listener, which must be a
                // BgCustomCallback, then redraws the background and the page view's theme, and the
                // panel preview and a success toast follow.
                setting.setting.resetLayout();
                SettingsProvider.save(setting.setting);
                BgCustomCallback callback = (BgCustomCallback) setting.listener;
                callback.refreshBackground();
                callback.activity.binding.pageView.refreshTheme();
                setting.refreshPreview();
                ToastUtils.showSuccess(setting.activity.getString(R.string.reset_layout_success));
            }
        }
    }
}
