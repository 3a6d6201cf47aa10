package app.epub;

/**
 * What EpubReader calls with each book it has read.
 */
public interface EpubBookCallback {
    /**
     * EpubReader casts its callback to SharedCallback, so DEFAULT must stay a SharedCallback.
     */
    EpubBookCallback DEFAULT = androidx.constraintlayout.core.state.SharedCallback.BOOK_READ;
}
