/*
 * Binds the profile settings screen. The view model's six observable fields (real name, mobile,
 * image path, email and two integer visibility fields) each own one dirty bit. A change reaches
 * onFieldChange, which dispatches by registration slot to a handler that sets that bit, and
 * setViewModel sets bit 6. executeBindings takes and clears the bits, rereads only the values
 * whose masks match, re-registers listeners on the fields and pushes the values into the views.
 * The real-name EditText is two-way, because its watcher copies typed text back into the view
 * model's realname field.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.module_my.R;
import com.example.module_my.BR;
import com.example.module_my.activity.user.ProfileStViewModel;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ProfileStBinding extends ProfileStBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that have ids but no expressions, in bindings slots 12 to 14; the
     * constructor takes the bound views from slots 0 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // writes the edited real name back into the view model
    private InverseBindingListener realnameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text. If the view model or its realname field is null,
            // the typed text is not stored.
            String textString = TextViewBindingAdapter.getTextString(ProfileStBinding.this.realnameEdit);
            ProfileStViewModel viewModel = ProfileStBinding.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> realname = viewModel.getRealname();
                if (realname != null) {
                    realname.set(textString);
                }
            }
        }
    };
    // bits 0-5: observable fields of the view model, bit 6: view model, bit 7: initial binding
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final ImageView backImage;
    private final TextView saveText;
    private final ImageView avatarImage;
    private final EditText realnameEdit;
    private final TextView mobileText;
    private final TextView emailText;

    static {
        sViewsWithIds.put(R.id.relativeLayout, 12);
        sViewsWithIds.put(R.id.relativeLayout9, 13);
        sViewsWithIds.put(R.id.more, 14);
    }

    public ProfileStBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ProfileStBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable-field slots, matching updateRegistration ids 0 to 5
        // and the cases in onFieldChange.
        super(bindingComponent, root, 6, (TextView) bindings[7], (TextView) bindings[10], (LinearLayout) bindings[3],
                (LinearLayout) bindings[5], (LinearLayout) bindings[8], (ImageView) bindings[14],
                (RelativeLayout) bindings[12], (RelativeLayout) bindings[13]);
        this.jiebang.setTag(null);
        this.jiebange.setTag(null);
        this.phoneRow.setTag(null);
        this.mobileRow.setTag(null);
        this.emailRow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.saveText = (TextView) bindings[11];
        this.saveText.setTag(null);
        this.avatarImage = (ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.realnameEdit = (EditText) bindings[4];
        this.realnameEdit.setTag(null);
        this.mobileText = (TextView) bindings[6];
        this.mobileText.setTag(null);
        this.emailText = (TextView) bindings[9];
        this.emailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModelRealname(ObservableField<String> ObservableFieldRealname, int fieldId) {
        // Only BR._all marks the field dirty. Other field ids return false and change
        // nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 (value 2) is read by mask 194, which refreshes only mobileText.
     */
    private boolean onChangeViewModelMobile(ObservableField<String> ObservableFieldMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 (value 4) is read by mask 196, which reloads the avatar from the image path.
     */
    private boolean onChangeViewModelImgPath(ObservableField<String> ObservableFieldImgPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 3 (value 8) feeds mask 200 and emailText.
     */
    private boolean onChangeViewModelEmail(ObservableField<String> ObservableFieldEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 4 and 5 (values 16 and 32), set here and in the next handler, feed masks 208 and 224,
     * which set the visibility of jiebang and jiebange.
     */
    private boolean onChangeViewModelJiebang(ObservableField<Integer> ObservableFieldJiebang, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelJiebange(ObservableField<Integer> ObservableFieldJiebange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is bit 7, and every mask in executeBindings includes 128, so this forces a full
            // rebind that also attaches the text watcher.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing the flags in one locked step means a field change during this
            // pass sets its bit again for the next rebind instead of being lost.
            this.mDirtyFlags = 0L;
        }
        ProfileStViewModel viewModel = this.mViewModel;
        String realnameGet;
        BindingCommand saveOnClickCommand;
        String mobileGet;
        String imgPathGet;
        String emailGet;
        int jiebangVisibility;
        int jiebangeVisibility;
        BindingCommand emailOnClickCommand;
        Drawable drawableImg;
        BindingCommand phoneOnClickCommand;
        BindingCommand pictureOnClickCommand;
        BindingCommand finishOnClickCommand;
        // Each mask is 192 (bits 6 and 7: a new view model or a full rebind) plus one field bit:
        // 193 real name, 194 mobile, 196 image path, 200 email, and 208 and 224 the two visibility
        // fields. For example, if only the mobile field changed, dirtyFlags is 2. Then 194 & 2 is
        // nonzero, so mobile is reread, while 193 & 2 is 0, so the real name is left alone.
        if ((255 & dirtyFlags) != 0) {
            if ((193 & dirtyFlags) != 0) {
                ObservableField<String> realname = viewModel != null ? viewModel.getRealname() : null;
                // Registering slot 0 on each pass that reads it moves its listener to the realname
                // field of the current view model.
                updateRegistration(0, realname);
                realnameGet = realname != null ? realname.get() : null;
            } else {
                realnameGet = null;
            }
            // Click commands and the drawable come straight from the view model, not from
            // observable fields, so they are reread only when bit 6 or 7 is set. Without a view
            // model they are all null.
            if ((192 & dirtyFlags) != 0 && viewModel != null) {
                saveOnClickCommand = viewModel.getSaveOnClickCommand();
                emailOnClickCommand = viewModel.getEmailOnClickCommand();
                drawableImg = viewModel.getDrawableImg();
                phoneOnClickCommand = viewModel.getPhoneOnClickCommand();
                pictureOnClickCommand = viewModel.getPictureOnClickCommand();
                finishOnClickCommand = viewModel.getFinishOnClickCommand();
            } else {
                saveOnClickCommand = null;
                emailOnClickCommand = null;
                drawableImg = null;
                phoneOnClickCommand = null;
                pictureOnClickCommand = null;
                finishOnClickCommand = null;
            }
            if ((194 & dirtyFlags) != 0) {
                ObservableField<String> mobile = viewModel != null ? viewModel.getMobile() : null;
                updateRegistration(1, mobile);
                mobileGet = mobile != null ? mobile.get() : null;
            } else {
                mobileGet = null;
            }
            if ((196 & dirtyFlags) != 0) {
                ObservableField<String> imgPath = viewModel != null ? viewModel.getImgPath() : null;
                updateRegistration(2, imgPath);
                imgPathGet = imgPath != null ? imgPath.get() : null;
            } else {
                imgPathGet = null;
            }
            if ((200 & dirtyFlags) != 0) {
                ObservableField<String> email = viewModel != null ? viewModel.getEmail() : null;
                updateRegistration(3, email);
                emailGet = email != null ? email.get() : null;
            } else {
                emailGet = null;
            }
            if ((208 & dirtyFlags) != 0) {
                ObservableField<Integer> jiebang = viewModel != null ? viewModel.getJiebang() : null;
                updateRegistration(4, jiebang);
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing field
                // leaves the view shown.
                jiebangVisibility = ViewDataBinding.safeUnbox(jiebang != null ? jiebang.get() : null);
            } else {
                jiebangVisibility = 0;
            }
            if ((224 & dirtyFlags) != 0) {
                ObservableField<Integer> jiebange = viewModel != null ? viewModel.getJiebange() : null;
                updateRegistration(5, jiebange);
                jiebangeVisibility = ViewDataBinding.safeUnbox(jiebange != null ? jiebange.get() : null);
            } else {
                jiebangeVisibility = 0;
            }
        } else {
            jiebangeVisibility = 0;
            jiebangVisibility = 0;
            realnameGet = null;
            imgPathGet = null;
            saveOnClickCommand = null;
            emailGet = null;
            mobileGet = null;
            emailOnClickCommand = null;
            phoneOnClickCommand = null;
            drawableImg = null;
            pictureOnClickCommand = null;
            finishOnClickCommand = null;
        }
        // Each view is written only under the same mask that read its value, so the defaults
        // assigned in skipped branches never reach a view.
        if ((208 & dirtyFlags) != 0) {
            this.jiebang.setVisibility(jiebangVisibility);
        }
        if ((224 & dirtyFlags) != 0) {
            this.jiebange.setVisibility(jiebangeVisibility);
        }
        if ((192 & dirtyFlags) != 0) {
            ViewAdapter.onClickCommand(this.phoneRow, phoneOnClickCommand, false);
            // The phone and mobile rows both receive phoneOnClickCommand.
            ViewAdapter.onClickCommand(this.mobileRow, phoneOnClickCommand, false);
            ViewAdapter.onClickCommand(this.emailRow, emailOnClickCommand, false);
            ViewAdapter.onClickCommand(this.backImage, finishOnClickCommand, false);
            ViewAdapter.onClickCommand(this.saveText, saveOnClickCommand, false);
            // The drawable is set under mask 192 and the image-path call under mask 196 runs after
            // it, so on a full rebind the image path is applied last.
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, drawableImg);
            ViewAdapter.onClickCommand(this.avatarImage, pictureOnClickCommand, false);
        }
        if ((196 & dirtyFlags) != 0) {
            ImageUtils.setRadioImageUri(this.avatarImage, imgPathGet, 0);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.realnameEdit, realnameGet);
        }
        if ((dirtyFlags & 128) != 0) {
            // The watcher is attached only when bit 7 is set, that is on a full rebind, not on
            // every field change.
            TextViewBindingAdapter.setTextWatcher(this.realnameEdit, null, null, null, this.realnameWatcher);
        }
        if ((194 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mobileText, mobileGet);
        }
        if ((200 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.emailText, emailGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so these cases must match
        // those calls. An unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRealname((ObservableField) obj, fieldId);
            case 1:
                return onChangeViewModelMobile((ObservableField) obj, fieldId);
            case 2:
                return onChangeViewModelImgPath((ObservableField) obj, fieldId);
            case 3:
                return onChangeViewModelEmail((ObservableField) obj, fieldId);
            case 4:
                return onChangeViewModelJiebang((ObservableField) obj, fieldId);
            case 5:
                return onChangeViewModelJiebange((ObservableField) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ProfileStViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ProfileStViewModel ViewModel) {
        // The reference is stored before bit 6 is set, so the rebind that follows reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
