/*
 * Keeps the views of one layout in step with a MyViewModel. When an observed ObservableField
 * reports a change, onFieldChange routes its local id to a handler that sets one bit of
 * mDirtyFlags; setViewModel and invalidateAll set bits 4096 and 8192, which every first-level mask
 * in executeBindings includes, so either one makes every expression dirty. The base class then
 * calls executeBindings, which takes and clears the bits under the lock, re-reads only the fields
 * whose bits are set, derives visibilities, texts and drawables, and pushes only those results to
 * the views. Bits above 0x3fff exist only inside one pass and record which branch a derived value
 * took.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.example.module_my.R;
import com.example.module_my.BR;
import com.example.module_my.fragment.MyViewModel;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds MyViewModel's observable fields to the text, visibility and drawables of this layout and
 * wires its BindingCommand fields to click handlers. The rows take the view model's commands in the
 * order the view model declares them (settings and the header icon open the user settings).
 */
public class MyBindingImpl extends FragmentMyBinding {
    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout id of a view that carries no binding expression to its slot in the bindings
     * array; filled in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0 to 11 match observable local ids 0 to 11 (bit 0 for authButtonText up to bit 11 for
     * enterpriseVisibility); 4096 marks a new view model and 8192 a full invalidation. Every read
     * and write happens under synchronized(this), so a bit set while executeBindings runs is kept
     * for the next pass.
     */
    private long mDirtyFlags;
    private final ScrollView scrollView;
    private final RelativeLayout rootLayout;
    private final ImageView avatarImage;
    /**
     * Shows comboSurplusText; textSecondary receives the same string.
     */
    private final TextView textPrimary;
    private final TextView textSecondary;
    /**
     * Visibility follows authSectionVisibility, and a click runs userSetCommand, the same command
     * as the settings row and avatarImage.
     */
    private final TextView settingsText;
    /**
     * Visibility follows enterpriseVisibility; a click runs certificationCommand.
     */
    private final LinearLayout certificationLayout;
    /**
     * Shows the view model's authButtonText.
     */
    private final TextView emailText;
    private final LinearLayout companyLayout;
    private final TextView companyTypeText;
    /**
     * Shown and hidden together with companyLayout, both driven by authed.
     */
    private final View companyDivider;
    private final LinearLayout realNameLayout;
    private final LinearLayout photoLayout;
    private final LinearLayout tokenLayout;
    private final LinearLayout emailLayout;
    private final LinearLayout vipLayout;
    private final LinearLayout comboLayout;
    private final LinearLayout surplusLayout;
    private final LinearLayout accountLayout;
    private final LinearLayout zhrzLayout;
    /**
     * Hidden (View.GONE) while token holds a value, visible while it is null.
     */
    private final TextView tokenHintText;
    private final LinearLayout logoutLayout;
    /**
     * Visible only while realName is null; vipHeaderLayout gets the opposite visibility, so
     * exactly one of the two shows after realName is re-evaluated.
     */
    private final RelativeLayout loginPromptLayout;
    /**
     * This and vipHeaderText both show the same contact text, either mobile or email.
     */
    private final TextView loginPromptText;
    private final RelativeLayout vipHeaderLayout;
    private final TextView vipHeaderText;

