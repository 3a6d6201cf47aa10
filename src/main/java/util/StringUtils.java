/*
 * Null-tolerant string checks and a DOM parse of an EPUB resource's bytes, all static and sharing
 * no state.
 */
package util;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import lqbo.slin.superrd.epublib.domain.Resource;

/**
 * String and XML helpers of the EPUB reader.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(String text) {
        // Unlike isEmpty, whitespace-only text counts here: " \t" is blank but not empty, because
        // trim removes the characters at or below a space first.
        return text == null || text.trim().length() == 0;
    }

    /** Null-safe equality. */
    public static boolean equals(String text1, String text2) {
        return text1 == null ? text2 == null : text1.equals(text2);
    }

    /** Parses the resource's bytes as namespace-aware XML, without fetching external DTDs. */
    public static Document getAsDocument(Resource resource) throws IOException, SAXException, ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setValidating(false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        // Each external entity, such as a DOCTYPE's DTD, is answered with an empty stream, so
        // parsing goes on as if that DTD had no content.
        builder.setEntityResolver((publicId, systemId) -> new InputSource(new ByteArrayInputStream(new byte[0])));
        // The whole resource is read from its in-memory bytes, so getData must already hold the
        // content.
        return builder.parse(new InputSource(new ByteArrayInputStream(resource.getData())));
    }
}
