/*
 * Handles taps on the reading-settings screen; each instance works on one BookSetActivity and the
 * mode passed to its constructor. Each toggle flips a boolean field on the activity, mirrors it
 * into its switch view, copies it into the settings object and saves that object through
 * SettingsProvider, which keeps field, view and stored settings in step. The cache mode starts a
 * chain whose later steps run in CacheSizeObserver, ActionClickListener and CacheClearObserver.
 * The sort and privacy modes pass their results to BookSetCallback.
 */
package app.reader.action;

import android.content.Intent;
import android.view.View;

import com.superreader.lqswre.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCreate;

import java.io.File;

import settings.SettingsProvider;
import app.ui.dialog.LoadingDialog;
import lqbo.slin.superrd.activity.BookSetActivity;
import lqbo.slin.superrd.activity.ReplacerActivity;
import lqbo.slin.superrd.dialog.PrivacyDialogs;
import lqbo.slin.superrd.dialogx.dialogs.BottomMenu;

/**
 * One listener for the settings screen. Modes 0, 2, 3, 4, 5 and 7 flip one switch. 1 measures the
 * cache, 6 opens the replacer, 8 shows the sort menu, 9 shows the privacy dialog, and anything
 * else forwards the click to the screen-off spinner.
 */
public final class BookSetClickListener implements View.OnClickListener {
    public final int mode;
    public final BookSetActivity activity;

    @Override
    public final void onClick(View v) {
        switch (mode) {
        case 0:
            BookSetActivity volumeActivity = activity;
            // The new state is derived from the activity's field, not from the switch, and the
            // switch is then set to match; the other toggles follow the same order.
            boolean volumeChecked = !volumeActivity.volumeTurnPage;
            volumeActivity.volumeTurnPage = volumeChecked;
            volumeActivity.binding.switchVolume.setChecked(volumeChecked);
            volumeActivity.setting.setVolumeTurnPage(volumeActivity.volumeTurnPage);
            SettingsProvider.save(volumeActivity.setting);
            break;
        case 1:
            BookSetActivity cacheActivity = activity;
            // A two-slot holder shared by the dialog's ScreenCallback and by the observers that
            // later store their subscriptions in it; CacheClearObserver uses index 1.
            Disposable[] subscribers = new Disposable[2];
            LoadingDialog sizeDialog = new LoadingDialog(cacheActivity, cacheActivity.getString(R.string.now_caclute),
                    new androidx.constraintlayout.core.state.ScreenCallback(subscribers));
            sizeDialog.show();
            File cacheDir = cacheActivity.getCacheDir();

            // ReplacerTaskHandler, given the cache directory, is the Single's source, and its
            // result goes to CacheSizeObserver together with the same dialog and holder.
            ReplacerTaskHandler handler = new ReplacerTaskHandler(cacheActivity, cacheDir);

            CacheSizeObserver sizeObserver = new CacheSizeObserver(cacheActivity, subscribers, sizeDialog);

            new SingleCreate<>(handler).compose(ReaderDelegate.STYLE_3).subscribe(sizeObserver);
            break;
        case 2:
            BookSetActivity alwaysNextActivity = activity;
            boolean alwaysNextChecked = !alwaysNextActivity.alwaysNext;
            alwaysNextActivity.alwaysNext = alwaysNextChecked;
            alwaysNextActivity.binding.switchAlNext.setChecked(alwaysNextChecked);
            alwaysNextActivity.setting.setAlwaysNext(alwaysNextActivity.alwaysNext);
            SettingsProvider.save(alwaysNextActivity.setting);
            break;
        case 3:
            BookSetActivity statusBarActivity = activity;
            // The status-bar and enType toggles set needRefresh; the other toggles leave it as it is.
            statusBarActivity.needRefresh = true;
            boolean isChecked = !statusBarActivity.showStatusBar;
            statusBarActivity.showStatusBar = isChecked;
            statusBarActivity.binding.switchShwoSb.setChecked(isChecked);
            statusBarActivity.setting.setShowStatusBar(statusBarActivity.showStatusBar);
            SettingsProvider.save(statusBarActivity.setting);
            break;
        case 4:
            BookSetActivity selectTextActivity = activity;
            boolean canSelectChecked = !selectTextActivity.canSelectText;
            selectTextActivity.canSelectText = canSelectChecked;
            selectTextActivity.binding.switchLongPress.setChecked(canSelectChecked);
            selectTextActivity.setting.setCanSelectText(selectTextActivity.canSelectText);
            SettingsProvider.save(selectTextActivity.setting);
            break;
        case 5:
            BookSetActivity readAloudActivity = activity;
            boolean isChecked2 = !readAloudActivity.readAloudVolumeTurnPage;
            readAloudActivity.readAloudVolumeTurnPage = isChecked2;
            readAloudActivity.binding.switchVolumePage.setChecked(isChecked2);
            readAloudActivity.setting.setReadAloudVolumeTurnPage(readAloudActivity.readAloudVolumeTurnPage);
            SettingsProvider.save(readAloudActivity.setting);
            break;
        case 6:
            BookSetActivity replacerActivity = activity;
            Intent intent = new Intent(replacerActivity, ReplacerActivity.class);
            // The outcome comes back to BookSetActivity's onActivityResult under request code
            // 1004.
            replacerActivity.startActivityForResult(intent, 1004);
            break;
        case 7:
            BookSetActivity enTypeActivity = activity;
            enTypeActivity.needRefresh = true;
            boolean isChecked3 = !enTypeActivity.enType;
            enTypeActivity.enType = isChecked3;
            enTypeActivity.binding.switchEnAdapter.setChecked(isChecked3);
            enTypeActivity.setting.setEnType(enTypeActivity.enType);
            SettingsProvider.save(enTypeActivity.setting);
            break;
        case 8:
            BookSetActivity sortActivity = activity;
            String sortDialogTitle = sortActivity.getString(R.string.book_sort);
            String[] sortOptions = sortActivity.getResources().getStringArray(R.array.book_sort);
            BottomMenu sortOptionsDialog = BottomMenu.show(sortDialogTitle, sortOptions);
            // Preselects the saved sort style so the menu opens on the current choice; a pick is
            // handled by BookSetCallback.onSortSelected.
            sortOptionsDialog.setSelection(sortActivity.sortStyle);
            sortOptionsDialog.onMenuItemClickListener = new BookSetCallback(sortActivity, 0);
            sortOptionsDialog.setCancelButton(R.string.cancel);
            break;
        case 9:
            BookSetActivity privacyActivity = activity;
            PrivacyDialogs.PrivacyDialogListener secretFragmentViewListener = new BookSetCallback(privacyActivity, 1);
            // The dialog receives BookSetCallback as its listener, and that callback's
            // showSecretFragment opens the secret fragment.
            PrivacyDialogs.show(privacyActivity, secretFragmentViewListener, null);
            break;
        default:
            BookSetActivity clickActivity = activity;
            // performClick runs the spinner's own click listener, so tapping this row acts as a
            // tap on scResetScreen.
            clickActivity.binding.scResetScreen.performClick();
            break;
        }
    }

    public BookSetClickListener(BookSetActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
