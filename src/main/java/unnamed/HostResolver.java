package unnamed;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Interface to resolve a hostname.
 */
@Deprecated
public interface HostResolver {

    /**
     *
     * @param hostname the hostname to be resolved.
     * @return the resolved InetAddress.
     */
    InetAddress resolve(String hostname) throws IOException;

}
