/*
 * Builds the settings tab. initData works out which theme item is current and shows its label, and
 * each row gets a SetClickListener with its own index. setThemeMode stores a new theme choice and
 * applies it through App. onActivityResult posts a BookListRefreshEvent when book settings return
 * OK, so the shelf reloads.
 */
package lqbo.slin.superrd.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.event.BookListRefreshEvent;
import app.ui.listener.SetClickListener;
import app.util.PrefsHelper;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.base.BaseFragment;
import lqbo.slin.superrd.databinding.FragmentSetBinding;

import org.greenrobot.eventbus.EventBus;

import settings.SettingsProvider;

/**
 * Settings tab: reading history, book settings, theme mode, about and contact rows.
 */
public class SetFragment extends BaseFragment {

    public final static int REQUEST_CODE = 0;

    public FragmentSetBinding binding;

    /**
     * Follow system, day, night; themeSelection indexes it.
     */
    public String[] themeItems;
    public int themeSelection;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        themeItems = getResources().getStringArray(R.array.theme_modes);
        // The follow-system flag takes precedence; day or night is read from the reader settings
        // only when that flag is off.
        if (PrefsHelper.getInstance().getBoolean(getString(R.string.isNightFS), false)) {
            themeSelection = 0;
        } else {
            // Example: with the system flag false and day style true, this gives index 1, the
            // second label of theme_modes.
            themeSelection = SettingsProvider.getSetting().isDayStyle() ? 1 : 2;
        }
        // theme_modes needs at least three items, since the index can reach 2.
        binding.tvThemeMode.setText(themeItems[themeSelection]);
    }

    @Override
    public void setListeners() {
        binding.itemHistory.setOnClickListener(new SetClickListener(this, 0));
        binding.itemBookSet.setOnClickListener(new SetClickListener(this, 1));
        binding.itemTheme.setOnClickListener(new SetClickListener(this, 2));
        binding.itemAbout.setOnClickListener(new SetClickListener(this, 3));
        binding.itemContact.setOnClickListener(new SetClickListener(this, 4));
    }

    /**
     * Applies the theme chosen in the theme menu at once: 0 follows the system, 1 day, 2 night.
     */
    public void setThemeMode(int index) {
        themeSelection = index;
        binding.tvThemeMode.setText(themeItems[index]);
        // Index 0 sets the follow-system flag and lets App re-evaluate the theme. Indices 1 and 2
        // pass night as true only for 2.
        if (index == 0) {
            PrefsHelper.getInstance().putBoolean(getString(R.string.isNightFS), true);
            App.instance.updateTheme();
        } else {
            App.instance.toggleNightMode(index == 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Book settings may change the shelf sort and the private bookcase.
        if (requestCode == 1017 && resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(new BookListRefreshEvent());
        }
    }
}
