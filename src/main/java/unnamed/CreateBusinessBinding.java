/*
 * Keeps a set of views in step with a CreateabusinessViewModel and sends edits, checks and clicks
 * back to it. Seventeen observables on the model each own one bit of mDirtyFlags. A change they
 * report, a new model from setViewModel, or invalidateAll sets bits, and executeBindings later
 * turns those bits into text, images, checked state, visibility and click commands. Six
 * InverseBindingListener instances, installed as text watchers, copy user edits back into model
 * fields. All flag state sits in mDirtyFlags under the instance lock, and executeBindings takes a
 * snapshot and clears it so bits set during a pass wait for the next one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.module_my.R;
import com.example.module_my.BR;
import com.example.module_my.activity.business.CreateabusinessViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CreateBusinessBinding extends CreateabusinessBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to slots 30 to 38 of the
     * bindings array, so mapBindings can place them by id; slots 0 to 29 are filled from the
     * layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the indices the constructor casts: 33, 34, 30, 32, 38, 36,
        // 35, 37 and 31 are all handed to the base type, and changing one here without changing it
        // there would cast the wrong view.
        sViewsWithIds.put(R.id.ic_yyzz_state, 30);
        sViewsWithIds.put(R.id.zzqxd, 31);
        sViewsWithIds.put(R.id.ic_yyzz_state_text, 32);
        sViewsWithIds.put(R.id.ic_id_card_state, 33);
        sViewsWithIds.put(R.id.ic_id_fount_state, 34);
        sViewsWithIds.put(R.id.srxqxd, 35);
        sViewsWithIds.put(R.id.sghqxd, 36);
        sViewsWithIds.put(R.id.textv, 37);
        sViewsWithIds.put(R.id.image, 38);
    }

    /**
     * Views the base type does not hold: each is final, taken from a fixed slot in the
     * constructor, and changed afterwards only by executeBindings.
     */
    private final LinearLayout layoutRoot;
    private final LinearLayout scxxLayout;
    private final LinearLayout createLayout;
    private final LinearLayout updateFrLayout;
    private final TextView saveButton;
    private final ImageView clearButton;
    private final RelativeLayout rlsbTopLayout;
    private final ImageView finishButton;
    private final RelativeLayout rlsbBottomLayout;
    private final RelativeLayout sbwcTopLayout;
    private final ImageView finishImageButton;
    private final LinearLayout sbwcBottomLayout;
    private final TextView finishTextButton;
    private final ScrollView sctpScrollView;
    private final ImageView businessLicenseImage;
    private final ImageView idBackImage;
    private final ImageView idFrontImage;
    private final TextView idUserNumberButton;
    // Two-way bindings: each listener copies the edited text back into the view model.
    private InverseBindingListener companyNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads nameEdit and writes companyName. A null model or a null companyName field
            // drops the edit silently. When set, the field's change notification comes back
            // through onFieldChange with id 16 and later rewrites nameEdit with the same text.
            String nameEditTextString = TextViewBindingAdapter.getTextString(nameEdit);
            CreateabusinessViewModel viewModel = CreateBusinessBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> companyName = viewModel.getCompanyName();
                boolean javaLangObjectRawTypeNull = (companyName) != null;
                if (javaLangObjectRawTypeNull) {
                    companyName.set(nameEditTextString);
                }
            }
        }
    };
    private InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies addressEdit's text into the model's code field; a null model or a null code
            // field drops the edit.
            String addressEditTextString = TextViewBindingAdapter.getTextString(addressEdit);
            CreateabusinessViewModel viewModel = CreateBusinessBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> code = viewModel.getCode();
                boolean javaLangObjectRawTypeNull = (code) != null;
                if (javaLangObjectRawTypeNull) {
                    code.set(addressEditTextString);
                }
            }
        }
    };
    /**
     * Despite its name, this listener reads frName and writes into realName.
     */
    private InverseBindingListener realNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneEditTextString = TextViewBindingAdapter.getTextString(frName);
            CreateabusinessViewModel viewModel = CreateBusinessBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {
                // Writing realName raises local field id 0, which sets bit 0x1 and on the next
                // pass rewrites frName from the value just stored.
                ObservableField<String> realName = viewModel.getRealName();
                boolean javaLangObjectRawTypeNull = (realName) != null;
                if (javaLangObjectRawTypeNull) {
                    realName.set(phoneEditTextString);
                }
            }
        }
    };
    /**
     * Despite its name, this listener reads idCard and writes into idCard.
     */
    private InverseBindingListener idCardWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String remarkEditTextString = TextViewBindingAdapter.getTextString(idCard);
            CreateabusinessViewModel viewModel = CreateBusinessBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {
                // From this declaration on, the local ObservableField named idCard hides the view
                // field of the same name, which is why the view's text is read into a local before
                // this point.
                ObservableField<String> idCard = viewModel.getIdCard();
                boolean javaLangObjectRawTypeNull = (idCard) != null;
                if (javaLangObjectRawTypeNull) {
                    idCard.set(remarkEditTextString);
                }
            }
        }
    };
    /**
     * Reads idUserNewfr and writes into newfrxx. Nothing happens when the view model or its field
     * is null.
     */
    private InverseBindingListener newfrxxWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String subtitleTextTextString = TextViewBindingAdapter.getTextString(idUserNewfr);
            CreateabusinessViewModel viewModel = CreateBusinessBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {
                // Setting newfrxx feeds local field id 3, bit 0x8, which drives idUserNewfr's text
                // on the next pass.
                ObservableField<String> newfrxx = viewModel.getNewfrxx();
                boolean javaLangObjectRawTypeNull = (newfrxx) != null;
                if (javaLangObjectRawTypeNull) {
                    newfrxx.set(subtitleTextTextString);
                }
            }
        }
    };
    private InverseBindingListener idUserNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads extraEdit and writes idUserNumber; idUserNumberButton, despite the similar
            // name, only carries a click command and is not read here.
            String extraEditTextString = TextViewBindingAdapter.getTextString(extraEdit);
            CreateabusinessViewModel viewModel = CreateBusinessBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> idUserNumber = viewModel.getIdUserNumber();
                boolean javaLangObjectRawTypeNull = (idUserNumber) != null;
                if (javaLangObjectRawTypeNull) {
                    idUserNumber.set(extraEditTextString);
                }
            }
        }
    };
    private final RelativeLayout scxxExtraLayout;
    private final ImageView backButton;
    /**
     * Bit mask of pending work: bits 0x1 through 0x10000 stand for local field ids 0 to 16,
     * 0x20000 marks a new view model and 0x40000 a full invalidation. It starts at -1, every bit
     * set, until the constructor's invalidateAll replaces it with 0x40000. Every read and write of
     * it in this class holds this object's lock.
     */
    private long mDirtyFlags = -1L;

    public CreateBusinessBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 39 covers indices 0 to 38: 0 to 29 come from binding tags, 30 to 38 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39/*numBindings*/, sIncludes, sViewsWithIds));
    }

    private CreateBusinessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 tells the base class how many local field ids, 0 to 16, onFieldChange will receive.
        // Each view argument is cast from a fixed slot, so the slot numbers must stay in step with
        // the layout and with sViewsWithIds.
        super(bindingComponent, root,
                17
                , (android.widget.CheckBox) bindings[23]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[12]
                , (android.widget.EditText) bindings[13]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.TextView) bindings[32]
                , (android.widget.EditText) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.EditText) bindings[16]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[31]
        );
        // Drops the tag that served only to locate each view during mapping.
        this.checkBox.setTag(null);
        this.nameEdit.setTag(null);
        this.addressEdit.setTag(null);
        this.frName.setTag(null);
        this.idCard.setTag(null);
        this.idUserNewfr.setTag(null);
        this.extraEdit.setTag(null);
        // Views the base type does not keep are taken from their slots here and stored in this
        // class's final fields.
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.scxxLayout = (android.widget.LinearLayout) bindings[10];
        this.scxxLayout.setTag(null);
        this.createLayout = (android.widget.LinearLayout) bindings[15];
        this.createLayout.setTag(null);
        this.updateFrLayout = (android.widget.LinearLayout) bindings[17];
        this.updateFrLayout.setTag(null);
        this.saveButton = (android.widget.TextView) bindings[19];
        this.saveButton.setTag(null);
        this.clearButton = (android.widget.ImageView) bindings[2];
        this.clearButton.setTag(null);
        this.rlsbTopLayout = (android.widget.RelativeLayout) bindings[20];
        this.rlsbTopLayout.setTag(null);
        this.finishButton = (android.widget.ImageView) bindings[21];
        this.finishButton.setTag(null);
        this.rlsbBottomLayout = (android.widget.RelativeLayout) bindings[22];
        this.rlsbBottomLayout.setTag(null);
        this.sbwcTopLayout = (android.widget.RelativeLayout) bindings[25];
        this.sbwcTopLayout.setTag(null);
        this.finishImageButton = (android.widget.ImageView) bindings[26];
        this.finishImageButton.setTag(null);
        this.sbwcBottomLayout = (android.widget.LinearLayout) bindings[27];
        this.sbwcBottomLayout.setTag(null);
        this.finishTextButton = (android.widget.TextView) bindings[29];
        this.finishTextButton.setTag(null);
        this.sctpScrollView = (android.widget.ScrollView) bindings[3];
        this.sctpScrollView.setTag(null);
        this.businessLicenseImage = (android.widget.ImageView) bindings[4];
        this.businessLicenseImage.setTag(null);
        this.idBackImage = (android.widget.ImageView) bindings[5];
        this.idBackImage.setTag(null);
        this.idFrontImage = (android.widget.ImageView) bindings[6];
        this.idFrontImage.setTag(null);
        this.idUserNumberButton = (android.widget.TextView) bindings[7];
        this.idUserNumberButton.setTag(null);
        this.scxxExtraLayout = (android.widget.RelativeLayout) bindings[8];
        this.scxxExtraLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[9];
        this.backButton.setTag(null);
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Sets mDirtyFlags to 0x40000, which every mask in executeBindings includes. The first
        // pass therefore reads every observable, registers all seventeen, installs the six text
        // watchers and fills each view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, whether from the initial -1, invalidateAll, setViewModel or
        // an observable change, until executeBindings clears the mask. It reads under the same
        // lock every writer holds.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: earlier bits are dropped because 0x40000 alone already
            // selects every block in executeBindings.
            mDirtyFlags = 0x40000L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to updateRegistration in executeBindings. Each
        // case casts to the type registered under that id, for example id 9 to ObservableBoolean
        // and id 11 to ObservableField<Boolean>. Returning true makes the base class request a
        // rebind; an id outside 0 to 16 returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRealName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelIDCardBack((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsChecked((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelNewfrxx((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelScxx((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelTsy((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelIDCardFront((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelBusinessLicense((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelIsUpdatefr((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelIdCard((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeViewModelSctp((ObservableField<Boolean>) object, fieldId);
            case 12:
                return onChangeViewModelSbwc((ObservableField<Boolean>) object, fieldId);
            case 13:
                return onChangeViewModelRlsb((ObservableField<Boolean>) object, fieldId);
            case 14:
                return onChangeViewModelIdUserNumber((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeViewModelIsCreate((ObservableBoolean) object, fieldId);
            case 16:
                return onChangeViewModelCompanyName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Local field id 0 is registered on the model's realName; bit 0x1 selects the block that
     * rereads it and rewrites frName.
     */
    private boolean onChangeViewModelRealName(ObservableField<String> ViewModelRealName, int fieldId) {
        // Only a whole-object change, where fieldId equals BR._all, marks the field dirty.
        // Notifications for any other property id are ignored, and false is returned.
        if (fieldId == BR._all) {
            synchronized (this) {
                // OR keeps other pending bits. The lock pairs with the snapshot-and-clear in
                // executeBindings, so a bit set here is never lost between that read and that
                // reset.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 1 is on ID_card_back; bit 0x2 passes the new string to ImageUtils.setImageUri for
     * idBackImage.
     */
    private boolean onChangeViewModelIDCardBack(ObservableField<String> ViewModelIDCardBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 2 is on isChecked; bit 0x4 sets checkBox's checked state, while the checkbox's change
     * command is bound separately under mask 0x60000.
     */
    private boolean onChangeViewModelIsChecked(ObservableBoolean ViewModelIsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 3 is on newfrxx; bit 0x8 rewrites idUserNewfr.
     */
    private boolean onChangeViewModelNewfrxx(ObservableField<String> ViewModelNewfrxx, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 4 is on code; bit 0x10 rewrites addressEdit.
     */
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 5 is on scxx; bit 0x20 recomputes one visibility that is applied to both scxxLayout and
     * scxxExtraLayout.
     */
    private boolean onChangeViewModelScxx(ObservableField<Boolean> ViewModelScxx, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 6 is on tsy; bit 0x40 rewrites secondText, which has no watcher and is one way only.
     */
    private boolean onChangeViewModelTsy(ObservableField<String> ViewModelTsy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 7 is on ID_card_front; bit 0x80 updates idFrontImage.
     */
    private boolean onChangeViewModelIDCardFront(ObservableField<String> ViewModelIDCardFront, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 8 is on businessLicense; bit 0x100 updates businessLicenseImage.
     */
    private boolean onChangeViewModelBusinessLicense(ObservableField<String> ViewModelBusinessLicense, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 9 is on isUpdatefr; bit 0x200 switches updateFrLayout between VISIBLE and GONE.
     */
    private boolean onChangeViewModelIsUpdatefr(ObservableBoolean ViewModelIsUpdatefr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 10 is on idCard; bit 0x400 rewrites the idCard view.
     */
    private boolean onChangeViewModelIdCard(ObservableField<String> ViewModelIdCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 11 is on sctp; bit 0x800 sets one visibility on both sctpScrollView and rootLayout.
     */
    private boolean onChangeViewModelSctp(ObservableField<Boolean> ViewModelSctp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 12 is on sbwc; bit 0x1000 sets sbwcTopLayout and sbwcBottomLayout together.
     */
    private boolean onChangeViewModelSbwc(ObservableField<Boolean> ViewModelSbwc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 13 is on rlsb; bit 0x2000 sets rlsbTopLayout and rlsbBottomLayout together.
     */
    private boolean onChangeViewModelRlsb(ObservableField<Boolean> ViewModelRlsb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 14 is on idUserNumber; bit 0x4000 rewrites extraEdit, the view whose watcher writes this
     * field back.
     */
    private boolean onChangeViewModelIdUserNumber(ObservableField<String> ViewModelIdUserNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 15 is on isCreate; bit 0x8000 shows or hides createLayout.
     */
    private boolean onChangeViewModelIsCreate(ObservableBoolean ViewModelIsCreate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 16 is on companyName. Example: a change notice with BR._all sets 0x10000. In the next
     * pass only the masks 0x7ffff and 0x70000 contain that bit, so nameEdit is the only view
     * touched.
     */
    private boolean onChangeViewModelCompanyName(ObservableField<String> ViewModelCompanyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the clear happen in one locked step. Bits that listeners set while this
        // pass runs land in the fresh mDirtyFlags and trigger another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once per pass. If it is null, every selected block leaves its
        // observable null: registrations are dropped, texts become null, booleans false,
        // visibilities GONE and commands null.
        CreateabusinessViewModel viewModel = this.viewModel;
        // Default values. Each one is replaced by its own read block whenever the matching apply
        // step later runs.
        java.lang.String viewModelRealNameGet = null;
        java.lang.String viewModelIDCardBackGet = null;
        BindingCommand pictureOnClickCommand0Command = null;
        BindingCommand finishOnClickCommand2Command = null;
        BindingCommand pictureOnClickCommand1Command = null;
        BindingCommand saveOnClickCommand3Command = null;
        BindingCommand<Boolean> onClickCommandCommand = null;
        BindingCommand saveOnClickCommandCommand = null;
        BindingCommand pictureOnClickCommand2Command = null;
        BindingCommand saveOnClickCommand2Command = null;
        BindingCommand finishOnClickCommandCommand = null;
        BindingCommand finishOnClickCommand4Command = null;
        BindingCommand finishOnClickCommand3Command = null;
        boolean viewModelIsCheckedGet = false;
        java.lang.String viewModelNewfrxxGet = null;
        java.lang.String viewModelCodeGet = null;
        int viewModelScxxGetBooleanViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTsyGet = null;
        java.lang.String viewModelIDCardFrontGet = null;
        java.lang.String viewModelBusinessLicenseGet = null;
        int viewModelIsUpdatefrGetBooleanViewVISIBLEViewGONE = 0;
        java.lang.String viewModelIdCardGet = null;
        int viewModelSctpGetBooleanViewVISIBLEViewGONE = 0;
        int viewModelSbwcGetBooleanViewVISIBLEViewGONE = 0;
        int viewModelRlsbGetBooleanViewVISIBLEViewGONE = 0;
        java.lang.String viewModelIdUserNumberGet = null;
        int viewModelIsCreateGetBooleanViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCompanyNameGet = null;

        // 0x7ffff spans bits 0 to 18, so the read phase runs whenever any pending bit came in.
        // Each inner mask is one field bit plus 0x60000, the new-model and full-invalidation bits.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // Example: a realName change leaves 0x1. 0x1 & 0x60001 is nonzero, so realName is
            // reread, while 0x1 & 0x60002 is zero and the ID_card_back block is skipped.
            if ((dirtyFlags & 0x60001L) != 0) {
                ObservableField<String> viewModelRealName = null;
                if (viewModel != null) {
                    // read viewModel.getRealName()
                    viewModelRealName = viewModel.getRealName();
                }
                // Registering on every read moves id 0's listener to whatever realName the current
                // model returns, so after setViewModel the new model's field is watched instead of
                // the old one.
                updateRegistration(0, viewModelRealName);

                if (viewModelRealName != null) {
                    // read viewModel.getRealName().get()
                    viewModelRealNameGet = viewModelRealName.get();
                }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                ObservableField<String> viewModelIDCardBack = null;
                if (viewModel != null) {
                    // read viewModel.getID_card_back()
                    viewModelIDCardBack = viewModel.getID_card_back();
                }
                updateRegistration(1, viewModelIDCardBack);

                if (viewModelIDCardBack != null) {
                    // read viewModel.getID_card_back().get()
                    viewModelIDCardBackGet = viewModelIDCardBack.get();
                }
            }
            // Commands are read as plain values with no registration. Only a new model or
            // invalidateAll (0x60000) refreshes them, so replacing a command on the same model
            // does not reach the views.
            if ((dirtyFlags & 0x60000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPictureOnClickCommand0()
                    pictureOnClickCommand0Command = viewModel.getPictureOnClickCommand0();
                    // read viewModel.getFinishOnClickCommand2()
                    finishOnClickCommand2Command = viewModel.getFinishOnClickCommand2();
                    // read viewModel.getPictureOnClickCommand1()
                    pictureOnClickCommand1Command = viewModel.getPictureOnClickCommand1();
                    // read viewModel.getSaveOnClickCommand3()
                    saveOnClickCommand3Command = viewModel.getSaveOnClickCommand3();
                    // read viewModel.getOnClickCommand()
                    onClickCommandCommand = viewModel.getOnClickCommand();
                    // read viewModel.saveOnClickCommand
                    saveOnClickCommandCommand = viewModel.saveOnClickCommand;
                    // read viewModel.getPictureOnClickCommand2()
                    pictureOnClickCommand2Command = viewModel.getPictureOnClickCommand2();
                    // read viewModel.getSaveOnClickCommand2()
                    saveOnClickCommand2Command = viewModel.getSaveOnClickCommand2();
                    // read viewModel.finishOnClickCommand
                    finishOnClickCommandCommand = viewModel.finishOnClickCommand;
                    // read viewModel.getFinishOnClickCommand4()
                    finishOnClickCommand4Command = viewModel.getFinishOnClickCommand4();
                    // read viewModel.getFinishOnClickCommand3()
                    finishOnClickCommand3Command = viewModel.getFinishOnClickCommand3();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                ObservableBoolean viewModelIsChecked = null;
                if (viewModel != null) {
                    // read viewModel.isChecked()
                    viewModelIsChecked = viewModel.isChecked();
                }
                updateRegistration(2, viewModelIsChecked);

                // A null ObservableBoolean leaves viewModelIsCheckedGet false, so the checkbox is
                // unchecked.
                if (viewModelIsChecked != null) {
                    // read viewModel.isChecked().get()
                    viewModelIsCheckedGet = viewModelIsChecked.get();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                ObservableField<String> viewModelNewfrxx = null;
                if (viewModel != null) {
                    // read viewModel.getNewfrxx()
                    viewModelNewfrxx = viewModel.getNewfrxx();
                }
                updateRegistration(3, viewModelNewfrxx);

                if (viewModelNewfrxx != null) {
                    // read viewModel.getNewfrxx().get()
                    viewModelNewfrxxGet = viewModelNewfrxx.get();
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                ObservableField<String> viewModelCode = null;
                if (viewModel != null) {
                    // read viewModel.getCode()
                    viewModelCode = viewModel.getCode();
                }
                updateRegistration(4, viewModelCode);

                if (viewModelCode != null) {
                    // read viewModel.getCode().get()
                    viewModelCodeGet = viewModelCode.get();
                }
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                ObservableField<Boolean> viewModelScxx = null;
                if (viewModel != null) {
                    // read viewModel.getScxx()
                    viewModelScxx = viewModel.getScxx();
                }
                updateRegistration(5, viewModelScxx);

                // safeUnbox turns either a null observable or a null stored Boolean into false,
                // and both cases yield GONE.
                boolean viewModelScxxGet = ViewDataBinding.safeUnbox(viewModelScxx != null ? viewModelScxx.get() : null);
                if ((dirtyFlags & 0x60020L) != 0) {
                    if (viewModelScxxGet) {
                        // These high bits, 0x4000000 for true and 0x2000000 for false, are ORed
                        // only into the local copy and record which branch was taken; they never
                        // reach mDirtyFlags.
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }

                // read viewModel.getScxx().get() ? View.VISIBLE : View.GONE
                viewModelScxxGetBooleanViewVISIBLEViewGONE = (viewModelScxxGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                ObservableField<String> viewModelTsy = null;
                if (viewModel != null) {
                    // read viewModel.getTsy()
                    viewModelTsy = viewModel.getTsy();
                }
                updateRegistration(6, viewModelTsy);

                if (viewModelTsy != null) {
                    // read viewModel.getTsy().get()
                    viewModelTsyGet = viewModelTsy.get();
                }
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                ObservableField<String> viewModelIDCardFront = null;
                if (viewModel != null) {
                    // read viewModel.getID_card_front()
                    viewModelIDCardFront = viewModel.getID_card_front();
                }
                updateRegistration(7, viewModelIDCardFront);

                if (viewModelIDCardFront != null) {
                    // read viewModel.getID_card_front().get()
                    viewModelIDCardFrontGet = viewModelIDCardFront.get();
                }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                ObservableField<String> viewModelBusinessLicense = null;
                if (viewModel != null) {
                    // read viewModel.getBusinessLicense()
                    viewModelBusinessLicense = viewModel.getBusinessLicense();
                }
                updateRegistration(8, viewModelBusinessLicense);

                if (viewModelBusinessLicense != null) {
                    // read viewModel.getBusinessLicense().get()
                    viewModelBusinessLicenseGet = viewModelBusinessLicense.get();
                }
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                ObservableBoolean viewModelIsUpdatefr = null;
                if (viewModel != null) {
                    // read viewModel.isUpdatefr()
                    viewModelIsUpdatefr = viewModel.isUpdatefr();
                }
                updateRegistration(9, viewModelIsUpdatefr);

                // ObservableBoolean.get() returns a primitive, so only a null observable needs the
                // false default here, unlike the Boolean-holding fields that go through safeUnbox.
                boolean viewModelIsUpdatefrGet = viewModelIsUpdatefr != null ? viewModelIsUpdatefr.get() : false;
                if ((dirtyFlags & 0x60200L) != 0) {
                    if (viewModelIsUpdatefrGet) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                // read viewModel.isUpdatefr().get() ? View.VISIBLE : View.GONE
                viewModelIsUpdatefrGetBooleanViewVISIBLEViewGONE = (viewModelIsUpdatefrGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                ObservableField<String> viewModelIdCard = null;
                if (viewModel != null) {
                    // read viewModel.getIdCard()
                    viewModelIdCard = viewModel.getIdCard();
                }
                updateRegistration(10, viewModelIdCard);

                if (viewModelIdCard != null) {
                    // read viewModel.getIdCard().get()
                    viewModelIdCardGet = viewModelIdCard.get();
                }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                ObservableField<Boolean> viewModelSctp = null;
                if (viewModel != null) {
                    // read viewModel.getSctp()
                    viewModelSctp = viewModel.getSctp();
                }
                updateRegistration(11, viewModelSctp);

                // Same rule as scxx: a missing sctp field or a null value hides both
                // sctpScrollView and rootLayout.
                boolean viewModelSctpGet = ViewDataBinding.safeUnbox(viewModelSctp != null ? viewModelSctp.get() : null);
                if ((dirtyFlags & 0x60800L) != 0) {
                    if (viewModelSctpGet) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                // read viewModel.getSctp().get() ? View.VISIBLE : View.GONE
                viewModelSctpGetBooleanViewVISIBLEViewGONE = (viewModelSctpGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                ObservableField<Boolean> viewModelSbwc = null;
                if (viewModel != null) {
                    // read viewModel.getSbwc()
                    viewModelSbwc = viewModel.getSbwc();
                }
                updateRegistration(12, viewModelSbwc);

                boolean viewModelSbwcGet = ViewDataBinding.safeUnbox(viewModelSbwc != null ? viewModelSbwc.get() : null);
                if ((dirtyFlags & 0x61000L) != 0) {
                    if (viewModelSbwcGet) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }

                // read viewModel.getSbwc().get() ? View.VISIBLE : View.GONE
                viewModelSbwcGetBooleanViewVISIBLEViewGONE = (viewModelSbwcGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                ObservableField<Boolean> viewModelRlsb = null;
                if (viewModel != null) {
                    // read viewModel.getRlsb()
                    viewModelRlsb = viewModel.getRlsb();
                }
                updateRegistration(13, viewModelRlsb);

                boolean viewModelRlsbGet = ViewDataBinding.safeUnbox(viewModelRlsb != null ? viewModelRlsb.get() : null);
                if ((dirtyFlags & 0x62000L) != 0) {
                    if (viewModelRlsbGet) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }

                // read viewModel.getRlsb().get() ? View.VISIBLE : View.GONE
                viewModelRlsbGetBooleanViewVISIBLEViewGONE = (viewModelRlsbGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x64000 is 0x4000, id 14, plus 0x60000, following the same pattern as the other read
            // blocks.
            if ((dirtyFlags & 0x64000L) != 0) {
                ObservableField<String> viewModelIdUserNumber = null;
                if (viewModel != null) {
                    // read viewModel.getIdUserNumber()
                    viewModelIdUserNumber = viewModel.getIdUserNumber();
                }
                updateRegistration(14, viewModelIdUserNumber);

                if (viewModelIdUserNumber != null) {
                    // read viewModel.getIdUserNumber().get()
                    viewModelIdUserNumberGet = viewModelIdUserNumber.get();
                }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                ObservableBoolean viewModelIsCreate = null;
                if (viewModel != null) {
                    // read viewModel.isCreate()
                    viewModelIsCreate = viewModel.isCreate();
                }
                updateRegistration(15, viewModelIsCreate);

                boolean viewModelIsCreateGet = viewModelIsCreate != null ? viewModelIsCreate.get() : false;
                if ((dirtyFlags & 0x68000L) != 0) {
                    if (viewModelIsCreateGet) {
                        // Each boolean-driven visibility has its own pair of local-only branch
                        // bits; for isCreate they are 0x40000000 and 0x20000000.
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }

                // read viewModel.isCreate().get() ? View.VISIBLE : View.GONE
                viewModelIsCreateGetBooleanViewVISIBLEViewGONE = (viewModelIsCreateGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x70000 is 0x10000, id 16, plus 0x60000, and this is the last read before any view
            // is written.
            if ((dirtyFlags & 0x70000L) != 0) {
                ObservableField<String> viewModelCompanyName = null;
                if (viewModel != null) {
                    // read viewModel.getCompanyName()
                    viewModelCompanyName = viewModel.getCompanyName();
                }
                updateRegistration(16, viewModelCompanyName);

                if (viewModelCompanyName != null) {
                    // read viewModel.getCompanyName().get()
                    viewModelCompanyNameGet = viewModelCompanyName.get();
                }
            }
        }
        // Apply phase: each step tests exactly the mask of its read step, so a default left by a
        // skipped read is never written to a view.
        if ((dirtyFlags & 0x60004L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsCheckedGet);
        }
        if ((dirtyFlags & 0x60000L) != 0) {
            // Every click binding here is refreshed only by a new model or invalidateAll; with a
            // null model each view receives a null command.
            me.goldze.mvvmhabit.binding.viewadapter.checkbox.ViewAdapter.setCheckedChanged(this.checkBox, onClickCommandCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.saveButton, saveOnClickCommand2Command, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.clearButton, finishOnClickCommandCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.finishButton, finishOnClickCommand3Command, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.finishImageButton, finishOnClickCommand4Command, false);
            // finishTextButton shares finishOnClickCommand4 with finishImageButton, so both views
            // run the same command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.finishTextButton, finishOnClickCommand4Command, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.businessLicenseImage, pictureOnClickCommand0Command, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.idBackImage, pictureOnClickCommand2Command, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.idFrontImage, pictureOnClickCommand1Command, false);
            // idUserNumberButton runs the model's saveOnClickCommand field, while saveButton uses
            // getSaveOnClickCommand2 and firstText uses getSaveOnClickCommand3.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.idUserNumberButton, saveOnClickCommandCommand, false);
            // backButton uses getFinishOnClickCommand2, separate from clearButton's
            // finishOnClickCommand field and finishButton's getFinishOnClickCommand3.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.backButton, finishOnClickCommand2Command, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.firstText, saveOnClickCommand3Command, false);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            // Writing nameEdit can fire companyNameWatcher, which stores the same text back into
            // companyName. The adapter's setText skips unchanged text, so the round trip stops at
            // the next pass.
            TextViewBindingAdapter.setText(this.nameEdit, viewModelCompanyNameGet);
        }
        // Only a full invalidation (0x40000) installs the watchers, and that comes once from the
        // constructor. setViewModel's 0x20000 never reaches this block, but each watcher reads
        // this.viewModel when it fires, so edits still go to the current model.
        if ((dirtyFlags & 0x40000L) != 0) {
            // The three nulls leave the before, on and after text callbacks unset, so only the
            // inverse listener is attached.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, companyNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, null, null, null, codeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.frName, null, null, null, realNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.idCard, null, null, null, idCardWatcher);
            TextViewBindingAdapter.setTextWatcher(this.idUserNewfr, null, null, null, newfrxxWatcher);
            TextViewBindingAdapter.setTextWatcher(this.extraEdit, null, null, null, idUserNumberWatcher);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            TextViewBindingAdapter.setText(this.addressEdit, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            TextViewBindingAdapter.setText(this.frName, viewModelRealNameGet);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            TextViewBindingAdapter.setText(this.idCard, viewModelIdCardGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            TextViewBindingAdapter.setText(this.idUserNewfr, viewModelNewfrxxGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            TextViewBindingAdapter.setText(this.extraEdit, viewModelIdUserNumberGet);
        }
        // One computed visibility covers both views, so scxxLayout and scxxExtraLayout are set to
        // the same value.
        if ((dirtyFlags & 0x60020L) != 0) {
            this.scxxLayout.setVisibility(viewModelScxxGetBooleanViewVISIBLEViewGONE);
            this.scxxExtraLayout.setVisibility(viewModelScxxGetBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            // createLayout follows isCreate alone; a null isCreate hides it.
            this.createLayout.setVisibility(viewModelIsCreateGetBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            this.updateFrLayout.setVisibility(viewModelIsUpdatefrGetBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            // The rlsb pair is set together from one value, as is the sbwc pair below.
            this.rlsbTopLayout.setVisibility(viewModelRlsbGetBooleanViewVISIBLEViewGONE);
            this.rlsbBottomLayout.setVisibility(viewModelRlsbGetBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            this.sbwcTopLayout.setVisibility(viewModelSbwcGetBooleanViewVISIBLEViewGONE);
            this.sbwcBottomLayout.setVisibility(viewModelSbwcGetBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            // rootLayout belongs to the base type but follows sctp exactly like sctpScrollView.
            this.sctpScrollView.setVisibility(viewModelSctpGetBooleanViewVISIBLEViewGONE);
            this.rootLayout.setVisibility(viewModelSctpGetBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            // A null string from a missing model or field is passed through unchanged, along with
            // the fixed third argument 0.
            ImageUtils.setImageUri(this.businessLicenseImage, viewModelBusinessLicenseGet, 0);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            ImageUtils.setImageUri(this.idBackImage, viewModelIDCardBackGet, 0);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            ImageUtils.setImageUri(this.idFrontImage, viewModelIDCardFrontGet, 0);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // tsy reaches secondText one way only: no watcher is installed on secondText.
            TextViewBindingAdapter.setText(this.secondText, viewModelTsyGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false without touching state, and a
        // value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((CreateabusinessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CreateabusinessViewModel viewModel) {

        // The model is stored before 0x20000 is marked, so the scheduled pass reads the new one.
        // Every read block mask includes 0x20000, but the watcher setup block does not.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        // Observers of this binding hear that its viewModel variable changed; requestRebind then
        // schedules executeBindings to apply the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
