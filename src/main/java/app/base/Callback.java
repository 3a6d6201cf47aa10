package app.base;

/**
 * Global hook type the dialog library holds (DialogX.callback).
 */
public interface Callback {
}
