/*
 * Holds one parsed EPUB. Metadata and spine are fixed objects filled in place, while resources,
 * table of contents, cover and the package and NCX resources are replaced through setters.
 */
package lqbo.slin.superrd.epublib.domain;

import java.io.Serializable;

/**
 * An opened EPUB: resources, metadata, reading order, table of contents and cover.
 */
public class EpubBook implements Serializable {
    private Resources resources = new Resources();
    private final Metadata metadata = new Metadata();
    private final Spine spine = new Spine();
    private TableOfContents tableOfContents = new TableOfContents();
    private Resource coverImage;
    private Resource opfResource;
    private Resource ncxResource;
    /**
     * Stays "2.0" until setVersion is called. isEpub3 only checks the first character: "3.0" gives
     * true, "2.0" gives false and null gives false.
     */
    private String version = "2.0";

    public boolean isEpub3() {
        return version != null && version.startsWith("3");
    }

    /**
     * Returns the live collection; callers add to it directly.
     */
    public Resources getResources() {
        return resources;
    }

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public Spine getSpine() {
        return spine;
    }

    public TableOfContents getTableOfContents() {
        return tableOfContents;
    }

    public void setTableOfContents(TableOfContents tableOfContents) {
        this.tableOfContents = tableOfContents;
    }

    public Resource getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(Resource coverImage) {
        this.coverImage = coverImage;
    }

    /**
     * The package and NCX resources are only stored here; no getter reads them back.
     */
    public void setOpfResource(Resource opfResource) {
        this.opfResource = opfResource;
    }

    public void setNcxResource(Resource ncxResource) {
        this.ncxResource = ncxResource;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
