/*
 * Reads EPUB books through two EpubImporter steps chained with flatMap on the io scheduler, with
 * results delivered on the main scheduler; epubBook is the opened book that loadContent reads
 * from. A chapter's text comes from the resource named by its url, decoded with the book's
 * charset, cut between its start and end fragment ids and stripped of a leading copy of its title.
 */
package lqbo.slin.superrd.view.page;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import app.reader2.EpubImporter;
import app.scheduler.MainScheduler;

import lqbo.slin.superrd.epublib.domain.EpubBook;
import lqbo.slin.superrd.epublib.domain.Resource;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

/**
 * Loader of EPUB books: the archive is opened through EpubImporter (chapters from the table of
 * contents or the spine, stored once), and a chapter's text is read from its XHTML resource
 * between its start and end fragments.
 */
public class EpubPageLoader extends BookPageLoader {
    public EpubBook epubBook;

    public EpubPageLoader(PageView pageView, Book book) {
        super(pageView, book);
    }

    @Override
    public void loadChapters() {
        // An error takes the same path as in BookPageLoader: the message is kept, status becomes
        // STATUS_ERROR and the page is redrawn to show it.
        disposables.add(Observable.create(new EpubImporter(this, 0)).flatMap(new EpubImporter(this, 1))
                .subscribeOn(Schedulers.io()).observeOn(MainScheduler.getMainScheduler())
                .subscribe(loaded -> {
                    // freshly parsed chapters were already handed over by ReplacerTaskHandler
                    if (!chapterListReady) {
                        pageChangeListener.onChaptersLoaded(chapterList);
                    }
                }, error -> {
                    errorMessage = error.getMessage();
                    status = STATUS_ERROR;
                    notifyPageCount();
                    pageView.drawCurPage(false);
                }));
    }

    @Override
    public String loadContent(Chapter chapter) {
        // Without an opened book, or with a url not found in its resources, the chapter counts as
        // unreadable.
        if (epubBook == null) {
            return null;
        }
        Resource resource = epubBook.getResources().getByHref(chapter.getUrl());
        if (resource == null) {
            return null;
        }
        try {
            String html = new String(resource.getData(), bookCharset());
            String text = extractText(Jsoup.parse(html).body(), chapter.getStartFragmentId(), chapter.getEndFragmentId()).trim();
            String title = chapter.getTitle();
            // layoutPages draws the title itself, so a body that begins with the same title would
            // show it twice.
            if (title != null && text.startsWith(title.trim())) {
                text = text.substring(title.trim().length());
            }
            return text;
        } catch (IOException e) {
            return null;
        }
    }

    /** The text from the element with id start (or the beginning) up to the one with id end. */
    public static String extractText(Element body, final String start, final String end) {
        final StringBuilder sb = new StringBuilder();
        // state[0] means inside the range, true at once when start is empty; state[1] means the
        // end element was reached, after which nothing more is added.
        final boolean[] state = {start == null || start.isEmpty(), false};
        NodeTraversor.traverse(new NodeVisitor() {
            @Override
            public void head(Node node, int depth) {
                if (state[1]) {
                    return;
                }
                if (node instanceof Element) {
                    Element element = (Element) node;
                    String id = element.id();
                    // The end id is tested before the start id, so neither the end element nor
                    // anything after it in document order is included, while the start element
                    // itself is.
                    if (end != null && !end.isEmpty() && end.equals(id)) {
                        state[1] = true;
                        return;
                    }
                    if (!state[0] && id.equals(start)) {
                        state[0] = true;
                    }
                    if (state[0] && (element.isBlock() || element.normalName().equals("br"))) {
                        // Block elements and br add a newline before, and blocks another after, so
                        // nested blocks give blank lines, which layoutPages drops.
                        sb.append('\n');
                    }
                } else if (state[0] && node instanceof TextNode) {
                    sb.append(((TextNode) node).text());
                }
            }

            @Override
            public void tail(Node node, int depth) {
                if (state[0] && !state[1] && node instanceof Element && ((Element) node).isBlock()) {
                    sb.append('\n');
                }
            }
        }, body);
        return sb.toString();
    }
}
