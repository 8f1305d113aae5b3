/*
 * Assembles the home ApiService4 from a HomeRemoteDataSource wrapping Retrofit's ApiService plus
 * the shared LocalDataSource.
 */
package unnamed;

import me.goldze.mvvmhabit.data.LocalDataSource;

public class HomeModule {
    public static ApiService4 provideHomeRepository(){
        return ApiService4.getInstance(
                HomeRemoteDataSource.getInstance(
                        RetrofitClient.getInstance().create(ApiService.class)),
                LocalDataSource.getInstance()
        );
    }
}
