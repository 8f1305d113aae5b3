/*
 * Drives the feedback screen, where the user writes content, gives an email or 11-character phone
 * contact, and adds up to nine pictures through a grid. The grid list starts with a type 0
 * placeholder that shows the add tile; picked images become type 1 entries and are sorted ahead of
 * it. Submitting validates the fields and drops placeholders. It then uploads each picture with
 * OssUploader. Once upload callbacks have added a URL for every picture, commitFeedback sends the
 * text, contact and comma-joined URLs in one request and closes the page on success.
 */
package com.example.module_my.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_my.R;
import com.example.module_my.bean.PictureBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.dialog.ImageInputDialog;

import unnamed.BaseRecyclerAdapter;
import unnamed.BindingCommand;
import io.reactivex.functions.Consumer;
import unnamed.DataRepository;
import unnamed.ItemViewHolder;
import unnamed.OssUploader;
import com.hjq.permissions.XXPermissions;
import unnamed.PictureHelper;
import unnamed.RxTransformers;
import unnamed.ToastUtils2;

public class FeedbackViewModel extends BaseViewModel<DataRepository> {
    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<String> contact = new ObservableField<>("");

    /**
     * Picture limit used to size each picker request; the adapter separately hides any row at
     * position 9 or later.
     */
    private int maxImageCount = 9;
    private ArrayList<PictureBean> pictureList = new ArrayList<>();
    public BaseRecyclerAdapter<PictureBean> adapter;
    /**
     * Filled by the upload callbacks and read by commitFeedback; it is cleared at the start of
     * each submit so a second submit does not repeat URLs.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Only the constructor that also takes a repository seeds the placeholder and builds the
     * adapter; with this one adapter stays null.
     */
    public FeedbackViewModel(@NonNull Application application) {
        super(application);
        new ObservableField<>();
    }

    //UI事件
    public BindingCommand closeCommand = new BindingCommand(() -> {
        closePage();
    });

    private void closePage() {
        finish();
    }

    public BindingCommand submitCommand = new BindingCommand(() -> {
        submit();
    });

    private void submit() {
        Activity activity = AppManager.getAppManager().currentActivity();
        // Empty content stops submission with a toast before any upload starts.
        if (content.get().isEmpty()) {
            ToastUtils2.showShort(R.string.str_my_t211);
            return;
        }
        // Accepts any contact containing "@" or exactly 11 characters long, e.g. "a@b" or
        // "12345678901"; "1234567890" is rejected.
        if (!(contact.get().contains("@") || contact.get().length() == 11)) {
            ToastUtils2.showShort(R.string.str_my_t212);
            return;
        }
        // Removes the add-tile placeholder so it is neither uploaded nor counted against the URLs
        // collected later.
        for (int i = 0; i < pictureList.size(); i++) {
            if (pictureList.get(i).getType() == 0) {
                pictureList.remove(i);
            }
        }
        imageUrls.clear();
        if (pictureList.size() > 0) {
            for (int i = 0; i < pictureList.size(); i++) {
                // Millisecond timestamp and the picture's place used as the object file name, e.g.
                // 20240102_030405_678_1, so pictures handled within the same millisecond keep apart.
                String imageFileName = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", new PictureHelper().getLocale(activity)).format(new Date()) + "_" + i;
                OssUploader ossUploader = new OssUploader(activity);
                // 给OSSClient进行初始化
                ossUploader.initOSSClient();
                // 文件上传
                Long time = System.currentTimeMillis();
                // The upload date becomes a folder in the object path; the same dateFormat,
                // imageFileName and endStr are captured by the callback below to rebuild the URL.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateFormat = sdf.format(time);
                // Takes the extension including its dot from the last "." of the path, e.g.
                // "/x/a.jpg" gives ".jpg"; the path needs a dot for substring to accept the index.
                int position = pictureList.get(i).getImage().lastIndexOf(".");
                String endStr = pictureList.get(i).getImage().substring(position);
                ossUploader.beginupload(activity, 4, dateFormat, imageFileName, endStr, pictureList.get(i).getImage());
                ossUploader.setProgressCallback(new OssUploader.ProgressCallback() {
                    @Override
                    public void onProgressCallback(int currentSize, String objectKey) {
                        // Rebuilds the public URL from the bucket for type 4, the path prefix and
                        // the same date, name and extension that were passed to beginupload.
                        String headpath = OssUploader.bucketUrl(4) + OssUploader.pathPrefix + dateFormat + "/" + imageFileName + endStr;
                        imageUrls.add(headpath);
                        // Commit happens on the callback that makes the URL count reach the
                        // picture count, e.g. the third callback for three pictures; URLs are
                        // stored in callback order, not picture order.
                        if (pictureList.size() == imageUrls.size()) {
                            commitFeedback();
                        }
                    }
                });
            }
        } else {
            // With no pictures the feedback is sent at once, without an imgUrl entry.
            commitFeedback();
        }
    }

