/*
 * Searches a book's chapters for keywords one chapter per step and reports matches and completion
 * to a SearchListener. Each searchNext call claims the next chapter index and runs a
 * SearchResultHandler for it on a fixed thread pool. The result is handled on the main scheduler,
 * where the callback counts it and calls searchNext again, so a chain keeps going until the
 * indexes run out. The listener must be set with setOnSearchListener before any result or finish
 * is reported, and cancel disposes every subscription still tracked.
 */
package app.reader;

import com.superreader.lqswre.R;

import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.downloader.ChapterFileConverter;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import app.scheduler.MainScheduler;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.find.FindKeyOne;
import lqbo.slin.superrd.view.page.PageLoader;

import app.ui.dialog.SearchResultHandler;

public final class SearchTask {

    public final void setOnSearchListener( final SearchListener searchListener) {
        ChapterFileConverter.checkParameterNotNull(searchListener, "searchListener");
        this.searchListener = searchListener;
    }

    /**
     * Reads a string resource from the application context; a null result throws.
     */
    public final String getString( final int key) {
        final String string = App.instance.getString(key);
        ChapterFileConverter.requireNonNullWithMessage(string, "getmContext().getString(key)");
        return string;
    }

    public final synchronized void searchNext( String keywords) {
        // Incrementing under the method's lock gives each call a distinct chapter index, starting
        // from 0 because index begins at -1.
        ++this.index;
        if (this.index < this.chapters.size()) {
            final int index = this.index;
            Chapter chapter = chapters.get(index);
            final SearchResultHandler searchResultHandler = new SearchResultHandler(this, index, chapter, keywords);
            new ObservableCreate<Object>(searchResultHandler).subscribeOn(this.scheduler).observeOn(MainScheduler.getMainScheduler()).subscribe(new Observer<Object>() {
                @Override
                public void onError( final Throwable e) {
                    ChapterFileConverter.checkParameterNotNull(e, "e");
                    // A failed chapter still counts as processed, so the finish check can reach
                    // the chapter count.
                    ++processedCount;
                    searchNext(keywords);
                }

                @Override
                public void onNext( final Object findKeyOne) {
                    ChapterFileConverter.checkParameterNotNull((FindKeyOne) findKeyOne, "findKeyOne");
                    ++processedCount;
                    // Only chapters with at least one match raise resultCount and reach onResult.
                    if (!((FindKeyOne) findKeyOne).getFindKeyTwoList().isEmpty()) {
                        ++resultCount;
                        SearchListener listener = searchListener;
                        if (listener == null) {
                            ChapterFileConverter.throwLateinitNotInitialized("searchListener");
                        }
                        listener.onResult((FindKeyOne) findKeyOne);
                    }
                    searchNext(keywords);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    ChapterFileConverter.checkParameterNotNull(d, "d");
                    // Keeping the subscription lets cancel dispose it.
                    disposables.add(d);
                }

                @Override
                public void onComplete() {

                }
            });
        } else if (this.processedCount == this.chapters.size()) {
            if (this.resultCount == 0) {
                ToastUtils.showWarning(this.getString(R.string.search_null));
                SearchListener listener = this.searchListener;
                if (listener == null) {
                    ChapterFileConverter.throwLateinitNotInitialized("searchListener");
                }
                listener.onFinished(true);
            } else {
                SearchListener listener = this.searchListener;
                if (listener == null) {
                    ChapterFileConverter.throwLateinitNotInitialized("searchListener");
                }
                listener.onFinished(false);
            }
        }
    }

    public SearchTask(final Book book, final List<? extends Chapter> chapters, final PageLoader pageLoader) {
        this.book = book;
        this.chapters = (List<Chapter>) chapters;
        this.pageLoader = pageLoader;
        // The pool size comes from preferences, with a default of 8.
        this.threadCount = PrefsHelper.getInstance().getInt(App.instance.getString(R.string.threadNum), 8);
        final ExecutorService executor = Executors.newFixedThreadPool(this.threadCount);
        ChapterFileConverter.requireNonNullWithMessage(executor, "newFixedThreadPool(threadsNum)");
        this.executor = executor;
        // Work subscribed on this scheduler runs on the pool's threads.
        this.scheduler = new ExecutorScheduler(executor, false);
        this.disposables = new CompositeDisposable();
    }

    public final void cancel() {
        this.disposables.dispose();
        // A disposed composite disposes anything added to it later, so a fresh one replaces it.
        this.disposables = new CompositeDisposable();
        SearchListener listener = searchListener;
        if (listener == null) {
            ChapterFileConverter.throwLateinitNotInitialized("searchListener");
        }
        // Reports finished with noResult true when no match has been found yet; index and counters
        // are left as they are.
        listener.onFinished(this.resultCount == 0);
    }

    public final Book book;
    public final List<Chapter> chapters;
    public final PageLoader pageLoader;
    public final int threadCount;
    public ExecutorService executor;
    public Scheduler scheduler;
    public CompositeDisposable disposables;
    public int index = -1;

    public int processedCount;

    public int resultCount;
    public boolean stopped;

    public interface SearchListener {
        void onFinished(boolean noResult);

        void onResult( FindKeyOne findKeyOne);
    }


    public SearchListener searchListener;
}
