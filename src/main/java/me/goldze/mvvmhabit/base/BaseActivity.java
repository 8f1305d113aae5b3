/*
 * A subclass supplies a layout id and a variable id. The view model comes from initViewModel or,
 * when that is null, from ViewModelProvider using the second type argument of the subclass's
 * declared superclass. The view model's UIChangeLiveData events are observed with this screen as
 * owner, so they stop with it. One progress dialog is reused across shows, and default-network
 * changes reach updateNetConnectionStatus until onDestroy unregisters the callback.
 */
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.utils.FullScreenUtil;
import unnamed.CacheManager;
import unnamed.InfoPreferences;

/**
 * Screen of the app: inflates the data-binding layout of initContentView, binds the view model of
 * initViewModel to the variable initVariableId, and runs the UI events the view model raises
 * (progress dialog, start another screen, finish, back). Order in onCreate: initParam, layout and
 * binding, initData, initViewObservable.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    /**
     * Set inside onCreate after initParam, so it is null there and ready from initData on.
     */
    public V binding;
    protected VM viewModel;
    private int viewModelId;
    /**
     * Created on first show and reused, so each show rewrites its message and cancelable flag.
     */
    private ProgressDialog dialog;
    public FullScreenUtil fullScreenUtil = new FullScreenUtil();
    /**
     * The logged-in user as cached when the screen was created or last came back to the front
     * (null when nobody is logged in). A field, because Android's Context.getUser() takes the
     * getter's name; getUserData() reads the cache afresh.
     */
    public UserData user;
    /**
     * Null when not registered or when registration threw; unregisterNetworkCallback checks it.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    private InfoPreferences userType;
    /**
     * Network callbacks come on a system thread; their results are posted through this handler to
     * the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initParam, so the user is there through all of onCreate.
        user = getUserData();
        initParam();
        initViewDataBinding(savedInstanceState);
        // Must follow initViewDataBinding, which creates the view model whose events it observes.
        registorUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
        registerNetworkCallback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again each time the screen returns to the front, so a login or logout made in
        // another screen is seen here.
        user = getUserData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkCallback();
        // A dialog still showing on a destroyed activity would leak its window.
        dismissDialog();
        if (binding != null) {
            binding.unbind();
        }
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        // Inflates and installs the layout in one step and returns the generated binding.
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        viewModel = initViewModel();
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // Index 1 is VM: for Login extends BaseActivity<ActivityLoginBinding,
                // LoginViewModel> it gives LoginViewModel, and a parameterized VM such as
                // ListViewModel<Item> gives its raw class.
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
                modelClass = arg instanceof Class ? (Class) arg
                        : (Class) ((ParameterizedType) arg).getRawType();
            } else {
                // When the direct superclass has no type arguments, as for a subclass of a
                // concrete screen, a plain BaseViewModel is made.
                modelClass = BaseViewModel.class;
            }
            // The provider keeps the model across configuration changes, so a recreated screen
            // gets the same instance.
            viewModel = (VM) new ViewModelProvider(this).get(modelClass);
        }
        // If the layout has no variable with this id, setVariable returns false and the layout
        // gets no view model.
        binding.setVariable(viewModelId, viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
    }

    protected void registorUIChangeLiveDataCallBack() {
        // Each event is routed to the matching method here, so the view model drives the screen
        // without holding it.
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.showDialogEvent.observe(this, this::showDialog);
        uc.showDialog1Event.observe(this, this::showDialog1);
        uc.dismissDialogEvent.observe(this, v -> dismissDialog());
        uc.startActivityEvent.observe(this, params -> {
            Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
            // The bundle may be absent; startActivity then adds no extras.
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            startActivity(clz, bundle);
        });
        uc.finishEvent.observe(this, v -> finish());
        uc.onBackPressedEvent.observe(this, v -> onBackPressed());
    }

    public void showDialog(String title) {
        showDialog(title, true);
    }

    /**
     * The progress dialog that the user cannot cancel (it stays until dismissDialog).
     */
    public void showDialog1(String title) {
        showDialog(title, false);
    }

    public void showDialog(String title, boolean cancelable) {
        // No dialog for a finishing or destroyed activity, where showing a window would throw.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(TextUtils.isEmpty(title) ? null : title);
        dialog.setCancelable(cancelable);
        // Calling again while visible only updates the message and cancelable flag.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The logged-in user from the cache (null when nobody is logged in); usable before the view
     * model exists. (Activities have no getUser of this kind: Context.getUser is the Android user.)
     */
    public UserData getUserData() {
        // Same cache key as BaseFragment.getUser, so both read the same stored user.
        return CacheManager.INSTANCE.find("signaTureInformation", UserData.class);
    }

    public UserData getUser_2() {
        return getUserData();
    }

    public UserData getUserInfo() {
        return getUserData();
    }

    public VM getViewModel() {
        return viewModel;
    }

    public InfoPreferences getUserType() {
        if (userType == null) {
            // Built on first use, with the same preference name as BaseFragment.
            userType = new InfoPreferences(this, "Information");
        }
        return userType;
    }

    public String getAES(Map<String, ?> map) {
        // Throws NullPointerException before initViewDataBinding sets viewModel, for example when
        // called from initParam.
        return viewModel.getAES(map);
    }

    public String getAESAny(Map<String, ?> map) {
        return viewModel.getAESAny(map);
    }

    /**
     * Called on the main thread with true when the device gets a network and false when it loses
     * it.
     */
    public void updateNetConnectionStatus(Boolean isConnected) {
    }

    private void registerNetworkCallback() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                mainHandler.post(() -> updateNetConnectionStatus(true));
            }

            @Override
            public void onLost(Network network) {
                mainHandler.post(() -> updateNetConnectionStatus(false));
            }
        };
        try {
            cm.registerDefaultNetworkCallback(networkCallback);
        } catch (RuntimeException e) {
            // Cleared so onDestroy does not try to unregister it; the screen then gets no status
            // updates.
            networkCallback = null;
        }
    }

    private void unregisterNetworkCallback() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null && networkCallback != null) {
            try {
                // Unregistering a callback the system no longer holds throws, hence the catch.
                cm.unregisterNetworkCallback(networkCallback);
            } catch (RuntimeException ignored) {
            }
        }
        networkCallback = null;
    }

    public void initParam() {
    }

    /**
     * The layout id of the screen.
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * The BR id of the view-model variable in the layout.
     */
    public abstract int initVariableId();

    /**
     * The screen's view model; null makes one from the class given as VM.
     */
    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
