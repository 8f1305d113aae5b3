/*
 * Adds only a static factory that returns what SignetRepository.getInstance gives for the given
 * ApiService3, typed as this interface, so callers get the ApiService2 calls without naming
 * SignetRepository.
 */
package unnamed;

/**
 * The remote source behind the module_my repository and the app's LoginApi: the ApiService2 calls,
 * made over the ApiService3 endpoints (SignetRepository).
 */
public interface HttpDataSource extends ApiService2 {

    static HttpDataSource getInstance(ApiService3 api) {
        return SignetRepository.getInstance(api);
    }
}
