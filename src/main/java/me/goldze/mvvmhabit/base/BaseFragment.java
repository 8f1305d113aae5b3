/*
 * The fragment sits in AppManager's fragment stack from onCreate to onDestroy. The view model, the
 * UI-event observers and the binding's lifecycle owner are set up in onViewCreated. The events are
 * observed with getViewLifecycleOwner, so they stop when the view is destroyed, even while the
 * fragment itself lives on and later builds a new view.
 */
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import me.goldze.mvvmhabit.base.bean.UserData;
import unnamed.CacheManager;
import unnamed.InfoPreferences;

/**
 * Fragment counterpart of BaseActivity: initParam in onCreate; layout, binding and view model in
 * onCreateView; then initData and initViewObservable once the view exists.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    /**
     * Null until onCreateView; onDestroyView unbinds it but keeps the reference.
     */
    protected V binding;
    protected VM viewModel;
    private int viewModelId;
    /**
     * Created on the first showDialog with the activity as context, then reused.
     */
    private ProgressDialog dialog;
    private InfoPreferences userType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeFragment in onDestroy, so the fragment stays listed while its view is
        // destroyed and rebuilt.
        AppManager.getAppManager().addFragment(this);
        // Runs before any view or view model exists, so binding and viewModel are still null here.
        initParam();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog belongs to the activity's window and would stay up after this view is gone.
        dismissDialog();
        if (binding != null) {
            binding.unbind();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModelId = initVariableId();
        viewModel = initViewModel();
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
                modelClass = arg instanceof Class ? (Class) arg
                        : (Class) ((ParameterizedType) arg).getRawType();
            } else {
                modelClass = BaseViewModel.class;
            }
            // Same lookup as BaseActivity; it runs for every new view, and the provider returns
            // this fragment's existing instance each time.
            viewModel = (VM) new ViewModelProvider(this).get(modelClass);
        }
        binding.setVariable(viewModelId, viewModel);
        // The view's lifecycle, not the fragment's, so layout expressions stop updating with the
        // view.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Tied to the fragment's lifecycle; adding the same observer again for a later view is
        // ignored by the lifecycle registry.
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
        registorUIChangeLiveDataCallBack();
        initData();
        initViewObservable();
    }

    protected void registorUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.showDialogEvent.observe(getViewLifecycleOwner(), this::showDialog);
        // showDialog always makes the dialog cancelable, so cancel is turned off afterwards, and a
        // later showDialog makes it cancelable again. The null check covers a detached fragment,
        // where no dialog was ever created.
        uc.showDialog1Event.observe(getViewLifecycleOwner(), title -> {
            showDialog(title);
            if (dialog != null) {
                dialog.setCancelable(false);
            }
        });
        uc.dismissDialogEvent.observe(getViewLifecycleOwner(), v -> dismissDialog());
        uc.startActivityEvent.observe(getViewLifecycleOwner(), params -> {
            Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            startActivity(clz, bundle);
        });
        // Finishes the hosting activity; does nothing once detached.
        uc.finishEvent.observe(getViewLifecycleOwner(), v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        uc.onBackPressedEvent.observe(getViewLifecycleOwner(), v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }

    public void showDialog(String title) {
        // No dialog while detached or while the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
        }
        dialog.setMessage(TextUtils.isEmpty(title) ? null : title);
        dialog.setCancelable(true);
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
        startActivity(new Intent(getContext(), clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Fragment.startActivity, which throws IllegalStateException when the fragment is not
        // attached.
        startActivity(intent);
    }

    /**
     * The logged-in user from the cache (null when nobody is logged in).
     */
    public UserData getUser() {
        // Same cache key as BaseActivity.getUserData, read afresh on each call; the fragment keeps
        // no user field.
        return CacheManager.INSTANCE.find("signaTureInformation", UserData.class);
    }

    public UserData getUser_2() {
        return getUser();
    }

    public InfoPreferences getUserType() {
        if (userType == null) {
            // The application context lets the preferences object outlive this fragment without
            // holding its activity.
            userType = new InfoPreferences(requireContext().getApplicationContext(), "Information");
        }
        return userType;
    }

    public String getAES(Map<String, ?> map) {
        // Throws NullPointerException until onViewCreated sets viewModel, for example when called
        // from initParam.
        return viewModel.getAES(map);
    }

    public String getAESAny(Map<String, ?> map) {
        return viewModel.getAESAny(map);
    }

    public void initParam() {
    }

    /**
     * The layout id of the fragment.
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * The BR id of the view-model variable in the layout.
     */
    public abstract int initVariableId();

    /**
     * Null makes onViewCreated build the view model by reflection from the type argument VM.
     */
    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
