/*
 * Passes the given key, with one fixed resource bundle name, to I18nBase.lookupString and returns
 * its result.
 */
package unnamed;

final class BmpStrings extends I18nBase {
    static String getString(String key) {
        return I18nBase.lookupString("com.github.jaiimageio.impl.plugins.bmp.I18N", key);
    }
}
