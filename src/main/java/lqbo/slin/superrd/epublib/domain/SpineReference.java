/*
 * Wraps one Resource as an entry of the spine; the wrapped resource cannot be changed after
 * construction.
 */
package lqbo.slin.superrd.epublib.domain;

import java.io.Serializable;

/**
 * One entry of the reading order.
 */
public class SpineReference implements Serializable {
    private final Resource resource;

    public SpineReference(Resource resource) {
        this.resource = resource;
    }

    public Resource getResource() {
        return resource;
    }
}
