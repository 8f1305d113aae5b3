/*
 * A single-method callback, so a caller can pass a lambda or a method reference.
 */
package unnamed;

/**
 * Told the index of each guide page as it is shown.
 */
public interface PageChangeListener {
    void onPageChanged(int page);
}
