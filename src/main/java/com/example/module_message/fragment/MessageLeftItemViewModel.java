/*
 * Builds the display state for one row of the left message list from a LeftItemsDTO and the
 * current UserData, and exposes it as observable fields for data binding. The constructor works
 * everything out once: the unread dot, the formatted creation time, the contract and action areas
 * for info type 56, and a status label with colour chosen by layered rules in which later checks
 * override earlier ones. A click runs itemClickCommand, which hides the unread dot locally and
 * passes the item's contract id, type, position and read flag to the LeftItemListener, so
 * setListener must be called before any click.
 */
package com.example.module_message.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.example.module_message.bean.LeftItemsDTO;

import java.text.SimpleDateFormat;

import me.goldze.mvvmhabit.base.bean.UserData;
import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;

public class MessageLeftItemViewModel extends ItemViewModel<MessageLeftViewModel> {
    /**
     * Holds the constructor's DTO; the click command reads contract id, type and read flag from it
     * at the moment it fires.
     */
    public ObservableField<LeftItemsDTO> item = new ObservableField<>();
    /**
     * VISIBLE for unread items and GONE for read ones at construction; a click hides it before the
     * listener is called.
     */
    public ObservableInt unreadDotVisibility = new ObservableInt();
    public ObservableInt agreeVisibility = new ObservableInt(View.GONE);
    /**
     * Starts VISIBLE and is hidden only for info type 56.
     */
    public ObservableInt contractVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Starts GONE; the constructor shows it only for unread type 56 items, and a click on a type
     * 56 item hides it again.
     */
    public ObservableInt actionVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> createTime = new ObservableField<>();// 時間
    public ObservableField<String> statusText = new ObservableField<>();
    /**
     * Packed ARGB int from Color.parseColor, set together with statusText in every branch that
     * sets a label; both stay null when no rule matches.
     */
    public ObservableField<Integer> statusColor = new ObservableField<>();

    private LeftItemListener listener;

    public interface LeftItemListener {
        void OnListener(String id,int InfoType,int position, Boolean isRead);
    }

