/*
 * Routes each settings-screen click by its action code. Codes 0, 1 and 3 open an activity, code 2
 * shows a theme picker, and any other code opens a mail chooser addressed to the app's email
 * string.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.activity.BookHistActivity;
import lqbo.slin.superrd.activity.BookSetActivity;
import lqbo.slin.superrd.activity.SrWeActivity;
import lqbo.slin.superrd.dialogx.dialogs.BottomMenu;
import lqbo.slin.superrd.fragment.SetFragment;

public final class SetClickListener implements View.OnClickListener {

    public final SetFragment fragment;
    public final int action;

    public SetClickListener(SetFragment setFragment, int action) {
        this.action = action;
        fragment = setFragment;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0 : {
                fragment.startActivity(new Intent(fragment.getContext(), BookHistActivity.class));
                return;
            }
            case 1 : {
                // Started for a result, so BookSetActivity's reply comes back to the fragment with
                // request code 1017.
                fragment.startActivityForResult(new Intent(fragment.getActivity(), BookSetActivity.class), 1017);
                return;
            }
            case 2 : {
                SetFragment setFragment = fragment;
                BottomMenu menu = BottomMenu.show(setFragment.getString(R.string.theme_mode), setFragment.themeItems);
                // The picker opens on the fragment's current theme choice, and a tap on an item
                // goes to a callback built with the fragment.
                menu.setSelection(setFragment.themeSelection);
                menu.onMenuItemClickListener = new androidx.constraintlayout.core.state.ScreenCallback(setFragment);
                menu.setCancelButton(R.string.cancel);
                return;
            }
            case 3: {
                fragment.startActivity(new Intent(fragment.getActivity(), SrWeActivity.class));
                return;
            }

            default: {
                // EXTRA_EMAIL takes a String array, so the single address is wrapped in one.
                String[] addresses = {fragment.getString(R.string.email)};
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // Only the mailto: data is set: setType would clear it, and the chooser lists the mail apps.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, addresses);
                try {
                    // Any exception from starting the chooser is ignored, so the click then does
                    // nothing.
                    fragment.getContext().startActivity(Intent.createChooser(intent, fragment.getString(R.string.chek_app))); //系统会自动适配
                } catch (Exception unused) {
                }
            }
        }
    }
}
