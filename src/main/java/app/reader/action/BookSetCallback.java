/*
 * Acts as the settings screen's callback for two dialogs: the sort menu and the privacy dialog. A
 * sort choice stores the index in the activity and its saved settings, then relabels the sort row
 * and shows a one-time tip for manual sort. The privacy path hides the settings list and brings in
 * the secret fragment. It creates that fragment once, and on later calls it shows the same
 * instance with its switches reloaded from preferences. Both paths read and write fields of the
 * shared BookSetActivity.
 */
package app.reader.action;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.superreader.lqswre.R;

import app.menu.OnSortSelectedListener;
import settings.SettingsProvider;
import app.util.PrefsHelper;
import app.ui.dialog.AlertUtil;
import lqbo.slin.superrd.activity.BookSetActivity;
import lqbo.slin.superrd.databinding.ActivitySetBinding;
import lqbo.slin.superrd.fragment.SercetFragment;
import lqbo.slin.superrd.dialog.PrivacyDialogs;

public final class BookSetCallback implements OnSortSelectedListener, PrivacyDialogs.PrivacyDialogListener {
    public final BookSetActivity activity;

    @Override
    public void showSecretFragment(boolean openOnly) {
        BookSetActivity setActivity = activity;
        // The settings list is hidden and plays its quit animation before the fragment transaction
        // begins.
        setActivity.binding.scrollItems.setVisibility(View.GONE);
        setActivity.binding.scrollItems.startAnimation(setActivity.popQuitAnimation);
        FragmentTransaction beginTransaction = setActivity.getSupportFragmentManager().beginTransaction();
        beginTransaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_quit, R.anim.fragment_pop_in, R.anim.fragment_pop_quit);
        // The first call creates and adds the fragment and keeps it on the activity; later calls
        // reuse it, so the binding below is touched only after an earlier call added it.
        if (setActivity.secretFragment == null) {
            SercetFragment fragment = new SercetFragment();
            setActivity.secretFragment = fragment;
            beginTransaction.add(R.id.llViewItems, fragment);
        } else {
            beginTransaction.show(setActivity.secretFragment);
            SercetFragment fragment = setActivity.secretFragment;
            // Reload the privacy switches from the saved preferences
            fragment.openPrivate = PrefsHelper.getInstance().preferences.getBoolean("openPrivate", false);
            fragment.openFingerprint = PrefsHelper.getInstance().preferences.getBoolean("openFingerprint", false);
            fragment.binding.switchPrivate.setChecked(fragment.openPrivate);
            fragment.binding.switchFingerprint.setChecked(fragment.openFingerprint);
            if (fragment.openPrivate) {
                fragment.binding.layoutPrivateOptions.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.layoutPrivateOptions.setVisibility(View.GONE);
            }
        }
        beginTransaction.commit();
        setActivity.currentFragment = setActivity.secretFragment;
        setActivity.updateTitle();
    }

    @Override
    public boolean onSortSelected(Object dialog, CharSequence text, int index) {
        BookSetActivity bookSetActivity = this.activity;
        // The index is saved before the label is chosen, so an index other than 0, 1 or 2 is still
        // stored but leaves the label unchanged.
        bookSetActivity.sortStyle = index;
        bookSetActivity.setting.setSortStyle(index);
        SettingsProvider.save(bookSetActivity.setting);
        int i = bookSetActivity.sortStyle;
        if (i == 0) {
            bookSetActivity.binding.tvBookSort.setText(bookSetActivity.getString(R.string.manual_sort));
            PrefsHelper aPref = PrefsHelper.getInstance();
            // The tip appears only while manualSortTip is false, and the flag is set right after,
            // so it shows only the first time manual sort is picked.
            if (!aPref.preferences.getBoolean("manualSortTip", false)) {
                AlertUtil.showTip(bookSetActivity, bookSetActivity.getString(R.string.sort_tips));
                PrefsHelper aPref2 = PrefsHelper.getInstance();
                aPref2.editor.putBoolean("manualSortTip", true);
                aPref2.editor.apply();
            }
        } else if (i == 1) {
            // Branches 1 and 2 cast the binding to ActivitySetBinding before setting the label,
            // while branch 0 uses it directly.
            ActivitySetBinding setBinding = (ActivitySetBinding) bookSetActivity.binding;
            setBinding.tvBookSort.setText(bookSetActivity.getString(R.string.time_sort));
        } else if (i == 2) {
            ActivitySetBinding setBinding = (ActivitySetBinding) bookSetActivity.binding;
            setBinding.tvBookSort.setText(bookSetActivity.getString(R.string.book_name_sort));
        }
        return false;
    }

    public BookSetCallback(BookSetActivity activity, int i) {
        this.activity = activity;
    }
}
