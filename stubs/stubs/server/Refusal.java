// Part of the server stand-in (see SignServer): a request the server refuses, with the result code
// and message it answers with.
package stubs.server;

public class Refusal extends RuntimeException {
    public final String code;

    public Refusal(String code, String message) {
        super(message);
        this.code = code;
    }

    /** A plain business refusal (code 20001). */
    public Refusal(String message) {
        this("20001", message);
    }
}
