/*
 * Callback reporting completion: onSuccess, or onFail with an int code.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess();
    void onFail(int code);
}
