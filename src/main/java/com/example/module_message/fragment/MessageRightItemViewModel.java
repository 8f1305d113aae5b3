/*
 * Builds the display state for one row of the right message list from a RightItemsDTO. It decides
 * which of several areas show (primary button, reject, reviewing, read, expand, sign, status) and
 * what the primary button says, with the texts taken from string resources through the owning view
 * model's application. The constructor branches once on the info type id and then on agreeStatus
 * or the read flag; in the last branch, separate if-blocks run one after another and later ones
 * override earlier ones. Five commands pass clicks to a RightItemListener method chosen by type
 * id, so setListener must be called before any of them fires.
 */
package com.example.module_message.fragment;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.example.module_message.R;
import com.example.module_message.bean.RightItemsDTO;

import java.text.SimpleDateFormat;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;

public class MessageRightItemViewModel extends ItemViewModel<MessageRightViewModel> {
    public ObservableField<RightItemsDTO> item = new ObservableField<>();
    public ObservableInt unreadDotVisibility = new ObservableInt();
    /**
     * ObservableInt() starts at 0, which equals View.VISIBLE, so the button shows for every type
     * whose branch never sets it.
     */
    public ObservableInt primaryButtonVisibility = new ObservableInt();
    /**
     * False by default and set true only for types 1201, 1004 and 1007.
     */
    public ObservableBoolean actionEnabled = new ObservableBoolean(false);
    public ObservableInt rejectButtonVisibility = new ObservableInt(View.GONE);
    /**
     * Shown only while agreeStatus is 0, for types 601–607, 1201 and 1004.
     */
    public ObservableInt reviewingVisibility = new ObservableInt(View.GONE);
    /**
     * Shown for unread 501 and 505 items, for 1101 always, and for 608, 1005 and 1006 with the
     * rules in the constructor.
     */
    public ObservableInt readVisibility = new ObservableInt(View.GONE);
    public ObservableInt expandVisibility = new ObservableInt(View.GONE);
    public ObservableInt signVisibility = new ObservableInt(View.GONE);
    public ObservableInt bottomVisibility = new ObservableInt(View.GONE);
    /**
     * Shown only for types 506 and 507 while agreeStatus is 0.
     */
    public ObservableInt statusVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> createTime = new ObservableField<>();// 時間
    /**
     * This initial literal is overwritten in the constructor with str_my_t177, so that resource is
     * the real default for any type that sets no text of its own.
     */
    public ObservableField<String> buttonText = new ObservableField<>("\u67e5\u770b\u8be6\u60c5");

    private RightItemListener listener;

