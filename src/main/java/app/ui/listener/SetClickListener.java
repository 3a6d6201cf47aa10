package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.superreader.lqswre.R;

import java.util.Objects;

import lqbo.slin.superrd.activity.BookHistActivity;
import lqbo.slin.superrd.activity.BookSetActivity;
import lqbo.slin.superrd.activity.SrWeActivity;
import lqbo.slin.superrd.dialogx.dialogs.BottomMenu;
import lqbo.slin.superrd.fragment.SetFragment;

/**
 * action 0 opens history, 1 book settings, 2 the theme menu, 3 SrWeActivity, and any other value
 * starts an email.
 */
public final class SetClickListener implements View.OnClickListener {

    public final SetFragment fragment;
    public final int action;

    public SetClickListener(SetFragment setFragment, int position) {
        this.action = position;
        fragment = setFragment;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0 : {
                SetFragment setFragment = fragment;
                int i = SetFragment.REQUEST_CODE;
                Objects.requireNonNull(setFragment);
                setFragment.startActivity(new Intent(setFragment.getContext(), BookHistActivity.class));
                return;
            }
            case 1 : {
                SetFragment setFragment1 = fragment;
                int i2 = SetFragment.REQUEST_CODE;
                Objects.requireNonNull(setFragment1);
                // The result comes back to the fragment's onActivityResult with request code 1017.
                setFragment1.startActivityForResult(new Intent(setFragment1.getActivity(), BookSetActivity.class), 1017);
                return;
            }
            case 2 : {
                SetFragment setFragment = fragment;
                int i3 = SetFragment.REQUEST_CODE;
                BottomMenu menu = BottomMenu.show(setFragment.getString(R.string.theme_mode), setFragment.themeItems);
                // Preselects the current theme so the menu opens on it.
                menu.setSelection(setFragment.themeSelection);
                menu.onMenuItemClickListener = new androidx.constraintlayout.core.state.ScreenCallback(setFragment);
                menu.setCancelText(R.string.cancel);
                return;
            }
            case 3: {
                SetFragment sr2 = fragment;
                int i4 = SetFragment.REQUEST_CODE;
                Objects.requireNonNull(sr2);
                sr2.startActivity(new Intent(sr2.getActivity(), SrWeActivity.class));
                return;
            }

            default: {
                SetFragment setFragment2 = fragment;
                int i5 = SetFragment.REQUEST_CODE;
                // EXTRA_EMAIL takes a String array, so the single address is wrapped in one.
                String[] strArr = {setFragment2.getString(R.string.email)};
                Intent intent = new Intent("android.intent.action.SENDTO");
                // Only the mailto: data is set: setType would clear it, and the chooser lists the mail apps.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", strArr);
                try {
                    // Any exception from starting the chooser is swallowed, so the click then does
                    // nothing.
                    setFragment2.getContext().startActivity(Intent.createChooser(intent, setFragment2.getString(R.string.chek_app))); //系统会自动适配
                } catch (Exception unused) {
                }
            }
        }
    }
}
