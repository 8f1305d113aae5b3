/*
 * Backs one row of the template management list, which is either a folder row (folderType
 * containing "-1", "-2" or "-3") or a template row. The constructor derives isAuthorized and
 * isEnabled from the folder type and user data, and sets isWordFile from the file URLs the same
 * way as the mall row. Row commands report taps, edits, adds and the more menu to the
 * ItemActionListener from setitenListener, and checkCommand reports checkbox changes to the
 * CheckListener from setListener; each listener must be set before its command fires. Every
 * command except checkCommand does nothing while the shared locked flag is true.
 */
package com.example.module_home.activity;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.example.module_home.bean.TemplateListBean;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.base.bean.UserData;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.InfoPreferences;

public class TemplateManagementItemViewModel extends ItemViewModel<TemplateManagementViewModel> {
    public ObservableField<TemplateListBean.ListDTO> item = new ObservableField<>();
    public ObservableField<Activity> activity = new ObservableField<>();
    /**
     * Assigned the parent's editMode object itself rather than a copy of its value, so toggling
     * editMode in the parent locks or unlocks every row at once.
     */
    public ObservableBoolean locked;
    public ObservableBoolean isAuthorized = new ObservableBoolean();
    /**
     * Starts true, so a row built from a null info stays enabled and unauthorized, because the
     * constructor then sets neither flag.
     */
    public ObservableBoolean isEnabled = new ObservableBoolean(true);
    public ObservableField<Boolean> isWordFile = new ObservableField<>();

    private String folderType;

