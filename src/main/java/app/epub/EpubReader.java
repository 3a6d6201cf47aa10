/*
 * Turns an EPUB zip into an EpubBook. Every file entry becomes a Resource in one shared Resources
 * set. The container document then points to the package document, and OpfReader fills the book
 * from it. The table of contents comes from an EPUB3 nav document or through NcxReader. The
 * mimetype, container and package resources are removed from the set before OpfReader sees it, and
 * the finished book is handed to the callback.
 */
package app.epub;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import lqbo.slin.superrd.epublib.domain.EpubBook;
import lqbo.slin.superrd.epublib.domain.LazyResource;
import lqbo.slin.superrd.epublib.domain.MediaType;
import lqbo.slin.superrd.epublib.domain.Resource;
import lqbo.slin.superrd.epublib.domain.Resources;
import lqbo.slin.superrd.epublib.domain.TOCReference;
import lqbo.slin.superrd.epublib.domain.TableOfContents;
import lqbo.slin.superrd.epublib.domain.ZipResourceProvider;

import mediatype.MediaTypeResolver;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import util.StringUtils;

public class EpubReader {
    /**
     * readBook casts this to SharedCallback, which throws ClassCastException if DEFAULT is not of
     * that type.
     */
    public final EpubBookCallback callback = EpubBookCallback.DEFAULT;

