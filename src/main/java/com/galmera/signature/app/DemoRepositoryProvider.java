/*
 * Builds the LoginApi used by the view model factory from an HTTP data source over a Retrofit
 * ApiService3 and the local data source.
 */
package com.galmera.signature.app;

import unnamed.LoginApi;
import unnamed.HttpDataSource;
import unnamed.ApiService3;
import unnamed.RetrofitClient;
import me.goldze.mvvmhabit.data.LocalDataSource;

public class DemoRepositoryProvider {
    public static LoginApi provideDemoRepository() {
        return LoginApi.getInstance(HttpDataSource.getInstance(RetrofitClient.getInstance().create(ApiService3.class)), LocalDataSource.getInstance());
    }
}