    /**
     * Calls the listener first, with the read flag and agreeStatus as stored in the DTO. Then, for
     * types 501, 505, 608, 1005 and 1006, it hides both the read button and the primary button in
     * this row, and finally hides the dot. A null system id or title reaches the listener as the
     * text "null" through string concatenation.
     */
    public BindingCommand detailCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            int postiton = getPosition();
            listener.OnListener(item.get().getInfoSystemId() + "", item.get().getInfoTitle() + "", item.get().getInfoTypeId(), item.get().getParamId(), postiton, item.get().isIsRead(), item.get().getAgreeStatus());
            if (item.get().getInfoTypeId() == 501 ||item.get().getInfoTypeId() == 608
                    ||item.get().getInfoTypeId() == 505||item.get().getInfoTypeId() == 1005
                    ||item.get().getInfoTypeId() == 1006){
                readVisibility.set(View.GONE);//已读按钮隐藏
                primaryButtonVisibility.set(View.GONE);//查看详情按钮隐藏
            }
            unreadDotVisibility.set(View.GONE);
        }
    });

    /**
     * Acts only for types 506 and 507, sending false as the agree flag to the matching listener
     * method; for any other type it just hides the unread dot.
     */
    public BindingCommand rejectCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            unreadDotVisibility.set(View.GONE);
            if (item.get().getInfoTypeId() == 506) {
                listener.On506Listener(item.get().getParamId(),item.get().getInfoSystemId(),item.get().isIsRead(), false);
            } else if (item.get().getInfoTypeId() == 507) {
                listener.On507Listener(item.get().getParamId(),item.get().getInfoSystemId(),item.get().isIsRead(), false);
            }
        }
    });

    /**
     * Same routing as rejectCommand, but passes true as the agree flag.
     */
    public BindingCommand agreeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            unreadDotVisibility.set(View.GONE);
            if (item.get().getInfoTypeId() == 506) {
                listener.On506Listener(item.get().getParamId(),item.get().getInfoSystemId(),item.get().isIsRead(), true);
            } else if (item.get().getInfoTypeId() == 507) {
                listener.On507Listener(item.get().getParamId(),item.get().getInfoSystemId(),item.get().isIsRead(), true);
            }
        }
    });

    /**
     * Routes by type group: 601–603 to OnRejectClickListener, 604–606 to
     * OnCompanyRejectClickListener, 607 to OnEnterpriseRejectClickListener, 1201 to
     * OnContractListener with false, and 1004 to the legal-representative reject callback, which
     * also reads the param's id, so getParam() must be non-null for 1004. Any other type only
     * loses the unread dot.
     */
    public BindingCommand rejectClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            unreadDotVisibility.set(View.GONE);
            if (item.get().getInfoTypeId() == 601 || item.get().getInfoTypeId() == 602 || item.get().getInfoTypeId() == 603) {
                listener.OnRejectClickListener(item.get().getParamId() + "",item.get().getReceiveUid() + "",item.get().getInfoSystemId(), item.get().isIsRead());
            } else if (item.get().getInfoTypeId() == 604 || item.get().getInfoTypeId() == 605 || item.get().getInfoTypeId() == 606) {
                listener.OnCompanyRejectClickListener(item.get().getParamId() + "",item.get().getReceiveUid() + "",item.get().getInfoSystemId(), item.get().isIsRead());
            }else if (item.get().getInfoTypeId()==607){
                listener.OnEnterpriseRejectClickListener(item.get().getParamId() + "",item.get().getReceiveUid() + "",item.get().getInfoSystemId(), item.get().isIsRead());
            }else if (item.get().getInfoTypeId()==1201){
                listener.OnContractListener(item.get().getParamId() + "",item.get().getInfoSystemId(),false, item.get().isIsRead());
            }else if (item.get().getInfoTypeId()==1004){
                listener.OnLegalRepresentativectRejectClickListener(item.get().getParamId() + "",item.get().getInfoSystemId(),item.get().getParam().getId(),false, item.get().isIsRead());
            }
        }
    });

    /**
     * Mirrors rejectClickCommand with the agree callbacks and true, and adds type 1007, which has
     * no reject route here. Type 607 also sends its own type id as a string, and 1004 and 1007
     * send the param's legal person name, legal person id and id, each turned to text by
     * concatenation, so param must be non-null for those two.
     */
    public BindingCommand agreeClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            unreadDotVisibility.set(View.GONE);
            if (item.get().getInfoTypeId() == 601 || item.get().getInfoTypeId() == 602 || item.get().getInfoTypeId() == 603) {
                listener.OnAgreeClickListener(item.get().getParamId() + "",item.get().getReceiveUid() + "",item.get().getInfoSystemId(), item.get().isIsRead());
            } else if (item.get().getInfoTypeId() == 604 || item.get().getInfoTypeId() == 605 || item.get().getInfoTypeId() == 606) {
                listener.OnCompanyAgreeClickListener(item.get().getParamId() + "",item.get().getReceiveUid() + "",item.get().getInfoSystemId(), item.get().isIsRead());
            }else if (item.get().getInfoTypeId()==607){
                listener.OnEnterpriseAgreeClickListener(item.get().getParamId() + "",item.get().getReceiveUid() + "",item.get().getInfoSystemId(), item.get().isIsRead(),item.get().getInfoTypeId()+"");
            }else if (item.get().getInfoTypeId()==1201){
                listener.OnContractListener(item.get().getParamId() + "",item.get().getInfoSystemId(),true, item.get().isIsRead());
            }else if (item.get().getInfoTypeId()==1004){
                listener.OnLegalRepresentativectAgreeClickListener(item.get().getParamId() + "",item.get().getInfoSystemId()+"",item.get().getParam().getLegalPersonName()+"",item.get().getParam().getLegalPersonId()+"",item.get().getParam().getId()+"",true, item.get().isIsRead());
            }else if (item.get().getInfoTypeId()==1007){
                listener.OnReplaceCorporateLegalPersonAgreeClickListener(item.get().getParamId() + "",item.get().getInfoSystemId()+"",item.get().getParam().getLegalPersonName()+"",item.get().getParam().getLegalPersonId()+"",item.get().getParam().getId()+"",true, item.get().isIsRead());
            }
        }
    });

    /**
     * 获取当前条目位置
     */
    public int getPosition() {
        // Returns the owning view model's position unchanged, including any negative value it
        // reports.
        return viewModel.getItemPosition(this);
    }

    public void setListener(RightItemListener listener) {
        this.listener = listener;
    }

    public MessageRightItemViewModel(MessageRightViewModel viewModel, RightItemsDTO rightItemDTO) {
        super(viewModel);
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
            }
        });
        item.set(rightItemDTO);
        String name = viewModel.getApplication().getString(R.string.str_my_t177);
        buttonText.set(name);
        actionEnabled.set(false);
        if (!item.get().isIsRead()) {
            unreadDotVisibility.set(View.VISIBLE);
        } else {
            unreadDotVisibility.set(View.GONE);
        }
        // Types 601–607 never show the primary button. agreeStatus 0 shows the reviewing area; any
        // other value shows the reject-button area instead.
        if (item.get().getInfoTypeId() == 601 || item.get().getInfoTypeId() == 602
                || item.get().getInfoTypeId() == 604 || item.get().getInfoTypeId() == 605
                || item.get().getInfoTypeId() == 603 || item.get().getInfoTypeId()==606
                || item.get().getInfoTypeId()==607 ){
            //隐藏详情按钮
            primaryButtonVisibility.set(View.GONE);
            if (item.get().getAgreeStatus() != 0) {
                rejectButtonVisibility.set(View.VISIBLE);
                reviewingVisibility.set(View.GONE);
            } else {
                rejectButtonVisibility.set(View.GONE);
                reviewingVisibility.set(View.VISIBLE);
            }

            // For type 607 with agreeStatus 1, the param's creator-agree-join status adds a second
            // line to infoText: 0, 1 and 2 each add their own literal and any other value adds a
            // fourth, while a null param leaves the text as it was. The DTO is changed in place,
            // so building another view model from the same object adds one more line.
            if (item.get().getInfoTypeId() == 607){
                if (item.get().getAgreeStatus() == 1){
                    String str=item.get().getInfoText();
                    if (item.get().getParam()!=null){
                        if (item.get().getParam().getCreatorAgreeJoinStatus()==0){//待审核
                            str=item.get().getInfoText()+"\n"+"\u7b49\u5f85\u4f01\u4e1a\u6cd5\u4eba\u5ba1\u6838";
                        }else if(item.get().getParam().getCreatorAgreeJoinStatus()==1){//同意加入
                            str=item.get().getInfoText()+"\n"+"\u4f01\u4e1a\u6cd5\u4eba\u5df2\u540c\u610f";
                        }else if(item.get().getParam().getCreatorAgreeJoinStatus()==2){//拒绝加入
                            str=item.get().getInfoText()+"\n"+"\u4f01\u4e1a\u6cd5\u4eba\u5df2\u62d2\u7edd";
                        }else {//已过期
                            str=item.get().getInfoText()+"\n"+"\u4f01\u4e1a\u6cd5\u4eba\u672a\u64cd\u4f5c\uff0c\u5df2\u8fc7\u671f";
                        }
                    }
                    item.get().setInfoText(str);
                }
            }
        } else if (item.get().getInfoTypeId() == 1201) {
            actionEnabled.set(true);
            rejectButtonVisibility.set(View.GONE);
            if (item.get().getAgreeStatus() == 0){//未操作
                reviewingVisibility.set(View.VISIBLE);
                primaryButtonVisibility.set(View.GONE);
            }else if (item.get().getAgreeStatus() == 1) { // 同意
                reviewingVisibility.set(View.GONE);
                primaryButtonVisibility.set(View.VISIBLE);
                String status = viewModel.getApplication().getString(R.string.str_message_t5);
                buttonText.set(status);
            } else {
                reviewingVisibility.set(View.GONE);
                primaryButtonVisibility.set(View.GONE);
                rejectButtonVisibility.set(View.VISIBLE);
            }
        } else if (item.get().getInfoTypeId() == 1004) {
            actionEnabled.set(true);
            primaryButtonVisibility.set(View.GONE);
            if (item.get().getAgreeStatus() == 0){//未操作
                rejectButtonVisibility.set(View.GONE);
                reviewingVisibility.set(View.VISIBLE);
            }else if (item.get().getAgreeStatus() == 1) { // 同意
                reviewingVisibility.set(View.GONE);
                rejectButtonVisibility.set(View.VISIBLE);
            }else {
                reviewingVisibility.set(View.GONE);
                rejectButtonVisibility.set(View.VISIBLE);
            }
        }else if (item.get().getInfoTypeId() == 1007) {
            actionEnabled.set(true);
            primaryButtonVisibility.set(View.GONE);
            if (item.get().getAgreeStatus() == 0){//未操作
                rejectButtonVisibility.set(View.GONE);
                signVisibility.set(View.VISIBLE);
            }else if (item.get().getAgreeStatus() == 1) { // 同意
                signVisibility.set(View.GONE);
                rejectButtonVisibility.set(View.VISIBLE);
            }else {
                reviewingVisibility.set(View.GONE);
                rejectButtonVisibility.set(View.VISIBLE);
            }
        } else {
            // Every type not handled above lands in this branch; 503 gets str_message_t56, and no
            // later block in this branch tests 503, so the text stays.
            if (item.get().getInfoTypeId()==503){
                String status = viewModel.getApplication().getString(R.string.str_message_t56);
                buttonText.set(status);
            }


            // These types hide the primary button. Only 501 and 505 show the read button, and only
            // while unread, with str_message_t6; 504 instead shows the expand area with
            // str_my_t142 when agreeStatus is 0 and str_toast_t30 otherwise.
            if (item.get().getInfoTypeId() == 501 || item.get().getInfoTypeId() == 504 || item.get().getInfoTypeId()  == 505|| item.get().getInfoTypeId()==902|| item.get().getInfoTypeId()==903
                    || item.get().getInfoTypeId()  == 1001 || item.get().getInfoTypeId()  == 1003) {
                primaryButtonVisibility.set(View.GONE);
                if (item.get().getInfoTypeId() == 501 || item.get().getInfoTypeId() == 505) {
                    if (!item.get().isIsRead()) {
                        readVisibility.set(View.VISIBLE);
                        String status = viewModel.getApplication().getString(R.string.str_message_t6);
                        buttonText.set(status);
                    } else {
                        readVisibility.set(View.GONE);
                    }
                } else {
                    readVisibility.set(View.GONE);
                }
                if (item.get().getInfoTypeId() == 504) {
                    expandVisibility.set(View.VISIBLE);
                    if (item.get().getAgreeStatus() == 0) {
                        String status = viewModel.getApplication().getString(R.string.str_my_t142);
                        buttonText.set(status);
                    } else {
                        String status = viewModel.getApplication().getString(R.string.str_toast_t30);
                        buttonText.set(status);
                    }
                }
            } else {
                /*大按钮的话按钮名称*/
                if (item.get().getInfoTypeId() == 701) {
                    String status = viewModel.getApplication().getString(R.string.str_message_t52);
                    buttonText.set(status);
                }if (item.get().getInfoTypeId() == 702) {
                    String status = viewModel.getApplication().getString(R.string.str_message_t53);
                    buttonText.set(status);
                }if (item.get().getInfoTypeId() == 203) {
                    String status = viewModel.getApplication().getString(R.string.str_message_t54);
                    buttonText.set(status);
                }if (item.get().getInfoTypeId() == 1002) {
                    String status = viewModel.getApplication().getString(R.string.str_message_t55);
                    buttonText.set(status);
                }
                if (item.get().getInfoTypeId() == 301||item.get().getInfoTypeId() == 302|| item.get().getInfoTypeId() == 201) {
                    String status = viewModel.getApplication().getString(R.string.str_message_t49);
                    buttonText.set(status);
                }
                // Shown by default for every type reaching this branch; the type-specific blocks
                // below may hide it again.
                primaryButtonVisibility.set(View.VISIBLE);
                // Type 1101 always shows the read button and hides the primary one; only the text
                // depends on the read flag: str_message_t6_1 when unread, str_message_t49 when
                // read.
                if (item.get().getInfoTypeId()==1101){
                    if (!item.get().isIsRead()) {
                        readVisibility.set(View.VISIBLE);
                        primaryButtonVisibility.set(View.GONE);
                        String status = viewModel.getApplication().getString(R.string.str_message_t6_1);
                        buttonText.set(status);
                    } else {
                        readVisibility.set(View.VISIBLE);
                        primaryButtonVisibility.set(View.GONE);
                        String status = viewModel.getApplication().getString(R.string.str_message_t49);
                        buttonText.set(status);
                    }
                }
                if (item.get().getInfoTypeId() == 101) {
                    // 根据版本来处理
                    if (Integer.parseInt(item.get().getParam().getVersionMark()) <= viewModel.getVersionCode()) {
                        String status = viewModel.getApplication().getString(R.string.str_message_t50);
                        buttonText.set(status);
                        expandVisibility.set(View.VISIBLE);
                        primaryButtonVisibility.set(View.GONE);
                    } else {
                        String status = viewModel.getApplication().getString(R.string.str_message_t51);
                        buttonText.set(status);
                        expandVisibility.set(View.GONE);
                        primaryButtonVisibility.set(View.VISIBLE);//显示按钮
                    }
                }
                /**右侧大按钮 改为已读按钮*/
                if (item.get().getInfoTypeId() == 608||item.get().getInfoTypeId() == 1005||item.get().getInfoTypeId() == 1006) {
                    expandVisibility.set(View.GONE);
                    reviewingVisibility.set(View.GONE);
                    rejectButtonVisibility.set(View.GONE);
                    primaryButtonVisibility.set(View.GONE);
                    readVisibility.set(View.VISIBLE);
                    String statusName = viewModel.getApplication().getString(R.string.str_message_t6);
                    buttonText.set(statusName);
                    if (item.get().getInfoTypeId() == 1005||item.get().getInfoTypeId() == 1006){
                        if (item.get().isIsRead()) {
                            readVisibility.set(View.GONE);
                        }
                    }
                }
                // Type 205 hides every other area and keeps only the primary button.
                if (item.get().getInfoTypeId() == 205) {
                    expandVisibility.set(View.GONE);
                    readVisibility.set(View.GONE);
                    reviewingVisibility.set(View.GONE);
                    rejectButtonVisibility.set(View.GONE);
                    primaryButtonVisibility.set(View.VISIBLE);//显示按钮
                }
                // Types 506 and 507 hide every other area. agreeStatus 0 shows the status area;
                // any other value shows the expand area, with str_message_t35 for 1 and
                // str_message_t57 for 2, while other values keep the text set earlier.
                if (item.get().getInfoTypeId() == 506) {
                    expandVisibility.set(View.GONE);
                    readVisibility.set(View.GONE);
                    reviewingVisibility.set(View.GONE);
                    rejectButtonVisibility.set(View.GONE);
                    primaryButtonVisibility.set(View.GONE);
                    if (item.get().getAgreeStatus() == 0) {
                        statusVisibility.set(View.VISIBLE);
                    }else {
                        statusVisibility.set(View.GONE);
                        expandVisibility.set(View.VISIBLE);
                        if (item.get().getAgreeStatus() == 1) {// 同意
                            String status = viewModel.getApplication().getString(R.string.str_message_t35);
                            buttonText.set(status);
                        } else if (item.get().getAgreeStatus() == 2) {// 拒绝
                            String status = viewModel.getApplication().getString(R.string.str_message_t57);
                            buttonText.set(status);
                        }
                    }
                }
                // Same rules as type 506 above.
                if (item.get().getInfoTypeId() == 507) {
                    expandVisibility.set(View.GONE);
                    readVisibility.set(View.GONE);
                    reviewingVisibility.set(View.GONE);
                    rejectButtonVisibility.set(View.GONE);
                    primaryButtonVisibility.set(View.GONE);

                    if (item.get().getAgreeStatus() == 0) {
                        statusVisibility.set(View.VISIBLE);
                    }else {
                        statusVisibility.set(View.GONE);
                        expandVisibility.set(View.VISIBLE);
                        if (item.get().getAgreeStatus() == 1) {// 同意
                            String status = viewModel.getApplication().getString(R.string.str_message_t35);
                            buttonText.set(status);
                        } else if (item.get().getAgreeStatus() == 2) {// 拒绝
                            String status = viewModel.getApplication().getString(R.string.str_message_t57);
                            buttonText.set(status);
                        }
                    }
                }

            }
        }
        // Runs for every type after the branching; the creation date is formatted by times().
        createTime.set(times(rightItemDTO.getCreateDate()));
    }

    /**
     * 处理时间
     */
    public String times(Long mss) {
        // Formats epoch milliseconds in the default time zone as yyyy-MM-dd HH:mm; for example,
        // 86400000 in a UTC zone gives 1970-01-02 00:00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateString = simpleDateFormat.format(mss);
        return dateString;
    }

    /**
     * Callbacks fired by the item commands. In every callback the read flag is the DTO's stored
     * value: the commands only hide the dot and never change that flag.
     */
    public interface RightItemListener {
        void OnListener(String uuid,String InfoTitle,int InfoTypeID, String paramId,int position, Boolean isRead,int status);
        void OnRejectClickListener(String paramId,String UId,String id,Boolean read);

        void OnAgreeClickListener(String paramId,String UId,String id,Boolean read);

        void OnCompanyRejectClickListener(String paramId,String UId,String id,Boolean read);

        void OnCompanyAgreeClickListener(String paramId,String UId,String id,Boolean read);
        void OnEnterpriseRejectClickListener(String paramId,String UId,String id,Boolean read);

        void OnEnterpriseAgreeClickListener(String paramId,String UId,String id,Boolean read,String typeId);
        void On506Listener(String paramId,String id,Boolean read, Boolean isAgree);
        void On507Listener(String paramId,String id,Boolean read, Boolean isAgree);
        /**
         * Receives type 1201 clicks; isAgreement is true when called from agreeClickCommand and
         * false when called from rejectClickCommand.
         */
        void OnContractListener(String paramId,String infoSystemId, Boolean isAgreement, Boolean isRead);
        void OnLegalRepresentativectAgreeClickListener(String paramId,String infoSystemId, String name, String idCard, String id, Boolean isAgreement, Boolean isRead);
        void OnLegalRepresentativectRejectClickListener(String paramId,String infoSystemId, String id, Boolean isAgreement, Boolean isRead);
        void OnReplaceCorporateLegalPersonAgreeClickListener(String paramId,String infoSystemId, String name, String idCard, String id, Boolean isAgreement, Boolean isRead);

    }
}
