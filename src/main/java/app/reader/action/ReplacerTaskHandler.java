/*
 * Multi-role helper whose kind, fixed by the constructor overload, decides what it does with its
 * target and payload. As a SingleOnSubscribe (kind 0) it measures cache folder sizes for the
 * settings screen. As a confirm listener it records a new replacer (kind 1) or refreshes an edited
 * one (other kinds). As a menu listener (kind 2) it opens a web search for selected text, and as a
 * Function (kind 4) it passes loaded chapters to the page listener and emits the book. Only
 * onConfirm reads kind, so each instance must be registered only where its constructor's target
 * type fits.
 */
package app.reader.action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.List;
import java.util.Objects;

import app.binder.ReplacerItemBinder;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import app.callback.OnMenuItemClickListener;
import app.storage.StoragePaths;
import app.ui.dialog.ReplaceRuleDialog;
import app.util.FileUtils;
import app.util.ToastUtils;
import lqbo.slin.superrd.activity.BookSetActivity;
import lqbo.slin.superrd.activity.ReplacerActivity;
import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.greendao.entity.BookReplacer;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.view.page.BookPageLoader;
import lqbo.slin.superrd.view.page.PageLoader;

/**
 * Miscellaneous background tasks for replacer and settings operations.
 */
public final class ReplacerTaskHandler implements SingleOnSubscribe,
        ReplaceRuleDialog.OnConfirmListener,
        OnMenuItemClickListener,
        Function<Object, ObservableSource<Object>> {
    /**
     * Cast back in each method to the type given to the constructor that set kind.
     */
    public final Object target;
    public final Object payload;
    public final int kind;

    @Override
    public ObservableSource<Object> apply(Object chapters) {
        // Runs inside an Observable chain: the loaded chapter list goes to the loader's page
        // listener first, then the stream continues with the book instead of the chapters.
        PageLoader.OnPageChangeListener holder = ((BookPageLoader) this.target).pageChangeListener;
        holder.onChaptersLoaded((List<Chapter>) chapters);
        Book book = (Book) payload;
        // A null book throws NullPointerException with the message item is null.
        Objects.requireNonNull(book, "item is null");
        return Observable.just((Object) book);
    }

    /**
     * Kind 4: target is the page loader and payload is the book to emit after chapters load.
     */
    public ReplacerTaskHandler(BookPageLoader target, Book payload) {
        this.kind = 4;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Runs on subscribe; the activity is needed only to read the two label strings.
        Activity target = ((BookSetActivity) this.target);
        File cacheDir = (File) payload;
        Objects.requireNonNull(target);
                // Size of the given cache folder, formatted for display.
                String appCacheSize = FileUtils.formatSize(FileUtils.getFileSize(cacheDir));
                File coverDir = new File(StoragePaths.CACHE_PATH);
                // A missing CACHE_PATH, or one that is not a directory, reports "0" instead of a
                // formatted size.
                String coverSize = (coverDir.exists() && coverDir.isDirectory())
                        ? FileUtils.formatSize(FileUtils.getFileSize(coverDir))
                        : "0";

                        // Emits exactly two labels, each a string resource followed directly by
                        // its size with no separator.
                        emitter.onSuccess(new CharSequence[]{
                        target.getString(com.superreader.lqswre.R.string.app_cache) + appCacheSize,
                        target.getString(com.superreader.lqswre.R.string.chapter_cache)
                                + coverSize
                        });
    }

    /**
     * Kind 0: target supplies the strings and payload is the folder to measure.
     */
    public ReplacerTaskHandler(BookSetActivity target, File payload) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onConfirm() {
        // Kind 1 is the add flow from ReplacerActivity; any other kind casts target to
        // ReplacerItemBinder, which fits the kind 3 constructor.
        switch (kind) {
            case 1: {
                ReplacerActivity activity = (ReplacerActivity) this.target;
                BookReplacer replacer = (BookReplacer) this.payload;
                ToastUtils.showSuccess(activity.getString(com.superreader.lqswre.R.string.replace_success));
                // The new replacer goes into both the activity's list and the adapter so the two
                // stay in step.
                activity.replacers.add(replacer);
                activity.adapter.addItem(replacer);
                activity.refreshView();
                Intent intent = new Intent();
                intent.putExtra("result_need_refresh", true);
                // Nothing here finishes the activity, so this RESULT_OK and its refresh flag reach
                // the caller when the activity later finishes.
                activity.setResult(Activity.RESULT_OK, intent);
                return;
            }
            default: {
                ReplacerItemBinder binder = (ReplacerItemBinder) this.target;
                // Only this replacer's row is refreshed; the activity's replacers list is not
                // changed here.
                binder.refreshItem((BookReplacer) payload);
                ToastUtils.showSuccess(binder.activity.getString(com.superreader.lqswre.R.string.forbiid_rename_success));
                Intent intent = new Intent();
                intent.putExtra("result_need_refresh", true);
                binder.activity.setResult(Activity.RESULT_OK, intent);
                return;
            }
        }
    }

    /**
     * Kind 2: payload is the selected text to search for.
     */
    public ReplacerTaskHandler(SrActivity.TextActionHandler a, String keyword) {
        this.kind = 2;
        this.target = a;
        this.payload = keyword;
    }

    @Override
    public boolean onMenuOption(Object dialog, CharSequence text, int which) {
        // which picks the page template: 0, 1 or 2 selects one of three search or dictionary
        // pages.
        SrActivity.TextActionHandler activity = (SrActivity.TextActionHandler) this.target;
        String keyword = (String) this.payload;
        Objects.requireNonNull(activity);
        // Any other which leaves url empty, so no template is filled and an empty Uri is launched.
        String url = "";
        switch (which) {
            case 0: // 百度
                url = "https://m.baidu.com/s?word={key}";
                break;
            case 1: // 谷歌
                url = "https://www.google.com/search?q={key}";
                break;
            case 2: // 有道词典
                url = "http://m.youdao.com/dict?le=eng&q={key}";
                break;
        }
        // 替换 {key} 为搜索内容
        url = url.replace("{key}", Uri.encode(keyword));

        // Any exception from parsing or launching, such as no app able to view the link, is
        // printed and shown as an error toast instead of escaping.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.outer.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showError(e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * Kind 3: target is the list-row binder and payload is the edited replacer.
     */
    public ReplacerTaskHandler(ReplacerItemBinder binder, BookReplacer payload) {
        this.kind = 3;
        this.target = binder;
        this.payload = payload;
    }

    /**
     * Kind 1: target is the replacer screen and payload is the newly added replacer.
     */
    public ReplacerTaskHandler(ReplacerActivity target, BookReplacer payload) {
        this.kind = 1;
        this.target = target;
        this.payload = payload;
    }
}
