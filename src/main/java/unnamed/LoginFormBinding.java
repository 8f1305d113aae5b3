/*
 * Binds a login form layout to a LoginViewModel using the AndroidX data binding runtime. The
 * constructor collects the inflated views into slots. setViewModel, or a change to any of five
 * observed fields, sets bits in dirtyFlags and requests a rebind. executeBindings then snapshots
 * and clears those bits, reads only the model values whose bits are set, and pushes them into the
 * views. Two inverse listeners carry user name and password edits back into the model's
 * ObservableFields, so those two fields are two-way, and dirtyFlags is only touched while holding
 * the lock on this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galmera.signature.R;
import com.galmera.signature.ui.login.LoginViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoginFormBinding extends LoginFormBindingBase {

    /**
     * Null because this layout has no included layouts for the runtime to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots in the array built by mapBindings, for views found by id rather than
     * by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Runs through the text watcher installed in executeBindings after the user edits the user
     * name field. It copies the current text into viewModel.getUserName() and does nothing if the
     * model or that field is null. The set then reaches onChangeViewModelUserName, which marks bit
     * 0x8 for the next rebind.
     */
    private androidx.databinding.InverseBindingListener userNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String x = TextViewBindingAdapter.getTextString(userNameView);

            LoginViewModel townBandModel = viewModel;
            // townBandModel != null
            boolean townBandModelJavaLangObjectNull = (townBandModel) != (null);
            if (townBandModelJavaLangObjectNull) {



                ObservableField<String> townViewGetBandX = townBandModel.getUserName();
                // townBandModel.getUserName() != null
                boolean townViewModelX2NotNull = (townViewGetBandX) != (null);
                if (townViewModelX2NotNull) {
                    townViewGetBandX.set(x);
                }
            }
        }
    };
    /**
     * Same path as userNameWatcher for the password field: the text goes into getPassword(), which
     * marks bit 0x10.
     */
    private androidx.databinding.InverseBindingListener passwordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String x = TextViewBindingAdapter.getTextString(passwordView);

            LoginViewModel townBandModel = viewModel;
            // townBandModel != null
            boolean townBandModelJavaLangObjectNull = (townBandModel) != (null);
            if (townBandModelJavaLangObjectNull) {



                ObservableField<String> townViewGetBandX = townBandModel.getPassword();
                // townBandModel.getPassword() != null
                boolean townViewModelX2NotNull = (townViewGetBandX) != (null);
                if (townViewModelX2NotNull) {
                    townViewGetBandX.set(x);
                }
            }
        }
    };
    private final RelativeLayout rootLayout;

    private final TextView codeView;

    private final Button loginButton;

    private final TextView linkView;

    private final TextView registerView;
    /**
     * Bits: 0x1 isClickable, 0x2 isChecked, 0x4 code, 0x8 userName, 0x10 password, 0x20 view model
     * replaced, 0x40 full invalidation, and 0x7f covers all of them. The initial -1 has every bit
     * set until the constructor's invalidateAll replaces it with 0x40.
     */
    private long dirtyFlags = -1;

    public LoginFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks the runtime to gather 13 views from the layout into an array, using binding tags
        // and sViewsWithIds, which the private constructor then unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));


    }

    private LoginFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange
        // and in the updateRegistration calls.
        super(bindingComponent, root, 5
                , (CheckBox) bindings[7]
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[8]
                , (Spinner) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
        );
        this.checkBox.setTag(null);
        this.userNameView.setTag(null);
        this.passwordView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeView = (TextView) bindings[3];
        this.codeView.setTag(null);
        this.loginButton = (Button) bindings[4];
        this.loginButton.setTag(null);
        this.linkView = (TextView) bindings[5];
        this.linkView.setTag(null);
        this.registerView = (TextView) bindings[6];
        this.registerView.setTag(null);

        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);

        // Sets bit 0x40 so the first executeBindings reads every field and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x40 from construction, means executeBindings still has
            // work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 alone is enough: every mask tested in
            // executeBindings contains it.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isClickable, 1 isChecked, 2
        // code, 3 userName, 4 password. Returning true tells the runtime a rebind is needed, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsClickable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelIsChecked((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change to the observable's whole value, sets the isClickable bit 0x1; any
     * other id is ignored and returns false.
     */
    private boolean onChangeViewModelIsClickable(ObservableBoolean ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeViewModelIsClickable, marking bit 0x2 for isChecked.
     */
    private boolean onChangeViewModelIsChecked(ObservableBoolean ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * This and the next two handlers follow the same rule for code, userName and password, with
     * bits 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelCode(ObservableField<String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserName(ObservableField<String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or a field is null: null text,
        // unchecked, and not clickable.
        boolean viewModelIsClickableGet = false;
        ObservableBoolean viewModelIsChecked = null;
        BindingCommand<Boolean> viewModelOnClickCommand = null;
        ObservableField<String> viewModelCode = null;
        java.lang.String viewModelCodeGet = null;
        BindingCommand viewModelRegisterClickCommand = null;
        BindingCommand<Boolean> viewModelUserNameFocusCommand = null;
        BindingCommand viewModelCodeClickCommand = null;
        BindingCommand viewModelLoginClickCommand = null;
        BindingCommand viewModelLinkClickCommand = null;
        java.lang.String viewModelUserNameGet = null;
        boolean viewModelIsCheckedGet = false;
        LoginViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelUserName = null;
        ObservableField<String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        ObservableBoolean viewModelIsClickable = null;

        // First phase: read model values for each group whose bits are set; the later checks write
        // them to the views. For example, setViewModel leaves 0x20, which every group mask here
        // contains, so all groups reload. A lone user name edit leaves 0x8, so only the 0x68 group
        // runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isClickable
                        viewModelIsClickable = viewModel.isClickable();
                    }
                    // Called even with null, so an observable that was replaced or cleared in slot
                    // 0 stops being watched and a new one starts reporting to onFieldChange.
                    updateRegistration(0, viewModelIsClickable);


                    if (viewModelIsClickable != null) {
                        // read ViewModel.isClickable.get()
                        viewModelIsClickableGet = viewModelIsClickable.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isChecked
                        viewModelIsChecked = viewModel.isChecked();
                    }
                    updateRegistration(1, viewModelIsChecked);


                    if (viewModelIsChecked != null) {
                        // read ViewModel.isChecked.get()
                        viewModelIsCheckedGet = viewModelIsChecked.get();
                    }
            }
            // The commands are read as plain values, not observables, so they reload only when the
            // view model is replaced (0x20) or on full invalidation (0x40).
            if ((dirtyFlags & 0x60L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.getOnClickCommand()
                        viewModelOnClickCommand = viewModel.getOnClickCommand();
                        // read ViewModel.retrieveOnClickCommand
                        viewModelRegisterClickCommand = viewModel.retrieveOnClickCommand;
                        // read ViewModel.toggleCommand
                        viewModelUserNameFocusCommand = viewModel.toggleCommand;
                        // read ViewModel.hqyzmOnClickCommand
                        viewModelCodeClickCommand = viewModel.hqyzmOnClickCommand;
                        // read ViewModel.loginOnClickCommand
                        viewModelLoginClickCommand = viewModel.loginOnClickCommand;
                        // read ViewModel.oneloginOnClickCommand
                        viewModelLinkClickCommand = viewModel.oneloginOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateRegistration(2, viewModelCode);


                    if (viewModelCode != null) {
                        // read ViewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateRegistration(3, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read ViewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(4, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read ViewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // Second phase: each view update tests the same mask as the read that produced its
            // value, so a view is touched only when its input was refreshed.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsCheckedGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The library's view adapters attach the checked-change, focus-change and click
            // handlers that run these commands when the user interacts with each view.
            me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.checkBox, viewModelOnClickCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onFocusChangeCommand(this.userNameView, viewModelUserNameFocusCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.codeView, viewModelCodeClickCommand,false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.loginButton, viewModelLoginClickCommand,false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.linkView, viewModelLinkClickCommand,false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.registerView, viewModelRegisterClickCommand,false);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so the model update made by userNameWatcher does not loop back into another edit.
            TextViewBindingAdapter.setText(this.userNameView, viewModelUserNameGet);
        }
        // Watchers are installed only when bit 0x40 is set, that is on the first bind or after
        // invalidateAll, not on every view model change. The null arguments leave the before and
        // on-change hooks unset.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.userNameView, null, null,
                    null, userNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordView, null, null,
                    null, passwordWatcher);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.passwordView, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The code view's clickability follows isClickable, so it becomes unclickable when
            // there is no model or field.
            this.codeView.setClickable(viewModelIsClickableGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.codeView, viewModelCodeGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted and routed to setViewModel. Other ids return false,
        // telling the caller the variable does not belong to this layout.
        if (variableId == 9) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
        }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        // The reference is stored before the flag is set, so the next executeBindings reads the
        // new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding under the same id 9 that setVariable accepts, then
        // schedules a rebind that reloads every group through bit 0x20.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        // Each entry sends a view id to a slot in the mapBindings array, and the private
        // constructor casts those slots into the base-class view fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkBox, 8);
        sViewsWithIds.put(R.id.btnLogin,9);
        sViewsWithIds.put(R.id.textView,10);
        sViewsWithIds.put(R.id.regButton,11);
        sViewsWithIds.put(R.id.textView4,12);

    }

}
