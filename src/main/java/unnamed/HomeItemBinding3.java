/*
 * Binds one home-list contract row: it reads a ContractItemViewModel and its observable
 * contractItem entity, then sets the row's state label, date, remark-or-file-name text and click
 * handlers. The long dirtyFlags value is the shared state: bit 1 marks a contractItem change, bit
 * 2 a new view model and bit 4 a full invalidation. Setters and the field callback raise bits, and
 * executeBindings snapshots and clears them, then adds higher branch bits to a local copy to
 * choose which createType comparisons to evaluate. Click commands are refreshed only for bits 2
 * and 4, texts for any of the three.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.module_home.BR;
import com.example.module_home.R;
import com.example.module_home.bean.HomeItemBean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class HomeItemBinding3 extends ItemHomeBinding {

  /**
   * Null because this row layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Maps ids of views that carry no binding expression to their index in the bindings array; the
   * stateo view lands at index 5, which the private constructor hands to the superclass.
   */
  private static final SparseIntArray viewsWithIds;

  /**
   * Starts with every bit set so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 4; every read and write holds this binding's monitor.
   */
  private long dirtyFlags = -1L;
  private final LinearLayout rootLayout;
  private final TextView stateText;
  private final TextView dateText;


  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.stateo, 5);
  }

  public HomeItemBinding3(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the row view and fills a 6-slot array of views that the private
    // constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
  }

  /**
   * Sets bit 1 only for BR._all, so only a whole replacement of the entity field triggers a rebind.
   */
  private boolean onChangeItemViewModelEntity(ObservableField<HomeItemBean.ListDTO> ItemViewModelEntity, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        this.dirtyFlags |= 1L;
      }

      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: bit 4 alone falls inside both base masks that executeBindings
      // tests (7 and 6), so other pending bits add nothing.
      this.dirtyFlags = 4L;
    }

    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so a change arriving during binding raises fresh bits
      // and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0x0L;
    }

    com.example.module_home.fragment.ContractItemViewModel itemViewModel = this.itemViewModel;
    // Nonzero when the entity changed (1), the view model was replaced (2) or everything was
    // invalidated (4).
    long dirtyFlagsOr = dirtyFlags & 7L;
    // Stays 0 when the entity is null, which matches none of the createType labels below, so the
    // state text ends up empty.
    int itemViewModelCreateType = 0;
    BindingCommand copyPrimaryTextCommand;
    BindingCommand longClickCommand;
    BindingCommand clickCommand;
    ObservableField<HomeItemBean.ListDTO> ItemViewModelEntity;
    HomeItemBean.ListDTO itemViewModelEntity;
    String date;
    String dynamicRemark;
    boolean hasDynamicRemark;
    boolean itemViewModelCreateTypeEq1;

    if (dirtyFlagsOr != 0L) {
      // Commands live on the view model, not the entity, so a bare entity change (bit 1) leaves
      // them null and they are not rebound; both click slots take openContractCommand.
      if ((dirtyFlags & 6L) != 0L && itemViewModel != null) {
        copyPrimaryTextCommand = itemViewModel.openContractCommand;
        longClickCommand = itemViewModel.moreCommand;
        clickCommand = itemViewModel.openContractCommand;
      } else {
        copyPrimaryTextCommand = null;
        longClickCommand = null;
        clickCommand = null;
      }
      if (itemViewModel != null) {
        ItemViewModelEntity = itemViewModel.contractItem;
      } else {
        ItemViewModelEntity = null;
      }
      // Registers contractItem in local slot 0 so its changes come back through onFieldChange;
      // passing null drops any earlier registration in that slot.
      updateRegistration(0, ItemViewModelEntity);
      if (ItemViewModelEntity != null) {
        itemViewModelEntity = ItemViewModelEntity.get();
      } else {
        itemViewModelEntity = null;
      }
      HomeItemBean.ListDTO.ItemData itemData;
      if (itemViewModelEntity != null) {
        itemData = itemViewModelEntity.getItemData();
        dynamicRemark = itemViewModelEntity.getRemarkContent();
        itemViewModelCreateType = itemViewModelEntity.getCreateType();
      } else {
        itemData = null;
        dynamicRemark = null;
      }
      date = itemData != null ? itemData.getDate() : null;
      hasDynamicRemark = dynamicRemark != null;
      itemViewModelCreateTypeEq1 = (itemViewModelCreateType == 1);
      // Branch bits live only in the local copy: 0x400 means a remark exists, 0x200 means the file
      // name must be shown instead.
      if (dirtyFlagsOr != 0L) {
        if (hasDynamicRemark) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
      }
      // 0x100 marks createType 1; 0x80 sends the later passes down the chain that tests 2, 4, 5, 6
      // and 7 in turn.
      if ((dirtyFlags & 7L) != 0L) {
        if (itemViewModelCreateTypeEq1) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
    } else {
      ItemViewModelEntity = null;
      itemViewModelEntity = null;
      date = null;
      longClickCommand = null;
      clickCommand = null;
      copyPrimaryTextCommand = null;
      dynamicRemark = null;
      hasDynamicRemark = false;
      itemViewModelCreateTypeEq1 = false;
    }

    String displayName;
    boolean itemViewModelCreateTypeEq2;
    if ((dirtyFlags & 0x280L) != 0L) {
      if (itemViewModel != null) {
        ItemViewModelEntity = itemViewModel.contractItem;
      }
      // Registering the same observable in slot 0 again leaves the existing listener in place.
      updateRegistration(0, ItemViewModelEntity);
      if (ItemViewModelEntity != null) {
        itemViewModelEntity = ItemViewModelEntity.get();
      }
      if ((dirtyFlags & 0x200L) != 0L) {
        String name;
        if (itemViewModelEntity != null) {
          name = itemViewModelEntity.getName();
        } else {
          name = null;
        }
        // strip document extensions from the file name
        String nameWithoutDocx = name != null ? name.replace(".docx", "") : null;
        // Because .docx was removed first, report.docx already reads report here; running .doc
        // first would have left reportx. String.replace removes every occurrence, not only a
        // trailing one, so a.pdf.bak becomes a.bak.
        String nameWithoutDoc = nameWithoutDocx != null ? nameWithoutDocx.replace(".doc", "") : null;
        String nameWithoutPdf = nameWithoutDoc != null ? nameWithoutDoc.replace(".pdf", "") : null;
        String nameWithoutXlsx = nameWithoutPdf != null ? nameWithoutPdf.replace(".xlsx", "") : null;
        // Likewise .xlsx goes before .xls, so budget.xlsx yields budget.
        displayName = nameWithoutXlsx != null ? nameWithoutXlsx.replace(".xls", "") : null;
      } else {
        displayName = null;
      }
      if ((dirtyFlags & 0x80L) != 0L) {
        if (itemViewModelEntity != null) {
          itemViewModelCreateType = itemViewModelEntity.getCreateType();
        }
        // createType 2 sets 0x4000; anything else sets 0x2000 so the chain continues at 4.
        itemViewModelCreateTypeEq2 = (itemViewModelCreateType == 2);
        if (itemViewModelCreateTypeEq2) {
          dirtyFlags |= 0x4000L;
        } else {
          dirtyFlags |= 0x2000L;
        }
      } else {
        itemViewModelCreateTypeEq2 = false;
      }
    } else {
      displayName = null;
      itemViewModelCreateTypeEq2 = false;
    }

    // The remark wins over the stripped file name; with no remark and a null entity both are null.
    String itemViewModelEntityDynamicRemark = (dirtyFlags & 7L) != 0L ? (hasDynamicRemark ? dynamicRemark : displayName) : null;

    boolean itemViewModelCreateTypeEq4;
    if ((dirtyFlags & 0x2000L) != 0L) {
      if (itemViewModel != null) {
        ItemViewModelEntity = itemViewModel.contractItem;
      }
      updateRegistration(0, ItemViewModelEntity);
      if (ItemViewModelEntity != null) {
        itemViewModelEntity = ItemViewModelEntity.get();
      }
      if (itemViewModelEntity != null) {
        itemViewModelCreateType = itemViewModelEntity.getCreateType();
      }
      // Each link sets one bit for a match and another to continue: 4 gives 0x10000 else 0x8000, 5
      // gives 0x10 else 0x8, 6 gives 0x40 else 0x20, 7 gives 4096 else 2048.
      itemViewModelCreateTypeEq4 = (itemViewModelCreateType == 4);
      if (itemViewModelCreateTypeEq4) {
        dirtyFlags |= 0x10000L;
      } else {
        dirtyFlags |= 0x8000L;
      }
    } else {
      itemViewModelCreateTypeEq4 = false;
    }

    boolean itemViewModelCreateTypeEq5;
    if ((dirtyFlags & 0x8000L) != 0L) {
      if (itemViewModel != null) {
        ItemViewModelEntity = itemViewModel.contractItem;
      }
      updateRegistration(0, ItemViewModelEntity);
      if (ItemViewModelEntity != null) {
        itemViewModelEntity = ItemViewModelEntity.get();
      }
      if (itemViewModelEntity != null) {
        itemViewModelCreateType = itemViewModelEntity.getCreateType();
      }
      itemViewModelCreateTypeEq5 = (itemViewModelCreateType == 5);
      if (itemViewModelCreateTypeEq5) {
        dirtyFlags |= 0x10L;
      } else {
        dirtyFlags |= 0x8L;
      }
    } else {
      itemViewModelCreateTypeEq5 = false;
    }

    boolean itemViewModelCreateTypeEq6;
    if ((dirtyFlags & 0x8L) != 0L) {
      if (itemViewModel != null) {
        ItemViewModelEntity = itemViewModel.contractItem;
      }
      updateRegistration(0, ItemViewModelEntity);
      if (ItemViewModelEntity != null) {
        itemViewModelEntity = ItemViewModelEntity.get();
      }
      if (itemViewModelEntity != null) {
        itemViewModelCreateType = itemViewModelEntity.getCreateType();
      }
      itemViewModelCreateTypeEq6 = (itemViewModelCreateType == 6);
      if (itemViewModelCreateTypeEq6) {
        dirtyFlags |= 0x40L;
      } else {
        dirtyFlags |= 0x20L;
      }
    } else {
      itemViewModelCreateTypeEq6 = false;
    }

    String stateLabel;
    if ((dirtyFlags & 0x20L) != 0L) {
      boolean itemViewModelCreateTypeEq7 = (itemViewModelCreateType == 7);
      if (itemViewModelCreateTypeEq7) {
        dirtyFlags |= 4096L;
      } else {
        dirtyFlags |= 2048L;
      }
      // End of the chain: type 7 gets its label, and any unmatched type, including 0 from a null
      // entity, gets an empty string rather than null.
      stateLabel = itemViewModelCreateTypeEq7 ? stateText.getResources().getString(R.string.str_home_t70) : "";
    } else {
      stateLabel = null;
    }
    // The label resolves innermost first; each enclosing level overwrites it on its own match,
    // keeps the inner value otherwise, and resets to null when its branch was not taken. Example:
    // createType 5 sets 0x10 rather than 0x8, so this level nulls the label and the 0x8000 level
    // then supplies the type-5 string.
    if ((dirtyFlags & 0x8L) != 0L) {
      if (itemViewModelCreateTypeEq6) {
        stateLabel = stateText.getResources().getString(R.string.str_home_t59);
      }
    } else {
      stateLabel = null;
    }
    if ((dirtyFlags & 0x8000L) != 0L) {
      if (itemViewModelCreateTypeEq5) {
        stateLabel = stateText.getResources().getString(R.string.str_home_t58);
      }
    } else {
      stateLabel = null;
    }
    if ((dirtyFlags & 0x2000L) != 0L) {
      if (itemViewModelCreateTypeEq4) {
        stateLabel = stateText.getResources().getString(R.string.str_home_t57);
      }
    } else {
      stateLabel = null;
    }
    if ((dirtyFlags & 0x80L) != 0L) {
      if (itemViewModelCreateTypeEq2) {
        stateLabel = stateText.getResources().getString(R.string.str_home_t56);
      }
    } else {
      stateLabel = null;
    }
    // Type 1 never enters the chain, so its label arrives here null and only this check fills it.
    if (dirtyFlagsOr != 0L) {
      if (itemViewModelCreateTypeEq1) {
        stateLabel = stateText.getResources().getString(R.string.str_home_t55);
      }
    } else {
      stateLabel = null;
    }

    // The root layout gets both a long-click and a click handler, and the title reacts to the same
    // open command as the root.
    if ((dirtyFlags & 6L) != 0L) {
      ViewAdapter.onClickCommand(this.titleText, clickCommand, false);
      ViewAdapter.onLongClickCommand2(this.rootLayout, longClickCommand);
      ViewAdapter.onClickCommand(this.rootLayout, copyPrimaryTextCommand, false);
    }

    if (dirtyFlagsOr != 0L) {
      TextViewBindingAdapter.setText(this.stateText, stateLabel);
      TextViewBindingAdapter.setText(this.dateText, date);
      TextViewBindingAdapter.setText(this.statusText, itemViewModelEntityDynamicRemark);
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeItemViewModelEntity((ObservableField<HomeItemBean.ListDTO>) object, fieldId);
    }
    return false;
  }

  @Override
  public void setItemViewModel(com.example.module_home.fragment.ContractItemViewModel itemViewModel) {
    this.itemViewModel = itemViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.itemViewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.itemViewModel == variableId) {
      setItemViewModel((com.example.module_home.fragment.ContractItemViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }

  private HomeItemBinding3 (DataBindingComponent bindingComponent, View root,  Object[] bindings) {
    // Hands three mapped views to the superclass, which keeps them in fields including titleText
    // and statusText that this class then uses.
    super(bindingComponent, root, 1, (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[1]);

    // Clears the binding tags that mapBindings used to locate each view.
    this.titleText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.stateText = (TextView) bindings[2];
    this.stateText.setTag(null);
    this.dateText = (TextView) bindings[3];
    this.dateText.setTag(null);
    this.statusText.setTag(null);

    setRootTag(root);

    // Schedules the first full binding with bit 4.
    invalidateAll();
  }

}
