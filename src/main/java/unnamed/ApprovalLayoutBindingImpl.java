/*
 * Binds the approval screen's layout to an ApprovalViewModel through Android data binding. A
 * static table gives each view that has an id a slot index, and mapBindings fills a 46-slot array
 * that the constructor casts and passes to the parent. Slots 0 and 1 are kept here as the root
 * layout and an image. Setting the view model or invalidating sets dirty bits and requests a
 * rebind. executeBindings then clears those bits and attaches the view model's finish click
 * command to the image.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_contract.BR;
import com.example.module_contract.R;
import com.example.module_contract.activity.ApprovalViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ApprovalLayoutBindingImpl extends ActivityApprovalBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 have no entry here and
     * are filled from the layout's own binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.tit_name, 3);
        sViewsWithIds.put(R.id.spxq, 4);
        sViewsWithIds.put(R.id.contract_btn, 5);
        sViewsWithIds.put(R.id.fj, 6);
        sViewsWithIds.put(R.id.name1, 7);
        sViewsWithIds.put(R.id.splc, 8);
        sViewsWithIds.put(R.id.line_xq, 9);
        sViewsWithIds.put(R.id.image1, 10);
        sViewsWithIds.put(R.id.signatories, 11);
        sViewsWithIds.put(R.id.state1, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.sh, 14);
        sViewsWithIds.put(R.id.image2, 15);
        sViewsWithIds.put(R.id.approver, 16);
        sViewsWithIds.put(R.id.ycsh, 17);
        sViewsWithIds.put(R.id.shrCheck, 18);
        sViewsWithIds.put(R.id.state2, 19);
        sViewsWithIds.put(R.id.recyclerView2, 20);
        sViewsWithIds.put(R.id.signaterLayout, 21);
        sViewsWithIds.put(R.id.image3, 22);
        sViewsWithIds.put(R.id.signater, 23);
        sViewsWithIds.put(R.id.ycqs, 24);
        sViewsWithIds.put(R.id.qsrCheck, 25);
        sViewsWithIds.put(R.id.state3, 26);
        sViewsWithIds.put(R.id.recyclerView3, 27);
        sViewsWithIds.put(R.id.image4, 28);
        sViewsWithIds.put(R.id.allStates, 29);
        sViewsWithIds.put(R.id.times, 30);
        sViewsWithIds.put(R.id.recyclerView4, 31);
        sViewsWithIds.put(R.id.qslc, 32);
        sViewsWithIds.put(R.id.relative1, 33);
        sViewsWithIds.put(R.id.name, 34);
        sViewsWithIds.put(R.id.jztime, 35);
        sViewsWithIds.put(R.id.tt3, 36);
        sViewsWithIds.put(R.id.ttv, 37);
        sViewsWithIds.put(R.id.text3, 38);
        sViewsWithIds.put(R.id.tt2, 39);
        sViewsWithIds.put(R.id.time2, 40);
        sViewsWithIds.put(R.id.htzt, 41);
        sViewsWithIds.put(R.id.fq_company2, 42);
        sViewsWithIds.put(R.id.tt1, 43);
        sViewsWithIds.put(R.id.time, 44);
        sViewsWithIds.put(R.id.fq_company, 45);
    }

    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    /**
     * Bit 1 marks a view model change and bit 2 a full invalidation; starting at -1 sets every
     * bit, so the first executeBindings pass runs.
     */
    private long mDirtyFlags = -1L;

    public ApprovalLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 46 is the slot count, one more than the highest index (45) in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private ApprovalLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, not slot order; the 0
        // means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[29]
                , (TextView) bindings[16]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[45]
                , (TextView) bindings[42]
                , (TextView) bindings[41]
                , (ImageView) bindings[10]
                , (ImageView) bindings[15]
                , (ImageView) bindings[22]
                , (ImageView) bindings[28]
                , (TextView) bindings[35]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[34]
                , (TextView) bindings[7]
                , (ScrollView) bindings[32]
                , (CheckBox) bindings[25]
                , (RecyclerView) bindings[13]
                , (RecyclerView) bindings[20]
                , (RecyclerView) bindings[27]
                , (RecyclerView) bindings[31]
                , (RelativeLayout) bindings[33]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[14]
                , (CheckBox) bindings[18]
                , (TextView) bindings[23]
                , (RelativeLayout) bindings[21]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (ScrollView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[19]
                , (TextView) bindings[26]
                , (TextView) bindings[38]
                , (TextView) bindings[44]
                , (TextView) bindings[40]
                , (TextView) bindings[30]
                , (TextView) bindings[3]
                , (TextView) bindings[43]
                , (TextView) bindings[39]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[24]
                , (TextView) bindings[17]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags after mapping removes the binding markers from the root and image
        // views.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        // Registers this binding on the root view; invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from setViewModel or invalidateAll, means executeBindings still
            // has work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing, which drops a pending bit 1; both bits trigger the
            // same work in executeBindings, so nothing is skipped.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setViewModel that races with
            // this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand finishOnClickCommand = null;
        ApprovalViewModel viewModel = this.viewModel;

        // Masking with 3 catches either bit. After setViewModel the flags are 1 and 1 & 3 = 1;
        // after invalidateAll they are 2 and 2 & 3 = 2; both rebind the click.
        long dataBindingNullCoalesce4 = (dirtyFlags & 3L);
        if (dataBindingNullCoalesce4 != 0) {
            // With no view model the command stays null, and null is passed to the adapter.
            if (viewModel != null) {
                finishOnClickCommand = viewModel.getFinishOnClickCommand();
            }
        }
        if (dataBindingNullCoalesce4 != 0) {
            // Only mboundView1 gets a binding here; the other views are exposed through the
            // parent's fields without being bound in this class.
            ViewAdapter.onClickCommand(this.mboundView1, finishOnClickCommand, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the viewModel variable id; any other id is ignored and reported as
        // not set.
        if (BR.viewModel == variableId) {
            setViewModel((ApprovalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ApprovalViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps an invalidation bit that is still pending.
            mDirtyFlags |= 1L;
        }
        // Notifies observers of the viewModel property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
