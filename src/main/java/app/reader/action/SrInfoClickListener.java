/*
 * Handles four taps on the book detail screen, picked by the mode passed to the constructor. The
 * actions are: switching the description between 5 and 15 lines, opening the catalog, adding the
 * book to or removing it from the shelf, and opening the reader. The shelf toggle writes through
 * the activity's book and chapter repositories. It then updates the two bottom buttons and the
 * options menu according to isCollected.
 */
package app.reader.action;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.superreader.lqswre.R;

import app.reader.IntentExtras;
import app.util.AppUtils;
import app.util.ToastUtils;
import lqbo.slin.superrd.activity.CatalogActivity;
import lqbo.slin.superrd.activity.SrInfoActivity;
import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.databinding.ActivitySrinfoBinding;
import lqbo.slin.superrd.greendao.entity.Chapter;

public final class SrInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final SrInfoActivity activity;

    @Override
    public final void onClick(View v) {
        switch (mode) {
        case 0:
            BaseActivity base = activity;
            int maxLines = ((ActivitySrinfoBinding) base.binding).infoContentItem.tvInfoDesc.getMaxLines();
            // Only an exact 5 (the layout's initial value) expands to 15. Any other current value
            // collapses to 5.
            int size = maxLines == 5 ? 15 : 5;
            ((ActivitySrinfoBinding) base.binding).infoContentItem.tvInfoDesc.setMaxLines(size);
            break;
        case 1:
            SrInfoActivity owner = activity;
            Intent intent = new Intent(owner, CatalogActivity.class);
            // The book travels through IntentExtras rather than a normal intent extra; the
            // catalog's result comes back under request code 1002.
            IntentExtras.getInstance().putObject(intent, owner.book);
            owner.startActivityForResult(intent, 1002);
            break;
        case 2:
            TextView textView;
            SrInfoActivity sr = activity;
            if (!sr.isCollected) {
                // Every chapter counts as unread when the book is added.
                sr.book.setNoReadNum(sr.chapters.size());
                sr.book.setChapterTotalNum(0);
                // The book is inserted first. Each chapter then gets a new 25-character id and the
                // book's id, and the chapters are inserted together.
                sr.bookRepository.insert(sr.book);
                for (Chapter chapter : sr.chapters) {
                    chapter.setId(AppUtils.randomString(25));
                    chapter.setBookId(sr.book.getId());
                }
                sr.chapterRepository.insert(sr.chapters);
                sr.isCollected = true;
                ToastUtils.showSuccess(sr.getString(R.string.suc_add_selef));
                textView = ((ActivitySrinfoBinding) sr.binding).infoBottomItem.tvAddToBook;
            } else {
                // The book is deleted by id and its in-memory reading progress is reset, with the
                // history chapter id set to the not-started label.
                sr.bookRepository.delete(sr.book.getId());
                sr.isCollected = false;
                sr.book.setHisttoryChapterNum(0);
                sr.book.setHistoryChapterId(sr.getString(R.string.no_begin_read));
                sr.book.setLastReadPosition(0);
                ToastUtils.showSuccess(sr.getString(R.string.suc_del_selef));
                ((ActivitySrinfoBinding) sr.binding).infoBottomItem.tvAddToBook.setText(sr.getString(R.string.file_add_shelf));
                textView = ((ActivitySrinfoBinding) sr.binding).infoBottomItem.tvStartRead;
            }
            // Adding sets tvAddToBook to remove_book. Removing sets tvAddToBook to file_add_shelf
            // above and tvStartRead to start_read here.
            textView.setText(sr.isCollected ? R.string.remove_book : R.string.start_read);
            // Asks for the options menu to be rebuilt after isCollected changes.
            sr.invalidateOptionsMenu();
            break;
        default:
            SrInfoActivity reader = activity;
            reader.openReader();
            break;
        }
    }

    public SrInfoClickListener(SrInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
