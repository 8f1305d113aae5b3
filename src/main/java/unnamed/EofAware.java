/*
 * Declares a single query reporting whether an end-of-file state has been reached.
 */
package unnamed;

public interface EofAware {
    boolean isEof();
}
