/*
 * Builds module_my's DataRepository on each call from an ApiService3 created by RetrofitClient,
 * passed through HttpDataSource.getInstance, together with the LocalDataSource instance.
 */
package unnamed;

import me.goldze.mvvmhabit.data.LocalDataSource;

public class DataRepositoryProvider {

    public static DataRepository provideDataRepository() {
        // The module_my repository passes every call to the ApiService3-backed remote source.
        return DataRepository.getInstance(HttpDataSource.getInstance(RetrofitClient.getInstance().create(ApiService3.class)), LocalDataSource.getInstance());
    }
}
