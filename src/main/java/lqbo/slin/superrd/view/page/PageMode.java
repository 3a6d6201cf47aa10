package lqbo.slin.superrd.view.page;

/**
 * How a page turn is shown. Vertical modes turn by an upward/downward swipe.
 */
public enum PageMode {
    COVER, SIMULATION, SLIDE, VERTICAL_COVER, SCROLL, NONE;

    public boolean isVertical() {
        return this == VERTICAL_COVER || this == SCROLL;
    }
}
