/*
 * Concrete binding for the read2 layout. It drives exactly one expression: the text of volumeText
 * follows the viewModel's txStr field. The constructor maps the inflated tree into a 58-slot
 * array, hands most slots to Read2Binding, and schedules a first rebind. setViewModel,
 * invalidateAll and field-change callbacks record work as bits in mDirtyFlags under this object's
 * lock. executeBindings then takes and clears those bits, re-registers the observable field and
 * writes its current string into the view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_contract.BR;
import com.example.module_contract.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityRead2Binding extends Read2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.title_name, 4);
        sViewsWithIds.put(R.id.more, 5);
        sViewsWithIds.put(R.id.relative1, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.ht_state, 8);
        sViewsWithIds.put(R.id.jztime, 9);
        sViewsWithIds.put(R.id.vvs, 10);
        sViewsWithIds.put(R.id.tx1, 11);
        sViewsWithIds.put(R.id.rel2, 12);
        sViewsWithIds.put(R.id.images, 13);
        sViewsWithIds.put(R.id.images2, 14);
        sViewsWithIds.put(R.id.relative_qy, 15);
        sViewsWithIds.put(R.id.drawview, 16);
        sViewsWithIds.put(R.id.relativetp, 17);
        sViewsWithIds.put(R.id.zoom_layout, 18);
        sViewsWithIds.put(R.id.line1, 19);
        sViewsWithIds.put(R.id.recyclerview, 20);
        sViewsWithIds.put(R.id.jjz, 21);
        sViewsWithIds.put(R.id.text, 22);
        sViewsWithIds.put(R.id.image_error, 23);
        sViewsWithIds.put(R.id.progress, 24);
        sViewsWithIds.put(R.id.num_text, 25);
        sViewsWithIds.put(R.id.relbuttom, 26);
        sViewsWithIds.put(R.id.dwqs, 27);
        sViewsWithIds.put(R.id.gz, 28);
        sViewsWithIds.put(R.id.jjqianshu, 29);
        sViewsWithIds.put(R.id.qianshu, 30);
        sViewsWithIds.put(R.id.dqr, 31);
        sViewsWithIds.put(R.id.jjqs3, 32);
        sViewsWithIds.put(R.id.qianshu3, 33);
        sViewsWithIds.put(R.id.dwqr, 34);
        sViewsWithIds.put(R.id.vv1, 35);
        sViewsWithIds.put(R.id.spr, 36);
        sViewsWithIds.put(R.id.spxd, 37);
        sViewsWithIds.put(R.id.gz2, 38);
        sViewsWithIds.put(R.id.vv3, 39);
        sViewsWithIds.put(R.id.jjqs2, 40);
        sViewsWithIds.put(R.id.tyqs, 41);
        sViewsWithIds.put(R.id.tyqs2, 42);
        sViewsWithIds.put(R.id.cuiban, 43);
        sViewsWithIds.put(R.id.chehui, 44);
        sViewsWithIds.put(R.id.chexiao, 45);
        sViewsWithIds.put(R.id.tjqsf, 46);
        sViewsWithIds.put(R.id.dsh, 47);
        sViewsWithIds.put(R.id.qm2, 48);
        sViewsWithIds.put(R.id.jjqs, 49);
        sViewsWithIds.put(R.id.dqs, 50);
        sViewsWithIds.put(R.id.cxfq, 51);
        sViewsWithIds.put(R.id.ywc, 52);
        sViewsWithIds.put(R.id.ckpz, 53);
        sViewsWithIds.put(R.id.xz, 54);
        sViewsWithIds.put(R.id.text_right_name, 55);
        sViewsWithIds.put(R.id.vvs1, 56);
        sViewsWithIds.put(R.id.vvs2, 57);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRead2Binding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an Object[58]. The size must exceed the highest slot in
        // sViewsWithIds, which is 57.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ActivityRead2Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields tracked, matching localFieldId 0 in
        // onFieldChange. Each cast reads the slot assigned to that view, and the argument order
        // must match Read2Binding's constructor parameters.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[53]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[50]
            , (me.goldze.mvvmhabit.view.DragView4) bindings[16]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (me.goldze.mvvmhabit.view.CircularProgressView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[48]
            , (com.example.module_contract.view.ZoomRecyclerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.CheckBox) bindings[55]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[57]
            , (android.widget.TextView) bindings[54]
            , (android.widget.LinearLayout) bindings[52]
            , (me.goldze.mvvmhabit.view.scale.ZoomLayout) bindings[18]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root and volumeText were located through their layout tags, and those tags are
        // cleared once the references are held.
        this.mboundView0.setTag(null);
        this.volumeText.setTag(null);
        // Associates root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings sets volumeText even before any
        // view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which has no field behind it. Any nonzero value passes the 0x7
                // mask in executeBindings, so a full pass runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads mDirtyFlags under the same lock that the setters use to write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows this
        // layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.example.module_contract.activity.Read2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.example.module_contract.activity.Read2ViewModel ViewModel) {
        // Stores the model in the inherited read2ViewModel field, which executeBindings reads.
        this.read2ViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) records that the view model was replaced. requestRebind schedules
            // executeBindings rather than running it immediately.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the one registered by updateRegistration(0, ...) in executeBindings, which
            // watches the view model's txStr field.
            case 0 :
                return onChangeViewModelTxStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTxStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTxStr, int fieldId) {
        // An ObservableField reports value changes with BR._all. Returning true marks flag 0 (0x1)
        // and lets the framework schedule a rebind; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.module_contract.activity.Read2ViewModel viewModel = read2ViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTxStr = null;
        java.lang.String androidxDatabindingObservableFieldGetViewModelTxStr = null;

        // Mask 0x7 covers all three flags. For example, after setViewModel the flags are 0x2, and
        // 0x2 & 0x7 is nonzero, so txStr is re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.txStr
                    viewModelTxStr = viewModel.getTxStr();
                }
                // Moves the field listener for slot 0 to the current txStr field; passing null
                // drops it. This is what makes later set calls on the field reach onFieldChange.
                updateRegistration(0, viewModelTxStr);


                // A null view model or a null field leaves the string null, and that null is
                // handed to the adapter as is.
                if (viewModelTxStr != null) {
                    // read viewModel.txStr.get()
                    androidxDatabindingObservableFieldGetViewModelTxStr = viewModelTxStr.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.volumeText, androidxDatabindingObservableFieldGetViewModelTxStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.txStr
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
