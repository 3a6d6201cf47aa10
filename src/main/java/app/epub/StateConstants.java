package app.epub;

public interface StateConstants {
    /**
     * EpubReader casts its callback to b_2, so DEFAULT must stay a b_2.
     */
    StateConstants DEFAULT = androidx.constraintlayout.core.state.b_2.j;
}
