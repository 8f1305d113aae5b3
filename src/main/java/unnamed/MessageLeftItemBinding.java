/*
 * Binds one left-side message row to a MessageLeftItemViewModel: eight observables on the view
 * model (several visibilities, time, item entity, status color and status text) each own one
 * registration slot and one dirty bit, 0x1 through 0x80, while 0x100 marks a new view model and
 * 0x200 a full invalidation. Change callbacks and the setter raise bits under the binding's
 * monitor; executeBindings snapshots them, reads only the observables whose mask matched and
 * writes only the matching views. The item entity also decides, through local bits 0x800 and
 * 0x400, whether the title shows the remark or the info title.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.example.module_message.BindingVariables;
import com.example.module_message.bean.LeftItemsDTO;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class MessageLeftItemBinding extends ItemMultiLeftBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;

  /**
   * Starts all ones so the binding is pending until the constructor's invalidateAll replaces it
   * with 0x200.
   */
  private long dirtyFlags = -1L;
  private final LinearLayout rootLayout;
  private final TextView timeText;
  private final TextView dateText;
  private final LinearLayout itemLayout;
  private final TextView titleText;
  private final TextView stateText;
  private final TextView contentText;
  private final View topDivider;
  private final View bottomDivider;
  private final TextView badgeText;


  static {
    includedLayouts = null;
    // Null because every bound view is found by its binding tag, none by id alone.
    viewsWithIds = null;
  }

  public MessageLeftItemBinding(DataBindingComponent bindingComponent, View root) {
    // Fills a 12-slot view array that the private constructor unpacks into fields and into two
    // superclass views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
  }

  /**
   * Like each onChange handler below, reacts only to a whole-object change (_all) and raises the
   * one bit that matches its registration slot.
   */
  private boolean onChangeMMessageLeftItemViewModelBtnVisibility(ObservableInt MMessageLeftItemViewModelBtnVisibility, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        this.dirtyFlags |= 1L;
      }

      return true;
    }
    return false;
  }
  private boolean onChangeMMessageLeftItemViewModelTime(ObservableField<String> MMessageLeftItemViewModelTime, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        this.dirtyFlags |= 0x2L;
      }

      return true;
    }
    return false;
  }
  private boolean onChangeMMessageLeftItemViewModelItemViewVis(ObservableInt MMessageLeftItemViewModelItemViewVis, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        this.dirtyFlags |= 0x4L;
      }

      return true;
    }
    return false;
  }
  private boolean onChangeMMessageLeftItemViewModelEntity(ObservableField<LeftItemsDTO> MMessageLeftItemViewModelEntity, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        this.dirtyFlags |= 0x8L;
      }

      return true;
    }
    return false;
  }
  private boolean onChangeMMessageLeftItemViewModelYjj(ObservableInt MMessageLeftItemViewModelYjj, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        this.dirtyFlags |= 0x10L;
      }

      return true;
    }
    return false;
  }
  private boolean onChangeMMessageLeftItemViewModelColor(ObservableField<Integer> MMessageLeftItemViewModelColor, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        this.dirtyFlags |= 0x20L;
      }

      return true;
    }
    return false;
  }
  private boolean onChangeMMessageLeftItemViewModelWyzx(ObservableInt MMessageLeftItemViewModelWyzx, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        this.dirtyFlags |= 0x40L;
      }

      return true;
    }
    return false;
  }
  private boolean onChangeMMessageLeftItemViewModelState(ObservableField<String> MMessageLeftItemViewModelState, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        this.dirtyFlags |= 0x80L;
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
      // 0x200 lies in every mask executeBindings tests, so this single bit redraws all views.
      this.dirtyFlags = 512L;
    }

    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Clearing inside the lock means bits raised during binding survive for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    com.example.module_message.fragment.MessageLeftItemViewModel MMessageLeftItemViewModel = this.mMessageLeftItemViewModel;
    int MMessageLeftItemViewModelBtnVisibility;
    String MMessageLeftItemViewModelTime;
    int MMessageLeftItemViewModelItemViewVis;
    LeftItemsDTO MMessageLeftItemViewModelEntity;
    String remarkContent;
    Spanned infoSpanned;
    boolean hasRemarkContent;
    BindingCommand MMessageLeftItemViewModelItemClickCommand;
    int MMessageLeftItemViewModelYjj;
    int MMessageLeftItemViewModelColor;
    int MMessageLeftItemViewModelWyzx;
    String MMessageLeftItemViewModelState;

    // 0x3ff covers bits 0x1 through 0x200; each per-field mask below is 0x300 plus that field's
    // bit, so a new view model or invalidation refreshes every field while one field change
    // refreshes only its own. Example: a time change sets 0x2, which matches 0x302 and no other
    // field mask.
    if ((dirtyFlags & 0x3ffL) != 0L) {
      if ((dirtyFlags & 0x301L) != 0L) {
        ObservableInt btnVisibilityField = MMessageLeftItemViewModel != null ? MMessageLeftItemViewModel.agreeVisibility : null;
        // Ties slot 0 to agreeVisibility, replacing whatever observable held that slot; with a
        // null view model the slot is unregistered and the value falls back to 0.
        updateRegistration(0, btnVisibilityField);
        MMessageLeftItemViewModelBtnVisibility = btnVisibilityField != null ? btnVisibilityField.get() : 0;
      } else {
        MMessageLeftItemViewModelBtnVisibility = 0;
      }
      if ((dirtyFlags & 0x302L) != 0L) {
        ObservableField<String> timeField = MMessageLeftItemViewModel != null ? MMessageLeftItemViewModel.createTime : null;
        updateRegistration(1, timeField);
        MMessageLeftItemViewModelTime = timeField != null ? timeField.get() : null;
      } else {
        MMessageLeftItemViewModelTime = null;
      }
      if ((dirtyFlags & 0x304L) != 0L) {
        ObservableInt itemViewVisField = MMessageLeftItemViewModel != null ? MMessageLeftItemViewModel.contractVisibility : null;
        updateRegistration(2, itemViewVisField);
        MMessageLeftItemViewModelItemViewVis = itemViewVisField != null ? itemViewVisField.get() : 0;
      } else {
        MMessageLeftItemViewModelItemViewVis = 0;
      }
      if ((dirtyFlags & 0x308L) != 0L) {
        ObservableField<LeftItemsDTO> entityField = MMessageLeftItemViewModel != null ? MMessageLeftItemViewModel.item : null;
        updateRegistration(3, entityField);
        MMessageLeftItemViewModelEntity = entityField != null ? entityField.get() : null;
        String infoText;
        if (MMessageLeftItemViewModelEntity != null) {
          infoText = MMessageLeftItemViewModelEntity.getInfoText();
          remarkContent = MMessageLeftItemViewModelEntity.getRemarkContent();
        } else {
          infoText = null;
          remarkContent = null;
        }
        // Skipped when infoText is null, so a missing entity binds empty content to the content
        // text.
        infoSpanned = infoText != null ? Html.fromHtml(infoText) : null;
        hasRemarkContent = remarkContent != null;
        // 0x800 and 0x400 live only in this local copy and pick the title source below.
        if (hasRemarkContent) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }
      } else {
        MMessageLeftItemViewModelEntity = null;
        infoSpanned = null;
        remarkContent = null;
        hasRemarkContent = false;
      }
      // The click command is a plain field, not an observable, so only a new view model or an
      // invalidation rebinds it.
      if ((dirtyFlags & 0x300L) != 0L && MMessageLeftItemViewModel != null) {
        MMessageLeftItemViewModelItemClickCommand = MMessageLeftItemViewModel.itemClickCommand;
      } else {
        MMessageLeftItemViewModelItemClickCommand = null;
      }
      if ((dirtyFlags & 0x310L) != 0L) {
        ObservableInt yjjField = MMessageLeftItemViewModel != null ? MMessageLeftItemViewModel.unreadDotVisibility : null;
        updateRegistration(4, yjjField);
        MMessageLeftItemViewModelYjj = yjjField != null ? yjjField.get() : 0;
      } else {
        MMessageLeftItemViewModelYjj = 0;
      }
      if ((dirtyFlags & 0x320L) != 0L) {
        ObservableField<Integer> colorField = MMessageLeftItemViewModel != null ? MMessageLeftItemViewModel.statusColor : null;
        updateRegistration(5, colorField);
        // safeUnbox turns a null Integer into 0, which as a color int is fully transparent.
        MMessageLeftItemViewModelColor = ViewDataBinding.safeUnbox(colorField != null ? colorField.get() : null);
      } else {
        MMessageLeftItemViewModelColor = 0;
      }
      if ((dirtyFlags & 0x340L) != 0L) {
        ObservableInt wyzxField = MMessageLeftItemViewModel != null ? MMessageLeftItemViewModel.actionVisibility : null;
        updateRegistration(6, wyzxField);
        MMessageLeftItemViewModelWyzx = wyzxField != null ? wyzxField.get() : 0;
      } else {
        MMessageLeftItemViewModelWyzx = 0;
      }
      if ((dirtyFlags & 0x380L) != 0L) {
        ObservableField<String> stateField = MMessageLeftItemViewModel != null ? MMessageLeftItemViewModel.statusText : null;
        updateRegistration(7, stateField);
        MMessageLeftItemViewModelState = stateField != null ? stateField.get() : null;
      } else {
        MMessageLeftItemViewModelState = null;
      }
    } else {
      MMessageLeftItemViewModelState = null;
      MMessageLeftItemViewModelBtnVisibility = 0;
      MMessageLeftItemViewModelEntity = null;
      infoSpanned = null;
      MMessageLeftItemViewModelTime = null;
      MMessageLeftItemViewModelItemViewVis = 0;
      MMessageLeftItemViewModelYjj = 0;
      MMessageLeftItemViewModelColor = 0;
      MMessageLeftItemViewModelWyzx = 0;
      MMessageLeftItemViewModelItemClickCommand = null;
      remarkContent = null;
      hasRemarkContent = false;
    }

    // infoTitle is read only when the remark is absent, since 0x400 is set just in that case;
    // otherwise it stays null and unused.
    String infoTitle = (dirtyFlags & 0x400L) != 0L && MMessageLeftItemViewModelEntity != null ? MMessageLeftItemViewModelEntity.getInfoTitle() : null;
    // the remark replaces the info title when present
    String displayTitle = (dirtyFlags & 0x308L) != 0L ? (hasRemarkContent ? remarkContent : infoTitle) : null;

    if ((dirtyFlags & 0x302L) != 0L) {
      TextViewBindingAdapter.setText(this.timeText, MMessageLeftItemViewModelTime);
    }
    if ((dirtyFlags & 0x340L) != 0L) {
      // Visibility values go straight to setVisibility; the fallback 0 equals View.VISIBLE, so
      // with no view model these views stay shown.
      this.dateText.setVisibility(MMessageLeftItemViewModelWyzx);
      this.bottomDivider.setVisibility(MMessageLeftItemViewModelWyzx);
    }
    if ((dirtyFlags & 0x300L) != 0L) {
      // One command serves three views, so tapping the date, the item body or the badge does the
      // same thing.
      ViewAdapter.onClickCommand(this.dateText, MMessageLeftItemViewModelItemClickCommand, false);
      ViewAdapter.onClickCommand(this.itemLayout, MMessageLeftItemViewModelItemClickCommand, false);
      ViewAdapter.onClickCommand(this.badgeText, MMessageLeftItemViewModelItemClickCommand, false);
    }
    if ((dirtyFlags & 0x308L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, displayTitle);
      TextViewBindingAdapter.setText(this.contentText, infoSpanned);
    }
    if ((dirtyFlags & 0x380L) != 0L) {
      TextViewBindingAdapter.setText(this.stateText, MMessageLeftItemViewModelState);
    }
    if ((dirtyFlags & 0x320L) != 0L) {
      // Text and color of stateText come from separate observables and refresh independently.
      this.stateText.setTextColor(MMessageLeftItemViewModelColor);
    }
    if ((dirtyFlags & 0x310L) != 0L) {
      // The top divider and the badge share the unreadDotVisibility value.
      this.topDivider.setVisibility(MMessageLeftItemViewModelYjj);
      this.badgeText.setVisibility(MMessageLeftItemViewModelYjj);
    }
    if ((dirtyFlags & 0x304L) != 0L) {
      // leftBubbleView and leftMessageView are superclass fields filled from the mapped array in
      // the private constructor.
      this.leftBubbleView.setVisibility(MMessageLeftItemViewModelItemViewVis);
    }
    if ((dirtyFlags & 0x301L) != 0L) {
      leftMessageView.setVisibility(MMessageLeftItemViewModelBtnVisibility);
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Slot numbers must match the updateRegistration calls in executeBindings: 0 agreeVisibility,
    // 1 createTime, 2 contractVisibility, 3 item, 4 unreadDotVisibility, 5 statusColor, 6
    // actionVisibility, 7 statusText.
    switch (localFieldId) {
      case 0:
        return onChangeMMessageLeftItemViewModelBtnVisibility((ObservableInt) object, fieldId);
      case 1:
        return onChangeMMessageLeftItemViewModelTime((ObservableField<String>) object, fieldId);
      case 2:
        return onChangeMMessageLeftItemViewModelItemViewVis((ObservableInt) object, fieldId);
      case 3:
        return onChangeMMessageLeftItemViewModelEntity((ObservableField<LeftItemsDTO>) object, fieldId);
      case 4:
        return onChangeMMessageLeftItemViewModelYjj((ObservableInt) object, fieldId);
      case 5:
        return onChangeMMessageLeftItemViewModelColor((ObservableField<Integer>) object, fieldId);
      case 6:
        return onChangeMMessageLeftItemViewModelWyzx((ObservableInt) object, fieldId);
      case 7:
        return onChangeMMessageLeftItemViewModelState((ObservableField<String>) object, fieldId);
    }
    // Unknown slots report no change, so no rebind follows.
    return false;
  }

  @Override
  public void setMMessageLeftItemViewModel(com.example.module_message.fragment.MessageLeftItemViewModel MMessageLeftItemViewModel) {
    this.mMessageLeftItemViewModel = MMessageLeftItemViewModel;
    synchronized(this) {
      // 0x100 refreshes every observable-backed field and the click command.
      dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BindingVariables.mMessageLeftItemViewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id returns false so callers learn this layout does not declare it.
    if (BindingVariables.mMessageLeftItemViewModel == variableId) {
      setMMessageLeftItemViewModel((com.example.module_message.fragment.MessageLeftItemViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }

  private MessageLeftItemBinding (DataBindingComponent bindingComponent, View root,  Object[] bindings) {
    // 8 is the number of observable slots this binding registers; two mapped views go to the
    // superclass for leftBubbleView and leftMessageView.
    super(bindingComponent, root, 8, (View)bindings[11], (View)bindings[3]);

    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing tags removes the binding markers that mapBindings relied on to find each view.
    this.rootLayout.setTag(null);
    this.timeText = (TextView) bindings[1];
    this.timeText.setTag(null);
    this.dateText = (TextView) bindings[10];
    this.dateText.setTag(null);
    this.itemLayout = (LinearLayout) bindings[2];
    this.itemLayout.setTag(null);
    this.titleText = (TextView) bindings[4];
    this.titleText.setTag(null);
    this.stateText = (TextView) bindings[5];
    this.stateText.setTag(null);
    this.contentText = (TextView) bindings[6];
    this.contentText.setTag(null);
    this.topDivider = (View) bindings[7];
    this.topDivider.setTag(null);
    this.bottomDivider = (View) bindings[8];
    this.bottomDivider.setTag(null);
    this.badgeText = (TextView) bindings[9];
    this.badgeText.setTag(null);
    leftBubbleView.setTag(null);
    leftMessageView.setTag(null);

    setRootTag(root);

    // Schedules the first full binding with bit 0x200.
    invalidateAll();
  }

}
