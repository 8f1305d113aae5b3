// Stand-in for XUpdate's UpdateManager (not served by Maven Central): checks the update URL
// through the app's IUpdateHttpService, parses the answer with the app's parser, compares the
// version with the installed one, and prompts; "update" downloads through the same service and
// hands the file to the package installer. Failures go to the global failure listener.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateManager {
    private final Builder b;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder b) {
        this.b = b;
    }

    /**
     * A second call while a check is still running starts another request here. The library
     * reports CHECK_UPDATING instead.
     */
    public void update() {
        XUpdate x = XUpdate.get();
        IUpdateHttpService http = x.httpService;
        if (http == null || b.parser == null || b.updateUrl == null) {
            x.fail(new UpdateError(UpdateError.CHECK_NET_REQUEST, "no http service, parser or update url"));
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) b.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the presence of a network is checked. The Wi-Fi-only setting of XUpdate is ignored,
        // unlike in the library.
        if (cm == null || cm.getActiveNetwork() == null) {
            x.fail(new UpdateError(UpdateError.CHECK_NO_NETWORK, "no network"));
            return;
        }
        IUpdateHttpService.Callback cb = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                main.post(() -> onChecked(result));
            }

            @Override
            public void onError(Throwable throwable) {
                main.post(() -> x.fail(new UpdateError(UpdateError.CHECK_NET_REQUEST, String.valueOf(throwable))));
            }
        };
        Map<String, Object> params = new HashMap<>(b.params);
        if (b.isGet) {
            http.asyncGet(b.updateUrl, params, cb);
        } else {
            http.asyncPost(b.updateUrl, params, cb);
        }
    }

    private void onChecked(String json) {
        XUpdate x = XUpdate.get();
        if (json == null || json.isEmpty()) {
            x.fail(new UpdateError(UpdateError.CHECK_JSON_EMPTY, "empty answer"));
            return;
        }
        try {
            if (b.parser.isAsyncParser()) {
                b.parser.parseJson(json, entity -> main.post(() -> onParsed(entity)));
            } else {
                onParsed(b.parser.parseJson(json));
            }
        } catch (Exception e) {
            x.fail(new UpdateError(UpdateError.CHECK_PARSE, String.valueOf(e)));
        }
    }

    private void onParsed(UpdateEntity e) {
        XUpdate x = XUpdate.get();
        if (e == null) {
            x.fail(new UpdateError(UpdateError.CHECK_PARSE, "parse result is null"));
            return;
        }
        if (!e.isHasUpdate() || e.getVersionCode() <= installedVersionCode()) {
            x.fail(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION, "no new version"));
            return;
        }
        if (e.isIgnorable() && !e.isForce() && ignoredVersion().equals(e.getVersionName())) {
            x.fail(new UpdateError(UpdateError.CHECK_IGNORED_VERSION, "version ignored"));
            return;
        }
        Activity screen = b.context instanceof Activity ? (Activity) b.context : x.resumed;
        if (screen == null || screen.isFinishing()) {
            x.fail(new UpdateError(UpdateError.PROMPT_ACTIVITY_DESTROY, "no screen to prompt on"));
            return;
        }
        AlertDialog.Builder d = new AlertDialog.Builder(screen)
                .setTitle(e.getVersionName())
                .setMessage(e.getUpdateContent())
                .setCancelable(!e.isForce())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> download(e));
        if (!e.isForce()) {
            d.setNegativeButton(android.R.string.cancel, null);
            if (e.isIgnorable()) {
                d.setNeutralButton("Ignore", (dialog, which) -> prefs().edit().putString("ignored", e.getVersionName()).apply());
            }
        }
        d.show();
    }

    private void download(UpdateEntity e) {
        XUpdate x = XUpdate.get();
        File dir = b.context.getExternalCacheDir() != null ? b.context.getExternalCacheDir() : b.context.getCacheDir();
        String name = b.context.getPackageName() + "_" + e.getVersionName() + ".apk";
        x.httpService.download(e.getDownloadUrl(), dir.getPath(), name, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
            }

            // onStart and onProgress are empty in this stub, so no progress is shown. The library
            // shows download progress in its prompt or in a notification.
            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onSuccess(File file) {
                main.post(() -> {
                    if (!e.isAutoInstall()) return;
                    try {
                        Intent install = new Intent(Intent.ACTION_VIEW)
                                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        b.context.startActivity(install);
                    } catch (RuntimeException ex) {
                        x.fail(new UpdateError(UpdateError.INSTALL_FAILED, String.valueOf(ex)));
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                main.post(() -> x.fail(new UpdateError(UpdateError.DOWNLOAD_FAILED, String.valueOf(throwable))));
            }
        });
    }

    private long installedVersionCode() {
        try {
            PackageInfo p = b.context.getPackageManager().getPackageInfo(b.context.getPackageName(), 0);
            return p.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private android.content.SharedPreferences prefs() {
        return b.context.getSharedPreferences("xupdate", Context.MODE_PRIVATE);
    }

    private String ignoredVersion() {
        return prefs().getString("ignored", "");
    }

    public static class Builder {
        final Context context;
        boolean isGet = XUpdate.get().isGet;
        String updateUrl;
        IUpdateParser parser;
        final Map<String, Object> params = new HashMap<>();
        /**
         * The four prompt settings are stored but never read here, because the prompt is a plain
         * AlertDialog. The library draws its own prompt dialog with this theme colour, top image
         * and button text colour, and with a background-update button when that is enabled.
         */
        int buttonTextColor;
        int topResId;
        int themeColor;
        boolean supportBackgroundUpdate;

        Builder(Context context) {
            this.context = context;
        }

        public Builder isGet(boolean isGet) {
            this.isGet = isGet;
            return this;
        }

        public Builder updateUrl(String url) {
            this.updateUrl = url;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder promptButtonTextColor(int color) {
            this.buttonTextColor = color;
            return this;
        }

        public Builder promptTopResId(int resId) {
            this.topResId = resId;
            return this;
        }

        public Builder promptThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder supportBackgroundUpdate(boolean support) {
            this.supportBackgroundUpdate = support;
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
