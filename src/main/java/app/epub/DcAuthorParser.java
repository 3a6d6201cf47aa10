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
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    protected DcAuthorParser() {
    }

    /**
     * Returns one Author per Dublin Core element named str under element; blank ones are skipped,
     * so the list can be shorter than the match count.
     */
    public static List<Author> parseAuthors(String str, Element element) {
        Author parseAuthorString;
        NodeList elementsByTagNameNS = element.getElementsByTagNameNS(DC_NAMESPACE, str);
        ArrayList<Author> arrayList = new ArrayList<>(elementsByTagNameNS.getLength());
        for (int i = 0; i < elementsByTagNameNS.getLength(); i++) {
            Element element2 = (Element) elementsByTagNameNS.item(i);
            String s = SettingsProvider.getTextContent(element2);
            if (StringUtils.isBlank(s)) {
                parseAuthorString = null;
            } else {
                // Splits at the last space, so "A B C" gives first part "A B" and last part "C";
                // text with no space becomes a single-name Author.
                int lastIndexOf = s.lastIndexOf(32);
                if (lastIndexOf < 0) {
                    parseAuthorString = new Author(s);
                } else {
                    parseAuthorString = new Author(s.substring(0, lastIndexOf), s.substring(lastIndexOf + 1));
                }
                // The role comes from the role attribute in the OPF namespace.
                parseAuthorString.setRole(SettingsProvider.getAttributeNS(element2, OPF_NAMESPACE, "role"));
            }
            if (parseAuthorString != null) {
                arrayList.add(parseAuthorString);
            }
        }
        return arrayList;
    }
}
