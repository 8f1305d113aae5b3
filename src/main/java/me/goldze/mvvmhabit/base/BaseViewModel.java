/*
 * Base view model that owns the screen's model, a set of RxJava subscriptions ended in onCleared,
 * and one-shot UI events that the screen observes through getUC(). Helpers such as showDialog,
 * startActivity, finish and onBackPressed only post to that holder, so the view model never
 * touches a view. It also reads the cached user and the session preferences, and turns request
 * maps into encrypted JSON.
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.base.bean.UserData;
import unnamed.CacheManager;
import unnamed.CryptoUtil;
import unnamed.InfoPreferences;
import unnamed.SingleLiveEvent;

/**
 * View model of every screen. M is the repository or API the screen talks to. The screen
 * (BaseActivity / BaseFragment) observes the UI events in getUC(): progress dialog, navigation,
 * finish and back.
 */
public class BaseViewModel<M> extends AndroidViewModel implements DefaultLifecycleObserver, Consumer<Disposable> {
    /**
     * Public and may be null, since the one-argument constructor passes null; subclasses that need
     * a repository must use the two-argument constructor.
     */
    public M model;
    private UIChangeLiveData uiChange;
    /**
     * Built in the constructor and only cleared in onCleared, never disposed, so it keeps
     * accepting subscriptions; the null check in addSubscribe is only a guard.
     */
    private CompositeDisposable mCompositeDisposable;
    private InfoPreferences userType;
    /**
     * Weak, so that a view model, which survives configuration changes, does not keep a destroyed
     * activity or fragment in memory.
     */
    private WeakReference<LifecycleOwner> lifecycle;

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * The screen that shows this view model (BaseActivity / BaseFragment inject themselves);
     * requests run through RxHelper with it are dropped when that screen is destroyed.
     */
    public void injectLifecycleProvider(LifecycleOwner owner) {
        this.lifecycle = new WeakReference<>(owner);
    }

    public LifecycleOwner getLifecycleProvider() {
        // Null before any injection or once the owner has been garbage collected, so callers must
        // check the result.
        return lifecycle == null ? null : lifecycle.get();
    }

    /**
     * Subscriptions added here are disposed when the view model is cleared.
     */
    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Events are posted, so a view model may raise them from any thread; the screen receives them
     * on the main thread in the order they were raised.
     */
    /**
     * A request passed to doOnSubscribe(viewModel) is kept like addSubscribe, so it is disposed
     * with the view model.
     */
    @Override
    public void accept(Disposable disposable) {
        addSubscribe(disposable);
    }

    public UIChangeLiveData getUC() {
        // Created on first use; every helper goes through this method, so all events share one
        // holder per view model.
        if (uiChange == null) {
            uiChange = new UIChangeLiveData();
        }
        return uiChange;
    }

    public void showDialog() {
        showDialog("");
    }

    public void showDialog(int resId) {
        // An unknown resource id throws Resources.NotFoundException before anything is posted.
        showDialog(getApplication().getString(resId));
    }

    public void showDialog(String title) {
        getUC().showDialogEvent.postValue(title);
    }

    /**
     * The progress dialog that the user cannot cancel (it stays until dismissDialog).
     */
    public void showDialog1() {
        showDialog1("");
    }

    public void showDialog1(int resId) {
        showDialog1(getApplication().getString(resId));
    }

    public void showDialog1(String title) {
        getUC().showDialog1Event.postValue(title);
    }

    public void dismissDialog() {
        getUC().dismissDialogEvent.postValue(null);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        // CLASS is always present and BUNDLE only for a non-null bundle; for example,
        // startActivity(X.class) posts a one-entry map, so the screen must treat a missing BUNDLE
        // as no extras.
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        getUC().startActivityEvent.postValue(params);
    }

    public void finish() {
        getUC().finishEvent.postValue(null);
    }

    public void onBackPressed() {
        getUC().onBackPressedEvent.postValue(null);
    }

    /**
     * The logged-in user, as the login stored it in the cache (null when nobody is logged in).
     */
    public UserData getUser() {
        return CacheManager.INSTANCE.find("signaTureInformation", UserData.class);
    }

    public UserData getUser_2() {
        // Reads the same cache key and type as getUser.
        return CacheManager.INSTANCE.find("signaTureInformation", UserData.class);
    }

    /**
     * The stored session values (token, company id, phone ...), kept in the "Information"
     * preferences.
     */
    public InfoPreferences getUserType() {
        if (userType == null) {
            // One instance per view model, opened again after the view model is recreated.
            userType = new InfoPreferences(getApplication(), "Information");
        }
        return userType;
    }

    /**
     * The request parameters (any map the screens build) as JSON, encrypted for the request body;
     * null when encryption fails.
     */
    public String getAES(Map<String, ?> map) {
        // Gson writes the map's entries as one JSON object, nested maps and lists included, before
        // it is encrypted.
        return encrypt(new Gson().toJson(map));
    }

    /**
     * As getAES, for maps whose values are not all strings (booleans, lists).
     */
    public String getAESAny(Map<String, ?> map) {
        return encrypt(new Gson().toJson(map));
    }

    private static String encrypt(String json) {
        try {
            return CryptoUtil.Encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The screen that shows this view model is destroyed.
     */
    public void onDestroy() {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Lifecycle callback forwarded to the no-argument hook that subclasses override; it runs
        // only if this view model is registered as an observer.
        onDestroy();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every request still running, so no result arrives after the view model is gone.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    public static final class UIChangeLiveData {
        /**
         * Carries the title, which is an empty string when none was given.
         */
        public final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<String> showDialog1Event = new SingleLiveEvent<>();
        /**
         * Void events are posted with null; only their arrival matters.
         */
        public final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();
    }

    public static final class ParameterField {
        public static final String CLASS = "CLASS";
        public static final String BUNDLE = "BUNDLE";
    }
}
