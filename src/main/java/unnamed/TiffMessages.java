package unnamed;

/**
 * Wrapper to provide convenience access to localized messages.
 */
final class TiffMessages extends I18nBase {
    /**
     * Resolves the key in the TIFF plugin's I18N message bundle.
     */
    static String getMessage(String key) {
        return I18nBase.lookup("com.github.jaiimageio.impl.plugins.tiff.I18N", key);
    }
}
