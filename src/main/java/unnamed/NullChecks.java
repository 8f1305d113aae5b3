package unnamed;

/**
 * Static convenience methods that help a method or constructor check whether it was invoked
 * correctly (whether its <i>preconditions</i> have been met).
 */
final class NullChecks {

    /** Ensures that an object reference passed as a parameter to the calling method is not null. */
    static <T> T requireNonNull(T obj, Object notNullMessage) {
        // Returns obj unchanged so the check can be used inline. The message object is converted
        // to text only when the check fails.
        if (obj == null) {
            throw new NullPointerException(String.valueOf(notNullMessage));
        }
        return obj;
    }
}
