/*
 * One click listener for three buttons on the book-info edit screen, chosen by kind: 0 goes back,
 * 1 saves, and any other value starts picking a cover image.
 */
package app.reader.action;

import android.content.Intent;
import android.view.View;

import com.superreader.lqswre.R;

import app.util.ToastUtils;
import lqbo.slin.superrd.activity.BookInfoEditActivity;

public final class BookInfoEditClickHandler implements View.OnClickListener  {
    public final BookInfoEditActivity activity;
    public final int kind;


    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                BookInfoEditActivity.onBackClick(activity, it);
                return;
            }
            case 1: {
                BookInfoEditActivity.onSaveClick(activity, it);
                return;
            }
            default: {
                ToastUtils.showInfo(activity.getString(R.string.please_choose_one_book));
                // Any other kind first shows an info toast, then opens the system content picker
                // limited to openable images. The pick comes back to the activity's
                // onActivityResult under request code 1012.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                activity.startActivityForResult(intent, 1012);
                return;
            }
        }

    }

    /**
     * kind selects the branch in onClick; only 0 and 1 are special, so 2 or any other number opens
     * the image picker.
     */
    public BookInfoEditClickHandler(BookInfoEditActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }
}
