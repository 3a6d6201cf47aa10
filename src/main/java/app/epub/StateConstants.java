package app.epub;

public interface StateConstants {
    /**
     * EpubReader casts its callback to SharedCallback, so DEFAULT must stay a SharedCallback.
     */
    StateConstants DEFAULT = androidx.constraintlayout.core.state.SharedCallback.BOOK_READ;
}
