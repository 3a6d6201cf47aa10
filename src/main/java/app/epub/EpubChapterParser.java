package app.epub;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import lqbo.slin.superrd.epublib.domain.TOCReference;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;

/**
 * Flattens an EPUB table of contents into the book's chapter rows, in reading order.
 */
public final class EpubChapterParser {
    public static final EpubChapterParser INSTANCE = new EpubChapterParser();
    public static Charset charset = StandardCharsets.UTF_8;

    /**
     * Each entry becomes a chapter at its resource with its fragment as the start; the previous
     * chapter in the same resource ends at that fragment. Sub-entries follow their parent.
     */
    public static void addTocChapters(List<Chapter> list, List<TOCReference> references, int depth, Book book) {
        for (TOCReference reference : references) {
            if (reference.getResource() != null) {
                Chapter chapter = new Chapter();
                chapter.setTitle(reference.getTitle());
                chapter.setUrl(reference.getResource().getHref());
                chapter.setStartFragmentId(reference.getFragmentId());
                if (!list.isEmpty()) {
                    Chapter previous = list.get(list.size() - 1);
                    previous.setNextUrl(chapter.getUrl());
                    if (previous.getUrl().equals(chapter.getUrl())) {
                        previous.setEndFragmentId(chapter.getStartFragmentId());
                    }
                }
                list.add(chapter);
            }
            addTocChapters(list, reference.getChildren(), depth + 1, book);
        }
    }
}
