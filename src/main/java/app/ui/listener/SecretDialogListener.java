package app.ui.listener;

import android.content.DialogInterface;

import com.superreader.lqswre.R;

import java.util.Objects;

import app.util.PrefsHelper;

import app.data.BookGroupRepository;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.fragment.SercetFragment;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

/**
 * action 0 only stores the password; any other value also creates the private group and flips the
 * private switch.
 */
public final class SecretDialogListener implements DialogInterface.OnClickListener {

    public final String[] passwords;
    public final SercetFragment fragment;
    public final int action;

    public SecretDialogListener(SercetFragment sercetFragment, String[] split, int position) {
        this.action = position;
        fragment = sercetFragment;
        passwords = split;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0: {
                SercetFragment sercetFragment = fragment;
                String[] strArr = passwords;
                int i2 = SercetFragment.REQUEST_CODE;
                Objects.requireNonNull(sercetFragment);
                PrefsHelper instance = PrefsHelper.getInstance();
                // Only the first element of passwords is stored.
                String password = strArr[0];
                instance.editor.putString("privatePwd", password);
                instance.editor.apply();
                dialogInterface.dismiss();
                // 0 is View.VISIBLE.
                sercetFragment.binding.layoutPrivateOptions.setVisibility(0);
                return;
            }
            default: {
                SercetFragment sercetFragment1 = fragment;
                String[] strArr2 = passwords;
                int i3 = SercetFragment.REQUEST_CODE;
                Objects.requireNonNull(sercetFragment1);
                BookGroupRepository instance2 = BookGroupRepository.getInstance();
                Objects.requireNonNull(instance2);
                BookGroup bookGroup = new BookGroup();
                bookGroup.setName(App.getResString(R.string.private_bookcase));
                // The id is read only after insertGroup has run.
                instance2.insertGroup(bookGroup);
                PrefsHelper instance3 = PrefsHelper.getInstance();
                String id = bookGroup.getId();
                instance3.editor.putString("privateGroupId", id);
                instance3.editor.apply();
                PrefsHelper instance4 = PrefsHelper.getInstance();
                String pwd = strArr2[0];
                instance4.editor.putString("privatePwd", pwd);
                instance4.editor.apply();
                dialogInterface.dismiss();
                sercetFragment1.binding.layoutPrivateOptions.setVisibility(0);
                // XOR with true flips the flag; the flipped value is then saved as "openPrivate"
                // and mirrored in the switch, in that order.
                sercetFragment1.openPrivate ^= true;
                PrefsHelper instance5 = PrefsHelper.getInstance();
                boolean z2 = sercetFragment1.openPrivate;
                instance5.editor.putBoolean("openPrivate", z2);
                instance5.editor.apply();
                sercetFragment1.binding.switchPrivate.setChecked(sercetFragment1.openPrivate);
            }
        }
    }


}
