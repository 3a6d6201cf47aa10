package shelf;

/**
 * Told when the check state of shelf books changes in edit mode.
 */
public interface OnSelfCheckBookListener {
    void onBookCheckedChanged(boolean checked);
}
