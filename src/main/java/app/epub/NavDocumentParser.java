/*
 * Turns one li of the EPUB 3 navigation document into a TOCReference and recurses into nested
 * lists, so the returned tree mirrors the nav outline.
 */
package app.epub;

import lqbo.slin.superrd.epublib.domain.EpubBook;
import lqbo.slin.superrd.epublib.domain.Resource;
import lqbo.slin.superrd.epublib.domain.TOCReference;

import org.w3c.dom.Element;

/**
 * Reads one entry of the EPUB 3 navigation document: an li with its link and nested list.
 */
public class NavDocumentParser {
    public static final String TAG = "NavDocumentParser";

    public static TOCReference readTocReference(Element li, EpubBook book) {
        Resource nav = book.getSpine().getTocResource();
        Element link = OpfReader.first(li, "a");
        if (link == null) {
            link = OpfReader.first(li, "span");
        }
        // A missing a or span gives an empty title and href; first searches at any depth, so the
        // first match in document order is used.
        String title = link == null ? "" : link.getTextContent().trim();
        String href = link == null || !link.hasAttribute("href") ? ""
                : OpfReader.resolve(nav == null ? "" : nav.getHref(), link.getAttribute("href"));
        int hash = href.indexOf('#');
        TOCReference reference = new TOCReference(title, book.getResources().getByHref(href),
                hash < 0 ? null : href.substring(hash + 1));
        // Only direct ol and li children are walked, so each nested entry is read once, by its own
        // parent.
        for (Element ol : OpfReader.children(li, "ol")) {
            for (Element child : OpfReader.children(ol, "li")) {
                reference.getChildren().add(readTocReference(child, book));
            }
        }
        return reference;
    }
}
