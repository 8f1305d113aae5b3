/*
 * Backs one row of the template mall list with data-binding fields and a tap command. The
 * constructor stores the row bean and activity, then sets isWordFile from the file extension of
 * downloadUrl and afterwards from the template VO's previewPictureUrl, so a match on the preview
 * URL overrides the download URL. A tap passes the preview URL to previewHelper.setImageURL and
 * reports the row's ids, price, title and haveThis flag to the ItemClickListener registered
 * through setItemClickLayout.
 */
package com.example.module_home.activity;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.example.module_home.bean.TemplateListBean;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.InfoPreferences;

public class TemplateMallItemViewModel extends ItemViewModel<TemplateMallViewModel> {
    public ObservableField<TemplateListBean.ListDTO> item = new ObservableField<>();
    public ObservableField<Activity> activity = new ObservableField<>();
    /**
     * True for a Word file and false for a PDF; stays null when neither URL yields a match.
     */
    public ObservableField<Boolean> isWordFile = new ObservableField<>();

    /**
     * Only one listener is held per row; each setItemClickLayout call replaces the previous one.
     */
    private ItemClickListener  itemClickListener=null;

    private InfoPreferences previewHelper = null;


    /**
     * 获取条目位置
     *
     * @return 返回条目位置
     */
    public int getPosition() {
        return viewModel.getItemPosition(this);
    }

    //点击部件条目的回调
    public void setItemClickLayout(ItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }


    public TemplateMallItemViewModel(@NonNull TemplateMallViewModel viewModel, TemplateListBean.ListDTO info, Activity activity1) {
        super(viewModel);
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
            }
        });
        item.set(info);
        activity.set(activity1);

        // One InfoPreferences per row, built on the application instance with the name
        // "Information"; clickCommand is its only user here.
        previewHelper = new InfoPreferences(BaseApplication.getBaseInstance(),"Information");

        if (info.getDownloadUrl() != null) {
            // The extension test needs a dot at index 2 or later. A URL with no dot gives -1 and
            // "a.pdf" gives 1, so both leave isWordFile untouched.
            int start = info.getDownloadUrl().lastIndexOf(".");
            if (start > 1) {
                // The suffix keeps the dot: "files/f.docx" yields ".docx", which upper-cases to
                // ".DOCX" and contains "DOC", so isWordFile becomes true.
                String docoutFileName = info.getDownloadUrl().substring(start);
                // "DOC" is tested first here, so a suffix holding both words, such as ".DOC_PDF",
                // counts as Word, while the preview check below tests "PDF" first.
                if (toUpperCase(docoutFileName, docoutFileName.length()).contains("DOC")) {
                    isWordFile.set(true);
                } else if (toUpperCase(docoutFileName, docoutFileName.length()).contains("PDF")) {
                    isWordFile.set(false);
                }
            }
        }
        // Runs after the download URL check, so a preview URL that matches overwrites the earlier
        // value, and one that matches neither keeps it.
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

    //单击点击事件
    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // An item without productContractTemplateVo has no template to open, so its tap does
            // nothing. Throws if no click listener has been set through setItemClickLayout.
            if (item.get().getProductContractTemplateVo() == null) {
                return;
            }
            previewHelper.setImageURL(item.get().getProductContractTemplateVo().getPreviewPictureUrl());
            itemClickListener.onClickLayout(item.get().getId(),
                    item.get().getProductContractTemplateVo().getId(),
                    item.get().getPrice(),
                    item.get().getTitle(),
                    item.get().getProductContractTemplateVo().isHaveThis());
        }
    });



    // 点击部件条目的接口
    public interface ItemClickListener{
        /**
         * The mall row passes its own id as productId and the template VO's id as id.
         */
        void onClickLayout(String productId,String id, int price,String title,Boolean isHaveThis);
    }

    public void itemview(){

    }

    /**
     * Passing the full length upper-cases the whole string, e.g. ".pdf" becomes ".PDF". The prefix
     * is matched and replaced literally.
     */
    public String toUpperCase(String str, int len) {
        return str.replaceFirst(Pattern.quote(str.substring(0, len)), Matcher.quoteReplacement(str.substring(0, len).toUpperCase(Locale.getDefault())));
    }
}
