/*
 * Fills an EpubBook from its OPF package document in one pass: resources are attached, then
 * metadata, a manifest id-to-resource map, the spine order, the TOC resource and the cover. That
 * map is the only link from spine and cover ids to the loaded resources. The static helpers
 * resolve relative hrefs to archive paths and find elements by local name whatever their namespace
 * prefix; NcxReader and NavDocumentParser use them too.
 */
package app.epub;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lqbo.slin.superrd.epublib.domain.EpubBook;
import lqbo.slin.superrd.epublib.domain.Resource;
import lqbo.slin.superrd.epublib.domain.Resources;
import lqbo.slin.superrd.epublib.domain.SpineReference;

import mediatype.MediaTypeResolver;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import settings.SettingsProvider;

import util.StringUtils;

/**
 * Reads the package document (OPF): version, metadata, manifest ids, reading order, TOC resource
 * and cover. Hrefs are resolved against the OPF's folder to the archive paths of the resources.
 */
public class OpfReader {

    public static void read(Resource opfResource, EpubReader reader, EpubBook book, Resources resources) throws Exception {
        // Resources are set before parsing, so the book holds them even if reading the document
        // throws.
        book.setResources(resources);
        Document document = StringUtils.getAsDocument(opfResource);
        Element root = document.getDocumentElement();
        book.setVersion(root.getAttribute("version"));

        Element metadata = first(root, "metadata");
        if (metadata != null) {
            for (Element title : all(metadata, "title")) {
                book.getMetadata().getTitles().add(SettingsProvider.getTextContent(title));
            }
            book.getMetadata().getAuthors().addAll(DcAuthorParser.parseAuthors("creator", metadata));
            for (Element description : all(metadata, "description")) {
                book.getMetadata().getDescriptions().add(SettingsProvider.getTextContent(description));
            }
        }

        Map<String, Resource> byId = new HashMap<>();
        // A cover meta may set coverId, but a manifest item with a cover-image property, seen
        // later, overrides it.
        String coverId = null;
        String navId = null;
        if (metadata != null) {
            for (Element meta : all(metadata, "meta")) {
                if ("cover".equals(meta.getAttribute("name"))) {
                    coverId = meta.getAttribute("content");
                }
            }
        }
        Element manifest = first(root, "manifest");
        if (manifest != null) {
            for (Element item : all(manifest, "item")) {
                String id = item.getAttribute("id");
                // Items whose resolved href matches no loaded resource are skipped, so they are
                // missing from byId and any spine entry or cover id naming them is dropped.
                Resource resource = resources.getByHref(resolve(opfResource.getHref(), item.getAttribute("href")));
                if (resource == null) {
                    continue;
                }
                byId.put(id, resource);
                String properties = item.getAttribute("properties");
                if (properties.contains("cover-image")) {
                    coverId = id;
                }
                if (properties.contains("nav")) {
                    navId = id;
                }
            }
        }

        Element spine = first(root, "spine");
        if (spine != null) {
            for (Element itemref : all(spine, "itemref")) {
                Resource resource = byId.get(itemref.getAttribute("idref"));
                if (resource != null) {
                    book.getSpine().getSpineReferences().add(new SpineReference(resource));
                }
            }
            // The TOC is chosen in up to three steps, each later one winning: the spine's toc
            // attribute (the EPUB 2 NCX id), then the nav item for EPUB 3 books, then, only if
            // still null, a scan of all resources in which the last NCX-typed one is kept.
            book.getSpine().setTocResource(byId.get(spine.getAttribute("toc")));
        }
        if (book.isEpub3() && navId != null) {
            book.getSpine().setTocResource(byId.get(navId));
        }
        if (book.getSpine().getTocResource() == null) {
            for (Resource resource : resources.getAll()) {
                if (resource.getMediaType() == MediaTypeResolver.NCX) {
                    book.getSpine().setTocResource(resource);
                }
            }
        }
        // A cover id that names no kept item, or an item that is not an image, leaves the cover
        // unset.
        Resource cover = coverId == null ? null : byId.get(coverId);
        if (cover != null && MediaTypeResolver.isImage(cover.getMediaType())) {
            book.setCoverImage(cover);
        }
    }

    /** The archive path of href written relative to the file at baseHref; the fragment stays. */
    public static String resolve(String baseHref, String href) {
        try {
            // Plus signs are escaped first so URLDecoder keeps them as a literal '+' instead of
            // turning them into spaces; if decoding fails the raw href is used.
            href = URLDecoder.decode(href.replace("+", "%2B"), "UTF-8");
        } catch (Exception ignored) {
        }
        // Example: base OEBPS/content.opf and href ../Text/ch%201.html#p2 give OEBPS/../Text/ch
        // 1.html#p2; the loop drops OEBPS at '..' and yields Text/ch 1.html#p2. A '..' above the
        // root is ignored, and empty and '.' segments vanish.
        int slash = baseHref == null ? -1 : baseHref.lastIndexOf('/');
        String path = (slash < 0 ? "" : baseHref.substring(0, slash + 1)) + href;
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (part.equals("..")) {
                if (!parts.isEmpty()) {
                    parts.remove(parts.size() - 1);
                }
            } else if (!part.isEmpty() && !part.equals(".")) {
                parts.add(part);
            }
        }
        return String.join("/", parts);
    }

    /** Child elements (any depth) with this local name, in any namespace. */
    public static List<Element> all(Element parent, String localName) {
        List<Element> list = new ArrayList<>();
        // The '*' namespace wildcard matches elements with or without a prefix; results come in
        // document order and include nested descendants.
        NodeList nodes = parent.getElementsByTagNameNS("*", localName);
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add((Element) nodes.item(i));
        }
        return list;
    }

    public static Element first(Element parent, String localName) {
        List<Element> list = all(parent, localName);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Direct child elements with this local name. */
    public static List<Element> children(Element parent, String localName) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE && localName.equals(localName(node))) {
                list.add((Element) node);
            }
        }
        return list;
    }

    /**
     * Nodes from a parser without namespace support have no local name, so the node name is used
     * instead.
     */
    public static String localName(Node node) {
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }
}
