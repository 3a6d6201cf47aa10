/*
 * Wraps the list of top-level TOCReference trees. The no-argument constructor starts with an empty
 * list; the other keeps the given list itself as the live store that getTocReferences hands back.
 */
package lqbo.slin.superrd.epublib.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The book's table of contents as a tree of TOCReference.
 */
public class TableOfContents implements Serializable {
    private final List<TOCReference> tocReferences;

    public TableOfContents() {
        this(new ArrayList<>());
    }

    public TableOfContents(List<TOCReference> tocReferences) {
        this.tocReferences = tocReferences;
    }

    public List<TOCReference> getTocReferences() {
        return tocReferences;
    }

    @Override
    public String toString() {
        return "TableOfContents" + tocReferences;
    }
}
