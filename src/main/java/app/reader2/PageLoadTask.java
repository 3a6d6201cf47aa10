/*
 * Runs one step of the page loader's work, chosen by step, on a shared PageLoader whose current
 * page, page lists and status it updates. Steps 0, 1, 2 and 6 relayout or switch chapters, and
 * step 4 opens the book and restores the reading position. Each of these either draws directly or
 * posts a follow-up task through TaskExecutor with steps 3, 5, 7, 8 or 9. No case matches those
 * values, so the follow-up falls to the default branch, which redraws the current page.
 */
package app.reader2;

import app.util.TaskExecutor;

import lqbo.slin.superrd.view.page.PageLoader;
import lqbo.slin.superrd.view.page.PageView;

public final class PageLoadTask implements Runnable
{
    public final int step;
    public final PageLoader loader;

    @Override
    public final void run() {
        switch (this.step) {
            case 0: {
                PageLoader loader = this.loader;
                if (loader.status == PageLoader.STATUS_FINISH) {
                    loader.updateLayout(loader.layoutSettings);
                    // Keeps the page index but fetches a fresh page laid out with the new
                    // settings.
                    loader.curPage = loader.pageAt(loader.curPage.position);
                }
                TaskExecutor.post(new PageLoadTask(loader, 5));
                return;
            }
            case 1: {
                PageLoader loader = this.loader;
                // The neighbouring chapters' pages are cleared before the relayout, since they
                // were paged with the old settings.
                loader.prevChapterPages = null;
                loader.nextChapterPages = null;
                if (loader.chapterListReady && loader.status == PageLoader.STATUS_FINISH) {
                    loader.updateLayout(loader.layoutSettings);
                    // Clamps the index when the relayout yields fewer pages; for example, position
                    // 9 with 7 pages becomes 6.
                    if (loader.curPage.position >= loader.curChapterPages.size()) {
                        loader.curPage.position = loader.curChapterPages.size() - 1;
                    }
                    loader.curPage = loader.curChapterPages.get(loader.curPage.position);
                }
                TaskExecutor.post(new PageLoadTask(loader, 3));
                return;
            }
            case 2: {
                PageLoader loader = this.loader;
                // Shows the first page of the previous chapter if it opened, otherwise an empty
                // page.
                loader.curPage = loader.openPrevChapter() ? loader.pageAt(0) : new PageData();
                TaskExecutor.post(new PageLoadTask(loader, 7));
                return;
            }
            case 4: {
                PageLoader loader = this.loader;
                // Cleared first, so loading ends on every path, including when the view is not
                // prepared and nothing is drawn.
                loader.isLoading = false;
                PageView pageView = loader.pageView;
                if (pageView.prepared) {
                    if (!loader.chapterListReady) {
                        loader.status = PageLoader.STATUS_CHAPTERS_NOT_READY;
                        pageView.drawCurPage(false);
                    }
                    else if (loader.chapterList.isEmpty()) {
                        loader.status = PageLoader.STATUS_EMPTY;
                        loader.pageView.drawCurPage(false);
                    }
                    else {
                        loader.updateLayout(loader.layoutSettings);
                        loader.loadCurChapter();
                        loader.loadAdjacentChapters();
                        if (loader.curChapterPages != null) {
                            // the saved reading position is restored only on the first opening
                            if (!loader.lastPositionRestored) {
                                int lastReadPosition = loader.book.getLastReadPosition();
                                // The saved position is clamped to the last page; for example, 15
                                // with 10 pages opens page 9. openedPage records that page.
                                loader.openedPage = loader.curPage = loader.pageAt(
                                        lastReadPosition >= loader.curChapterPages.size()
                                                ? loader.curChapterPages.size() - 1 : lastReadPosition);
                                loader.lastPositionRestored = true;
                            }
                            else {
                                // Later openings start at the chapter's first page.
                                loader.curPage = loader.pageAt(0);
                            }
                        }
                        else {
                            // With no pages for the current chapter, a blank page is shown.
                            loader.curPage = new PageData();
                        }
                        TaskExecutor.post(new PageLoadTask(loader, 8));
                    }
                }
                return;
            }
            case 6: {
                PageLoader loader = this.loader;
                // Shows the first page of the next chapter if it opened, otherwise an empty page.
                loader.curPage = loader.openNextChapter() ? loader.pageAt(0) : new PageData();
                TaskExecutor.post(new PageLoadTask(loader, 9));
                return;
            }
            default: {
                // Reached by the follow-up steps 3, 5, 7, 8 and 9 and by any other unmatched step,
                // and only redraws.
                this.loader.pageView.drawCurPage(false);
            }
        }
    }

    public PageLoadTask(final PageLoader loader, final int step) {
        this.step = step;
        this.loader = loader;
    }
}
