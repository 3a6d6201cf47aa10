package app.loader;

import java.util.List;

/**
 * Receives the files a book loader found.
 */
public interface BookLoadCallback {
    void updateList(List list);
}
