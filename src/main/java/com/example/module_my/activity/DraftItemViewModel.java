/*
 * Backs one draft row in a list owned by DraftViewModel. The constructor stores the
 * DraftBean.ListDTO and formats its update timestamp into dateText. The delete and open commands
 * pull the file id, display name, create type and request URL out of the bean and hand them to the
 * DraftItemListener, but only when show-check mode is off. The check command writes the state into
 * the bean and reports it through the CheckListener. Both listeners must be set through
 * setListener and setitenListener before these commands can run.
 */
package com.example.module_my.activity;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.example.module_my.bean.DraftBean;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DateUtils;

public class DraftItemViewModel extends ItemViewModel<DraftViewModel> {
    //条目的数据内容
    public ObservableField<DraftBean.ListDTO> item = new ObservableField<>();
    public ObservableField<String> dateText = new ObservableField<>();
    /**
     * Read once from the parent's isShowCheck() when the row is built; the delete and open
     * commands test it at tap time, not at build time.
     */
    public ObservableBoolean showCheck = viewModel.isShowCheck();

//点击事件

    //条目删除
    public BindingCommand deleteCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
          if(!showCheck.get()){
              String fileId = item.get().getWpsUserFile().getFileId();
              // A null file name is turned into an empty string, so the listener never receives
              // null for the name.
              String fileName = item.get().getWpsFile().getName() == null ? "" : item.get().getWpsFile().getName();
              int createType =item.get().getWpsFile().getCreateType();
              String requestUrl =item.get().getWpsUserFile().getWpsRequestUrl();
              itemListener.OnItemDeleteListener(fileId,fileName,createType,requestUrl);
          }
        }
    });
    //条目打开
    public BindingCommand openCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(!showCheck.get()){
                String fileId = item.get().getWpsUserFile().getFileId();
                String fileName = item.get().getWpsFile().getName() == null ? "" : item.get().getWpsFile().getName();
                int createType =item.get().getWpsFile().getCreateType();
                String requestUrl =item.get().getWpsUserFile().getWpsRequestUrl();
                itemListener.OnItemListener(fileId,fileName,createType,requestUrl);
            }
        }
    });
    //条目选中
    public BindingCommand checkCommand = new BindingCommand<Boolean>(checked -> onCheckChanged(checked));
    public void itemview(){

    }
    public DraftItemViewModel(@NonNull DraftViewModel fApplication, DraftBean.ListDTO item) {
        super(fApplication);
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {

            }
        });
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {

            }
        });
        //初始化网络数据
        this.item.set(item);
        // With a null item the date formatting is skipped and dateText stays null, which keeps the
        // constructor from throwing.
        if(item != null){
            DateUtils utils = new DateUtils();
            String dateValue = utils.stampToDate( item.getWpsUserFile().getUpdateDate() , "yyyy年MM月dd日 HH:mm");
            dateText.set(dateValue);
        }
    }
    /**
     * Writes the new state into the bean first, then forwards it to the CheckListener given
     * through setListener.
     */
    private void onCheckChanged(Boolean checked) {
        this.item.get().setCheck(checked);
        // check通知checkAll这个item已经改变了
        listener.OnListener(checked);
    }
    private CheckListener listener;
    private DraftItemListener itemListener;
    public void setListener(CheckListener listener) {
        this.listener = listener;
    }
    public void setitenListener(DraftItemListener listener){
        this.itemListener = listener;
    }
    public interface CheckListener {
        void OnListener(Boolean b);
    }
    public interface DraftItemListener{
        void OnItemDeleteListener(String fileID,String name,int type,String RequestUrl);
        void OnItemListener(String fileID,String name,int type,String RequestUrl);
    }
}
