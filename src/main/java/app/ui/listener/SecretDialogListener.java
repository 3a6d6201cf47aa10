/*
 * Handles the private-bookcase dialog buttons. Action 0 only saves the password from passwords[0]
 * and shows the private options. Any other action first creates a private BookGroup and saves its
 * id, then saves the password, shows the options, flips the private switch, saves the new switch
 * state and updates the switch to match.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.view.View;

import com.superreader.lqswre.R;

import app.util.PrefsHelper;

import app.data.BookGroupRepository;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.fragment.SercetFragment;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

public final class SecretDialogListener implements DialogInterface.OnClickListener {

    /**
     * Only element 0 is read, and it is read at click time. Whatever the caller puts in the array
     * before the click is what gets saved.
     */
    public final String[] passwords;
    public final SercetFragment fragment;
    public final int action;

    public SecretDialogListener(SercetFragment sercetFragment, String[] passwords, int action) {
        this.action = action;
        fragment = sercetFragment;
        this.passwords = passwords;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0: {
                PrefsHelper instance = PrefsHelper.getInstance();
                String password = passwords[0];
                instance.editor.putString("privatePwd", password);
                instance.editor.apply();
                dialogInterface.dismiss();
                fragment.binding.layoutPrivateOptions.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                BookGroupRepository groupRepository = BookGroupRepository.getInstance();
                BookGroup bookGroup = new BookGroup();
                bookGroup.setName(App.getResString(R.string.private_bookcase));
                groupRepository.insertGroup(bookGroup);
                PrefsHelper groupIdPrefs = PrefsHelper.getInstance();
                // The id is read after insertGroup, so the saved value is whatever id the group
                // holds once the insert returns.
                String id = bookGroup.getId();
                groupIdPrefs.editor.putString("privateGroupId", id);
                groupIdPrefs.editor.apply();
                PrefsHelper passwordPrefs = PrefsHelper.getInstance();
                String pwd = passwords[0];
                passwordPrefs.editor.putString("privatePwd", pwd);
                passwordPrefs.editor.apply();
                dialogInterface.dismiss();
                fragment.binding.layoutPrivateOptions.setVisibility(View.VISIBLE);
                // XOR with true flips the flag. The new value is then saved and mirrored on the
                // switch, so the stored preference and the UI agree.
                fragment.openPrivate ^= true;
                PrefsHelper privatePrefs = PrefsHelper.getInstance();
                privatePrefs.editor.putBoolean("openPrivate", fragment.openPrivate);
                privatePrefs.editor.apply();
                fragment.binding.switchPrivate.setChecked(fragment.openPrivate);
            }
        }
    }


}
