package com.galmera.signature.app;

import unnamed.LoginApi;
import unnamed.HttpDataSource;
import unnamed.ApiService;
import unnamed.RetrofitClient;
import unnamed.LocalDataSource;

public class DemoRepositoryProvider {
    /**
     * A new repository is built on each call unless the getInstance methods it calls return shared
     * instances.
     */
    public static LoginApi provideDemoRepository() {
        return LoginApi.getInstance(HttpDataSource.getInstance(RetrofitClient.getInstance().create(ApiService.class)), LocalDataSource.getInstance());
    }
}
