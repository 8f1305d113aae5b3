/*
 * Keeps an SMS verification screen in step with a SmsVerificationViweModel: seven observable
 * fields drive texts, visibilities and the send-code button's clickability, and five commands
 * become click handlers. Each observable, the view model itself and a full invalidation own one
 * bit of mDirtyFlags. Field listeners, setViewModel and invalidateAll only set bits and request a
 * rebind. executeBindings then reads only the values whose bits are set, re-registers the
 * observables it read, and writes only the views that depend on those bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.module_my.BR;
import com.example.module_my.activity.user.SmsVerificationViweModel;

import me.goldze.mvvmhabit.view.VerificationCodeView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class SmsVerificationBinding extends AbstractSmsVerificationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id fill slots 11 and 12 of the 13-entry bindings array; slots 0 to 10 are
     * tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.module_my.R.id.relativeLayout, 11);
        sViewsWithIds.put(com.example.module_my.R.id.v_verification_code, 12);
    }

    private final LinearLayout rootLayout;
    private final LinearLayout phoneLayout;
    private final TextView phoneNumberText;
    private final ImageView closeButton;
    private final TextView titleText;
    private final TextView sendCodeButton;
    private final TextView saveButton;
    private final TextView confirmButton;
    private final LinearLayout emailLayout;
    private final ImageView backButton;

    /**
     * Bits: 0x1 isShowEmail, 0x2 isClickable, 0x4 phoneNumber, 0x8 code, 0x10 sendMobile, 0x20
     * titles, 0x40 isShow, 0x80 a new view model, 0x100 full invalidation; bit n of the first
     * seven matches local field id n. Starting at -1 reports pending work before the first pass.
     */
    private long mDirtyFlags = -1L;

    public SmsVerificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SmsVerificationBinding(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 7 is the number of observable local fields, ids 0 to 6, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 7
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[4]
                , (VerificationCodeView) bindings[12]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneLayout = (LinearLayout) bindings[1];
        this.phoneLayout.setTag(null);
        this.phoneNumberText = (TextView) bindings[10];
        this.phoneNumberText.setTag(null);
        this.closeButton = (ImageView) bindings[2];
        this.closeButton.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.sendCodeButton = (TextView) bindings[5];
        this.sendCodeButton.setTag(null);
        this.saveButton = (TextView) bindings[6];
        this.saveButton.setTag(null);
        this.confirmButton = (TextView) bindings[7];
        this.confirmButton.setTag(null);
        this.emailLayout = (LinearLayout) bindings[8];
        this.emailLayout.setTag(null);
        this.backButton = (ImageView) bindings[9];
        this.backButton.setTag(null);
        // mboundView0 comes from the base binding; clearing its tag and those of the views above
        // drops the markers mapBindings used to find them.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set, but every mask in executeBindings includes it, so all values
                // are reread and all views updated.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SmsVerificationViweModel) variable);
        }
        else {
            // Any other variable id is left alone and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SmsVerificationViweModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is also in every mask, so a new view model causes a full reread just like
            // invalidateAll; notifyPropertyChanged tells this binding's listeners that viewModel
            // changed.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration for that observable, so case n
        // matches registration n in executeBindings; returning true makes the framework schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowEmail((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsClickable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumber((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSendMobile((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitles((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsShow((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowEmail(ObservableBoolean ViewModelIsShowEmail, int fieldId) {
        // Observable fields report a change of their value with BR._all, so only that id marks the
        // isShowEmail bit; any other id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, read by the 0x182 blocks that set the send-code button's clickability.
     */
    private boolean onChangeViewModelIsClickable(ObservableBoolean ViewModelIsClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4; only the 0x184 blocks rebuild the phone message text.
     */
    private boolean onChangeViewModelPhoneNumber(ObservableField<String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8; the 0x188 blocks show the code value on the send-code button.
     */
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10; the 0x190 blocks copy the value into mboundView0.
     */
    private boolean onChangeViewModelSendMobile(ObservableField<String> ViewModelSendMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20; the 0x1a0 blocks set the title text.
     */
    private boolean onChangeViewModelTitles(ObservableField<String> ViewModelTitles, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x40; the 0x1c0 blocks swap the visibility of the phone and email layouts.
     */
    private boolean onChangeViewModelIsShow(ObservableBoolean ViewModelIsShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a change arriving during this pass sets new bits
            // and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SmsVerificationViweModel viewModel = mViewModel;
        // viewModel.isShowEmail().get()
        boolean viewModelIsShowEmailGet = false;
        // viewModel.isShowEmail()
        ObservableBoolean viewModelIsShowEmail = null;
        // viewModel.isShowEmail().get() ? View.GONE : View.VISIBLE
        int viewModelIsShowEmailViewGONEViewVISIBLE = 0;
        // viewModel.isShowEmail().get() ? View.VISIBLE : View.GONE
        int viewModelIsShowEmailViewVISIBLEViewGONE = 0;
        // viewModel.getSaveOnClickCommand()
        BindingCommand viewModelSaveOnClickCommand = null;
        // viewModel.getHqyzmOnClick()
        BindingCommand viewModelHqyzmOnClick = null;
        // viewModel.getSaveOnClickCommand2()
        BindingCommand viewModelSaveOnClickCommand2 = null;
        // viewModel.isShow().get()
        boolean viewModelIsShowGet = false;
        // viewModel.isShow()
        ObservableBoolean viewModelIsShow = null;
        // viewModel.isClickable().get()
        boolean viewModelIsClickableGet = false;
        // viewModel.getSendMobile()
        ObservableField<String> viewModelSendMobile = null;
        // viewModel.isShow().get() ? View.VISIBLE : View.GONE
        int viewModelIsShowViewVISIBLEViewGONE = 0;
        // viewModel.isShow().get() ? View.GONE : View.VISIBLE
        int viewModelIsShowViewGONEViewVISIBLE = 0;
        // viewModel.isClickable()
        ObservableBoolean viewModelIsClickable = null;
        // viewModel.getFinishOnClickCommand()
        BindingCommand viewModelFinishOnClickCommand = null;
        // viewModel.getPhoneNumber().get()
        String viewModelPhoneNumberGet = null;
        // viewModel.getFinishOnClickCommand2()
        BindingCommand viewModelFinishOnClickCommand2 = null;
        // viewModel.getSendMobile().get()
        String viewModelSendMobileGet = null;
        // viewModel.getCode()
        ObservableField<String> viewModelCode = null;
        // viewModel.getCode().get()
        String viewModelCodeGet = null;
        // viewModel.getTitles().get()
        String viewModelTitlesGet = null;
        // viewModel.getTitles()
        ObservableField<String> viewModelTitles = null;
        // viewModel.getPhoneNumber()
        ObservableField<String> viewModelPhoneNumber = null;
        // localized string value for @string/str_my_t63
        String localizedStrMyT63 = null;
        // localized string value for @string/str_my_t133
        String localizedStrMyT133 = null;
        // @string/str_my_t63 + viewModel.getPhoneNumber().get()
        String localizedStrMyT63PhoneNumber = null;
        // @string/str_my_t63 + viewModel.getPhoneNumber().get() + @string/str_my_t133
        String phoneNumberMessage = null;

        // 0x1ff covers all nine bits, so the null check runs whenever any later block can run;
        // with a null view model every value keeps its default of null or false.
        if ((dirtyFlags & 0x1ffL)!= 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
        }


        if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.isShowEmail()
                        viewModelIsShowEmail = viewModel.isShowEmail();
                    }
                    // Registers the current isShowEmail observable as local field 0 so its later
                    // changes reach onChangeViewModelIsShowEmail; doing this on every read lets
                    // the listener move to a new observable after a view model swap.
                    updateRegistration(0, viewModelIsShowEmail);


                    // A null observable leaves the flag false, which shows saveButton and hides
                    // confirmButton further down.
                    if (viewModelIsShowEmail != null) {
                        // read viewModel.isShowEmail().get()
                        viewModelIsShowEmailGet = viewModelIsShowEmail.get();
                    }
            if((dirtyFlags & 0x181L) != 0) {
                if(viewModelIsShowEmailGet) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModelIsShowEmailGet ? View.GONE : View.VISIBLE
                viewModelIsShowEmailViewGONEViewVISIBLE = ((viewModelIsShowEmailGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModelIsShowEmailGet ? View.VISIBLE : View.GONE
                viewModelIsShowEmailViewVISIBLEViewGONE = ((viewModelIsShowEmailGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The five click commands are plain getters, not observed, so they are read only when the
        // view model itself changes or everything is invalidated.
        if ((dirtyFlags & 0x180L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.getSaveOnClickCommand()
                    viewModelSaveOnClickCommand = viewModel.getSaveOnClickCommand();
                    // read viewModel.getHqyzmOnClick()
                    viewModelHqyzmOnClick = viewModel.getHqyzmOnClick();
                    // read viewModel.getSaveOnClickCommand2()
                    viewModelSaveOnClickCommand2 = viewModel.getSaveOnClickCommand2();
                    // read viewModel.getFinishOnClickCommand()
                    viewModelFinishOnClickCommand = viewModel.getFinishOnClickCommand();
                    // read viewModel.getFinishOnClickCommand2()
                    viewModelFinishOnClickCommand2 = viewModel.getFinishOnClickCommand2();
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.isShow()
                        viewModelIsShow = viewModel.isShow();
                    }
                    // Local field 6, matching case 6 in onFieldChange.
                    updateRegistration(6, viewModelIsShow);


                    // isShow true hides phoneLayout and shows emailLayout; false, including a null
                    // observable, does the reverse.
                    if (viewModelIsShow != null) {
                        // read viewModel.isShow().get()
                        viewModelIsShowGet = viewModelIsShow.get();
                    }
            if((dirtyFlags & 0x1c0L) != 0) {
                if(viewModelIsShowGet) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read viewModelIsShowGet ? View.VISIBLE : View.GONE
                viewModelIsShowViewVISIBLEViewGONE = ((viewModelIsShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelIsShowGet ? View.GONE : View.VISIBLE
                viewModelIsShowViewGONEViewVISIBLE = ((viewModelIsShowGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.isClickable()
                        viewModelIsClickable = viewModel.isClickable();
                    }
                    // Local field 1; a false or missing value makes the send-code button not
                    // clickable.
                    updateRegistration(1, viewModelIsClickable);


                    if (viewModelIsClickable != null) {
                        // read viewModel.isClickable().get()
                        viewModelIsClickableGet = viewModelIsClickable.get();
                    }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getPhoneNumber()
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    // Local field 2; only a phone number change or one of the two view model bits
                    // rebuilds the message.
                    updateRegistration(2, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.getPhoneNumber().get()
                        viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                    }


                // The message is the str_my_t63 resource, then the phone number, then the
                // str_my_t133 resource; Java concatenates a null number as the text null.
                localizedStrMyT63 = this.phoneNumberText.getResources().getString(com.example.module_my.R.string.str_my_t63);
                localizedStrMyT63PhoneNumber = localizedStrMyT63 + viewModelPhoneNumberGet;


                localizedStrMyT133 = this.phoneNumberText.getResources().getString(com.example.module_my.R.string.str_my_t133);
                phoneNumberMessage = localizedStrMyT63PhoneNumber + localizedStrMyT133;
        }
        if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getCode()
                        viewModelCode = viewModel.getCode();
                    }
                    // Local field 3; its value is shown on sendCodeButton.
                    updateRegistration(3, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.getCode().get()
                        viewModelCodeGet = viewModelCode.get();
                    }
        }
        if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getSendMobile()
                        viewModelSendMobile = viewModel.getSendMobile();
                    }
                    // Local field 4; its value goes to mboundView0.
                    updateRegistration(4, viewModelSendMobile);


                    if (viewModelSendMobile != null) {
                        // read viewModel.getSendMobile().get()
                        viewModelSendMobileGet = viewModelSendMobile.get();
                    }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModelJavaLangObjectNull) {
                        // read viewModel.getTitles()
                        viewModelTitles = viewModel.getTitles();
                    }
                    // Local field 5; its value becomes the title text.
                    updateRegistration(5, viewModelTitles);


                    if (viewModelTitles != null) {
                        // read viewModel.getTitles().get()
                        viewModelTitlesGet = viewModelTitles.get();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Views are written only after all reads, each guarded by the same mask as the values
            // it uses, so a single changed field updates only its own views.
            this.phoneLayout.setVisibility(viewModelIsShowViewGONEViewVISIBLE);
            this.emailLayout.setVisibility(viewModelIsShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.phoneNumberText, phoneNumberMessage);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // A null view model passes null commands for all five buttons.
            ViewAdapter.onClickCommand(this.closeButton, viewModelFinishOnClickCommand, false);
            ViewAdapter.onClickCommand(this.sendCodeButton, viewModelHqyzmOnClick, false);
            ViewAdapter.onClickCommand(this.saveButton, viewModelSaveOnClickCommand, false);
            ViewAdapter.onClickCommand(this.confirmButton, viewModelSaveOnClickCommand2, false);
            ViewAdapter.onClickCommand(this.backButton, viewModelFinishOnClickCommand2, false);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitlesGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeButton, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Clickability follows isClickable separately from the click command set above.
            this.sendCodeButton.setClickable(viewModelIsClickableGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.saveButton.setVisibility(viewModelIsShowEmailViewGONEViewVISIBLE);
            // saveButton and confirmButton are always opposite: isShowEmail true shows
            // confirmButton, false shows saveButton.
            this.confirmButton.setVisibility(viewModelIsShowEmailViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, viewModelSendMobileGet);
        }
    }
}
