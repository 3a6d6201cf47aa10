/*
 * Shows a book's chapter catalog in the fragment's list view. The owner sets book and fills
 * chapters before calling showChapters. That method keeps a reversed copy in sortedChapters, binds
 * an adapter over the chapters in their stored order, and scrolls to the book's history chapter.
 */
package app.shelf;

import com.superreader.lqswre.R;

import app.data.ChapterRepository;
import app.listeners.ChapterAdapter;
import lqbo.slin.superrd.fragment.CatalogFragment;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CatalogController {
    public List<Chapter> chapters = new ArrayList<>();
    public List<Chapter> sortedChapters = new ArrayList<>();
    public int chapterIndex = 0;

    public ChapterAdapter catalogAdapter;
    public ChapterRepository cacheManager;
    public CatalogFragment fragment;
    public Book book;

    public CatalogController(CatalogFragment fragment) {
        this.fragment = fragment;
        cacheManager = ChapterRepository.getInstance();
    }

    public final void showChapters() {
        sortedChapters.addAll(chapters);
        Collections.reverse(sortedChapters);

        // The history chapter number is used directly as a list position, so it indexes chapters
        // in stored order, not the reversed copy.
        int bookIndex = book.getHisttoryChapterNum();
        catalogAdapter = new ChapterAdapter(fragment.getContext(), R.layout.item_catlog_title, chapters, book);
        fragment.binding.listView.setAdapter(catalogAdapter);
        fragment.binding.listView.setSelection(bookIndex);
    }
}
