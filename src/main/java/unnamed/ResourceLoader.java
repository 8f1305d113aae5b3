/*
 * Opens a class-path resource, buffered, and throws FileNotFoundException with its name instead of
 * returning null.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Opens a file bundled on the class path, such as pinyin4j's pinyindb tables.
 */
class ResourceLoader {

    static InputStream openResource(String name) throws FileNotFoundException {
        // A name without a leading / resolves relative to this class's package.
        InputStream in = ResourceLoader.class.getResourceAsStream(name);
        if (in == null) {
            throw new FileNotFoundException(name);
        }
        return new BufferedInputStream(in);
    }
}
