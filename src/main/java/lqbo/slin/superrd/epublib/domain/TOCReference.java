/*
 * A node of the table-of-contents tree. Title, resource and fragment are fixed at construction,
 * while sub-entries are added through the live list returned by getChildren.
 */
package lqbo.slin.superrd.epublib.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A table-of-contents entry: title, target resource, optional fragment and sub-entries.
 */
public class TOCReference implements Serializable {
    private final String title;
    private final Resource resource;
    private final String fragmentId;
    private final List<TOCReference> children = new ArrayList<>();

    public TOCReference(String title, Resource resource, String fragmentId) {
        this.title = title;
        this.resource = resource;
        this.fragmentId = fragmentId;
    }

    public String getTitle() {
        return title;
    }

    public Resource getResource() {
        return resource;
    }

    public String getFragmentId() {
        return fragmentId;
    }

    public List<TOCReference> getChildren() {
        return children;
    }

    @Override
    public String toString() {
        // Example: "Part 1" on p1.html with one child "Ch 1" on c1.html prints "Part 1 -> p1.html
        // [Ch 1 -> c1.html]". Deeper levels nest further brackets, and a null resource prints an
        // empty href.
        return title + " -> " + (resource == null ? "" : resource.getHref()) + (children.isEmpty() ? "" : " " + children);
    }
}
