package app.dialog;

/**
 * A reading-history entry's menu; callback is the row handler of the history list it belongs to.
 */
public class HistoryMenu {
    public Object callback;
}
