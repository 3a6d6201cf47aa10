/*
 * Declares a single lookup that returns the section name for a given position.
 */
package app.scroller;

public interface SectionNameProvider {
    String getSectionName(int position);
}
