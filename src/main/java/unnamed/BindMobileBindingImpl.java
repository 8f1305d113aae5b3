/*
 * Binds a BindMobileViewModel to the bind-mobile screen by watching five observables on the view
 * model, each with its own dirty bit, and pushing their values and the view model's click commands
 * into the views. A change takes a fixed path: the observable notifies onFieldChange, the matching
 * handler ORs in a bit and a rebind is requested, then executeBindings snapshots and clears the
 * bits under the object lock. It updates only the views whose mask overlaps those bits. Bit 32
 * (new view model) and bit 64 (full invalidate) sit in every mask, so either refreshes everything;
 * edits typed into the phone EditText flow back through phoneWatcher.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.module_my.R;
import com.example.module_my.BR;
import com.example.module_my.activity.user.BindMobileViewModel;

import me.goldze.mvvmhabit.view.VerificationCodeView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class BindMobileBindingImpl extends ActivityBindMobileBinding {
    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final ImageView ivBack;
    private final TextView tvTitle;
    private final EditText etPhone;
    private final TextView tvGetCode;
    /**
     * Two-way listener for etPhone that copies the typed text into the view model's phone field;
     * it is installed only on a full-invalidate pass.
     */
    private InverseBindingListener phoneWatcher;
    /**
     * Pending-update bit set: 1 isClickable, 2 code, 4 phone, 8 sendMsgTo, 16 titles, 32 view
     * model replaced, 64 full invalidate; always read and written under synchronized(this).
     */
    private long dirtyFlags;

    static {
        sIncludes = null;

        // Views that have ids but no binding expressions get fixed slots 7 to 12 in the bindings
        // array, and slots 0 to 6 come from the tagged views, which together give mapBindings its
        // size of 13.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.relativeLayout, 7);
        sparseIntArray.put(R.id.skip, 8);
        sparseIntArray.put(R.id.line1, 9);
        sparseIntArray.put(R.id.next, 10);
        sparseIntArray.put(R.id.line2, 11);
        sparseIntArray.put(R.id.v_verification_code, 12);
        sViewsWithIds = sparseIntArray;
    }

    /**
     * Each onChange handler only reacts to a whole-object change (BR._all); it then sets
     * that field's dirty bit and reports the change so a rebind is scheduled.
     */
    private boolean onChangeViewModelCode(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIsClickable(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelSendMsgTo(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelTitles(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings (0
        // isClickable through 4 titles), so this switch must stay in step with those calls and
        // with the bit each handler sets.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsClickable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelCode((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelPhone((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelSendMsgTo((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelTitles((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private BindMobileBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 5 is the number of observable slots that onFieldChange dispatches; the other views
        // are taken from the array that mapBindings filled.
        super(component, view, 5, (TextView) bindings[6], (LinearLayout) bindings[9], (LinearLayout) bindings[11],
                (TextView) bindings[10], (RelativeLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[4],
                (VerificationCodeView) bindings[12]);
        this.phoneWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // If the view model or its phone field is null, the typed text is dropped and
                // nothing is written.
                boolean notNull;
                String textString = TextViewBindingAdapter.getTextString(etPhone);
                BindMobileViewModel bindMobileViewModel = viewModel;
                if (!(bindMobileViewModel == null ? false : true)) {
                    notNull = false;
                } else {
                    notNull = true;
                }
                if (notNull) {
                    ObservableField<String> phone = bindMobileViewModel.getPhone();
                    if (!(phone == null ? false : true)) {
                        notNull = false;
                    } else {
                        notNull = true;
                    }
                    if (notNull) {
                        // ObservableField.set notifies with BR._all, so onChangeViewModelPhone
                        // marks bit 4 and the next pass writes the text back into etPhone.
                        phone.set(textString);
                    }
                }
            }
        };
        // Replaced at once by invalidateAll, which sets bit 64 and requests the first bind.
        this.dirtyFlags = -1;
        this.sendCodeText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.etPhone = (EditText) bindings[3];
        this.etPhone.setTag(null);
        this.tvGetCode = (TextView) bindings[5];
        this.tvGetCode.setTag(null);
        this.titleText.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    public BindMobileBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view,
                13, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 64 instead of OR-ing still refreshes every view, because 64 is in each
            // mask in executeBindings; it is also the only bit that installs phoneWatcher.
            this.dirtyFlags = 64;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Only the viewModel variable is recognised; any other id returns false so the caller
        // knows the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((BindMobileViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(BindMobileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every mask, so a new view model rebinds all views and moves all five
            // observable registrations onto its fields.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindMobileViewModel bindMobileViewModel = this.viewModel;
        BindingCommand saveOnClickCommand;
        boolean clickable;
        String codeText;
        String phoneText;
        String sendMsgText;
        String titleString;
        BindingCommand hqyzmOnClick;
        BindingCommand finishOnClickCommand;
        // 127 is the union of all seven bits; with none set, every value below stays null or
        // false.
        if ((flags & 127) != 0) {
            // The three commands depend only on the view model itself, so they are fetched only
            // when bit 32 or 64 is set (mask 96).
            if ((flags & 96) != 0 && bindMobileViewModel != null) {
                saveOnClickCommand = bindMobileViewModel.getSaveOnClickCommand();
                hqyzmOnClick = bindMobileViewModel.getHqyzmOnClick();
                finishOnClickCommand = bindMobileViewModel.getFinishOnClickCommand();
            } else {
                saveOnClickCommand = null;
                hqyzmOnClick = null;
                finishOnClickCommand = null;
            }
            if ((flags & 97) != 0) {
                ObservableBoolean observableBoolean;
                if (bindMobileViewModel != null) {
                    observableBoolean = bindMobileViewModel.isClickable();
                } else {
                    observableBoolean = null;
                }
                // Registering slot 0 against the current view model's isClickable, even when it is
                // null, makes later changes to it arrive back as bit 1.
                updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    clickable = observableBoolean.get();
                } else {
                    clickable = false;
                }
            } else {
                clickable = false;
            }
            if ((flags & 98) != 0) {
                ObservableField<String> code;
                if (bindMobileViewModel != null) {
                    code = bindMobileViewModel.getCode();
                } else {
                    code = null;
                }
                updateRegistration(1, code);
                if (code != null) {
                    codeText = code.get();
                } else {
                    codeText = null;
                }
            } else {
                codeText = null;
            }
            // 108 = 4|8|32|64 because the label combines both fields: for example, sendMsgTo "Sent
            // to" and a phoneHide result P give "Sent to P".
            if ((flags & 108) != 0) {
                ObservableField<String> phone;
                ObservableField<String> sendMsgTo;
                if (bindMobileViewModel != null) {
                    phone = bindMobileViewModel.getPhone();
                    sendMsgTo = bindMobileViewModel.getSendMsgTo();
                } else {
                    phone = null;
                    sendMsgTo = null;
                }
                updateRegistration(2, phone);
                updateRegistration(3, sendMsgTo);
                if (phone != null) {
                    phoneText = phone.get();
                } else {
                    phoneText = null;
                }
                String sendMsgToText = sendMsgTo != null ? sendMsgTo.get() : null;
                String phoneHide = bindMobileViewModel != null ? bindMobileViewModel.phoneHide(phoneText) : null;
                String prefix = sendMsgToText + " ";
                sendMsgText = prefix + phoneHide;
            } else {
                phoneText = null;
                sendMsgText = null;
            }
            if ((flags & 112) != 0) {
                ObservableField<String> titles;
                if (bindMobileViewModel != null) {
                    titles = bindMobileViewModel.getTitles();
                } else {
                    titles = null;
                }
                updateRegistration(4, titles);
                if (titles != null) {
                    titleString = titles.get();
                } else {
                    titleString = null;
                }
            } else {
                titleString = null;
            }
        } else {
            clickable = false;
            titleString = null;
            saveOnClickCommand = null;
            phoneText = null;
            sendMsgText = null;
            codeText = null;
            hqyzmOnClick = null;
            finishOnClickCommand = null;
        }
        if ((96 & flags) != 0) {
            ViewAdapter.onClickCommand(this.sendCodeText, saveOnClickCommand, false);
            ViewAdapter.onClickCommand(this.ivBack, finishOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvGetCode, hqyzmOnClick, false);
        }
        if ((112 & flags) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleString);
        }
        // 100 = 4|32|64 leaves out the sendMsgTo bit, so a sendMsgTo change does not rewrite
        // etPhone even though phoneText was read above.
        if ((100 & flags) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, phoneText);
        }
        if ((64 & flags) != 0) {
            // Bit 64 alone installs the watcher, so it is attached on the first pass and not again
            // when only the view model changes.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, this.phoneWatcher);
        }
        if ((98 & flags) != 0) {
            TextViewBindingAdapter.setText(this.tvGetCode, codeText);
        }
        if ((97 & flags) != 0) {
            // Mask 97 = 1|32|64: a new isClickable value or a new view model decides whether
            // tvGetCode responds to taps.
            this.tvGetCode.setClickable(clickable);
        }
        if ((flags & 108) != 0) {
            TextViewBindingAdapter.setText(this.titleText, sendMsgText);
        }
    }
}
