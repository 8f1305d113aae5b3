/*
 * Turns one contract list entry into the text, colors, button visibility and tap actions of a
 * home-screen list row. The constructor runs once per item and fills the observable fields. It
 * works from the sign status and the current status first. Then come the recall, logoff and
 * invalid flags, which override what was set before, and last an edit rule for participants who
 * are not the promoter. The bound commands later read the same stored item. Most of them hand its
 * id and fields to an ItemListener, which must be set beforehand. Opening a contract, opening a
 * cancellation statement and adding a signer go straight to screens by ARouter path. The two open
 * actions first store JSON under the "Information" preferences.
 */
package com.example.module_home.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_home.R;
import com.example.module_home.bean.HomeItemBean;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.base.bean.UserData;

import unnamed.BindingAction;
import unnamed.InfoPreferences;
import com.lxj.xpopup.interfaces.OnSelectListener;
import unnamed.BindingCommand;
import unnamed.DateUtils;

/**
 * One instance exists per list row and is bound to the parent HomeViewModel through ItemViewModel.
 * The parent supplies the current user, the Application used for string resources, and the row
 * position.
 */
public class ContractItemViewModel extends ItemViewModel<HomeViewModel> {
    //缓存合同详情
    private InfoPreferences trackingInfo;
    //自定义Listener
    private ItemListener itemListener;
    /**
     * Set once in the constructor when the item is non-null. Every command and click handler reads
     * the item back through get(), so commands fired on a row built with a null item have nothing
     * to read.
     */
    public ObservableField<HomeItemBean.ListDTO> contractItem= new ObservableField<>();//合同列表数据
    /**
     * All visibility flags start as View.GONE. The constructor only ever switches some of them to
     * VISIBLE or back, so a flag no branch touches stays hidden.
     */
    public ObservableField<Integer> inviteVisible = new ObservableField<>(View.GONE);//邀请参与显示隐藏
    public ObservableField<Integer> deleteVisible  = new ObservableField<>(View.GONE);//删除显示隐藏
    public ObservableField<Integer> reviseVisible  = new ObservableField<>(View.GONE);//修改显示隐藏
    public ObservableField<Integer> resignVisible  = new ObservableField<>(View.GONE);//重新发起显示隐藏
    public ObservableField<Integer> cancelVisible  = new ObservableField<>(View.GONE);//作废显示隐藏
    public ObservableField<String> titleText = new ObservableField<>();//时间显示
    /**
     * This default is replaced in the constructor by one of two string resources whenever an item
     * is present, so it only shows for a row built without an item.
     */
    public ObservableField<String> remindText = new ObservableField<>("设置提醒");//提醒文字
    public ObservableField<String> promoterText = new ObservableField<>();//发起方显示
    public ObservableField<String> signatoryText = new ObservableField<>();//签署方显示
    public ObservableField<String> statusText = new ObservableField<>();//状态显示
    public ObservableField<String> validityText = new ObservableField<>();//有效性
    /**
     * Holds a parsed ARGB int from Color.parseColor. It stays null until one of the status
     * branches or the override blocks sets it.
     */
    public ObservableField<Integer> statusColor= new ObservableField<>();//状态颜色
    /**
     * The status branches and the override blocks set it together with statusColor. Any nowStatus
     * the switch does not match leaves both of them null.
     */
    public ObservableField<Integer> statusType= new ObservableField<>();//状态类型：1已完成 2拒绝/撤回/作废 3进行中
    /**
     * Every status branch and override that touches this flag sets it to VISIBLE. None of them set
     * it back to GONE.
     */
    public ObservableField<Integer> rejectVisible  = new ObservableField<>(View.GONE);//驳回显示隐藏
    public ObservableField<Integer> signerAddVisible  = new ObservableField<>(View.GONE);//签署人添加显示
    public ObservableField<Integer> resendVisible  = new ObservableField<>(View.GONE);//重新发起显示
    public ObservableField<Integer> editVisible  = new ObservableField<>(View.GONE);//编辑显示
    public ObservableField<Integer> recallVisible  = new ObservableField<>(View.GONE);//撤回显示
    public ObservableField<Integer> signVisible  = new ObservableField<>(View.GONE);//签署显示
    public ObservableField<Integer> modifyVisible  = new ObservableField<>(View.GONE);//修改显示
    /**
     * Each command wraps a private method that reads contractItem when it is invoked, not when the
     * command is built, so it always uses the item stored by the constructor.
     */
    public BindingCommand deleteCommand = new BindingCommand(() -> { deleteContract(); });//删除合同事件
    public BindingCommand deleteDraftCommand = new BindingCommand(() -> { deleteRecord(); });//删除记录事件
    public BindingCommand viewDetailCommand = new BindingCommand(() -> { viewDetail(); });//查看详情事件
    /**
     * Nothing in the constructor changes a visibility flag that belongs to this command or to
     * certificateCommand. The views that use them depend only on the bound layout.
     */
    public BindingCommand applyInvalidCommand = new BindingCommand(() -> { applyInvalid(); });//申请作废合同事件
    public BindingCommand openCancelledCommand = new BindingCommand(() -> { openCancellationStatement(); });//查看作废合同事件
    public BindingCommand remindCommand = new BindingCommand(() -> { remind(); });//提醒事件
    public BindingCommand certificateCommand = new BindingCommand(() -> { viewCertificate(); });//查看存证事件
    public BindingCommand revokeCommand = new BindingCommand(() -> { revokeInitiation(); });//撤销发起事件
    public BindingCommand refuseCommand = new BindingCommand(() -> { refuseSign(); });//拒绝签署事件
    public BindingCommand recallCommand = new BindingCommand(() -> { recall(); });//撤回合同事件
    public BindingCommand cancelCommand = new BindingCommand(() -> { cancelContract(); });//撤销合同事件
    public BindingCommand updateCommand = new BindingCommand(() -> { updateContract(); });//修改合同事件
    public BindingCommand addSignerCommand = new BindingCommand(() -> { addSigner(); });//签署人添加
    /**
     * Picks a destination from contractHistoryNoteType. Types 1 and any value other than 2 both go
     * to OnItemListener3. Type 2 chooses between the initiation screen, the first reading screen
     * and the second reading screen. The choice depends on a status adjusted for the viewer, on
     * hasEnterprise and on whether the item has a parentId.
     */
    public BindingCommand openContractCommand = new BindingCommand(new BindingAction() {//打开合同
        @Override
        public void call() {
            //打开合同
            if (contractItem.get().getContractHistoryNoteType() == 1) {
                // A null name is passed as "". requestUrl is concatenated with "", so a null URL
                // reaches the listener as the four-character string "null", not as null.
                itemListener.OnItemListener3(contractItem.get().getId(), contractItem.get().getName() == null ? "" : contractItem.get().getName()
                        , contractItem.get().getCreateType(), contractItem.get().getRequestUrl() + "", contractItem.get().getContractModel());
            } else if (contractItem.get().getContractHistoryNoteType() == 2) {
                // Only the type-2 path serializes the whole item with Gson and stores it through
                // setItem_details before navigating, so the opened screen can read it back from
                // the "Information" preferences.
                Gson gson = new Gson();
                String json = gson.toJson(contractItem.get());
                trackingInfo.setItem_details(json);
                //非发起人的【待发起】状态按待确认处理
                String proxyStatus = "待发起".equals(contractItem.get().getNowStatus()) ? (
                        contractItem.get().isPromoter() ? contractItem.get().getNowStatus() : "待确认") : contractItem.get().getNowStatus();
                if ("待发起".equals(proxyStatus)) {
                    // hasEnterprise is assigned near the end of the constructor and only when an
                    // item is present, so here it reflects whether the parent view model's user
                    // had an enterprise id at construction time.
                    if (hasEnterprise) {
                        // The two builder chains differ only by the extra memberCount, zfht and
                        // parentId extras, which are sent only when the item carries a parentId.
                        if (contractItem.get().getParentId() == null) {
                            // fileSize prefers initFileSize and falls back to fileSize only when
                            // initFileSize is exactly 0. For example, initFileSize 0 with fileSize
                            // 2048 sends 2048, while initFileSize 1500 sends 1500 whatever
                            // fileSize is.
                            ARouter.getInstance().build("/Contract/InitiatingTheContractActivity")
                                    .withString("contractId", contractItem.get().getId())
                                    .withString("folderId", "")
                                    .withLong("fileSize", (contractItem.get().getInitFileSize() == 0 ? contractItem.get().getFileSize() : contractItem.get().getInitFileSize()))
                                    .withInt("contractModel",contractItem.get().getContractModel())
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/Contract/InitiatingTheContractActivity")
                                    .withString("contractId", contractItem.get().getId())
                                    .withString("folderId", "")
                                    .withLong("fileSize", (contractItem.get().getInitFileSize() == 0 ? contractItem.get().getFileSize() : contractItem.get().getInitFileSize()))
                                    .withInt("memberCount", contractItem.get().getMemberCount())
                                    .withString("zfht", "作废合同")
                                    .withString("parentId", contractItem.get().getParentId())
                                    .withInt("contractModel",contractItem.get().getContractModel())
                                    .navigation();
                        }
                    } else {
                        // Users without an enterprise go to Read1Activity with a hand-built
                        // Bundle. The blank partyBid, endDate, yname and yphone entries and isRead
                        // false are sent as fixed values.
                        Bundle bundle = new Bundle();
                        bundle.putString("contractId", contractItem.get().getId() + "");//合同id
                        bundle.putString("folderId", "");//文件夹id
                        bundle.putString("partyBid", "");
                        bundle.putString("endDate", "");
                        bundle.putString("yname", "");
                        bundle.putString("yphone", "");
                        bundle.putBoolean("isRead", false);

                        // Concatenating with "" turns a null name into the string "null" in the
                        // bundle. The Read2Activity branches below map a null name to "" instead.
                        bundle.putString("contractName", contractItem.get().getName() + "");
                        // The company comes from the parent view model's current user, not from
                        // the user passed to the constructor. A missing enterprise gives "".
                        String localCompany = viewModel.getUser().getEnterprise() != null ?
                                viewModel.getUser().getEnterprise().getName() : "";
                        bundle.putString("company", localCompany + "");

                        // Here memberCount goes into the bundle as a String. The ARouter chain
                        // above sends it as an int, so each receiving screen reads it in a
                        // different type.
                        if (contractItem.get().getParentId() != null) {
                            bundle.putString("memberCount", contractItem.get().getMemberCount() + "");
                            bundle.putString("zfht", "作废合同");
                            bundle.putString("parentId", contractItem.get().getParentId());
                        }
                        bundle.putLong("fileSize", (contractItem.get().getInitFileSize() == 0 ? contractItem.get().getFileSize() : contractItem.get().getInitFileSize()));
                        bundle.putInt("contractModel",contractItem.get().getContractModel());
                        ARouter.getInstance().build("/Contract/Read1Activity").with(bundle).navigation();
                    }
                } else {
                    // Read2Activity gets the promoter's enterprise name as company, concatenated
                    // with "", so null becomes "null". Only items with a parentId add the zfht
                    // extra.
                    if (contractItem.get().getParentId() != null) {
                        ARouter.getInstance().build("/Contract/Read2Activity")
                                .withString("fileId",contractItem.get().getId())
                                .withString("company", contractItem.get().getPromoterEnterpriseName() + "")
                                .withString("name", contractItem.get().getName() != null ? contractItem.get().getName() : "")
                                .withString("zfht", "作废合同")
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/Contract/Read2Activity")
                                .withString("fileId",contractItem.get().getId())
                                .withString("company", contractItem.get().getPromoterEnterpriseName() + "")
                                .withString("name", contractItem.get().getName() != null ? contractItem.get().getName() : "")
                                .navigation();
                    }
                }
            } else {
                // This branch handles every contractHistoryNoteType other than 1 and 2, including
                // 0 and negative values. It passes the same arguments as the type-1 branch.
                itemListener.OnItemListener3(contractItem.get().getId(), contractItem.get().getName() == null ? "" : contractItem.get().getName()
                        , contractItem.get().getCreateType(), contractItem.get().getRequestUrl() + "", contractItem.get().getContractModel());
            }
        }
    });
    /**
     * Receives the tapped View, which showPopupMenu uses as the anchor for the popup list.
     */
    public BindingCommand moreCommand = new BindingCommand<View>(v->showPopupMenu(v));//弹出删除菜单

