/*
 * Creates view models by reflection, giving each one the Application and, when its constructor
 * asks for one, a shared repository. getInstance keeps one factory for the process. create scans
 * the view model's public constructors, asks repositoryFor for the second argument, and falls back
 * to a one-argument Application constructor. repositoryFor builds each repository lazily and then
 * hands the same object to every view model that needs that type.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * The feature modules' view model factory: a view model that takes (Application, repository) gets
 * its module's repository (DataRepository for module_my, ContractRepository for module_contract,
 * ApiService4 for module_home, HomeRepository for module_message), each built once by its
 * provider; one that takes only the Application gets that.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;
    private final Application mApplication;
    private DataRepository dataRepository;
    private ContractRepository contractRepository;
    private ApiService4 homeRepository;
    private HomeRepository messageRepository;

    private AppViewModelFactory(Application application) {
        this.mApplication = application;
    }

    /**
     * Double-checked locking on the volatile field: only the first caller's Application is kept,
     * and later arguments are ignored.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application);
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> cls) {
        try {
            // getConstructors returns constructors in no fixed order, so if two two-argument
            // constructors matched, either could be used. The first parameter may be Application
            // or any supertype of it.
            for (Constructor<?> c : cls.getConstructors()) {
                Class<?>[] p = c.getParameterTypes();
                if (p.length == 2 && p[0].isAssignableFrom(Application.class)) {
                    Object repository = repositoryFor(p[1]);
                    // A null means the second type is none of the four repositories, so the scan
                    // moves on and may end at the Application-only constructor.
                    if (repository != null) {
                        return (T) c.newInstance(mApplication, repository);
                    }
                }
            }
            return cls.getConstructor(Application.class).newInstance(mApplication);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + cls.getName(), e);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the view model's constructor is rethrown with its own
            // cause, not the reflection wrapper.
            throw new RuntimeException("Cannot create " + cls.getName(), e.getCause());
        }
    }

    /**
     * Synchronized so that two threads creating view models at once cannot build the same
     * repository twice. A type other than these four yields null.
     */
    private synchronized Object repositoryFor(Class<?> type) {
        if (type == DataRepository.class) {
            if (dataRepository == null) {
                dataRepository = DataRepositoryProvider.provideDataRepository();
            }
            return dataRepository;
        }
        if (type == ContractRepository.class) {
            if (contractRepository == null) {
                contractRepository = ContractRepositoryProvider.provideContractRepository();
            }
            return contractRepository;
        }
        if (type == ApiService4.class) {
            if (homeRepository == null) {
                homeRepository = HomeModule.provideHomeRepository();
            }
            return homeRepository;
        }
        if (type == HomeRepository.class) {
            if (messageRepository == null) {
                messageRepository = HomeRepositoryProvider.provideHomeRepository();
            }
            return messageRepository;
        }
        return null;
    }
}
