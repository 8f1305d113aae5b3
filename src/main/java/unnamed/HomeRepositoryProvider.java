/*
 * Builds a HomeRepository from a Retrofit HomeApiService wrapped in HomeRemoteDataSource2 and the
 * LocalDataSource instance.
 */
package unnamed;

import me.goldze.mvvmhabit.data.LocalDataSource;

public class HomeRepositoryProvider {

    public static HomeRepository provideHomeRepository() {
        return HomeRepository.getInstance(HomeRemoteDataSource2.getInstance(RetrofitClient.getInstance().create(HomeApiService.class)), LocalDataSource.getInstance());
    }
}
