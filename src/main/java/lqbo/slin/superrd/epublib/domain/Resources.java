/*
 * Keeps resources keyed by href in insertion order, so getAll returns them in the order they were
 * first added. Adding another resource with an href already present replaces the earlier one but
 * keeps its position.
 */
package lqbo.slin.superrd.epublib.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The resources of a book by href (the path inside the archive).
 */
public class Resources implements Serializable {
    private final Map<String, Resource> resources = new LinkedHashMap<>();

    public Resource add(Resource resource) {
        resources.put(resource.getHref(), resource);
        return resource;
    }

    public Resource remove(String href) {
        return resources.remove(href);
    }

    /** The fragment after '#' is ignored. */
    public Resource getByHref(String href) {
        if (href == null) {
            return null;
        }
        // Example: "text/ch1.html#p3" looks up "text/ch1.html".
        int hash = href.indexOf('#');
        return resources.get(hash < 0 ? href : href.substring(0, hash));
    }

    public List<Resource> getAll() {
        return new ArrayList<>(resources.values());
    }
}
