/*
 * Builds Author objects from the Dublin Core elements with a given name under a package element.
 * Each element's text is split at its last space into two constructor arguments, and its OPF role
 * attribute is copied onto the result.
 */
package app.epub;

import java.util.ArrayList;
import java.util.List;

import lqbo.slin.superrd.epublib.domain.Author;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import settings.SettingsProvider;

import util.StringUtils;

public class DcAuthorParser {
    public static final String DC_NAMESPACE = "http://purl.org/dc/elements/1.1/";
    public static final String OPF_NAMESPACE = "http://www.idpf.org/2007/opf";
    public static final int DEFAULT_MODE = 0;

    protected DcAuthorParser() {
    }

    /**
     * Returns one Author per Dublin Core element named tagName under element; blank ones are skipped,
     * so the list can be shorter than the match count.
     */
    public static List<Author> parseAuthors(String tagName, Element element) {
        Author author;
        // getElementsByTagNameNS matches descendants at any depth in document order, not only
        // direct children, and only in the Dublin Core namespace.
        NodeList elements = element.getElementsByTagNameNS(DC_NAMESPACE, tagName);
        ArrayList<Author> authors = new ArrayList<>(elements.getLength());
        for (int i = 0; i < elements.getLength(); i++) {
            Element authorElement = (Element) elements.item(i);
            String name = SettingsProvider.getTextContent(authorElement);
            if (StringUtils.isBlank(name)) {
                author = null;
            } else {
                // Example: text "x y z" has its last space at index 3, so it becomes Author("x y",
                // "z"). Text with no space goes whole to the one-argument constructor.
                int space = name.lastIndexOf(' ');
                if (space < 0) {
                    author = new Author(name);
                } else {
                    author = new Author(name.substring(0, space), name.substring(space + 1));
                }
                author.setRole(SettingsProvider.getAttributeNS(authorElement, OPF_NAMESPACE, "role"));
            }
            if (author != null) {
                authors.add(author);
            }
        }
        return authors;
    }
}
