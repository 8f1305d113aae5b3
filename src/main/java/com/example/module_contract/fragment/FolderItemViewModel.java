/*
 * Row view model for one folder in ContractViewModel's list, or for the footer when built with
 * null data. It holds the folder bean for binding and decides deletability from the id length. Its
 * click commands call whichever listener the owner set: ItemActionListener for folder rows,
 * FootListener for the footer. A listener must be set before clicks arrive, because the commands
 * call the listener fields directly.
 */
package com.example.module_contract.fragment;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.example.module_contract.bean.FolderBean;

import me.goldze.mvvmhabit.base.MultiItemViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;

public class FolderItemViewModel extends MultiItemViewModel<ContractViewModel> {


    //观察文件夹图标和名称
    public ObservableField<FolderBean.ListDTO> folder = new ObservableField<>();
    //是否能被删除
    public ObservableBoolean deletable = new ObservableBoolean(false);

    public ObservableBoolean deleting = new ObservableBoolean();

    public FolderItemViewModel(ContractViewModel viewModel, FolderBean.ListDTO data) {
        super(viewModel);
        // With null data, folder stays empty and both flags stay false, which is the footer case.
        if (data != null) {
            folder.set(data);
            deleting.set(false);
            // Ids shorter than six characters, such as "10007", stay locked; ids of six or more
            // characters can be deleted.
            if (data.getId().length()<6){
                deletable.set(false);
            }else {
                deletable.set(true);
            }
        }
    }

    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Both values are concatenated with "", so a null id or name is passed as "null".
            itemListener.OnListener(""+folder.get().getId(),""+folder.get().getSortName());
        }
    });

    //条目的删除按钮被点击
    public BindingCommand deleteClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //发送条目被删除的回调

            deleting.set(true);

            // The position is looked up in the owner's items on each click rather than stored, so
            // it reflects the current order.
            itemListener.OnDeleteListener(""+folder.get().getId(),""+folder.get().getSortName(),getPosition());
        }
    });


    public int getPosition() {
        return viewModel.getItemPosition(this);
    }

    /**
     * 添加列表  为了给foot提供的
     */

    public BindingCommand footClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            footListener.OnListener("1", "1");
        }
    });


    public static interface FootListener {
        void OnListener(String id, String name);
    }

    private FootListener footListener;

    /**
     * This overload and the one taking ItemActionListener fill separate fields; Java picks between
     * them by the argument's type.
     */
    public void setListener(FootListener footListener){
        this.footListener = footListener;
    }



    public BindingCommand deleteClick2 = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });


    private ItemActionListener itemListener;



    public interface ItemActionListener {
        void OnDeleteListener(String id, String name,int position);

        void OnListener(String id, String name);
    }

    public void setListener(ItemActionListener itemListener){
        this.itemListener = itemListener;
    }




}