    void commitFeedback() {
        HashMap<String, String> params = new HashMap<>();
        // The enterprise id is preferred as userId; the plain user id is used only when it is
        // null.
        if (getUser().getUserEnterpriseId() != null) {
            params.put("userId", getUser().getUserEnterpriseId());
        } else {
            params.put("userId", getUser().getUser().getId());
        }

        if (imageUrls.size() > 0) {
            String url = "";
            // Prefixes every URL with a comma and then strips the first character, so u1 and u2
            // become "u1,u2".
            for (int i = 0; i < imageUrls.size(); i++) {
                url = url + ("," + imageUrls.get(i));
            }
            url = url.substring(1);
            params.put("imgUrl", url);
        }
        // Uses the same "@" test as submit: with it the contact goes out as email, otherwise as
        // mobile.
        if (contact.get().contains("@")) {
            params.put("email", contact.get());
        } else {
            params.put("mobile", contact.get());
        }
        params.put("content", content.get());
        // The params pass through getAES before the call, and the disposable is handed to
        // addSubscribe so it is tracked with this view model.
        Disposable disposable = model.addFeedback(getAES(params)).compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.newExceptionTransformer())
                .doOnSubscribe(FeedbackViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        // Only a true result shows the success toast and closes the page; false
                        // leaves the screen open with no message, while errors show the exception
                        // message.
                        if (aBoolean) {
                            ToastUtils2.showShort("反馈成功");
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils2.showShort(throwable.getMessage());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Hiding sets both sizes to 0 and the view to GONE so a hidden row takes no space in the
     * RecyclerView; showing restores full width and wrap-content height.
     */
    public void setVisibility(boolean button, View view) {
        RecyclerView.LayoutParams layoutparams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        if (button) {
            layoutparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            layoutparams.height = 0;
            layoutparams.width = 0;
            view.setVisibility(View.GONE);
        }
        view.setLayoutParams(layoutparams);
    }

    private Activity activity;

    public FeedbackViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        new ObservableField<>();
        // Seeds the list with the type 0 placeholder so the grid opens with just the add tile.
        PictureBean item = new PictureBean();
        item.setType(0);
        pictureList.add(item);
        (adapter = new BaseRecyclerAdapter<PictureBean>(application, R.layout.feedback_item) {
            @Override
            public void convert(ItemViewHolder holder, PictureBean item, int position) {
                ImageView delete = holder.getView(R.id.delete);
                if (item.type == 0) {
                    delete.setVisibility(View.GONE);
                    holder.setImageResource(R.id.image, R.drawable.ic_feed_back_add);
                    holder.getView(R.id.image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Activity activity = AppManager.getAppManager().currentActivity();
                            if (XXPermissions.isGranted(activity, Manifest.permission.CAMERA)) {
                                // Requests only the free slots, since size includes the
                                // placeholder: with three pictures the list holds four, and 9 - 4
                                // + 1 allows six more.
                                new PictureHelper().chooseImage(activity, new PictureResultListener(), maxImageCount - pictureList.size() + 1);
                            } else {
                                // Without camera permission an explanatory dialog comes first; its
                                // yes button still opens the picker, and its no button only closes
                                // the dialog.
                                ImageInputDialog dialog = new ImageInputDialog(activity, R.style.MyDialog);
                                dialog.setTitle(activity.getString(R.string.str_toast_t7));
                                dialog.setMessage("此功能将使用相机相册权限用于拍照上传反馈截图，请允许使用相机相册权限");
                                dialog.setYesOnclickListener(activity.getString(R.string.str_other_t2), new ImageInputDialog.e() {
                                    @Override
                                    public void onYesOnclick() {
                                        new PictureHelper().chooseImage(activity, new PictureResultListener(), maxImageCount - pictureList.size() + 1);
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setNoOnclickListener(activity.getString(R.string.str_dialog_t4), new ImageInputDialog.c() {
                                    @Override
                                    public void onNoClick() {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }
                    });
                } else {
                    delete.setVisibility(View.VISIBLE);
                    holder.setImage3(application, R.id.image, item.image, false);
                    delete.setOnClickListener(view -> {
                        // Removes the entry at this row's bound position and rebinds the whole
                        // list.
                        pictureList.remove(position);
                        notifyDataSetChanged();
                    });
                    holder.getView(R.id.image).setOnClickListener(view -> {
                    });
                }
                // With nine pictures the placeholder sits at position 9 and is hidden, so no add
                // tile is offered once the limit is reached.
                if (position >= 9) {
                    setVisibility(false, holder.itemView);
                } else {
                    setVisibility(true, holder.itemView);
                }
            }
        }).appendList(pictureList);

    }

    private class PictureResultListener implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            if (result.size() > 0) {
                for (int i = 0; i < result.size(); i++) {
                    LocalMedia media = result.get(i);
                    String path;
                    // Prefers the compressed file, then the sandbox copy, then the real path.
                    if (media.getCompressPath() != null) {
                        path = media.getCompressPath();
                    } else if (media.getSandboxPath() != null) {
                        path = media.getSandboxPath();
                    } else {
                        path = media.getRealPath();
                    }
                    PictureBean item = new PictureBean();
                    item.setType(1);
                    item.setImage(path);
                    pictureList.add(item);
                }
                if (pictureList != null) {
                    // Descending by type puts type 1 pictures before the type 0 placeholder;
                    // Collections.sort is stable, so pictures keep the order they were added in.
                    Collections.sort(pictureList, new Comparator<PictureBean>() {
                        public int compare(PictureBean o1, PictureBean o2) {
                            //降序
                            return -o1.getType().compareTo(o2.getType());
                        }
                    });
                }
                adapter.appendList(pictureList);
            }
        }

        @Override
        public void onCancel() {
            Log.i("tupian", "PictureSelector Cancel");
        }

    }
}
