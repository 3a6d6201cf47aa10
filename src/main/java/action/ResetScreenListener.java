/*
 * Maps a spinner position to a screen-off value, keeps it on the activity, copies it into the
 * activity's setting and saves that setting at once.
 */
package action;

import android.view.View;
import android.widget.AdapterView;

import lqbo.slin.superrd.activity.BookSetActivity;

import settings.SettingsProvider;

/**
 * Saves the screen-off time picked in the spinner: positions 0 to 4 are -1, 0, 1, 3 and 5.
 */
public class ResetScreenListener implements AdapterView.OnItemSelectedListener {
    private static final int[] VALUES = {-1, 0, 1, 3, 5};

    public final BookSetActivity activity;

    public ResetScreenListener(BookSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position must lie in 0..4, the size of VALUES; for example, position 3 stores 3.
        activity.resetScreen = VALUES[position];
        activity.setting.setResetScreen(activity.resetScreen);
        SettingsProvider.save(activity.setting);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
