/*
 * Binds an e-mail entry screen layout to BindEmailViewModel. It finds the layout's views, keeps
 * the title text and the e-mail box in step with two observable string fields, and wires the save
 * and finish click commands. Setters and field callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits under the lock and refreshes only the
 * views whose masks match. The ids 0 and 1 passed to updateRegistration are the ids onFieldChange
 * later receives for the e-mail and titles fields.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.module_my.R;
import com.example.module_my.BR;
import com.example.module_my.activity.user.BindEmailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityBindEmailBinding extends BindEmailBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the two views that have only an id to slots 5 and 6 of the bindings array; the
     * constructor reads slots 0 to 4 by index for the other views.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.relativeLayout, 5);
        VIEWS_WITH_IDS.put(R.id.skip, 6);
    }

    private final LinearLayout rootLayout;
    private final ImageView imageView;
    private final TextView titleText;
    private final EditText emailEdit;
    // writes the edited e-mail text back into the view model
    private InverseBindingListener emailTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailString = TextViewBindingAdapter.getTextString(emailEdit);
            BindEmailViewModel viewModel = ActivityBindEmailBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                ObservableField<String> email = viewModel.getEmail();
                boolean emailFieldNotNull = email != null;
                if (emailFieldNotNull) {
                    email.set(emailString);
                }
            }
        }
    };
    // bit 0: email changed, bit 1: titles changed, bit 2: view model changed, bit 3: full rebind requested
    private long dirtyFlags;

    public ActivityBindEmailBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 7 must exceed the highest slot used, 6, or the casts in the private
        // constructor would index past its end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityBindEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches, matching registration ids
        // 0 (email) and 1 (titles) in executeBindings.
        super(bindingComponent, root, 2, (TextView) bindings[4],
                (RelativeLayout) bindings[5], (TextView) bindings[6]);
        // The -1 is replaced at once by invalidateAll below, so the first executeBindings pass
        // sees only bit 3 and runs every block, including attaching the text watcher.
        this.dirtyFlags = -1;
        this.saveText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.emailEdit = (EditText) bindings[3];
        this.emailEdit.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone refreshes everything because every mask tested in executeBindings (0xd,
            // 0xc, 0xe, 0x8) contains it.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // updated sets new bits and causes another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BindEmailViewModel viewModel = this.viewModel;
        ObservableField<String> email = null;
        String titlesString = null;
        String emailString = null;
        ObservableField<String> titles = null;
        BindingCommand saveOnClickCommand = null;
        BindingCommand finishOnClickCommand = null;
        if ((0xfL & dirtyFlags) != 0) {
            // 0xd covers email, view model and full rebind; a lone email change, flags 0x1, enters
            // here but fails the 0xc and 0xe tests, so only the e-mail box is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    email = viewModel.getEmail();
                }
                // Called even when email is null, so registration slot 0 always follows the field
                // of the current view model.
                updateRegistration(0, email);

                if (email != null) {
                    // read viewModel.email.get()
                    emailString = email.get();
                }
            }
            // The commands come from plain getters and are not observed, so only a new view model
            // (0x4) or a full rebind (0x8) reads them again.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.saveOnClickCommand
                    saveOnClickCommand = viewModel.getSaveOnClickCommand();
                    // read viewModel.finishOnClickCommand
                    finishOnClickCommand = viewModel.getFinishOnClickCommand();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.titles
                    titles = viewModel.getTitles();
                }
                // Slot 1 routes later titles notifications to onChangeViewModelTitles through
                // onFieldChange.
                updateRegistration(1, titles);

                if (titles != null) {
                    // read viewModel.titles.get()
                    titlesString = titles.get();
                }
            }
        }
        if ((0xcL & dirtyFlags) != 0) {

            ViewAdapter.onClickCommand(this.saveText, saveOnClickCommand, false);
            ViewAdapter.onClickCommand(this.imageView, finishOnClickCommand, false);
        }
        if ((0xeL & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titlesString);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.emailEdit, emailString);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind, so replacing the view model keeps the existing
            // watcher, which reads this.viewModel afresh on each edit.
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailTextWatcher);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTitles((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        // Only a notification with BR._all marks the e-mail dirty and returns true; any other
        // field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitles(ObservableField<String> ViewModelTitles, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This class keys the view-model variable on BR.viewModel, not the VIEW_MODEL id used
        // by the contract binding.
        if (BR.viewModel == variableId) {
            setViewModel((BindEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BindEmailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 matches the 0xd, 0xc and 0xe masks, so every model-derived view refreshes, but
            // not the step guarded by 0x8 alone.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
