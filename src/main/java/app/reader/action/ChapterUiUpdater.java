/*
 * Runnable that refreshes the reading screen's chapter UI on the SrActivity reached through a
 * PageListener. Kind 0 hides the loading indicator and syncs the chapter title, the page seek bar
 * and the page counter. Every other kind only asks the activity's progressHandler to update.
 */
package app.reader.action;

import java.util.List;

import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.databinding.ActivityReadBinding;
import lqbo.slin.superrd.greendao.entity.Chapter;

public final class ChapterUiUpdater implements Runnable {
    public final SrActivity.PageListener holder;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SrActivity owner = holder.outer;
                owner.dismissLoading();
                List<Chapter> chapters = owner.chapters;
                // With no chapters loaded, only the loading indicator is dismissed and the chapter
                // controls keep their old values.
                if (chapters != null && chapters.size() != 0) {
                    // chapterPos must be a valid index into the chapters list, or get() throws.
                    Chapter chapter = owner.chapters.get(owner.chapterPos);
                    owner.binding.chapterTitle.setText(chapter.getTitle());
                    // The max is set first, since the progress is clamped to the max in force.
                    owner.binding.chapterSeek.setMax(owner.pageLoader.getPageCount() - 1);
                    owner.binding.chapterSeek.setProgress(owner.pagePos);
                    ActivityReadBinding binding = owner.binding;
                    // The counter reads back from the seek bar and is shown one-based. For
                    // example, page index 4 of 10 pages gives a max of 9, and the text reads 5/10.
                    binding.chapterProgress.setText(String.format("%s/%s", Integer.valueOf(binding.chapterSeek.getProgress() + 1),
                            Integer.valueOf(owner.binding.chapterSeek.getMax() + 1)));
                }
                return;
            }
            case 1: {
                holder.outer.progressHandler.update();
                return;
            }
            default: {
                holder.outer.progressHandler.update();
                return;
            }
        }
    }

    public ChapterUiUpdater(SrActivity.PageListener holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
}
