/*
 * Keeps three lists that callers fill through the getters, which return the lists themselves.
 */
package lqbo.slin.superrd.epublib.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Titles, authors and descriptions from the package document.
 */
public class Metadata implements Serializable {
    private final List<String> titles = new ArrayList<>();
    private final List<Author> authors = new ArrayList<>();
    private final List<String> descriptions = new ArrayList<>();

    /** The first non-blank title, or "". */
    public String getFirstTitle() {
        for (String title : titles) {
            // Null and whitespace-only entries are skipped, but the match is returned untrimmed.
            // For example, [" ", " Dune"] gives " Dune".
            if (title != null && !title.trim().isEmpty()) {
                return title;
            }
        }
        return "";
    }

    public List<String> getTitles() {
        return titles;
    }

    public List<Author> getAuthors() {
        return authors;
    }

    public List<String> getDescriptions() {
        return descriptions;
    }
}