    /**
     * The dot and, for type 56, the action area are hidden before the listener runs, so the row
     * looks read whatever the listener does. The read flag passed is the DTO's own, which this
     * command never changes, so a first click on an unread item still reports it as unread.
     */
    public BindingCommand itemClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            int position = getPosition();
            unreadDotVisibility.set(View.GONE);
            if (item.get().getInfoType().getId() == 56 ){
                actionVisibility.set(View.GONE);
            }
            listener.OnListener(item.get().getInfoContractId()+"",item.get().getInfoType().getId(),position, item.get().isIsRead());
        }
    });

    /**
     * 获取当前条目位置
     */
    public int getPosition() {
        // getItemPosition is called twice; a result of -1 is turned into 0, so this method never
        // returns a negative position.
        if (viewModel.getItemPosition(this) == -1) return 0;
        return viewModel.getItemPosition(this);
    }

    public void setListener(LeftItemListener listener) {
        this.listener = listener;
    }

    public MessageLeftItemViewModel(MessageLeftViewModel viewModel, LeftItemsDTO leftItemMessageBean, UserData userData) {
        super(viewModel);
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
            }
        });
        item.set(leftItemMessageBean);
        if (!item.get().isIsRead()) {
            unreadDotVisibility.set(View.VISIBLE);
        } else {
            unreadDotVisibility.set(View.GONE);
        }
        createTime.set(times(leftItemMessageBean.getCreateDate()));
        // Type 56 items swap the contract area for the action area, and the action area shows only
        // while the item is unread.
        if (leftItemMessageBean.getInfoType().getId() == 56 ){
            contractVisibility.set(View.GONE);
            if (leftItemMessageBean.isIsRead()){
                actionVisibility.set(View.GONE);
            }else {
                actionVisibility.set(View.VISIBLE);
            }
        }
        // Two fixed sign-status literals take precedence: when signStatus equals either one, that
        // literal is shown as is (#FA4747 for the first, #04CC7A for the second) and nowStatus is
        // never examined. Otherwise a non-empty nowStatus picks the label through the switch.
        if ("\u5df2\u62d2\u7edd".equals(leftItemMessageBean.getSignStatus())) {
            statusText.set(leftItemMessageBean.getSignStatus());
            statusColor.set(Color.parseColor("#FA4747"));
        } else if ("\u5df2\u5b8c\u6210".equals(leftItemMessageBean.getSignStatus())) {
            statusText.set(leftItemMessageBean.getSignStatus());
            statusColor.set(Color.parseColor("#04CC7A"));
        } else if (leftItemMessageBean.getNowStatus() != null && !leftItemMessageBean.getNowStatus().isEmpty()) {
            switch (leftItemMessageBean.getNowStatus()) {
                case "\u5f85\u53d1\u8d77":
                    // The promoter sees nowStatus itself in #04CC7A; anyone else gets a different
                    // literal in #FF7900, which the block below may replace once more.
                    if (leftItemMessageBean.isPromoter()) {
                        statusText.set(leftItemMessageBean.getNowStatus());
                        statusColor.set(Color.parseColor("#04CC7A"));
                    } else {
                        statusText.set("\u5f85\u786e\u8ba4");
                        statusColor.set(Color.parseColor("#FF7900"));
                        // 激活状态
                        if (leftItemMessageBean.isActive()) {
                            // 企业操作
                            if (userData.getUserEnterpriseId() != null) {
                                // The label is replaced again only when all of these hold: the
                                // item is active, the user has an enterprise id, the item marks
                                // participation, and the user's auth string contains "3". The
                                // colour stays #FF7900.
                                if (leftItemMessageBean.isParticipation() && userData.getAuth() != null && userData.getAuth().contains("3")) {
                                    statusText.set("\u5f85\u7b7e\u7ae0");
                                }
                            }
                        }
                    }
                    break;
                case "\u5df2\u5b8c\u6210":
                    if ("\u5df2\u5b8c\u6210".equals(leftItemMessageBean.getSignStatus())) {
                        statusText.set("\u5df2\u5b8c\u6210");
                        statusColor.set(Color.parseColor("#04CC7A"));
                    } else {
                        statusText.set("\u7b7e\u7f72\u4e2d");
                        statusColor.set(Color.parseColor("#FF7900"));
                    }

                    break;
                case "\u5df2\u62d2\u7edd":
                    statusText.set("\u5df2\u62d2\u7edd");
                    statusColor.set(Color.parseColor("#FA4747"));
                    break;
                // In this case and in the two that share its pattern below, an active item keeps
                // nowStatus as the label and an inactive one shows a substitute literal; the
                // colour is #FF7900 either way.
                case "\u5f85\u5ba1\u6838":
                    // 激活
                    if (leftItemMessageBean.isActive()) {
                        statusText.set(leftItemMessageBean.getNowStatus());
                        statusColor.set(Color.parseColor("#FF7900"));
                    } else {
                        statusText.set("\u5ba1\u6838\u4e2d");
                        statusColor.set(Color.parseColor("#FF7900"));
                    }
                    break;
                case "\u5f85\u7b7e\u7f72":
                    statusText.set("\u5f85\u7b7e\u7f72");
                    statusColor.set(Color.parseColor("#FF7900"));
                    break;
                case "\u5f85\u7b7e\u7ae0":
                    //  激活
                    if (leftItemMessageBean.isActive()) {
                        statusText.set(leftItemMessageBean.getNowStatus());
                        statusColor.set(Color.parseColor("#FF7900"));
                    } else {
                        statusText.set("\u7b7e\u7ae0\u4e2d");
                        statusColor.set(Color.parseColor("#FF7900"));
                    }
                    break;
                case "\u5f85\u6211\u7b7e\u7f72":
                    statusText.set(leftItemMessageBean.getNowStatus());
                    statusColor.set(Color.parseColor("#FF7900"));
                    // 激活
                    if (leftItemMessageBean.isActive()) {
                        statusText.set(leftItemMessageBean.getNowStatus());
                        statusColor.set(Color.parseColor("#FF7900"));
                    } else {
                        statusText.set("\u5ba1\u6838\u4e2d");
                        statusColor.set(Color.parseColor("#FF7900"));
                    }
                    break;
                case "\u5f85\u6211\u786e\u8ba4":
                    statusText.set(leftItemMessageBean.getNowStatus());
                    statusColor.set(Color.parseColor("#FF7900"));
                    break;
                case "\u5df2\u64a4\u56de":
                    statusText.set("\u5df2\u64a4\u56de");
                    statusColor.set(Color.parseColor("#FA4747"));
                    break;
                // Any other nowStatus leaves statusText and statusColor as they were, null unless
                // a check below sets them.
                default:
            }

        }
        // The checks below run in sequence after the switch, so each overrides the label chosen
        // before it: recall first, then any of the three logoff flags, then invalid, all in
        // #FA4747. Example: a recalled item whose signatory logged off ends with the logoff
        // check's literal, not the recall one.
        if (leftItemMessageBean.isRecall()) {
            statusText.set("\u5df2\u64a4\u56de");
            statusColor.set(Color.parseColor("#FA4747"));
        }

        // 发起人注销、发起人企业注销、签署人注销
        if (leftItemMessageBean.getPromoterLogoff()
                || leftItemMessageBean.getPromoterEnterpriseLogoff()
                || leftItemMessageBean.getSignatoryLogoff()) {
            statusText.set("\u5df2\u4f5c\u5e9f");
            statusColor.set(Color.parseColor("#FA4747"));
        }

        if (leftItemMessageBean.isInvalid()) {
            statusText.set("\u5df2\u4f5c\u5e9f");
            statusColor.set(Color.parseColor("#FA4747"));
        }
    }

    /**
     * 处理时间
     */
    public String times(Long mss) {
        // DateFormat.format(Object) treats the Long as epoch milliseconds in the device's default
        // time zone; for example, 0 in a UTC zone gives 1970-01-01 00:00. A new formatter is built
        // for each call, so no formatter state is shared between items.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateString = simpleDateFormat.format(mss);
        return dateString;
    }

    public void itemview() {
    }

}
