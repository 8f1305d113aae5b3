/*
 * Lets the user pick one document file from shared storage and returns its details to the caller.
 * A worker thread queries MediaStore for .docx, .doc, .pdf, .xlsx and .xls paths, fills fileList
 * and sorts it. The worker then posts message 1, and the main-thread handler rebuilds the list and
 * dismisses the progress dialog. The searching and searchAgain flags ensure only one scan runs at
 * a time. Each onRestart rescans, so returning from the settings page picks up newly granted
 * access.
 */
package com.example.module_provider.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_provider.R;
import com.example.module_provider.bean.PDFFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.FileInfoUtils;
import unnamed.FileListAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import unnamed.ToastUtils2;

public class PDFSearchActivity extends AppCompatActivity {
    private FileListAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private TextView  titleView, rightView, manageFileView;
    private ImageView backView;
    private LinearLayout lineaLayout;
    /**
     * Appended to by the scan thread, cleared at the start of each scan, and then given to the
     * adapter as its data.
     */
    private ArrayList<PDFFileInfo> fileList = new ArrayList<>();
    // Main-thread flags: one scan at a time, with a single rerun queued if asked while busy.
    private boolean searching, searchAgain;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
             if (message.what == 1) {
                searching = false;
                if (searchAgain) {
                    searchAgain = false;
                    searchFile();
                    return;
                }
                initRecyclerView();
            }
        }
    };

    /**
     * Drives the one-file limit in the click listener and the counter in rightView.
     */
    private int getSelectNumber() {
        int num = 0;
        for (int i = 0; i < fileList.size(); i++) {
            PDFFileInfo fileInfo = fileList.get(i);
            if (fileInfo.isSelect()) {
                num++;
            }
        }
        return num;
    }

    private void initListener(){

    }
    @SuppressLint("NewApi")
    private void initRecyclerView() {

        // A new adapter is built after every finished scan, replacing the previous one.
        adapter = new FileListAdapter(null);

        View emptyView = getLayoutInflater().inflate(R.layout.pdf_empty_view,(ViewGroup) recyclerView.getParent(), false);
         recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // With row 0 selected, tapping row 2 finds one selection already present, shows a
                // toast and changes nothing. Tapping row 0 again passes this check because that
                // row is itself selected, and the loop below clears it. At most one row is ever
                // selected.
                if (!fileList.get(position).isSelect() && getSelectNumber() >= 1) {
                    Toast.makeText(PDFSearchActivity.this, R.string.str_other_t9, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the tapped position is toggled; the other rows keep their state.
                for (int i = 0; i < fileList.size(); i++) {
                    if (i == position) {
                        try {
                            if (fileList.get(i).isSelect()) {
                                fileList.get(i).setSelect(false);
                            } else {
                                fileList.get(i).setSelect(true);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // Refreshes the counter, for example to "1" after a selection or "0" after
                // deselecting.
                String text = String.format(getString(R.string.str_home_t33_1), getSelectNumber() + "");
                rightView.setText(text);
            }
        });
        if (fileList!=null&&fileList.size() > 0) {
            // Every entry is reset to unselected, so a rescan never carries over an earlier
            // choice.
            for (int i = 0; i < fileList.size(); i++) {
                PDFFileInfo fileInfo = fileList.get(i);
                if(fileInfo!=null){
                    fileInfo.setSelect(false);
                }
            }
            adapter.setNewData(fileList);
        } else {
            adapter.setEmptyView(emptyView);
        }
        // A scan can finish after the activity is gone, so the dialog is dismissed only while the
        // activity still exists.
        if(!isDestroyed()){
            progressDialog.dismiss();
        }

    }

    private void initViews() {
        recyclerView = findViewById(R.id.rv_pdf);
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        rightView = findViewById(R.id.tv_right);
        lineaLayout = findViewById(R.id.lineaView);
        manageFileView = findViewById(R.id.qsq);

        titleView.setText(getString(R.string.str_other_t5));
        // The counter starts at 0 because no scan results exist yet.
        String text = String.format(getString(R.string.str_home_t33_1), "0");
        rightView.setText(text);

        manageFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promissFile();
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        // Confirms the choice. If no scan has finished, adapter is still null and the activity
        // just closes. Otherwise the first selected file's name, path, size, time and times are
        // returned with RESULT_OK. With nothing selected, finish runs without setResult, and the
        // caller gets the default RESULT_CANCELED.
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter == null) {
                    finish();
                    return;
                }
                List<PDFFileInfo> dataList = adapter.getData();

                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelect()) {
                        PDFFileInfo fileInfo = dataList.get(i);
                        Intent intent = new Intent();
                        intent.putExtra("fileName", fileInfo.getFileName());
                        intent.putExtra("filePath", fileInfo.getFilePath());
                        intent.putExtra("fileSize", fileInfo.getFileSize());
                        intent.putExtra("time", fileInfo.getTime());
                        intent.putExtra("times", fileInfo.getTimes());
                        setResult(RESULT_OK, intent);
                        break;
                    }
                }
                finish();
            }
        });

        // The dialog must exist before the scan starts, because initRecyclerView dismisses it when
        // the scan ends.
        showDialog();
        searchFile();
    }

    private void promissFile() {
        // On API 30 and up without all-files access, this opens the system page for this package.
        // Otherwise it does nothing; onRestart later rechecks access and rescans.
        if (Build.VERSION.SDK_INT >= 30) {
            //判断是否有所有文件的管理权限
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    private void requestPermission() {
        // API 30 and up requests MANAGE_EXTERNAL_STORAGE, and older versions request the storage
        // group. A permanent denial shows a toast and opens the permission settings page; a
        // partial grant only shows a toast. The scan does not wait for this result, and neither
        // callback starts a rescan.
        if (Build.VERSION.SDK_INT > 29) {
            XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").unchecked().request(new OnPermissionCallback() {
                public void onDenied(List<String> permissions, boolean never) {
                    if (never) {
                        ToastUtils2.showShort(R.string.str_toast_t38);
                        XXPermissions.startPermissionActivity(PDFSearchActivity.this, permissions);
                        return;
                    }
                    ToastUtils2.showShort(R.string.str_toast_t37);
                }

                public void onGranted(List<String> permissions, boolean allGranted) {
                    if (!allGranted)
                        ToastUtils2.showShort(getString(R.string.str_toast_t12));
                }
            });
            return;
        }
        XXPermissions.with(this).permission(Permission.Group.STORAGE).unchecked().request(new OnPermissionCallback() {
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    ToastUtils2.showShort(R.string.str_toast_t38);
                    XXPermissions.startPermissionActivity(PDFSearchActivity.this, permissions);
                    return;
                }
                ToastUtils2.showShort(R.string.str_toast_t37);
            }

            public void onGranted(List<String> permissions, boolean allGranted) {
                if (!allGranted)
                    ToastUtils2.showShort(getString(R.string.str_toast_t12));
            }
        });
    }

    private void searchFile() {
        // A call during a running scan only sets searchAgain, so several such calls collapse into
        // one rerun after the current scan ends.
        if (searching) {
            searchAgain = true;
            return;
        }
        searching = true;
        // Cleared on the main thread before the worker starts, so each scan builds the list from
        // empty.
        fileList.clear();
        (new Thread() {
            public void run() {
                super.run();
                getFolderData();
            }
        }).start();
    }

    private void showDialog() {
        // Creates a new dialog on each call; onRestart therefore replaces the reference with the
        // dialog it shows.
        progressDialog = new ProgressDialog(this, 3);
        progressDialog.setMessage(getString(R.string.str_other_t8));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    private void sortData(ArrayList<PDFFileInfo> list) {
        // Orders newest first by getTimes. With times 100 and 200, the first is before the second,
        // so compare returns 1 and the 200 entry comes first.
        Collections.sort(list, new Comparator<PDFFileInfo>() {
            public int compare(PDFFileInfo first, PDFFileInfo second) {
                Date date1 = new Date(first.getTimes().longValue());
                Date date2 = new Date(second.getTimes().longValue());
                return date1.before(date2) ? 1 : -1;
            }
        });
    }

    public void getDocumentData(){
        // Only the DATA column (the file path) is read below; each entry's details come from
        // FileInfoUtils using that path.
        String str[] = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DATA };
        String selectionWord[] = {"(_data LIKE '%.docx')","(_data LIKE '%.doc')",
                "(_data LIKE '%.pdf')","(_data LIKE '%.xlsx')",
                "(_data LIKE '%.xls')"};
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = null;
        // One query per extension on the external Files table, so results come grouped by
        // extension until sortData reorders them.
        for(int i=0; i<selectionWord.length; i++){
            cursor = contentResolver.query(MediaStore.Files.getContentUri("external"), str, selectionWord[i],
                    null, null);
            int indexData = 0;
            if (cursor != null) {
                indexData = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            }
            if (cursor != null){
                while (cursor.moveToNext()){
                    String path = cursor.getString(indexData);
                    // Runs on the worker thread and appends straight into the shared fileList.
                    PDFFileInfo fileInfo = FileInfoUtils.getFileInfoFromFile(new File(path));
                    fileList.add(fileInfo);
                }
            }
            cursor.close();
        }
        try {
            // If sorting throws, the exception is ignored and the list is shown in its current
            // order.
            sortData(fileList);
        } catch (Exception e) {

        }
    }
    public void getFolderData() {
        // Any failure in the query is swallowed so that message 1 is always sent. Without that
        // message, searching would stay true, every later searchFile would only queue, and the
        // dialog would never be dismissed.
        try {
            getDocumentData();
        } catch (Exception e) {
        }
        handler.sendEmptyMessage(1);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.activity_pdf_select);
        // The permission request and the first scan run side by side; the scan does not wait for
        // the user's answer.
        requestPermission();
        initViews();
        initListener();
    }

    protected void onRestart() {
        super.onRestart();
        // On API 30 and up, lineaView is hidden once all-files access is granted and shown
        // otherwise; on older versions its visibility is left unchanged.
        if (Build.VERSION.SDK_INT >= 30){
            if (Environment.isExternalStorageManager()){
                lineaLayout.setVisibility(View.GONE);
            }else {
                lineaLayout.setVisibility(View.VISIBLE);
            }
        }
        showDialog();
        // Every return to the activity triggers a full rescan, for example after leaving the
        // settings page opened by promissFile.
        searchFile();
    }
}