    //当前用户是否属于机构
    boolean hasEnterprise;

    /**
     * Builds all display state up front from the item and from the user argument, which drives the
     * permission checks. hasEnterprise and the company name come from viewModel.getUser() instead.
     * A null item leaves every field at its default and hasEnterprise false. Inside the type-2
     * status switch the user argument is dereferenced in several branches, for example the auth
     * checks reached when editVisible is evaluated, so a non-null user is needed there.
     */
    public ContractItemViewModel(HomeViewModel viewModel, HomeItemBean.ListDTO item, UserData user ) {
        super(viewModel);
        // Opens the preferences store named "Information" for every row, even rows whose commands
        // never write to it.
        trackingInfo = new InfoPreferences(BaseApplication.getBaseInstance(), "Information");
        if (item != null){
            contractItem.set(item);
            //初始化时间
            if (item.getFinishDate() > 1000) {
                String timeFormat = new DateUtils().stampToDate(item.getFinishDate(), "yyyy年MM月dd日 HH:mm");
                titleText.set(viewModel.getApplication().getString(R.string.str_other_t67)+"："+timeFormat );
            }else if (item.getStartDate() > 1000) {
                String timeFormat = new DateUtils().stampToDate(item.getStartDate(), "yyyy年MM月dd日 HH:mm");
                titleText.set(viewModel.getApplication().getString(R.string.str_contract_t68)+"："+timeFormat );
            } else {
                String timeFormat = new DateUtils().stampToDate(item.getCreateDate(), "yyyy年MM月dd日 HH:mm");
                titleText.set(viewModel.getApplication().getString(R.string.str_other_t68)+"："+timeFormat );
            }
            // Promoter, signatory, validity and status logic only runs for contractHistoryNoteType
            // 2. Other types get only the time title, the remind text and the override blocks
            // below.
            if (item.getContractHistoryNoteType() == 2) {
                String pStatus = "";
                // Only the exact string "已完成" counts as signed. Any other promoter status,
                // including null, shows "（未签署）".
                if ("已完成".equals(item.getPromoterStatus())) {
                    pStatus = "（已签署）";
                } else {
                    pStatus = "（未签署）";
                }
                // With an enterprise name the promoter shows as "enterprise@realName(status)".
                // Without one only the real name and status are shown. Both forms read
                // getPromoter().getRealName(), so a type-2 item needs a promoter.
                if (item.getPromoterEnterpriseName() != null) {
                    promoterText.set(item.getPromoterEnterpriseName() + "@" + item.getPromoter().getRealName()+pStatus);
                } else {
                    promoterText.set(item.getPromoter().getRealName() +pStatus);
                }
                // Builds two separate strings. Signatories without an enterprise name are joined
                // with "、" into signerNameText. Those with a non-blank enterprise name are joined
                // with line breaks into enterpriseNameText. For example, two personal signatories
                // A (signed) and B (unsigned) give "A（已签署）、B（未签署）".
                if (item.getSignatoryList() != null) {
                    String signerNameText = "";
                    String enterpriseNameText = "";
                    String signStatusText = "";
                    for (int i = 0; i < item.getSignatoryList().size(); i++) {
                        String eName = item.getSignatoryList().get(i).getSignatoryEnterpriseName();
                        //签署方的签署状态
                        if ("已完成".equals(item.getSignatoryList().get(i).getSignatoryStatus())) {
                            signStatusText = "（已签署）";
                        } else {
                            signStatusText = "（未签署）";
                        }
                        if (eName != null && !eName.isEmpty()) {
                            // The separator is left off only when i is the last index of the whole
                            // list, not the last entry of its own group. Which entry ends each
                            // string therefore depends on the order of the list.
                            if (i == item.getSignatoryList().size() - 1) {
                                enterpriseNameText = enterpriseNameText + eName + "@" + item.getSignatoryList().get(i).getRealName() + signStatusText;
                            } else {
                                enterpriseNameText = enterpriseNameText + eName + "@" + item.getSignatoryList().get(i).getRealName() +signStatusText+ "\n";
                            }
                        } else {
                            if (i == item.getSignatoryList().size() - 1) {
                                signerNameText = signerNameText + item.getSignatoryList().get(i).getRealName() + signStatusText;
                            } else {
                                signerNameText = signerNameText + item.getSignatoryList().get(i).getRealName() +signStatusText+ "、";
                            }
                        }
                    }
                    // Individuals come first, then a newline, then enterprise entries. When both
                    // strings are empty, for example with an empty list, signatoryText is set to
                    // null rather than "".
                    if (!signerNameText.isEmpty()){
                        if (!enterpriseNameText.isEmpty()){
                            signatoryText.set(signerNameText+"\n"+enterpriseNameText);
                        }else {
                            signatoryText.set(""+signerNameText);
                        }
                    }else {
                        if (!enterpriseNameText.isEmpty()){
                            signatoryText.set(""+enterpriseNameText);
                        }else {
                            signatoryText.set(null);
                        }
                    }
                }
                // Maps contractStatus 0 to 3 onto four validity labels. Any other value leaves
                // validityText unset.
                if (item.getContractStatus() == 0){
                    validityText.set("已生效");
                }else if (1 == item.getContractStatus()){
                    validityText.set("未生效");
                }else if (2 == item.getContractStatus()){
                    validityText.set("合同终止");
                }else if (3 == item.getContractStatus()){
                    validityText.set("超时未签署");
                }
                //如果合同最后的签署状态是已经拒绝状态
                if ("已拒绝".equals(item.getSignStatus())) {
                    statusText.set("" + item.getSignStatus());
                    statusColor.set(Color.parseColor("#FA4747"));
                    statusType.set(2);
                    reviseVisible.set(View.VISIBLE);
                    // Resigning is offered only to the promoter, and only when the item has no
                    // parentId. This same promoter-and-no-parent rule repeats in the "已拒绝" and
                    // "已撤回" cases and in the recall override.
                    if (item.isPromoter()) {
                        if ( item.getParentId()==null){
                            resignVisible.set(View.VISIBLE);
                        }else {
                            resignVisible.set(View.GONE);
                        }
                    } else {
                        resignVisible.set(View.GONE);
                    }
                    rejectVisible.set(View.VISIBLE);
                } else if ("已完成".equals(item.getSignStatus())) {
                    statusText.set(""+item.getSignStatus());
                    statusColor.set(Color.parseColor("#ff04cc7a"));
                    statusType.set(1);
                    // A completed contract that already has a cancellation statement shows delete
                    // instead of cancel, and skips the invite checks.
                    if (item.getCancellationStatement() != null){
                        reviseVisible.set(View.VISIBLE);
                        deleteVisible.set(View.VISIBLE);
                        modifyVisible.set(View.VISIBLE);
                    }else {
                        reviseVisible.set(View.VISIBLE);
                        cancelVisible.set(View.VISIBLE);
                        modifyVisible.set(View.VISIBLE);
                        if (item.isMemberPromoter()) {
                            inviteVisible.set(View.VISIBLE);
                        }
                        // Invite is shown either when the item says the member is the promoter, or
                        // when the user has an enterprise id and an auth string containing "0".
                        // Either condition is enough, and later checks never hide it again.
                        if (user.getUserEnterpriseId() != null &&
                                user.getAuth() != null && user.getAuth().contains("0")) {
                            inviteVisible.set(View.VISIBLE);
                        }
                    }
                } else {
                    // Switching on a String calls hashCode on it, so nowStatus must be non-null
                    // whenever the sign status is neither "已拒绝" nor "已完成". Statuses with no case
                    // fall to default and leave the status fields null.
                    switch (item.getNowStatus()) {
                        case "已完成"://已完成
                            // Inside the "已完成" case the sign status is known not to be "已完成",
                            // because that value was handled above. So the else branch, "签署中", is
                            // the one this case actually shows.
                            if ("已完成".equals(item.getSignStatus())) {
                                //已完成
                                statusText.set(""+item.getSignStatus());
                                statusColor.set(Color.parseColor("#ff04cc7a"));
                                statusType.set(1);
                                reviseVisible.set(View.VISIBLE);
                                cancelVisible.set(View.VISIBLE);
                                modifyVisible.set(View.VISIBLE);
                            } else {
                                //签署中状态
                                statusText.set("签署中");
                                statusColor.set(Color.parseColor("#FF7900"));
                                statusType.set(3);
                                reviseVisible.set(View.VISIBLE);
                                if (item.isPromoter()) {
                                    // Recall appears only when the promoter's id equals either the
                                    // user's own id or the user's enterprise id, so an enterprise
                                    // user can recall contracts promoted by the enterprise.
                                    if (item.getPromoter().getId().equals(((UserData) user).getUser().getId()) || item.getPromoter().getId().equals(((UserData) user).getUserEnterpriseId())) {
                                        recallVisible.set(View.VISIBLE);
                                    }
                                    if (item.getSignatoryList() != null) {
                                        // The signatory list excludes the promoter, so the
                                        // contract is full when the list size reaches memberCount
                                        // minus one. For example, memberCount 3 with two
                                        // signatories gives 2 >= 2 and hides edit. With one
                                        // signatory, 1 < 2, so edit is shown to a member promoter
                                        // or to an enterprise user whose auth contains "0".
                                        if (item.getSignatoryList().size() >= item.getMemberCount() - 1) {
                                            //签署方人数已满
                                            editVisible.set(View.GONE);
                                        } else {
                                            //签署方人数未满
                                            if (item.isMemberPromoter()) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                            if (user.getUserEnterpriseId() != null &&
                                                    user.getAuth() != null && user.getAuth().contains("0")) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        // With no signatory list at all, there is room for signers
                                        // whenever memberCount is above 1.
                                        if (item.getMemberCount() > 1) {
                                            if (item.isMemberPromoter()) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                            if (user.getUserEnterpriseId() != null &&
                                                    user.getAuth() != null && user.getAuth().contains("0")) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                        } else {
                                            editVisible.set(View.GONE);
                                        }
                                    }
                                } else {
                                    // The first signatory is read without a size check, so a
                                    // non-promoter in signing needs a non-empty list.
                                    if ("发起人".equals(item.getRole()) || (user != null && user.getAuth() != null && user.getAuth().contains("0")) ||(user != null && user.getUserEnterpriseId()!=null && user.getUserEnterpriseId().contains(item.getSignatoryList().get(0).getId()))) {
                                        signVisible.set(View.VISIBLE);
                                    }
                                    // With more than two members, any signatory whose id is
                                    // contained in the user's enterprise id enables signing. The
                                    // loop stops at the first match because VISIBLE is already
                                    // set.
                                    if (item.getMemberCount() > 2) {
                                        //大于2人合同
                                        for (int i = 0; i < item.getSignatoryList().size(); i++) {
                                            if (user != null && user.getUserEnterpriseId()!=null && user.getUserEnterpriseId().contains(item.getSignatoryList().get(i).getId())) {
                                                signVisible.set(View.VISIBLE);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        case "已拒绝":
                            statusText.set(""+item.getNowStatus());
                            statusColor.set(Color.parseColor("#FA4747"));
                            statusType.set(2);

                            // Unlike the sign-status branch, a rejected nowStatus shows revise
                            // only to the promoter.
                            if (item.isPromoter()) {
                                if ( item.getParentId()==null){
                                    resignVisible.set(View.VISIBLE);
                                }else {
                                    resignVisible.set(View.GONE);
                                }
                                reviseVisible.set(View.VISIBLE);
                            }
                            rejectVisible.set(View.VISIBLE);
                            break;
                        case "已撤回":
                            statusText.set(""+item.getNowStatus());
                            statusColor.set(Color.parseColor("#FA4747"));
                            statusType.set(2);

                            // Recalled items never show revise here, and the isRecall override
                            // later hides it as well.
                            if (item.isPromoter()) {
                                if ( item.getParentId()==null){
                                    resignVisible.set(View.VISIBLE);
                                }else {
                                    resignVisible.set(View.GONE);
                                }
                            }
                            rejectVisible.set(View.VISIBLE);
                            break;
                        case "待发起"://待发起
                            // The promoter sees the raw status and can resend. reviseVisible is
                            // set to GONE explicitly, although it is already GONE by default in
                            // this path.
                            if (item.isPromoter()) {
                                //发起人
                                statusText.set(""+item.getNowStatus());
                                statusColor.set(Color.parseColor("#FF7900"));
                                statusType.set(3);
                                rejectVisible.set(View.VISIBLE);
                                resendVisible.set(View.VISIBLE);
                                reviseVisible.set(View.GONE);
                            } else {
                                //参与人
                                statusText.set("待确认");
                                statusColor.set(Color.parseColor("#FF7900"));
                                statusType.set(3);

                                // Only the "发起人" role shows add-signer. The "审核员" and "签章员"
                                // branches do nothing.
                                if ("发起人".equals(item.getRole())) {
                                    signerAddVisible.set(View.VISIBLE);
                                } else if ("审核员".equals(item.getRole())) {
                                } else if ("签章员".equals(item.getRole())) {
                                }
                                // The "待签章" label needs an active item and an enterprise user. It
                                // is reached through the auth flag, or through the participation
                                // code below.
                                if(item.isActive()&&user.getUserEnterpriseId()!=null){
                                    if(item.isParticipation()&&user.getAuth()!=null&&user.getAuth().contains("3")){
                                        statusText.set("待签章");
                                    }
                                    try {
                                        // Any exception inside this block is swallowed. For
                                        // example, a null contractMemoParam throws on getType(),
                                        // and statusText keeps its earlier value.
                                        int type = item.getContractMemoParam().getType();
                                        if (item.getContractModel() != 0 && type != 3 ){
                                            // participation divided by 10 as a float is printed
                                            // and split at the decimal point: the integer part is
                                            // the promoter's code and the fraction digit is the
                                            // participant's code. For example, participation 35
                                            // gives "3.5" and ["3","5"], so a participant reads
                                            // "5" and sees "待签章", while participation 30 gives
                                            // "3.0" and a participant reads "0".
                                            String[] split = String.valueOf(item.getContractMemoParam().getParticipation()/10F).split("\\.");
                                            String auth;
                                            //当前登录人身份：true：发起人  false：参与方
                                            auth = item.isPromoter() ? split[0]:split[1];
                                            if("5".equals(auth)){
                                                statusText.set("待签章");
                                            }
                                        }
                                    }catch (Exception e){
                                    }
                                }
                            }
                            break;
                        case "待我签署":
                            statusText.set(""+item.getNowStatus());
                            statusColor.set(Color.parseColor("#FF7900"));
                            statusType.set(3);
                            reviseVisible.set(View.VISIBLE);
                            // Recall is shown for role "发起人" or for a member promoter. The edit
                            // check that follows is the same capacity rule used in the signing
                            // branch.
                            if (item.isPromoter()) {
                                if ("发起人".equals(item.getRole())) {
                                    recallVisible.set(View.VISIBLE);
                                }
                                if (item.isMemberPromoter()) {
                                    recallVisible.set(View.VISIBLE);
                                }
                                if (item.getSignatoryList() != null) {
                                    if (item.getSignatoryList().size() >= item.getMemberCount() - 1) {
                                        editVisible.set(View.GONE);
                                    } else {
                                        if (item.isMemberPromoter()) {
                                            editVisible.set(View.VISIBLE);
                                        }
                                        if (user.getUserEnterpriseId() != null &&
                                                user.getAuth() != null && user.getAuth().contains("0")) {
                                            editVisible.set(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    if (item.getMemberCount() > 1) {
                                        if (item.isMemberPromoter()) {
                                            editVisible.set(View.VISIBLE);
                                        }
                                        if (user.getUserEnterpriseId() != null &&
                                                user.getAuth() != null && user.getAuth().contains("0")) {
                                            editVisible.set(View.VISIBLE);
                                        }
                                    } else {
                                        editVisible.set(View.GONE);
                                    }
                                }
                            }
                            break;
                        case "待我确认":
                            statusText.set(""+item.getNowStatus());
                            statusColor.set(Color.parseColor("#FF7900"));
                            statusType.set(3);
                            // Only a "发起人" role can add signers while the status is "待我确认".
                            // Nothing else is enabled in this case.
                            if ("发起人".equals(item.getRole())) {
                                signerAddVisible.set(View.VISIBLE);
                            } else if ("审核员".equals(item.getRole())) {
                            } else if ("签章员".equals(item.getRole())) {
                            }
                            break;
                        case "待审核":
                            statusColor.set(Color.parseColor("#FF7900"));
                            statusType.set(3);
                            reviseVisible.set(View.VISIBLE);
                            // statusText is set only inside the two branches. Active items show
                            // the raw status and let an "审核员" add signers. Inactive items show
                            // "审核中" and get only the promoter's recall and edit checks.
                            if (item.isActive()) {
                                statusText.set("" + item.getNowStatus());
                                if ("审核员".equals(item.getRole())) {
                                    signerAddVisible.set(View.VISIBLE);
                                }
                                if (item.isPromoter()) {
                                    if ("发起人".equals(item.getRole())) {
                                        recallVisible.set(View.VISIBLE);
                                    }
                                    if (item.isMemberPromoter()) {
                                        recallVisible.set(View.VISIBLE);
                                    }
                                    if (item.getSignatoryList() != null) {
                                        if (item.getSignatoryList().size() >= item.getMemberCount() - 1) {
                                            editVisible.set(View.GONE);
                                        } else {
                                            if (item.isMemberPromoter()) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                            if (user.getUserEnterpriseId() != null &&
                                                    user.getAuth() != null && user.getAuth().contains("0")) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        if (item.getMemberCount() > 1) {
                                            if (item.isMemberPromoter()) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                            if (user.getUserEnterpriseId() != null &&
                                                    user.getAuth() != null && user.getAuth().contains("0")) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                        } else {
                                            editVisible.set(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                statusText.set("审核中");
                                if (item.isPromoter()) {
                                    if ("发起人".equals(item.getRole())) {
                                        recallVisible.set(View.VISIBLE);
                                    }
                                    if (item.isMemberPromoter()) {
                                        recallVisible.set(View.VISIBLE);
                                    }
                                    if (item.getSignatoryList() != null) {
                                        if (item.getSignatoryList().size() >= item.getMemberCount() - 1) {
                                            editVisible.set(View.GONE);
                                        } else {
                                            if (item.isMemberPromoter()) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                            if (user.getUserEnterpriseId() != null &&
                                                    user.getAuth() != null && user.getAuth().contains("0")) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        if (item.getMemberCount() > 1) {
                                            if (item.isMemberPromoter()) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                            if (user.getUserEnterpriseId() != null &&
                                                    user.getAuth() != null && user.getAuth().contains("0")) {
                                                editVisible.set(View.VISIBLE);
                                            }

                                        } else {
                                            editVisible.set(View.GONE);
                                        }
                                    }
                                }
                            }
                            break;
                        case "待签章":
                            statusColor.set(Color.parseColor("#FF7900"));
                            statusType.set(3);
                            reviseVisible.set(View.VISIBLE);
                            if (item.isActive()) {
                                statusText.set("" + item.getNowStatus());
                                if ("发起人".equals(item.getRole())) {
                                    // For the "发起人" role, add-signer is shown only to a
                                    // non-enterprise, non-promoter user, because the empty branch
                                    // skips it. The "签章员" role always gets it.
                                    if (user.getUserEnterpriseId()!=null||item.isPromoter()){

                                    }else {
                                        signerAddVisible.set(View.VISIBLE);
                                    }

                                } else if ("审核员".equals(item.getRole())) {
                                } else if ("签章员".equals(item.getRole())) {
                                    signerAddVisible.set(View.VISIBLE);
                                }
                                if (item.isPromoter()) {
                                    if ("发起人".equals(item.getRole())) {
                                        recallVisible.set(View.VISIBLE);
                                    }
                                    // A member promoter loses add-signer even if the role checks
                                    // above showed it, and gets recall instead.
                                    if (item.isMemberPromoter()) {
                                        signerAddVisible.set(View.GONE);
                                        recallVisible.set(View.VISIBLE);
                                    }
                                    if (item.getSignatoryList() != null) {
                                        if (item.getSignatoryList().size() >= item.getMemberCount() - 1) {
                                            editVisible.set(View.GONE);
                                        } else {
                                            if (item.isMemberPromoter()) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                            if (user.getUserEnterpriseId() != null &&
                                                    user.getAuth() != null && user.getAuth().contains("0")) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        if (item.getMemberCount() > 1) {
                                            if (item.isMemberPromoter()) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                            if (user.getUserEnterpriseId() != null &&
                                                    user.getAuth() != null && user.getAuth().contains("0")) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                        } else {
                                            editVisible.set(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                statusText.set("签章中");
                                if (item.isPromoter()) {
                                    if ("发起人".equals(item.getRole())) {
                                        recallVisible.set(View.VISIBLE);
                                    }
                                    if (item.isMemberPromoter()) {
                                        recallVisible.set(View.VISIBLE);
                                    }
                                    if (item.getSignatoryList() != null) {
                                        if (item.getSignatoryList().size() >= item.getMemberCount() - 1) {
                                            editVisible.set(View.GONE);
                                        } else {
                                            if (item.isMemberPromoter()) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                            if (user.getUserEnterpriseId() != null &&
                                                    user.getAuth() != null && user.getAuth().contains("0")) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        if (item.getMemberCount() > 1) {
                                            if (item.isMemberPromoter()) {
                                                editVisible.set(View.VISIBLE);
                                            }
                                            if (user.getUserEnterpriseId() != null &&
                                                    user.getAuth() != null && user.getAuth().contains("0")) {
                                                editVisible.set(View.VISIBLE);
                                            }

                                        } else {
                                            editVisible.set(View.GONE);
                                        }
                                    }
                                } else {
                                    //参与人
                                    if(("发起人".equals(item.getRole())) || (user != null && user.getAuth() != null && user.getAuth().contains("0")) || (user != null && user.getUserEnterpriseId()!=null && user.getUserEnterpriseId().contains(item.getSignatoryList().get(0).getId()))){
                                        signVisible.set(View.VISIBLE);
                                    }
                                    if (item.getMemberCount() > 2) {
                                        //大于2人合同
                                        for (int i = 0; i < item.getSignatoryList().size(); i++) {
                                            if (user != null && user.getUserEnterpriseId()!=null && user.getUserEnterpriseId().contains(item.getSignatoryList().get(i).getId())) {
                                                signVisible.set(View.VISIBLE);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }

            }
            // The remind label is chosen between two string resources by whether a reminder id
            // exists. This replaces the default label set on the field.
            if (item.getContractRemindId() != null) {
                String str = viewModel.getApplication().getString(R.string.str_contract_t183);
                remindText.set(str + "");
            }else {
                String str = viewModel.getApplication().getString(R.string.str_home_t152);
                remindText.set("" + str);
            }

            // Taken from the parent view model's user, not from the user argument, and read later
            // by openContractCommand and openCancellationStatement.
            hasEnterprise = viewModel.getUser().getUserEnterpriseId() != null;

            //特殊状态设置
            if (item.isRecall()) {
                statusText.set("已撤回");
                statusColor.set(Color.parseColor("#FA4747"));
                statusType.set(2);
                editVisible.set(View.GONE);

                rejectVisible.set(View.VISIBLE);
                if (item.isPromoter()) {
                    if ( item.getParentId()==null){
                        resignVisible.set(View.VISIBLE);
                    }else {
                        resignVisible.set(View.GONE);
                    }
                } else {
                    resignVisible.set(View.GONE);
                }
                signerAddVisible.set(View.GONE);
                reviseVisible.set(View.GONE);
                recallVisible.set(View.GONE);
            }
            // Any one of the three logoff flags marks the row as "已作废". This block hides resend
            // and resign, which the status branches may have shown, and hides modify.
            if (item.getPromoterLogoff() || item.getPromoterEnterpriseLogoff() || item.getSignatoryLogoff()){
                statusText.set("已作废");
                statusColor.set(Color.parseColor("#FA4747"));
                statusType.set(2);
                cancelVisible.set(View.GONE);
                editVisible.set(View.GONE);

                rejectVisible.set(View.VISIBLE);
                resendVisible.set(View.GONE);
                resignVisible.set(View.GONE);

                signerAddVisible.set(View.GONE);
                reviseVisible.set(View.VISIBLE);
                recallVisible.set(View.GONE);
                modifyVisible.set(View.GONE);
            }
            // Unlike the logoff block, an invalid item shows delete and modify and hides resend
            // and cancel.
            if (item.isInvalid()) {
                statusText.set("已作废");
                statusColor.set(Color.parseColor("#FA4747"));
                statusType.set(2);
                editVisible.set(View.GONE);

                rejectVisible.set(View.VISIBLE);
                resignVisible.set(View.GONE);

                signerAddVisible.set(View.GONE);
                reviseVisible.set(View.VISIBLE);
                recallVisible.set(View.GONE);
                resendVisible.set(View.GONE);
                cancelVisible.set(View.GONE);
                deleteVisible.set(View.VISIBLE);
                modifyVisible.set(View.VISIBLE);
            }
            //编辑按钮
            if(item.getContractModel() != 0 && !item.isPromoter()) {
                if (item.getContractMemoParam() != null && item.getContractMemoParam().getType() == 1 && item.getSignatoryList() != null && !item.getSignatoryList().isEmpty()) {
                    if (item.getSignatoryList().size() < item.getMemberCount() - 1) {
                        if (user.getUserEnterpriseId() != null) {
                            // Here the ids must match exactly with equals, while the signing
                            // checks above test containment. Enterprise users are matched by
                            // enterprise id, and others by their personal user id.
                            if (user.getUserEnterpriseId().equals(item.getSignatoryList().get(0).getId())) {
                                editVisible.set(View.VISIBLE);
                            }
                        } else {
                            if (user.getUser().getId().equals(item.getSignatoryList().get(0).getId())) {
                                editVisible.set(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 整个Item的长按事件
     * @param view
     */
    public void itemLongClick(View view){
    }

    //发起人撤销发起合同
    private void revokeInitiation() {
        // The listener's second parameter, named readCompany, receives the contract name here. The
        // same holds for ckpzOnItemListener below.
        itemListener.cxfqOnItemListener(contractItem.get().getId(), contractItem.get().getName(),contractItem.get().getContractModel());
    }

    //拒绝签署
    private void refuseSign() {
        itemListener.jjqsOnItemListener(contractItem.get().getId());
    }

    //合同撤回
    private void recall() {
        itemListener.cehuiOnItemListener(contractItem.get().getId(), contractItem.get().getContractModel());
    }

    //合同删除
    private void deleteContract(){
        itemListener.deleteOnItemListener(contractItem.get().getId());
    }
    /**
     * Shares the id with deleteContract but calls the separate deleteOnItemListener2 callback, so
     * the host can treat the two deletions differently.
     */
    private void deleteRecord(){
        itemListener.deleteOnItemListener2(contractItem.get().getId());
    }
    //合同撤销
    private void cancelContract(){
        itemListener.chexiaoOnItemListener(contractItem.get().getId(), contractItem.get().getContractModel());
    }
    //修改合同
    private void updateContract(){
        itemListener.ivUpdateOnItemListener(contractItem.get().getId());
    }
    // 签署人添加事件
    private void addSigner() {
        // Contracts with a parentId send memberCount together with zfht and parentId. Contracts
        // without one send isPromoter instead, so the add-signer screen gets one set of extras or
        // the other.
        if (contractItem.get().getParentId()!=null){
            ARouter.getInstance().build("/Contract/AddSignerActivity")
                    .withString("contractId", contractItem.get().getId() + "")
                    .withInt("memberCount", contractItem.get().getMemberCount())
                    .withInt("contractModel",contractItem.get().getContractModel())
                    .withString("zfht", "作废合同")
                    .withString("parentId", contractItem.get().getParentId())
                    .navigation();
        }else {
            ARouter.getInstance().build("/Contract/AddSignerActivity")
                    .withString("contractId", contractItem.get().getId() + "")
                    .withInt("memberCount", contractItem.get().getMemberCount())
                    .withInt("contractModel",contractItem.get().getContractModel())
                    .withBoolean("isPromoter",contractItem.get().isPromoter())
                    .navigation();
        }
    }

    //显示popup弹窗
    private void showPopupMenu(View v){
        // Uses the activity currently on top according to AppManager, not the one that owns the
        // anchor view, both to read the label and to host the popup.
        Activity activity = AppManager.getAppManager().currentActivity();
        String[] delete = {activity.getString(R.string.str_home_t153)};
        // The icon array is empty, so the list shows text only with its single delete entry.
        int[] delete2 = {};
        // The popup has no shadow, lets touches pass through outside it, and is attached above the
        // anchor, shifted up by 120.
        new XPopup.Builder(activity).hasShadowBg(false)
                .isClickThrough(true)
                .popupPosition(PopupPosition.Top)
                .atView(v).offsetY(-120).offsetX(0)
                .asAttachList(delete, delete2,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // The chosen position is ignored because there is only one entry.
                                // The listener gets the id and the statusText currently shown,
                                // after all overrides, as its type argument.
                                itemListener.deleteOnItemLongListener(contractItem.get().getId(),statusText.get());
                            }
                        },
                        0, 0)
                .show();
    }

    /**
     * 跳转到详情界面
     */
    private void viewDetail(){
        // A rejected sign status always opens details. Other items open details unless nowStatus
        // is "待发起", and then only when they are not recalled. A "待发起" item opens details only when
        // a logoff flag is set, and otherwise the tap does nothing.
        if ("已拒绝".equals(contractItem.get().getSignStatus())) {
            itemListener.spxqOnItemListener(contractItem.get().getId(), contractItem.get().getName(), contractItem.get().getPromoterEnterpriseName());
        } else if (!"待发起".equals(contractItem.get().getNowStatus())) {
            if (!contractItem.get().isRecall()) {
                itemListener.spxqOnItemListener(contractItem.get().getId(), contractItem.get().getName(), contractItem.get().getPromoterEnterpriseName());
            }
        } else if (contractItem.get().getSignatoryLogoff() ||
                contractItem.get().getPromoterLogoff() ||
                contractItem.get().getPromoterEnterpriseLogoff()){
            //作废状态
            itemListener.spxqOnItemListener(contractItem.get().getId(), contractItem.get().getName(), contractItem.get().getPromoterEnterpriseName());
        }
    }

    //申请作废事件
    private void applyInvalid(){
        itemListener.sqzfOnItemListener(contractItem.get().getId());
    }

    //查看作废合同
    private void openCancellationStatement(){
        // Needs a non-null cancellation statement, because its fields are read right after
        // serializing. What gets stored is the statement's JSON, not the contract's, so it
        // replaces whatever an earlier open wrote to the same preferences.
        HomeItemBean.ListDTO.CancellationStatementBean cancellationStatement = contractItem.get().getCancellationStatement();
        Gson gson = new Gson();
        String json = gson.toJson(cancellationStatement);
        trackingInfo.setItem_details(json);
        // The statement's own status and promoter flag are used, with the same rule as
        // openContractCommand: a non-promoter's "待发起" is treated as "待确认" and opens Read2Activity.
        String proxyStatus = "待发起".equals(cancellationStatement.getNowStatus()) ?
                (cancellationStatement.isPromoter() ? cancellationStatement.getNowStatus() : "待确认") : cancellationStatement.getNowStatus();
        if ("待发起".equals(proxyStatus)) {
            if (hasEnterprise){
                // The statement is opened as a child of this contract. Its own id is the
                // contractId and this row's id is the parentId. memberCount and contractModel come
                // from the outer contract, and fileSize uses the statement's sizes with the same
                // fallback when initFileSize is 0.
                ARouter.getInstance().build("/Contract/InitiatingTheContractActivity")
                        .withString("contractId", cancellationStatement.getId())
                        .withString("folderId", "")
                        .withInt("memberCount", contractItem.get().getMemberCount())
                        .withString("zfht", "作废合同")
                        .withString("parentId",contractItem.get().getId())
                        .withLong("fileSize", (cancellationStatement.getInitFileSize() == 0 ?  cancellationStatement.getFileSize() : cancellationStatement.getInitFileSize()))
                        .withInt("contractModel",contractItem.get().getContractModel())
                        .navigation();
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("contractId", cancellationStatement.getId() + "");//合同id
                bundle.putString("folderId", "");//文件夹id
                bundle.putString("partyBid", "");
                bundle.putString("endDate", "");
                bundle.putString("yname", "");
                bundle.putString("yphone", "");
                bundle.putBoolean("isRead", false);
                // As in the contract path, memberCount goes into the Bundle as a String. Here it
                // and zfht are always added, because a statement always has this row as its
                // parent.
                bundle.putString("memberCount", contractItem.get().getMemberCount()+"");
                bundle.putString("zfht","作废合同");
                bundle.putString("parentId",contractItem.get().getId());
                bundle.putString("contractName",cancellationStatement.getName()+"");
                String localCompany = viewModel.getUser().getEnterprise()!=null?
                        viewModel.getUser().getEnterprise().getName() : "";
                bundle.putString("company",localCompany+"");
                bundle.putLong("fileSize", (cancellationStatement.getInitFileSize() == 0 ?  cancellationStatement.getFileSize() : cancellationStatement.getInitFileSize()));
                bundle.putInt("contractModel",contractItem.get().getContractModel());
                ARouter.getInstance().build("/Contract/Read1Activity").with(bundle).navigation();
            }
        }else {
            // Always carries zfht, unlike the contract's Read2Activity route, which adds it only
            // when a parentId exists.
            ARouter.getInstance().build("/Contract/Read2Activity")
                    .withString("fileId",cancellationStatement.getId())
                    .withString("company", cancellationStatement.getPromoterEnterpriseName() + "")
                    .withString("zfht", "作废合同")
                    .withString("name",cancellationStatement.getName() != null ? cancellationStatement.getName() : "")
                    .navigation();
        }
    }

    //提醒
    private void remind(){
        itemListener.txOnItemListener(contractItem.get().getId());
    }

    //查看存证
    private void viewCertificate(){
        // Forwards the certificate flag and the update timestamp as the boxed values the item
        // returns, so either one can reach the listener as null.
        itemListener.ckpzOnItemListener(contractItem.get().getHaveCertificate(),contractItem.get().getId(),
                contractItem.get().getName(),contractItem.get().getUpdateDate());
    }

    /**
     * Asks the parent view model where this row sits. The result depends on the parent's current
     * list, so it can change after rows are inserted or removed.
     */
    public int getPosition(){
        return viewModel.getItemPosition(this);
    }

    /**
     * 将model中的事件方法传递到实体里
     * @param listener
     */
    public void setItenListener(ItemListener listener){
        // Must be called before any command fires. Every listener-based action calls itemListener
        // without a null check. Calling it again replaces the previous listener.
        this.itemListener=listener;
    }
    /**
     * 自定的Listener中的方法
     * 用于被实现
     */
    public interface ItemListener {
        /**
         * Implemented by the host that owns the list. Each callback receives the row's contract id
         * plus whatever extra fields its action needs, and the host carries out the action.
         */
        void OnItemListener(String id, String name, String startDate);
        void OnItemListener3(String id, String name,int type,String requestUrl, int contractModel);
        void deleteOnItemLongListener(String id,String type);
        void deleteOnItemListener(String contractId);
        void deleteOnItemListener2(String contractId);
        void chexiaoOnItemListener(String contractId, int contractModel);
        void ivUpdateOnItemListener(String contractId);
        void sqzfOnItemListener(String contractId);
        void spxqOnItemListener(String contractId, String name, String promoterEnterpriseName);
        void cxfqOnItemListener(String contractId,String readCompany, int contractModel);
        void jjqsOnItemListener(String contractId);
        void cehuiOnItemListener(String contractId, int contractModel);
        void txOnItemListener(String contractId);
        /**
         * haveCertificate and updateDate are boxed types, so an implementation must handle null.
         */
        void ckpzOnItemListener(Boolean haveCertificate,String contractId,String readCompany,Long updateDate);

    }
}
