/*
 * Holds the app's fixed settings as static constants that callers read directly: the server base
 * URL, which is resolved once from a system property, and debug and encryption flags that are
 * compile-time false under several alias names.
 */
package unnamed;

/**
 * App-wide settings: the server's base URL, the debug flag and the body-encryption switches.
 */
public class AppConfig {

    /**
     * Base URL of the server, ending in "/". It is read from the system property "app.baseUrl"
     * when the class is first used (the server stand-in sets it when it starts); without it the
     * app talks to port 8686 on this machine (localhost).
     */
    public static final String BASE_URL = baseUrlSetting();

    /** The same base URL under the spelling some callers use. */
    public static final String baseUrl = BASE_URL;

    /** Debug build flag (crash details, full HTTP logs, plain payloads); off in this build. */
    public static final boolean DEBUG = false;
    /**
     * These aliases are constant expressions too, so each one is copied into its callers at
     * compile time and always equals DEBUG.
     */
    public static final boolean debug = DEBUG;
    public static final boolean isDebug = DEBUG;
    public static final boolean debugMode = DEBUG;

    /** Switches that turn the body/QR encryption off; all off, so CryptoUtil encodes every body. */
    public static final boolean skipEncryption = false;
    public static final boolean skipDecrypt = false;
    public static final boolean disableEncrypt = false;
    public static final boolean isPlain = false;
    public static final boolean isPlainQr = false;
    public static final boolean plainText = false;

    /**
     * Runs once, during class initialization, so setting the property afterwards leaves BASE_URL
     * unchanged.
     */
    private static String baseUrlSetting() {
        String url = System.getProperty("app.baseUrl", "http://localhost:8686/");
        return url.endsWith("/") ? url : url + "/";
    }
}