    /**
     * mapBindings walks root and fills a 32-slot array with the views that have binding
     * expressions plus the one id-only view listed in sViewsWithIds; the private constructor then
     * takes each view from its slot.
     */
    public MyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange handler sets its field's bit only for fieldId BR._all and returns
     * true, so the base class schedules a rebind. Any other id is ignored and returns false.
     */
    private boolean onChangeViewModelComboSurplus(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 512 lies in the 0x3200 mask, which re-reads comboSurplusText and sets both
                // text views.
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelCompanyShow(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 64 lies in the 0x3040 mask, so authed is re-read and companyLayout and
                // companyDivider get a new visibility.
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelCompanyType(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 128 lies in the 0x3080 mask, which updates companyTypeText.
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelEmail(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 32 lies in the 0x3024 mask, so an email change re-runs the mobile length
                // test, and email is read only if that test picks it.
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsCertificationShow(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 2048 lies in the 0x3800 mask, which sets certificationLayout's visibility.
                this.mDirtyFlags |= 2048L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsVipShow(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 256 lies in the 0x3100 mask, which sets settingsText's visibility.
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsVipTopShow(ObservableField<Integer> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 8 lies in the 0x3008 mask, which sets vipTopLayout's visibility.
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelMobile(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 4 lies in the 0x3024 mask, which recomputes the contact text.
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelPhoto(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 1024 lies in the 0x3400 mask, which reloads photoImage.
                this.mDirtyFlags |= 1024L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelRealName(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 2 lies in both 0x3002 and 0x3012, so a realName change re-runs the name
                // block and also the token block that picks the header drawables.
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelToken(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 16 lies in 0x3012 and 0x3010, re-evaluating the header drawables and
                // tokenHintText.
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelZhrz(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 1 lies in the 0x3001 mask, which updates emailText.
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any field change, new view model or invalidation is still waiting for
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any single-field bits; 8192 lies in every
            // first-level mask in executeBindings, so each expression is still re-evaluated.
            this.mDirtyFlags = 8192L;
        }

        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that lands while
            // views are being updated sets a fresh bit and asks for another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once; when null, every field below resolves to null and every command to null.
        MyViewModel viewModel = this.mViewModel;
        int tokenIsNull;
        int vipHeaderVisibility;
        int loginPromptVisibility;
        int vipTopVisibility;
        String mobileValue;
        String companyTypeValue;
        int tokenHintVisibility;
        BindingCommand companyClickCommand;
        BindingCommand settingsClickCommand;
        BindingCommand tokenClickCommand;
        BindingCommand zhrzClickCommand;
        BindingCommand vipClickCommand;
        int vipShowVisibility;
        BindingCommand logoutClickCommand;
        int mobileIsLong;
        BindingCommand emailClickCommand;
        BindingCommand photoClickCommand;
        String zhrzValue;
        BindingCommand realNameClickCommand;
        int realNameIsNull;
        String photoValue;
        BindingCommand avatarClickCommand;
        int certificationVisibility;
        BindingCommand certificationClickCommand;
        BindingCommand accountClickCommand;
        ObservableField<String> realNameField;
        BindingCommand surplusClickCommand;
        BindingCommand comboClickCommand;
        String realNameValue;
        String comboSurplusValue;
        int companyVisibility;
        // Tests every stored source bit at once; if none is set, the else branch gives all locals
        // their defaults.
        if ((0x3fffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x3001L) != 0L) {
                ObservableField<String> zhrzField;
                if (viewModel != null) {
                    zhrzField = viewModel.authButtonText;
                } else {
                    zhrzField = null;
                }
                // Ties local id 0 to this field so its changes come back through onFieldChange
                // case 0; each later updateRegistration uses the id its switch case expects.
                this.updateRegistration(0, zhrzField);
                if (zhrzField != null) {
                    zhrzValue = zhrzField.get();
                } else {
                    zhrzValue = null;
                }
            } else {
                zhrzValue = null;
            }

            if ((dirtyFlags & 0x3002L) != 0L) {
                if (viewModel != null) {
                    realNameField = viewModel.realName;
                } else {
                    realNameField = null;
                }
                this.updateRegistration(1, realNameField);
                if (realNameField != null) {
                    realNameValue = realNameField.get();
                } else {
                    realNameValue = null;
                }
                // Nullness of realName decides which header layout shows, whether a placeholder
                // name is used and, together with the token, which header drawables are picked.
                if (realNameValue == null) {
                    realNameIsNull = 1;
                } else {
                    realNameIsNull = 0;
                }
                // The high bits set from here on are per-pass markers of the branch taken;
                // 0x400000 and 0x10000000 are set in this method only by the token block's
                // non-null branch, which runs later, so these tests take effect in the second
                // realName block.
                if ((dirtyFlags & 0x400000L) != 0L) {
                    if (realNameIsNull != 0) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x3002L) != 0L) {
                    long flags;
                    long extraFlag;
                    if (realNameIsNull != 0) {
                        flags = dirtyFlags | 0x80000L | 0x200000L;
                        extraFlag = 33554432L;
                    } else {
                        flags = dirtyFlags | 0x40000L | 0x100000L;
                        extraFlag = 16777216L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                if ((dirtyFlags & 0x10000000L) != 0L) {
                    dirtyFlags |= realNameIsNull != 0 ? 134217728L : 67108864L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE: vipHeaderLayout shows once a real name
                // exists, loginPromptLayout while it is null.
                if (realNameIsNull != 0) {
                    vipHeaderVisibility = 8;
                } else {
                    vipHeaderVisibility = 0;
                }
                if (realNameIsNull == 0) {
                    loginPromptVisibility = 8;
                } else {
                    loginPromptVisibility = 0;
                }
            } else {
                realNameField = null;
                realNameValue = null;
                realNameIsNull = 0;
                vipHeaderVisibility = 0;
                loginPromptVisibility = 0;
            }

            // Email bit 32 is in this mask, so a change to email alone re-runs the length test
            // that decides whether email is read at all.
            long mobileDirty = dirtyFlags & 0x3024L;
            if (mobileDirty != 0L) {
                ObservableField<String> mobileField;
                if (viewModel != null) {
                    mobileField = viewModel.mobile;
                } else {
                    mobileField = null;
                }
                this.updateRegistration(2, mobileField);
                if (mobileField != null) {
                    mobileValue = mobileField.get();
                } else {
                    mobileValue = null;
                }
                // Example: a mobile of "abcde" has length 5 and is shown; "abcd" or null (length
                // 0) make the email shown instead.
                if ((mobileValue != null ? mobileValue.length() : 0) > 4) {
                    mobileIsLong = 1;
                } else {
                    mobileIsLong = 0;
                }
                // Marks the chosen branch; 0x100000000, meaning a short or null mobile, is the
                // only trigger for reading email further down.
                if (mobileDirty != 0L) {
                    if (mobileIsLong != 0) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            } else {
                mobileValue = null;
                mobileIsLong = 0;
            }

            // Commands are plain fields, not observables, so they are re-read only on a new view
            // model or a full invalidation; with a null view model each stays null.
            if ((dirtyFlags & 0x3000L) != 0L && viewModel != null) {
                accountClickCommand = viewModel.tutorialCommand;
                tokenClickCommand = viewModel.contactCommand;
                companyClickCommand = viewModel.companyDetailsCommand;
                logoutClickCommand = viewModel.aboutCommand;
                surplusClickCommand = viewModel.contractCommand;
                settingsClickCommand = viewModel.userSetCommand;
                vipClickCommand = viewModel.vipCommand;
                certificationClickCommand = viewModel.certificationCommand;
                zhrzClickCommand = viewModel.feedbackCommand;
                realNameClickCommand = viewModel.templateToastCommand;
                comboClickCommand = viewModel.draftCommand;
                emailClickCommand = viewModel.templateCommand;
                avatarClickCommand = viewModel.userSetCommand;
                photoClickCommand = viewModel.sealCommand;
            } else {
                vipClickCommand = null;
                photoClickCommand = null;
                certificationClickCommand = null;
                companyClickCommand = null;
                logoutClickCommand = null;
                surplusClickCommand = null;
                settingsClickCommand = null;
                accountClickCommand = null;
                tokenClickCommand = null;
                zhrzClickCommand = null;
                realNameClickCommand = null;
                comboClickCommand = null;
                emailClickCommand = null;
                avatarClickCommand = null;
            }

            if ((dirtyFlags & 0x3008L) != 0L) {
                ObservableField<Integer> isVipTopShowField;
                if (viewModel != null) {
                    isVipTopShowField = viewModel.personalStyleVisibility;
                } else {
                    isVipTopShowField = null;
                }
                this.updateRegistration(3, isVipTopShowField);
                // safeUnbox turns a null Integer into 0, which the view treats as View.VISIBLE.
                vipTopVisibility = ViewDataBinding.safeUnbox(isVipTopShowField != null ? isVipTopShowField.get() : null);
            } else {
                vipTopVisibility = 0;
            }

            if ((dirtyFlags & 0x3012L) != 0L) {
                ObservableField<String> tokenField;
                if (viewModel != null) {
                    tokenField = viewModel.token;
                } else {
                    tokenField = null;
                }
                this.updateRegistration(4, tokenField);
                // Only whether the token is null matters here; its text is not shown by this
                // binding.
                if ((tokenField != null ? tokenField.get() : null) == null) {
                    tokenIsNull = 1;
                } else {
                    tokenIsNull = 0;
                }
                // Within this block 0x3012 is set, but 0x3010 narrows it to token, view model or
                // invalidation; a realName-only change leaves tokenHintVisibility at 0, and the
                // guarded setter does not apply it then.
                if ((dirtyFlags & 0x3010L) != 0L) {
                    dirtyFlags |= tokenIsNull != 0 ? 131072L : 65536L;
                }
                // The non-null branch sets 0x400000 and 0x10000000, which send the second realName
                // block into choosing the header background and icon from realName.
                if ((dirtyFlags & 0x3012L) != 0L) {
                    if (tokenIsNull != 0) {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x20000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400000L | 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x3010L) != 0L && tokenIsNull == 0) {
                    tokenHintVisibility = 8;
                } else {
                    tokenHintVisibility = 0;
                }
            } else {
                tokenIsNull = 0;
                tokenHintVisibility = 0;
            }

            long companyShowDirty = dirtyFlags & 0x3040L;
            if (companyShowDirty != 0L) {
                ObservableField<Boolean> companyShowField;
                if (viewModel != null) {
                    companyShowField = viewModel.authed;
                } else {
                    companyShowField = null;
                }
                this.updateRegistration(6, companyShowField);
                // A null Boolean unboxes to false, so a missing authed value hides the company row
                // and its divider.
                boolean companyShown = ViewDataBinding.safeUnbox(companyShowField != null ? companyShowField.get() : null);
                if (companyShowDirty != 0L) {
                    dirtyFlags |= companyShown ? 2147483648L : 1073741824L;
                }
                if (!companyShown) {
                    companyVisibility = 8;
                } else {
                    companyVisibility = 0;
                }
            } else {
                companyVisibility = 0;
            }

            // Text for companyTypeText; a null field or view model leaves it null.
            if ((dirtyFlags & 0x3080L) != 0L) {
                ObservableField<String> companyTypeField;
                if (viewModel != null) {
                    companyTypeField = viewModel.enterpriseButtonText;
                } else {
                    companyTypeField = null;
                }
                this.updateRegistration(7, companyTypeField);
                if (companyTypeField != null) {
                    companyTypeValue = companyTypeField.get();
                } else {
                    companyTypeValue = null;
                }
            } else {
                companyTypeValue = null;
            }

            if ((dirtyFlags & 0x3100L) != 0L) {
                ObservableField<Integer> isVipShowField;
                if (viewModel != null) {
                    isVipShowField = viewModel.authSectionVisibility;
                } else {
                    isVipShowField = null;
                }
                this.updateRegistration(8, isVipShowField);
                vipShowVisibility = ViewDataBinding.safeUnbox(isVipShowField != null ? isVipShowField.get() : null);
            } else {
                vipShowVisibility = 0;
            }

            if ((dirtyFlags & 0x3200L) != 0L) {
                ObservableField<String> comboSurplusField;
                if (viewModel != null) {
                    comboSurplusField = viewModel.comboSurplusText;
                } else {
                    comboSurplusField = null;
                }
                this.updateRegistration(9, comboSurplusField);
                if (comboSurplusField != null) {
                    comboSurplusValue = comboSurplusField.get();
                } else {
                    comboSurplusValue = null;
                }
            } else {
                comboSurplusValue = null;
            }

            // avatarUrl string handed to ImageUtils for photoImage at the end of the method.
            if ((dirtyFlags & 0x3400L) != 0L) {
                ObservableField<String> photoField;
                if (viewModel != null) {
                    photoField = viewModel.avatarUrl;
                } else {
                    photoField = null;
                }
                this.updateRegistration(10, photoField);
                if (photoField != null) {
                    photoValue = photoField.get();
                } else {
                    photoValue = null;
                }
            } else {
                photoValue = null;
            }

            if ((dirtyFlags & 0x3800L) != 0L) {
                ObservableField<Integer> isCertificationShowField;
                if (viewModel != null) {
                    isCertificationShowField = viewModel.enterpriseVisibility;
                } else {
                    isCertificationShowField = null;
                }
                this.updateRegistration(11, isCertificationShowField);
                certificationVisibility = ViewDataBinding.safeUnbox(isCertificationShowField != null ? isCertificationShowField.get() : null);
            } else {
                certificationVisibility = 0;
            }
        } else {
            // No stored bit is set, so every value takes its default and none of the mask-guarded
            // setters below uses them.
            avatarClickCommand = null;
            comboClickCommand = null;
            realNameClickCommand = null;
            vipClickCommand = null;
            accountClickCommand = null;
            settingsClickCommand = null;
            emailClickCommand = null;
            companyClickCommand = null;
            photoClickCommand = null;
            surplusClickCommand = null;
            tokenClickCommand = null;
            certificationClickCommand = null;
            realNameField = null;
            photoValue = null;
            vipTopVisibility = 0;
            mobileValue = null;
            tokenHintVisibility = 0;
            companyTypeValue = null;
            companyVisibility = 0;
            mobileIsLong = 0;
            realNameIsNull = 0;
            realNameValue = null;
            zhrzValue = null;
            certificationVisibility = 0;
            vipShowVisibility = 0;
            comboSurplusValue = null;
            logoutClickCommand = null;
            tokenIsNull = 0;
            zhrzClickCommand = null;
            vipHeaderVisibility = 0;
            loginPromptVisibility = 0;
        }

        Drawable rootBackground;
        Drawable avatarDrawable;
        // Entered only after the token block took its non-null branch; realName is fetched again
        // because the first realName block ran before these bits existed, or was skipped entirely
        // on a token-only change.
        if ((dirtyFlags & 0x10400000L) != 0L) {
            if (viewModel != null) {
                realNameField = viewModel.realName;
            }
            // Starts as null and clears only on a non-null value, so without a view model the
            // field and value left by the first realName block decide.
            realNameIsNull = 1;
            this.updateRegistration(1, realNameField);
            if (realNameField != null) {
                realNameValue = realNameField.get();
            }
            if (realNameValue != null) {
                realNameIsNull = 0;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                if (realNameIsNull != 0) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3002L) != 0L) {
                long flags;
                long extraFlag;
                if (realNameIsNull != 0) {
                    flags = dirtyFlags | 0x80000L | 0x200000L;
                    extraFlag = 33554432L;
                } else {
                    flags = dirtyFlags | 0x40000L | 0x100000L;
                    extraFlag = 16777216L;
                }
                dirtyFlags = flags | extraFlag;
            }
            if ((dirtyFlags & 0x10000000L) != 0L) {
                dirtyFlags |= realNameIsNull != 0 ? 134217728L : 67108864L;
            }
            // Example: token present and realName null give ic_bg_wd_top_roange and
            // ic_shezhi_white; token and realName both present give ic_bg_wd_top and ic_shezhi.
            if ((dirtyFlags & 0x400000L) != 0L) {
                if (realNameIsNull != 0) {
                    rootBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.ic_bg_wd_top_roange);
                } else {
                    rootBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.ic_bg_wd_top);
                }
            } else {
                rootBackground = null;
            }
            if ((dirtyFlags & 0x10000000L) != 0L) {
                if (realNameIsNull != 0) {
                    avatarDrawable = AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_shezhi_white);
                } else {
                    avatarDrawable = AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_shezhi);
                }
            } else {
                avatarDrawable = null;
            }
        } else {
            avatarDrawable = null;
            rootBackground = null;
        }

        String emailValue;
        // Set only when the mobile test found a null or short mobile, so email is registered and
        // read only when it would be displayed.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            ObservableField<String> emailField;
            if (viewModel != null) {
                emailField = viewModel.email;
            } else {
                emailField = null;
            }
            this.updateRegistration(5, emailField);
            if (emailField != null) {
                emailValue = emailField.get();
            } else {
                emailValue = null;
            }
        } else {
            emailValue = null;
        }

        // Covers realName, token, view model and invalidation bits. With a null token the second
        // realName block never ran, so both drawables come only from the two assignments below;
        // with a non-null token the values chosen there are kept.
        long tokenDirty = dirtyFlags & 0x3012L;
        if (tokenDirty != 0L) {
            // without a token the highlighted header drawables are used
            if (tokenIsNull != 0) {
                rootBackground = AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.ic_bg_wd_top_roange);
            }
            if (tokenIsNull != 0) {
                avatarDrawable = AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_shezhi_white);
            }
        } else {
            avatarDrawable = null;
            rootBackground = null;
        }

        long contactDirty = dirtyFlags & 0x3024L;
        // the mobile number is shown when it is longer than four characters, otherwise the email
        String contactText = contactDirty != 0L ? mobileIsLong == 0 ? emailValue : mobileValue : null;
        // The placeholder comes from displayNameText's resources; realNameText still receives the
        // raw value, which may be null.
        long realNameDirty = dirtyFlags & 0x3002L;
        String displayName;
        if (realNameDirty != 0L) {
            // without a real name a placeholder string is shown
            if (realNameIsNull != 0) {
                displayName = this.displayNameText.getResources().getString(R.string.str_my_t159);
            } else {
                displayName = realNameValue;
            }
        } else {
            displayName = null;
        }

        // All click commands are bound in one step from the same view model; with a null view
        // model every row receives a null command.
        if ((dirtyFlags & 0x3000L) != 0L) {
            ViewAdapter.onClickCommand(this.settingsLayout, settingsClickCommand, false);
            ViewAdapter.onClickCommand(this.avatarImage, avatarClickCommand, false);
            ViewAdapter.onClickCommand(this.settingsText, settingsClickCommand, false);
            ViewAdapter.onClickCommand(this.certificationLayout, certificationClickCommand, false);
            ViewAdapter.onClickCommand(this.companyLayout, companyClickCommand, false);
            ViewAdapter.onClickCommand(this.realNameLayout, realNameClickCommand, false);
            ViewAdapter.onClickCommand(this.photoLayout, photoClickCommand, false);
            ViewAdapter.onClickCommand(this.tokenLayout, tokenClickCommand, false);
            ViewAdapter.onClickCommand(this.emailLayout, emailClickCommand, false);
            ViewAdapter.onClickCommand(this.vipLayout, vipClickCommand, false);
            ViewAdapter.onClickCommand(this.comboLayout, comboClickCommand, false);
            ViewAdapter.onClickCommand(this.surplusLayout, surplusClickCommand, false);
            ViewAdapter.onClickCommand(this.accountLayout, accountClickCommand, false);
            ViewAdapter.onClickCommand(this.zhrzLayout, zhrzClickCommand, false);
            ViewAdapter.onClickCommand(this.logoutLayout, logoutClickCommand, false);
        }

        // Background and icon always change together whenever the token or realName is
        // re-evaluated.
        if (tokenDirty != 0L) {
            ViewBindingAdapter.setBackground(this.rootLayout, rootBackground);
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, avatarDrawable);
        }

        if ((dirtyFlags & 0x3200L) != 0L) {
            TextViewBindingAdapter.setText(this.textPrimary, comboSurplusValue);
            TextViewBindingAdapter.setText(this.textSecondary, comboSurplusValue);
        }

        if ((dirtyFlags & 0x3100L) != 0L) {
            this.settingsText.setVisibility(vipShowVisibility);
        }

        if ((dirtyFlags & 0x3800L) != 0L) {
            this.certificationLayout.setVisibility(certificationVisibility);
        }

        // emailText receives authButtonText, not the email field.
        if ((dirtyFlags & 0x3001L) != 0L) {
            TextViewBindingAdapter.setText(this.emailText, zhrzValue);
        }

        // companyLayout and companyDivider share the one visibility derived from authed.
        if ((dirtyFlags & 0x3040L) != 0L) {
            this.companyLayout.setVisibility(companyVisibility);
            this.companyDivider.setVisibility(companyVisibility);
        }

        if ((dirtyFlags & 0x3080L) != 0L) {
            TextViewBindingAdapter.setText(this.companyTypeText, companyTypeValue);
        }

        if ((dirtyFlags & 0x3010L) != 0L) {
            this.tokenHintText.setVisibility(tokenHintVisibility);
        }

        // Exactly one of loginPromptLayout and vipHeaderLayout becomes visible here.
        if (realNameDirty != 0L) {
            this.loginPromptLayout.setVisibility(loginPromptVisibility);
            this.vipHeaderLayout.setVisibility(vipHeaderVisibility);
            TextViewBindingAdapter.setText(this.realNameText, realNameValue);
            TextViewBindingAdapter.setText(this.displayNameText, displayName);
        }

        // Both header texts receive the contact string; it is null when the mobile is short and
        // email is null.
        if (contactDirty != 0L) {
            TextViewBindingAdapter.setText(this.loginPromptText, contactText);
            TextViewBindingAdapter.setText(this.vipHeaderText, contactText);
        }

        if ((dirtyFlags & 0x3008L) != 0L) {
            this.vipTopLayout.setVisibility(vipTopVisibility);
        }

        // Loads avatarUrl into photoImage through ImageUtils; null is passed when the field or
        // view model is missing.
        if ((dirtyFlags & 0x3400L) != 0L) {
            ImageUtils.setRadioImageUri(this.photoImage, photoValue, 0);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the local id that executeBindings passes to updateRegistration for
        // the matching field; an unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelZhrz((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelRealName((ObservableField) object, fieldId);
            case 2:
                return this.onChangeViewModelMobile((ObservableField) object, fieldId);
            case 3:
                return this.onChangeViewModelIsVipTopShow((ObservableField) object, fieldId);
            case 4:
                return this.onChangeViewModelToken((ObservableField) object, fieldId);
            case 5:
                return this.onChangeViewModelEmail((ObservableField) object, fieldId);
            case 6:
                return this.onChangeViewModelCompanyShow((ObservableField) object, fieldId);
            case 7:
                return this.onChangeViewModelCompanyType((ObservableField) object, fieldId);
            case 8:
                return this.onChangeViewModelIsVipShow((ObservableField) object, fieldId);
            case 9:
                return this.onChangeViewModelComboSurplus((ObservableField) object, fieldId);
            case 10:
                return this.onChangeViewModelPhoto((ObservableField) object, fieldId);
            case 11:
                return this.onChangeViewModelIsCertificationShow((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id other than BR.viewModel, telling the caller this
        // binding declares no other variable.
        boolean handled = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((MyViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(MyViewModel viewModel) {
        // The field is written before the lock; bit 4096 then makes every expression and every
        // click command re-evaluate on the next pass, and notifyPropertyChanged tells listeners of
        // this binding that viewModel changed.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        // R.id.kfrx is the one view mapped by id alone: it goes to slot 31, the last of the 32
        // slots mapBindings fills, and the base constructor receives it as bindings[31].
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kfrx, 31);
    }

    private MyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local ids, matching the twelve cases of onFieldChange;
        // the six views passed here become fields of the base class.
        super(bindingComponent, root, 12, (LinearLayout) bindings[26], (LinearLayout) bindings[31], (TextView) bindings[8], (TextView) bindings[5], (RelativeLayout) bindings[12], (ImageView) bindings[2]);
        // Starts with all bits set, but invalidateAll at the end replaces them with 8192, which
        // still makes the first executeBindings evaluate everything.
        this.mDirtyFlags = -1L;
        // Each setTag(null) clears the marker tag mapBindings used to find that view.
        this.settingsLayout.setTag((Object) null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag((Object) null);
        this.avatarImage = (ImageView) bindings[10];
        this.avatarImage.setTag((Object) null);
        this.textPrimary = (TextView) bindings[11];
        this.textPrimary.setTag((Object) null);
        this.textSecondary = (TextView) bindings[13];
        this.textSecondary.setTag((Object) null);
        this.settingsText = (TextView) bindings[14];
        this.settingsText.setTag((Object) null);
        this.certificationLayout = (LinearLayout) bindings[15];
        this.certificationLayout.setTag((Object) null);
        this.emailText = (TextView) bindings[16];
        this.emailText.setTag((Object) null);
        this.companyLayout = (LinearLayout) bindings[17];
        this.companyLayout.setTag((Object) null);
        this.companyTypeText = (TextView) bindings[18];
        this.companyTypeText.setTag((Object) null);
        this.companyDivider = (View) bindings[19];
        this.companyDivider.setTag((Object) null);
        this.realNameLayout = (LinearLayout) bindings[20];
        this.realNameLayout.setTag((Object) null);
        this.photoLayout = (LinearLayout) bindings[21];
        this.photoLayout.setTag((Object) null);
        this.tokenLayout = (LinearLayout) bindings[22];
        this.tokenLayout.setTag((Object) null);
        this.emailLayout = (LinearLayout) bindings[23];
        this.emailLayout.setTag((Object) null);
        this.vipLayout = (LinearLayout) bindings[24];
        this.vipLayout.setTag((Object) null);
        this.comboLayout = (LinearLayout) bindings[25];
        this.comboLayout.setTag((Object) null);
        this.surplusLayout = (LinearLayout) bindings[27];
        this.surplusLayout.setTag((Object) null);
        this.accountLayout = (LinearLayout) bindings[28];
        this.accountLayout.setTag((Object) null);
        this.zhrzLayout = (LinearLayout) bindings[29];
        this.zhrzLayout.setTag((Object) null);
        this.tokenHintText = (TextView) bindings[3];
        this.tokenHintText.setTag((Object) null);
        this.logoutLayout = (LinearLayout) bindings[30];
        this.logoutLayout.setTag((Object) null);
        this.loginPromptLayout = (RelativeLayout) bindings[4];
        this.loginPromptLayout.setTag((Object) null);
        this.loginPromptText = (TextView) bindings[6];
        this.loginPromptText.setTag((Object) null);
        this.vipHeaderLayout = (RelativeLayout) bindings[7];
        this.vipHeaderLayout.setTag((Object) null);
        this.vipHeaderText = (TextView) bindings[9];
        this.vipHeaderText.setTag((Object) null);
        this.realNameText.setTag((Object) null);
        this.displayNameText.setTag((Object) null);
        this.vipTopLayout.setTag((Object) null);
        this.photoImage.setTag((Object) null);
        // Stores this binding on the root view so it can be found from there.
        this.setRootTag(root);
        // Schedules the first full pass; until it runs, no view shows view model data.
        this.invalidateAll();
    }
}
