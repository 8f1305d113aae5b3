/*
 * Lazily created singleton factory that builds the app's view models. Each one receives the
 * Application and a shared LoginApi obtained once from DemoRepositoryProvider. create picks the
 * first listed class that the requested class is assignable from, and throws for anything else.
 * destroyInstance drops the singleton, so the next getInstance call builds a new factory and
 * repository.
 */
package com.galmera.signature.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galmera.signature.ui.EmptyDialogViewModel;
import com.galmera.signature.ui.account.RetrieveYourAccountViewModel;
import com.galmera.signature.ui.login.LoginViewModel;
import com.galmera.signature.ui.main.MainViewModel;
import com.galmera.signature.ui.network.NetWorkViewModel;
import com.galmera.signature.ui.show.ShowViewModel;

import unnamed.LoginApi;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @SuppressLint({"StaticFieldLeak"})
    private static volatile AppViewModelFactory INSTANCE;
    private final Application mApplication;
    private final LoginApi mRepository;

    private AppViewModelFactory(Application application, LoginApi repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    /**
     * Double-checked locking on the volatile field. Only the first call's application is kept;
     * later arguments are ignored until destroyInstance runs.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, DemoRepositoryProvider.provideDemoRepository());
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom is true when cls is the listed class or one of its supertypes, so
        // branch order decides the match. For example, create(ViewModel.class) hits this first
        // branch and returns a NetWorkViewModel.
        if (cls.isAssignableFrom(NetWorkViewModel.class)) {
            return (T) new NetWorkViewModel(this.mApplication, this.mRepository);
        }
        if (cls.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(this.mApplication, this.mRepository);
        }
        if (cls.isAssignableFrom(ShowViewModel.class)) {
            return (T) new ShowViewModel(this.mApplication, this.mRepository);
        }
        if (cls.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(this.mApplication, this.mRepository);
        }
        if (cls.isAssignableFrom(RetrieveYourAccountViewModel.class)) {
            return (T) new RetrieveYourAccountViewModel(this.mApplication, this.mRepository);
        }
        if (cls.isAssignableFrom(EmptyDialogViewModel.class)) {
            return (T) new EmptyDialogViewModel(this.mApplication, this.mRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + cls.getName());
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }
}