    public TemplateManagementItemViewModel(@NonNull TemplateManagementViewModel viewModel, TemplateListBean.ListDTO info, String types, UserData data, Activity activity1) {
        super(viewModel);
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
            }
        });
        //全局的锁
        locked = viewModel.editMode;
        folderType = types;
        if (info != null) {
            item.set(info);
            activity.set(activity1);
            // Folder types map as follows: "-2" is authorized and disabled; "-3" is authorized
            // only when the user's auth holds "2", and disabled; "-1" is unauthorized and
            // disabled; any other type is unauthorized and enabled.
            if ("-2".equals(types)) {
                isAuthorized.set(true);
                isEnabled.set(false);
            } else if ("-3".equals(types)) {
                // Only the "-3" branch reads data, so for every other folder type data is never
                // dereferenced. A null auth counts as unauthorized.
                if (data.getAuth() != null) {
                    if (data.getAuth().contains("2")) {
                        isAuthorized.set(true);
                    } else {
                        isAuthorized.set(false);
                    }
                } else {
                    isAuthorized.set(false);
                }
                isEnabled.set(false);
            } else {
                isAuthorized.set(false);

                if ("-1".equals(types)) {
                    isEnabled.set(false);
                } else {
                    isEnabled.set(true);
                }
            }

            // Same extension rules as the mall row: the dot must sit at index 2 or later, and the
            // preview URL check below runs second, so its match wins.
            if (info.getDownloadUrl() != null) {
                int start = info.getDownloadUrl().lastIndexOf(".");
                if (start > 1) {
                    String docoutFileName = info.getDownloadUrl().substring(start);
                    if (toUpperCase(docoutFileName, docoutFileName.length()).contains("DOC")) {
                        isWordFile.set(true);
                    } else if (toUpperCase(docoutFileName, docoutFileName.length()).contains("PDF")) {
                        isWordFile.set(false);
                    }
                }
            }

            if (info.getProductContractTemplateVo() != null) {
                if (info.getProductContractTemplateVo().getPreviewPictureUrl() != null) {
                    int start = info.getProductContractTemplateVo().getPreviewPictureUrl().lastIndexOf(".");
                    if (start > 1) {
                        String docoutFileName = info.getProductContractTemplateVo().getPreviewPictureUrl().substring(start);
                        if (toUpperCase(docoutFileName, docoutFileName.length()).contains("PDF")) {
                            isWordFile.set(false);
                        } else if (toUpperCase(docoutFileName, docoutFileName.length()).contains("DOC")) {
                            isWordFile.set(true);
                        }
                    }
                }
            }
        }
    }

    //点击事件
    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //如果全局的Item都锁了，不允许点击
            if (!locked.get()) {
                // The test uses contains rather than equals, so a type such as "-10" also takes
                // the folder path. The same test guards editCommand and addCommand.
                if (folderType.contains("-1") || folderType.contains("-2") || folderType.contains("-3")) {
                    // A null name is sent as an empty string.
                    itemListener.OnItemListener(item.get().getId(), item.get().getName() == null ? "" : item.get().getName());
                } else if (item.get().getProductContractTemplateVo() != null) {
                    // Template rows pass productPathId and contractTemplateId, unlike the mall
                    // row, which passes id and the template VO id. A row without its template VO
                    // has no template to open, so its tap does nothing.
                    previewHelper.setImageURL(item.get().getProductContractTemplateVo().getPreviewPictureUrl());
                    itemListener.onClickLayout(item.get().getProductPathId(),
                            item.get().getProductContractTemplateVo().getContractTemplateId(),
                            item.get().getPrice(),
                            item.get().getTitle(),
                            item.get().getProductContractTemplateVo().isHaveThis());
                }
            }
        }
    });

    public BindingCommand editCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //如果全局的Item都锁了，不允许点击
            if (!locked.get()) {
                if (folderType.contains("-1") || folderType.contains("-2") || folderType.contains("-3")) {
                    itemListener.OnItemEditListener(item.get().getId(), item.get().getName() == null ? "" : item.get().getName());
                }
            }
        }
    });

    public BindingCommand addCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //如果全局的Item都锁了，不允许点击
            if (!locked.get()) {
                if (folderType.contains("-1") || folderType.contains("-2") || folderType.contains("-3")) {
                    // The add event carries the row's folder type and an empty folder name.
                    itemListener.OnItemAddListener(folderType, "");
                }
            }
        }
    });

    public BindingCommand moreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //如果全局的Item都锁了，不允许点击
            if (!locked.get()) {
                // Unlike the other commands, this one fires for folder and template rows alike,
                // passing the row's current position from the parent and its isPublic flag.
                itemListener.OnItemMoreListener(item.get().getId(), item.get().getName() == null ? "" : item.get().getName(), getPosition(), item.get().isPublic());
            }
        }
    });


    //复选框监听事件
    private CheckListener listener;


    //复选框选中状态变更事件
    public BindingCommand checkCommand = new BindingCommand<Boolean>(checklock -> {
        onCheckChanged(checklock);
    });

    /**
     * Not gated by locked, unlike the other commands. The new state is written onto the bean
     * before the CheckListener runs, so the listener sees the updated item.
     */
    private void onCheckChanged(Boolean isCheck) {
        item.get().setChecked(isCheck);  //修改了布局绑定的Item对象的字段值
        listener.OnListener(isCheck);
    }


    public void itemview() {

    }

    /**
     * 获取条目位置
     *
     * @return 返回条目位置
     */
    public int getPosition() {
        return viewModel.getItemPosition(this);
    }

    // 复选框状态变更的接口
    public interface CheckListener {
        void OnListener(Boolean listener);
    }

    public void setListener(CheckListener listener) {
        this.listener = listener;
    }

    private ItemActionListener itemListener;
    /**
     * Field initializers run before the constructor body, and the command lambdas read this field
     * only when they fire, so it is set before any command can use it.
     */
    private InfoPreferences previewHelper = new InfoPreferences(BaseApplication.getBaseInstance(), "Information");

    public interface ItemActionListener {
        void OnItemListener(String id, String nameFolder);

        void OnItemEditListener(String id, String nameFolder);

        void OnItemAddListener(String folderType, String folderName);

        void OnItemMoreListener(String id, String nameFolder, int position, Boolean isPublic);

        void onClickLayout(String folderId, String id, int price, String title,Boolean isHaveThis);
    }

    /**
     * Only one ItemActionListener is held; a later call replaces the earlier one.
     */
    public void setitenListener(ItemActionListener listener) {
        this.itemListener = listener;
    }

    /**
     * Upper-cases the whole string when len equals its length; the prefix is matched and replaced
     * literally.
     */
    public String toUpperCase(String str, int len) {
        return str.replaceFirst(Pattern.quote(str.substring(0, len)), Matcher.quoteReplacement(str.substring(0, len).toUpperCase(Locale.getDefault())));
    }
}