    /**
     * Builds the book from every non-directory zip entry. Entries whose resolved media type is in
     * lazyTypes become lazy, and the rest are read into memory now.
     */
    public EpubBook readBook(@NonNull ZipFile zipFile, @NonNull String encoding, @NonNull List<MediaType> lazyTypes) throws IOException {
        ZipResourceProvider lazyResources = new ZipResourceProvider(zipFile.getName());
        Resources resources = new Resources();
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            if (entry != null && !entry.isDirectory()) {
                String entryName = entry.getName();
                // A null or empty lazyTypes makes every entry eager, and MediaTypeResolver.resolve
                // is then never called.
                boolean isLazy = lazyTypes != null && !lazyTypes.isEmpty();
                if (isLazy) {
                    isLazy = lazyTypes.contains(MediaTypeResolver.resolve(entryName));
                }
                Resource resource;
                if (isLazy) {
                    // Holds the zip-path provider, the entry size and the name instead of the
                    // entry's bytes.
                    resource = new LazyResource(lazyResources, entry.getSize(), entryName);
                } else {
                    resource = new Resource(zipFile.getInputStream(entry), entry.getName());
                    // Repairs misspelled xmlns attributes in the package document
                    if (entryName.endsWith("opf")) {
                        // The bytes are decoded and re-encoded with the platform default charset.
                        // The leading space keeps a correct " xmlns=" from matching " mlns=",
                        // since an 'x' precedes the "mlns" there.
                        resource.setData(new String(resource.getData()).replace(" smlns=\"", " xmlns=\"").replace(" mlns=\"", " xmlns=\"").getBytes());
                    }
                }
                // Compared by identity against XHTML, so only that exact instance gets the
                // caller's encoding.
                if (resource.getMediaType() == MediaTypeResolver.XHTML) {
                    resource.setInputEncoding(encoding);
                }
                resources.add(resource);
            }
        }
        EpubBook epubBook = new EpubBook();
        // Removing mimetype keeps it out of the resources handed to OpfReader. The removed
        // resource is discarded.
        resources.remove("mimetype");
        Resource containerResource = resources.remove("META-INF/container.xml");
        // Used when container.xml is absent, when its rootfile lookup throws, or when full-path is
        // blank. getAttribute returns "" for a missing attribute, which the isBlank check catches.
        String opfPath = "OEBPS/content.opf";
        if (containerResource != null) {
            String fullPath;
            try {
                // Takes the first rootfiles element, then its first rootfile. If either is
                // missing, item(0) is null and the cast chain throws, which lands in the catch
                // below.
                fullPath = ((Element) ((Element) StringUtils.getAsDocument(containerResource).getDocumentElement()
                        .getElementsByTagName("rootfiles").item(0)).getElementsByTagName("rootfile").item(0))
                        .getAttribute("full-path");
            } catch (Exception e) {
                Log.e("y2.d", e.getMessage(), e);
                fullPath = "OEBPS/content.opf";
            }
            if (!StringUtils.isBlank(fullPath)) {
                opfPath = fullPath;
            }
        }
        // This returns null if no resource has the resolved path.
        Resource opfResource = resources.remove(opfPath);
        try {
            // A failure here is only logged, so reading continues with whatever OpfReader managed
            // to set on the book.
            OpfReader.read(opfResource, this, epubBook, resources);
        } catch (Exception e) {
            Log.e("y2.d", e.getMessage(), e);
        }
        epubBook.setOpfResource(opfResource);
        Log.d("y2.d", "OPF:getHref()" + opfResource.getHref());
        Resource ncxResource;
        if (epubBook.isEpub3()) {
            String tag = NavDocumentParser.TAG;
            Resource tocResource = epubBook.getSpine().getTocResource();
            ncxResource = null;
            // With no toc resource in the spine, an EPUB3 book ends up with a null ncx resource.
            if (tocResource == null) {
                Log.e(tag, "Book does not contain a table of contents file");
            } else {
                Resource navResource = null;
                try {
                    navResource = epubBook.getSpine().getTocResource();
                    if (navResource != null) {
                        // An EPUB3 book whose spine toc is an .ncx file is parsed by NcxReader, as
                        // EPUB2 books are.
                        if (navResource.getHref().endsWith(".ncx")) {
                            Log.v(tag, "\u8be5epub\u6587\u4ef6\u4e0d\u6807\u51c6\uff0c\u4f7f\u7528\u4e86epub2\u7684\u76ee\u5f55\u6587\u4ef6");
                            ncxResource = NcxReader.read(epubBook);
                        } else {
                            Log.d(tag, navResource.getHref());
                            Document document = StringUtils.getAsDocument(navResource);
                            Log.d(tag, document.getNodeName());
                            // Only the first nav element and the first ol inside it are used.
                            Element nav = (Element) document.getElementsByTagName("nav").item(0);
                            if (nav != null) {
                                Element ol = (Element) nav.getElementsByTagName("ol").item(0);
                                // If the nav has no ol, this call throws, and the catch keeps
                                // navResource as the ncx resource without setting a table of
                                // contents.
                                Log.d(tag, ol.getTagName());
                                NodeList childNodes = ol.getChildNodes();
                                ArrayList<TOCReference> referencesFromOl;
                                if (childNodes == null) {
                                    referencesFromOl = new ArrayList<>();
                                } else {
                                    referencesFromOl = new ArrayList<>(childNodes.getLength());
                                    for (int i = 0; i < childNodes.getLength(); i++) {
                                        Node node = childNodes.item(i);
                                        // Only element children named li become top-level
                                        // references. Text, comment and other element nodes
                                        // between them are skipped.
                                        if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
                                            Element child = (Element) node;
                                            if (child.getTagName().equals("li")) {
                                                referencesFromOl.add(NavDocumentParser.readTocReference(child, epubBook));
                                            }
                                        }
                                    }
                                }
                                TableOfContents tableOfContents = new TableOfContents(referencesFromOl);
                                Log.d(tag, tableOfContents.toString());
                                epubBook.setTableOfContents(tableOfContents);
                                // For a parsed nav document, the nav file itself is recorded as
                                // the book's ncx resource.
                                ncxResource = navResource;
                            } else {
                                Log.d(tag, "epub3\u76ee\u5f55\u6587\u4ef6\u672a\u53d1\u73b0nav\u8282\u70b9\uff0c\u5c1d\u8bd5\u4f7f\u7528epub2\u7684\u89c4\u5219\u89e3\u6790");
                                ncxResource = NcxReader.read(epubBook);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(tag, e.getMessage(), e);
                    // Any parse failure still records the nav resource, so the book keeps a
                    // reference to its toc file.
                    ncxResource = navResource;
                }
            }
        } else {
            // EPUB2 books always go through NcxReader, whose return value becomes the ncx
            // resource.
            ncxResource = NcxReader.read(epubBook);
        }
        epubBook.setNcxResource(ncxResource);
        EpubBookCallback epubBookCallback = this.callback;
        if (epubBookCallback != null) {
            ((androidx.constraintlayout.core.state.SharedCallback) epubBookCallback).onBookRead(epubBook);
        }
        return epubBook;
    }
}
