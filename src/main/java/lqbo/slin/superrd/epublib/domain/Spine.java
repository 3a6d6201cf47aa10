/*
 * Holds the book's reading order as a mutable list of SpineReference, handed out directly so
 * callers add entries to it. It also holds the resource used as the table of contents, which stays
 * null until set.
 */
package lqbo.slin.superrd.epublib.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The reading order of the book and its table-of-contents resource.
 */
public class Spine implements Serializable {
    private final List<SpineReference> spineReferences = new ArrayList<>();
    private Resource tocResource;

    public List<SpineReference> getSpineReferences() {
        return spineReferences;
    }

    public Resource getTocResource() {
        return tocResource;
    }

    public void setTocResource(Resource tocResource) {
        this.tocResource = tocResource;
    }
}
