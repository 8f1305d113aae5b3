/*
 * Binds one template-list row to a TemplateMallItemViewModel: the model's observable item supplies
 * the title, name, trade type names and thumbnail, and its click command goes on the row's root
 * layout. A long of dirty bits is shared under the object's lock: setters, invalidateAll and the
 * observed field's change callback set bits, and executeBindings snapshots and clears them, then
 * writes only the views those bits cover. Missing texts become empty strings. A null model or item
 * leaves every text empty. The private constructor maps the inflated views, then invalidates
 * everything so the first pass fills all views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.activity.TemplateMallItemViewModel;
import com.example.module_home.bean.TemplateListBean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class TemplateListItemBindingImpl extends TemplateListItemBinding  {

    /**
     * Null because this row includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions, placed at binding indices 6 and 7 after the bound
     * views at 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView6, 6);
        sViewsWithIds.put(R.id.textView5, 7);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x4 alone.
     */
    private long dirtyFlags = -1;

    // views
    @NonNull
    private final LinearLayout rootView;

    public TemplateListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, indices 0 to 7, that the private constructor reads
        // from.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Marks bit 0x1 only when the whole field reports a change (BR._all). Returning true tells the
     * caller that a rebind is now needed.
     */
    private boolean onChangeItemViewModelEntity(ObservableField<TemplateListBean.ListDTO> ItemViewModelEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the invalidate bit
                // 0x4.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TemplateMallItemViewModel itemViewModel = mItemViewModel;
        // 0x7 covers the entity change (0x1), the view-model setter (0x2) and invalidateAll (0x4).
        // Any of them forces all values to be re-read.
        long entityDirtyFlags = dirtyFlags & 0x7L;
        int imageViewImageRes;
        BindingCommand itemViewModelClickCommand;
        TemplateListBean.ListDTO.ProductContractTemplateVoDTO productContractTemplateVo;
        java.lang.String name;
        boolean nameIsNull;
        boolean titleIsNull;
        boolean productContractTemplateVoIsNull;
        boolean tradeTypeNameIsNull;
        java.lang.String thumbnailFileUrl;
        java.lang.String title;
        java.lang.String tradeTypeName;

        if (entityDirtyFlags != 0) {
                imageViewImageRes = R.drawable.image_loading;
                // read item_view_model.clickCommand
                itemViewModelClickCommand = (dirtyFlags & 0x6L) != 0 && itemViewModel != null ? itemViewModel.clickCommand : null;

                ObservableField<TemplateListBean.ListDTO> itemViewModelEntity;
                if (itemViewModel != null) {
                    itemViewModelEntity = itemViewModel.item;
                } else {
                    itemViewModelEntity = null;
                }
                // read item_view_model.entity
                updateRegistration(0, itemViewModelEntity);

                TemplateListBean.ListDTO entity;
                if (itemViewModelEntity != null) {
                    entity = itemViewModelEntity.get();
                } else {
                    entity = null;
                }

                if (entity != null) {
                    title = entity.getTitle();
                    productContractTemplateVo = entity.getProductContractTemplateVo();
                    tradeTypeName = entity.getTradeTypeName();
                    name = entity.getName();
                } else {
                    name = null;
                    title = null;
                    productContractTemplateVo = null;
                    tradeTypeName = null;
                }

                titleIsNull = title == null;
                productContractTemplateVoIsNull = productContractTemplateVo == null;
                tradeTypeNameIsNull = tradeTypeName == null;
                nameIsNull = name == null;

                if (entityDirtyFlags != 0) {
                    // Bits 0x8 to 0x400 record which null branch each value took. Of these, only
                    // 0x80 is read again, below.
                    dirtyFlags |= titleIsNull ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (productContractTemplateVoIsNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            // the template's trade type name is read only when set
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= tradeTypeNameIsNull ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= nameIsNull ? 0x400L : 0x200L;
                }
                // Null when the item has no contract template, so the image call then gets a null
                // URL together with the loading drawable.
                thumbnailFileUrl = productContractTemplateVo != null ? productContractTemplateVo.getThumbnailFileUrl() : null;
        } else {
                imageViewImageRes = 0;
                nameIsNull = false;
                titleIsNull = false;
                productContractTemplateVoIsNull = false;
                tradeTypeNameIsNull = false;
                name = null;
                thumbnailFileUrl = null;
                itemViewModelClickCommand = null;
                title = null;
                productContractTemplateVo = null;
                tradeTypeName = null;
        }

        // Same mask as entityDirtyFlags. When it is zero, nothing was read and no text view is
        // touched.
        long textDirtyFlags = dirtyFlags & 0x7L;
        // missing texts are shown as empty strings
        if (textDirtyFlags != 0) {
            if (titleIsNull) {
                title = "";
            }
            if (tradeTypeNameIsNull) {
                tradeTypeName = "";
            }
            if (nameIsNull) {
                name = "";
            }
        } else {
            name = null;
            title = null;
            tradeTypeName = null;
        }

        // Example: an item with a template sets 0x80, so its trade type name is read. An item
        // without one leaves this null, and the next block turns it into "".
        java.lang.String productContractTemplateVoTradeTypeName = (dirtyFlags & 0x80L) != 0 && productContractTemplateVo != null
                ? productContractTemplateVo.getTradeTypeName() : null;
        if (textDirtyFlags != 0) {
            if (productContractTemplateVoIsNull) {
                productContractTemplateVoTradeTypeName = "";
            }
        } else {
            productContractTemplateVoTradeTypeName = null;
        }

        // batch finished

            if (textDirtyFlags != 0) {
                    // All five content views are written together whenever any of bits 0x1, 0x2 or
                    // 0x4 was set.
                    ImageUtils.setImageUri(this.imageView, thumbnailFileUrl, imageViewImageRes);
                    TextViewBindingAdapter.setText(this.tvName, name);
                    TextViewBindingAdapter.setText(this.tvTitle, title);
                    TextViewBindingAdapter.setText(this.tvTradeTypeName, tradeTypeName);
                    TextViewBindingAdapter.setText(this.tvContractTradeTypeName, productContractTemplateVoTradeTypeName);
            }
            // Rebound only for the setter or invalidate bits, which matches when the command was
            // read above.
            if ((dirtyFlags & 0x6L) != 0) {
                ViewAdapter.onClickCommand(this.rootView, itemViewModelClickCommand, false);
            }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the only registered field (the item). Any other id is ignored and reported as no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelEntity((ObservableField<TemplateListBean.ListDTO>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItemViewModel(@Nullable TemplateMallItemViewModel ItemViewModel) {
        // The model is stored before the bit is set, so the rebind requested below reads the new
        // value.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, telling the caller this layout has no such
        // variable.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((TemplateMallItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private TemplateListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the one observable-field slot used as local id 0. Index 0 holds the root
        // LinearLayout, and indices 1 to 7 hold the image and text views.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the tags the layout used to locate bound views, once those views have been
        // mapped.
        this.imageView.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTradeTypeName.setTag(null);
        this.tvContractTradeTypeName.setTag(null);

        setRootTag(root);
        // Queues the first full bind through the 0x4 bit.
        invalidateAll();
    }
}
