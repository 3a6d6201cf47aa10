/*
 * Parses the book's TOC resource as an NCX document and stores its navPoint tree as the book's
 * TableOfContents. read is the entry point; readNavPoints handles one level of navPoints and
 * recurses for nested ones, keeping document order.
 */
package app.epub;

import java.util.ArrayList;
import java.util.List;

import lqbo.slin.superrd.epublib.domain.EpubBook;
import lqbo.slin.superrd.epublib.domain.Resource;
import lqbo.slin.superrd.epublib.domain.TOCReference;
import lqbo.slin.superrd.epublib.domain.TableOfContents;

import org.w3c.dom.Element;

import settings.SettingsProvider;

import util.StringUtils;

/**
 * Reads the EPUB 2 table of contents (toc.ncx) into the book's TableOfContents.
 */
public class NcxReader {

    /** Returns the NCX resource, or null when the book has none or it cannot be read. */
    public static Resource read(EpubBook book) {
        Resource ncx = book.getSpine().getTocResource();
        if (ncx == null) {
            return null;
        }
        // Any parse failure returns null before the table of contents is replaced; a document
        // without a navMap still succeeds, with an empty table.
        try {
            Element root = StringUtils.getAsDocument(ncx).getDocumentElement();
            Element navMap = OpfReader.first(root, "navMap");
            List<TOCReference> references = navMap == null ? new ArrayList<>() : readNavPoints(navMap, ncx, book);
            book.setTableOfContents(new TableOfContents(references));
            return ncx;
        } catch (Exception e) {
            return null;
        }
    }

    public static List<TOCReference> readNavPoints(Element parent, Resource ncx, EpubBook book) {
        List<TOCReference> references = new ArrayList<>();
        // Only direct navPoint children are taken here; deeper ones come back through the
        // recursive call below, so none is added twice.
        for (Element navPoint : OpfReader.children(parent, "navPoint")) {
            Element label = OpfReader.first(navPoint, "text");
            Element content = OpfReader.first(navPoint, "content");
            // The src is resolved against the NCX's own path; the part after '#' becomes the
            // fragment id, or null when there is none.
            String href = content == null ? "" : OpfReader.resolve(ncx.getHref(), content.getAttribute("src"));
            int hash = href.indexOf('#');
            TOCReference reference = new TOCReference(label == null ? "" : SettingsProvider.getTextContent(label).trim(),
                    book.getResources().getByHref(href), hash < 0 ? null : href.substring(hash + 1));
            reference.getChildren().addAll(readNavPoints(navPoint, ncx, book));
            references.add(reference);
        }
        return references;
    }
}
