/*
 * Binds one message list item to a MessageRightItemViewModel, pushing its observable visibilities,
 * texts, item entity and click commands into 23 views mapped from the layout. onFieldChange and
 * the view model setter record changes as bits in dirtyFlags under the instance lock and request a
 * rebind. executeBindings later copies and clears those bits, re-reads only the affected
 * observables, re-registers listeners on them through updateRegistration, and writes only the
 * views whose bits are set. The status text and message body are derived from the entity's agree
 * status and content fields.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.example.module_message.BindingVariables;
import com.example.module_message.R;
import com.example.module_message.bean.RightItemsDTO;
import com.example.module_message.fragment.MessageRightItemViewModel;
import com.example.module_message.view.JustifyTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class MessageRightItemBinding2 extends MessageRightItemBinding {

    /**
     * Both tables are null, so mapBindings collects every view by its binding tag, with no
     * included layouts or id-only lookups.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bits 0x1 through 0x1000 match local field ids 0 to 12, 0x2000 marks a new view model and
     * 0x4000 a full invalidation; after construction every read and write happens inside
     * synchronized(this).
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView agreeButton;
    private final LinearLayout contentLayout;
    private final TextView cancelButton;
    private final LinearLayout buttonLayout;
    private final TextView detailButton;
    private final TextView deleteButton;
    private final View topDivider;
    private final View middleDivider;
    private final View bottomDivider;
    private final TextView replyButton;
    private final LinearLayout replyLayout;
    private final TextView replyCountText;
    private final TextView readButton;
    private final TextView infoTitleText;
    private final JustifyTextView infoContentText;
    private final TextView infoHtmlText;
    private final TextView statusText;
    private final LinearLayout thumbLayout;
    private final TextView moreButton;

    public MessageRightItemBinding2(DataBindingComponent bindingComponent,
                                    View root) {

        // mapBindings walks the root and returns 23 views indexed by binding tag, which the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }

    private MessageRightItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observables this binding can listen to, matching cases 0 to 12 of
        // onFieldChange; the views at indices 22 and 3 are handed to the superclass.
        super(bindingComponent, root, 13
                , (View) bindings[22]
                , (View) bindings[3]
        );
        // Starts with every bit set; the invalidateAll call at the end of the constructor replaces
        // this with the full-invalidation bit.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the marker the layout used to locate that view.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.agreeButton = (TextView) bindings[10];
        this.agreeButton.setTag(null);
        this.contentLayout = (LinearLayout) bindings[11];
        this.contentLayout.setTag(null);
        this.cancelButton = (TextView) bindings[12];
        this.cancelButton.setTag(null);
        this.buttonLayout = (LinearLayout) bindings[13];
        this.buttonLayout.setTag(null);
        this.detailButton = (TextView) bindings[14];
        this.detailButton.setTag(null);
        this.deleteButton = (TextView) bindings[15];
        this.deleteButton.setTag(null);
        this.topDivider = (View) bindings[16];
        this.topDivider.setTag(null);
        this.middleDivider = (View) bindings[17];
        this.middleDivider.setTag(null);
        this.bottomDivider = (View) bindings[18];
        this.bottomDivider.setTag(null);
        this.replyButton = (TextView) bindings[19];
        this.replyButton.setTag(null);
        this.replyLayout = (LinearLayout) bindings[2];
        this.replyLayout.setTag(null);
        this.replyCountText = (TextView) bindings[20];
        this.replyCountText.setTag(null);
        this.readButton = (TextView) bindings[21];
        this.readButton.setTag(null);
        this.infoTitleText = (TextView) bindings[4];
        this.infoTitleText.setTag(null);
        this.infoContentText = (JustifyTextView) bindings[5];
        this.infoContentText.setTag(null);
        this.infoHtmlText = (TextView) bindings[6];
        this.infoHtmlText.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        this.thumbLayout = (LinearLayout) bindings[8];
        this.thumbLayout.setTag(null);
        this.moreButton = (TextView) bindings[9];
        this.moreButton.setTag(null);
        this.contentView.setTag(null);
        this.avatarView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass, which writes every
        // view even while the view model is still null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, so case n must
        // handle the observable registered as n and set bit 1 shifted left by n; for example case
        // 9 is viewModel.item and sets 0x200.
        switch (localFieldId) {
            case 0:
                return onChangeMMessageRightItemViewModelBtnVisibility1((ObservableInt) object, fieldId);
            case 1:
                return onChangeMMessageRightItemViewModelBtnVisibility3((ObservableInt) object, fieldId);
            case 2:
                return onChangeMMessageRightItemViewModelBtnVisibility5((ObservableInt) object, fieldId);
            case 3:
                return onChangeMMessageRightItemViewModelItemViewVis((ObservableInt) object, fieldId);
            case 4:
                return onChangeMMessageRightItemViewModelBtnVisibility((ObservableInt) object, fieldId);
            case 5:
                return onChangeMMessageRightItemViewModelTime((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeMMessageRightItemViewModelIshtyq((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeMMessageRightItemViewModelBtnVisibility2((ObservableInt) object, fieldId);
            case 8:
                return onChangeMMessageRightItemViewModelBtnVisibility4((ObservableInt) object, fieldId);
            case 9:
                return onChangeMMessageRightItemViewModelEntity((ObservableField<RightItemsDTO>) object, fieldId);
            case 10:
                return onChangeMMessageRightItemViewModelXq((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeMMessageRightItemViewModelBtnVisibility1007((ObservableInt) object, fieldId);
            case 12:
                return onChangeMMessageRightItemViewModelLogoutVisibility((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMMessageRightItemViewModelBtnVisibility1(ObservableInt MMessageRightItemViewModelBtnVisibility1, int fieldId) {
        // Only a whole-value change (BindingVariables._all) marks the field dirty and returns
        // true, which lets the base class schedule a rebind; other property ids are ignored.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMMessageRightItemViewModelBtnVisibility3(ObservableInt MMessageRightItemViewModelBtnVisibility3, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMMessageRightItemViewModelBtnVisibility5(ObservableInt MMessageRightItemViewModelBtnVisibility5, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMMessageRightItemViewModelItemViewVis(ObservableInt MMessageRightItemViewModelItemViewVis, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMMessageRightItemViewModelBtnVisibility(ObservableInt MMessageRightItemViewModelBtnVisibility, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMMessageRightItemViewModelTime(ObservableField<String> MMessageRightItemViewModelTime, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMMessageRightItemViewModelIshtyq(ObservableBoolean MMessageRightItemViewModelIshtyq, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMMessageRightItemViewModelBtnVisibility2(ObservableInt MMessageRightItemViewModelBtnVisibility2, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMMessageRightItemViewModelBtnVisibility4(ObservableInt MMessageRightItemViewModelBtnVisibility4, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMMessageRightItemViewModelEntity(ObservableField<RightItemsDTO> MMessageRightItemViewModelEntity, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMMessageRightItemViewModelXq(ObservableField<String> MMessageRightItemViewModelXq, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMMessageRightItemViewModelBtnVisibility1007(ObservableInt MMessageRightItemViewModelBtnVisibility1007, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMMessageRightItemViewModelLogoutVisibility(ObservableInt MMessageRightItemViewModelLogoutVisibility, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                // The last observable takes bit 0x1000, directly below the view model bit 0x2000.
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the 0x4000 bit alone makes every block in executeBindings
            // run, because every mask there includes it.
            dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A local copy keeps the whole pass on one view model reference.
        MessageRightItemViewModel viewModel = mMessageRightItemViewModel;
        int contentTextVisibility;
        String infoContent;
        RightItemsDTO entity;
        boolean infoContentMissing;
        int btnVisibility3;
        int itemViewVis;
        int btnVisibility1;
        int htmlTextVisibility;
        String infoTitle;
        Spanned infoHtml;
        BindingCommand detailCommand;
        BindingCommand moreCommand;
        BindingCommand deleteCommand;
        String time;
        String infoText;
        int btnVisibility1007;
        int logoutVisibility;
        BindingCommand replyCommand;
        BindingCommand agreeCommand;
        int btnVisibility2;
        int btnVisibility;
        boolean agreed;
        ObservableField<RightItemsDTO> entityField;
        int agreeStatus;
        int btnVisibility4;
        int btnVisibility5;
        String xq;
        // Each low bit of dirtyFlags marks one observable of the view model; 0x2000 marks the
        // view model itself and 0x4000 a full invalidation. Higher bits hold derived branches.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            // Each block pairs 0x6000 with one observable bit, so it re-reads when that
            // observable, the view model or everything changed; a null view model or field yields
            // 0 or null.
            if ((dirtyFlags & 0x6001L) != 0L) {
                ObservableInt btnVisibility1Field = viewModel != null ? viewModel.primaryButtonVisibility : null;
                // Registering as id 0 routes later changes of this ObservableInt to case 0 of
                // onFieldChange and drops any listener left from an earlier view model; passing
                // null just unregisters.
                updateRegistration(0, btnVisibility1Field);
                btnVisibility1 = btnVisibility1Field != null ? btnVisibility1Field.get() : 0;
            } else {
                btnVisibility1 = 0;
            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                ObservableInt btnVisibility3Field = viewModel != null ? viewModel.reviewingVisibility : null;
                updateRegistration(1, btnVisibility3Field);
                btnVisibility3 = btnVisibility3Field != null ? btnVisibility3Field.get() : 0;
            } else {
                btnVisibility3 = 0;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                ObservableInt btnVisibility5Field = viewModel != null ? viewModel.expandVisibility : null;
                updateRegistration(2, btnVisibility5Field);
                btnVisibility5 = btnVisibility5Field != null ? btnVisibility5Field.get() : 0;
            } else {
                btnVisibility5 = 0;
            }
            // Commands are plain fields, not observables, so they refresh only on the view-model
            // or full-invalidation bits.
            if ((dirtyFlags & 0x6000L) != 0L && viewModel != null) {
                replyCommand = viewModel.detailCommand;
                detailCommand = viewModel.agreeCommand;
                moreCommand = viewModel.rejectClickCommand;
                deleteCommand = viewModel.rejectCommand;
                agreeCommand = viewModel.agreeClickCommand;
            } else {
                replyCommand = null;
                detailCommand = null;
                moreCommand = null;
                deleteCommand = null;
                agreeCommand = null;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                ObservableInt itemViewVisField = viewModel != null ? viewModel.bottomVisibility : null;
                updateRegistration(3, itemViewVisField);
                itemViewVis = itemViewVisField != null ? itemViewVisField.get() : 0;
            } else {
                itemViewVis = 0;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableInt btnVisibilityField = viewModel != null ? viewModel.unreadDotVisibility : null;
                updateRegistration(4, btnVisibilityField);
                btnVisibility = btnVisibilityField != null ? btnVisibilityField.get() : 0;
            } else {
                btnVisibility = 0;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                ObservableField<String> timeField = viewModel != null ? viewModel.createTime : null;
                updateRegistration(5, timeField);
                time = timeField != null ? timeField.get() : null;
            } else {
                time = null;
            }
            // True adds the local-only branch bits 0x40000 and 0x4000000, false adds 0x20000 and
            // 0x2000000.
            long ishtyqDirty = dirtyFlags & 0x6040L;
            if (ishtyqDirty != 0L) {
                ObservableBoolean ishtyqField = viewModel != null ? viewModel.actionEnabled : null;
                updateRegistration(6, ishtyqField);
                boolean ishtyq = ishtyqField != null ? ishtyqField.get() : false;
                if (ishtyqDirty != 0L) {
                    if (ishtyq) {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x4000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x2000000L;
                    }
                }
                // True shows the HTML text and hides the justified content text, and false does
                // the reverse; for example ishtyq false gives infoContentText VISIBLE and
                // infoHtmlText GONE.
                contentTextVisibility = ishtyq ? View.GONE : View.VISIBLE;
                htmlTextVisibility = ishtyq ? View.VISIBLE : View.GONE;
            } else {
                // 0 equals View.VISIBLE, but these values are applied only under the same 0x6040
                // mask, so this fallback never reaches the views.
                contentTextVisibility = 0;
                htmlTextVisibility = 0;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                ObservableInt btnVisibility2Field = viewModel != null ? viewModel.rejectButtonVisibility : null;
                updateRegistration(7, btnVisibility2Field);
                btnVisibility2 = btnVisibility2Field != null ? btnVisibility2Field.get() : 0;
            } else {
                btnVisibility2 = 0;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                ObservableInt btnVisibility4Field = viewModel != null ? viewModel.readVisibility : null;
                updateRegistration(8, btnVisibility4Field);
                btnVisibility4 = btnVisibility4Field != null ? btnVisibility4Field.get() : 0;
            } else {
                btnVisibility4 = 0;
            }
            long entityDirty = dirtyFlags & 0x6200L;
            if (entityDirty != 0L) {
                entityField = viewModel != null ? viewModel.item : null;
                updateRegistration(9, entityField);
                entity = entityField != null ? entityField.get() : null;
                // A null field or entity counts as agreeStatus 0 with no texts, which later yields
                // an empty status and a null body.
                if (entity != null) {
                    infoTitle = entity.getInfoTitle();
                    infoText = entity.getInfoText();
                    agreeStatus = entity.getAgreeStatus();
                    infoContent = entity.getInfoContent();
                } else {
                    agreeStatus = 0;
                    infoTitle = null;
                    infoText = null;
                    infoContent = null;
                }
                // Html.fromHtml is called only when infoText is present; otherwise the HTML text is
                // null.
                infoHtml = infoText != null ? Html.fromHtml(infoText) : null;
                agreed = agreeStatus == 1;
                infoContentMissing = infoContent == null;
                // 0x1000000 marks an agreed entity (status 1) and 0x800000 any other, which starts
                // the second status lookup after this block.
                if (entityDirty != 0L) {
                    if (agreed) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // A null infoContent sets 0x400000, so the body falls back to infoText with its
                // line breaks restored; otherwise 0x200000 and infoContent is shown as is.
                if ((dirtyFlags & 0x6200L) != 0L) {
                    if (infoContentMissing) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                // These defaults are never written to the entity views, because those updates
                // share the 0x6200 mask with this block.
                agreeStatus = 0;
                agreed = false;
                infoTitle = null;
                infoText = null;
                entityField = null;
                infoContent = null;
                infoHtml = null;
                entity = null;
                infoContentMissing = false;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                ObservableField<String> xqField = viewModel != null ? viewModel.buttonText : null;
                updateRegistration(10, xqField);
                xq = xqField != null ? xqField.get() : null;
            } else {
                xq = null;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                ObservableInt btnVisibility1007Field = viewModel != null ? viewModel.signVisibility : null;
                updateRegistration(11, btnVisibility1007Field);
                btnVisibility1007 = btnVisibility1007Field != null ? btnVisibility1007Field.get() : 0;
            } else {
                btnVisibility1007 = 0;
            }
            // Mask 0x7000 is this field's bit 0x1000 together with the view-model and invalidation
            // bits.
            if ((dirtyFlags & 0x7000L) != 0L) {
                ObservableInt logoutVisibilityField = viewModel != null ? viewModel.statusVisibility : null;
                updateRegistration(12, logoutVisibilityField);
                logoutVisibility = logoutVisibilityField != null ? logoutVisibilityField.get() : 0;
            } else {
                logoutVisibility = 0;
            }
        } else {
            // Nothing relevant is dirty, so every local gets a default to be definitely assigned,
            // and no view update below runs because every update mask lies within 0x7fff.
            logoutVisibility = 0;
            btnVisibility1007 = 0;
            btnVisibility4 = 0;
            agreeCommand = null;
            deleteCommand = null;
            moreCommand = null;
            time = null;
            infoText = null;
            btnVisibility1 = 0;
            replyCommand = null;
            btnVisibility5 = 0;
            detailCommand = null;
            btnVisibility = 0;
            btnVisibility2 = 0;
            contentTextVisibility = 0;
            agreed = false;
            xq = null;
            entityField = null;
            infoContent = null;
            entity = null;
            infoContentMissing = false;
            agreeStatus = 0;
            btnVisibility3 = 0;
            itemViewVis = 0;
            htmlTextVisibility = 0;
            infoTitle = null;
            infoHtml = null;
        }
        String infoTextWithBreaks;
        // Turns each backslash-and-n pair in infoText into a real newline, only on the
        // null-infoContent branch; for example a, backslash, n, b becomes two lines, a and b.
        if ((dirtyFlags & 0x400000L) != 0L && infoText != null) {
            infoTextWithBreaks = infoText.replace("\\n", "\n");
        } else {
            infoTextWithBreaks = null;
        }
        long notAgreedDirty = dirtyFlags & 0x800000L;
        boolean pending;
        // Runs only for entities that are not agreed: it re-fetches viewModel.item, re-registers
        // it as id 9 and re-reads agreeStatus, so the status comes from the current entity.
        if (notAgreedDirty != 0L) {
            if (viewModel != null) {
                entityField = viewModel.item;
            }
            updateRegistration(9, entityField);
            if (entityField != null) {
                entity = entityField.get();
            }
            if (entity != null) {
                agreeStatus = entity.getAgreeStatus();
            }
            // agreeStatus 0 counts as pending and sets 0x100000; any other value sets 0x80000 and
            // goes on to the refused check.
            pending = agreeStatus == 0;
            if (notAgreedDirty != 0L) {
                if (pending) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            pending = false;
        }
        long notPendingDirty = dirtyFlags & 0x80000L;
        // The body is chosen only when the entity changed: infoTextWithBreaks if infoContent is
        // null, else infoContent.
        String contentText = (dirtyFlags & 0x6200L) != 0L ? infoContentMissing ? infoTextWithBreaks : infoContent : null;
        String status;
        if (notPendingDirty != 0L) {
            boolean refused = agreeStatus == 2;
            if (notPendingDirty != 0L) {
                dirtyFlags |= refused ? 0x10000L : 0x8000L;
            }
            // For a non-agreed, non-pending entity, status 2 reads R.string.str_message_t27 and
            // any other value R.string.str_message_t57 from statusText's resources.
            status = statusText.getResources().getString(refused ? R.string.str_message_t27 : R.string.str_message_t57);
        } else {
            status = null;
        }
        // A pending entity gets an empty string here; without the not-agreed bit, status is reset
        // to null for the agreed check below.
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (pending) {
                status = "";
            }
        } else {
            status = null;
        }
        long entityTextDirty = dirtyFlags & 0x6200L;
        // Final status: 1 gives R.string.str_message_t7, 0 an empty string, 2 str_message_t27,
        // anything else str_message_t57; for example status 3 sets 0x800000 then 0x80000, is not
        // refused, so t57 stays.
        if (entityTextDirty != 0L) {
            if (agreed) {
                status = statusText.getResources().getString(R.string.str_message_t7);
            }
        } else {
            status = null;
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            // titleText shows viewModel.createTime.
            TextViewBindingAdapter.setText(titleText, time);
        }
        if ((dirtyFlags & 0x6000L) != 0L) {
            // agreeButton and cancelButton both get viewModel.agreeClickCommand, detailButton
            // agreeCommand, deleteButton rejectCommand and moreButton rejectClickCommand, while
            // the reply, count and read views share viewModel.detailCommand; with no view model,
            // null commands are passed.
            ViewAdapter.onClickCommand(agreeButton, agreeCommand, false);
            ViewAdapter.onClickCommand(cancelButton, agreeCommand, false);
            ViewAdapter.onClickCommand(detailButton, detailCommand, false);
            ViewAdapter.onClickCommand(deleteButton, deleteCommand, false);
            ViewAdapter.onClickCommand(replyButton, replyCommand, false);
            ViewAdapter.onClickCommand(replyLayout, replyCommand, false);
            ViewAdapter.onClickCommand(replyCountText, replyCommand, false);
            ViewAdapter.onClickCommand(readButton, replyCommand, false);
            ViewAdapter.onClickCommand(moreButton, moreCommand, false);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            // contentLayout follows viewModel.signVisibility and buttonLayout below follows
            // statusVisibility.
            contentLayout.setVisibility(btnVisibility1007);
        }
        if ((dirtyFlags & 0x7000L) != 0L) {
            buttonLayout.setVisibility(logoutVisibility);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            // Each visibility value drives a divider and its button together, such as
            // primaryButtonVisibility for topDivider and replyButton.
            topDivider.setVisibility(btnVisibility1);
            replyButton.setVisibility(btnVisibility1);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            middleDivider.setVisibility(btnVisibility4);
            readButton.setVisibility(btnVisibility4);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            bottomDivider.setVisibility(btnVisibility5);
            replyCountText.setVisibility(btnVisibility5);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            // The single buttonText value labels all three of replyButton, replyCountText and
            // readButton.
            TextViewBindingAdapter.setText(replyButton, xq);
            TextViewBindingAdapter.setText(replyCountText, xq);
            TextViewBindingAdapter.setText(readButton, xq);
        }
        if (entityTextDirty != 0L) {
            // All four entity texts are written together, so a changed status or body reaches the
            // views only when the item field or the view model is marked dirty.
            TextViewBindingAdapter.setText(infoTitleText, infoTitle);
            TextViewBindingAdapter.setText(infoContentText, contentText);
            TextViewBindingAdapter.setText(infoHtmlText, infoHtml);
            TextViewBindingAdapter.setText(statusText, status);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            infoContentText.setVisibility(contentTextVisibility);
            infoHtmlText.setVisibility(htmlTextVisibility);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            statusText.setVisibility(btnVisibility2);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            thumbLayout.setVisibility(btnVisibility3);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            // contentView and avatarView are superclass fields, driven by
            // viewModel.bottomVisibility and unreadDotVisibility.
            this.contentView.setVisibility(itemViewVis);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            avatarView.setVisibility(btnVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        // true - this data binder handled the variable
        // false - this data binder does not have this variable
        boolean set = true;
        // Only the view model id is accepted; its value is cast, so a value of another type throws
        // ClassCastException.
        if (BindingVariables.mMessageRightItemViewModel == variableId) {
            setMMessageRightItemViewModel((MessageRightItemViewModel) variableValue);
        }
        else {
            set = false;
        }

        return set;
    }

    @Override
    public void setMMessageRightItemViewModel(MessageRightItemViewModel messageRightItemViewModel) {
        this.mMessageRightItemViewModel = messageRightItemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BindingVariables.mMessageRightItemViewModel);
        super.requestRebind();
    }
}
