package app.epub;

/**
 * What EpubReader calls with each book it has read.
 */
public interface EpubBookCallback {
    /**
     * EpubReader casts its callback to b_2, so DEFAULT must stay a b_2.
     */
    EpubBookCallback DEFAULT = androidx.constraintlayout.core.state.b_2.j;
}
