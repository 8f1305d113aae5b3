/*
 * Callback taking a boxed Boolean connection status, so null may arrive.
 */
package unnamed;

public interface NetworkStatusListener {
    void updateNetConnectionStatus(Boolean status);
}
