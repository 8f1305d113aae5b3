/*
 * Factory that builds an HttpTransport from a config's url, headers, body and method.
 */
package unnamed;

public final class TransportFactoryImpl implements Transport.TransportFactory {

    public TransportFactoryImpl() {

    }

    @Override
    public Transport create(Transport.TransportConfig transportConfig) {
        return new HttpTransport(transportConfig.url, transportConfig.headers, transportConfig.body, transportConfig.method);
    }
}
