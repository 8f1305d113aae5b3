/*
 * Runs the app under Robolectric from a plain main method by handing the nested Boot class to
 * JUnitCore. Boot's one test prepares the device in a fixed order: shared server, internet
 * network, startup initializers, external storage, then an optional earlier login. Only after that
 * does it start the launcher activity. It follows every activity the app starts by itself and
 * treats the last one as the front screen. It prints that screen's view tree and any dialog
 * showing, then draws both into a PNG.
 */
package com.galmera.signature.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import com.galmera.signature.app.DemoRepositoryProvider;
import com.google.gson.Gson;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import stubs.server.SignServer;
import unnamed.CacheManager;
import unnamed.CryptoUtil;
import unnamed.InfoPreferences;
import unnamed.LoginApi;
import unnamed.SpManager;

/**
 * Starts the program under Robolectric, its host:  mvn -B -q test-compile exec:java
 * Robolectric boots only through its JUnit runner, so main() runs one JUnit class (Boot). Boot
 * starts the server stand-in, runs the app's startup initializers, starts the manifest's launcher
 * Activity, lets it run for a few seconds as a user who only watches would, prints what the screen
 * shows (and any dialog in front) and writes target/screenshot.png.
 */
public final class LaunchApp {
    public static void main(String[] args) {
        // Robolectric sets up its environment only inside its runner, so the launch has to run as
        // a JUnit test.
        Result result = JUnitCore.runClasses(Boot.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exits with 1 on any failure; System.exit also ends any threads the app left running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Boot {
        @Test
        public void launch() throws Exception {
            SignServer.shared();
            Application app = RuntimeEnvironment.getApplication();
            // a device on the internet (Robolectric's default network has no internet capability)
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            // The capability is attached to the active network, the one the app's connectivity
            // checks ask about.
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            // Builds the androidx.startup provider under its "<package>.androidx-startup"
            // authority, so the startup initializers run as they would at app start.
            Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
            // shared storage, as a phone has (Robolectric's device has no external storage volume)
            org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated/0");
            String account = System.getProperty("login");
            // A blank or whitespace-only value means a first launch with nothing stored.
            if (account != null && !account.trim().isEmpty()) {
                usedBefore(app, account.trim());
            }
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            // Takes the first activity that answers MAIN/LAUNCHER for this package; get(0) throws
            // when none is declared.
            Class<? extends Activity> cls = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
            System.out.println("Launcher activity: " + cls.getName());

            // setup runs create, start and resume before the first settle.
            Activity front = Robolectric.buildActivity(cls, main).setup().get();
            settle();
            // the screens the app moves on to by itself (the splash's countdown)
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; settle()) {
                if (next.getComponent() == null) {
                    // a system screen, such as the runtime-permission request: the user has not answered it
                    System.out.println("Asked: " + next.getAction());
                    continue;
                }
                System.out.println("Started: " + next.getComponent().getClassName());
                // Each started screen becomes the front one; the earlier screens stay created and
                // are not finished.
                front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            View root = front.getWindow().getDecorView();
            dump(root, "");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog in front: " + dialog.getClass().getName());
                dump(dialog.getWindow().getDecorView(), "  ");
            }
            // The bitmap takes the decor view's laid-out size, which also fixes the screenshot's
            // size.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialog != null && dialog.isShowing()) {
                // The dialog's decor is drawn on the same canvas from its top-left corner, over
                // the screen.
                dialog.getWindow().getDecorView().draw(canvas);
            }
            // The output path can be changed with -Dscreenshot.
            File out = new File(System.getProperty("screenshot", "target/screenshot.png"));
            // Using the absolute path guarantees a parent directory exists for a relative name;
            // missing directories are created.
            out.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("Screenshot " + root.getWidth() + "x" + root.getHeight() + ": " + out.getAbsolutePath());
        }

        /**
         * -Dlogin=ACCOUNT (a mobile number or an e-mail address): the device has been used before by that
         * account. It agreed to the server's privacy-policy version and logged in with a code the server
         * sent, and the app stored what its login screen stores (token, ids, cached user).
         */
        private static void usedBefore(Application app, String account) throws Exception {
            LoginApi api = DemoRepositoryProvider.provideDemoRepository();
            // An address containing "@" is treated as e-mail; it picks both the key and the send
            // call.
            boolean email = account.contains("@");
            HashMap<String, String> send = new HashMap<>();
            send.put(email ? "email" : "mobile", account);
            send.put("type", "0");
            String body = CryptoUtil.Encrypt(new Gson().toJson(send));
            (email ? api.sendMsg(body) : api.send(body)).blockingFirst();
            HashMap<String, String> login = new HashMap<>();
            login.put("loginParam", account);
            // Reads the code that the shared server last recorded for this account, so the login
            // needs no message delivered anywhere.
            login.put("code", SignServer.shared().state().lastCode(account));
            login.put("deviceId", "launch");
            login.put("manner", "安卓");
            login.put("loginModelType", "Robolectric");
            UserData user = api.login(CryptoUtil.Encrypt(new Gson().toJson(login))).blockingFirst();
            CacheManager.instance.save(user, "signaTureInformation");
            InfoPreferences info = new InfoPreferences(app, "Information");
            info.setPhone(account);
            info.setToken(user.getToken());
            // Uses the enterprise id when present, and the user's own id when it is null or empty;
            // the same id is stored as both cpyid and operatorId.
            String id = user.getUserEnterpriseId() == null || user.getUserEnterpriseId().isEmpty() ? user.getUser().getId() : user.getUserEnterpriseId();
            info.setCpyid(id);
            info.setOperatorId(id);
            int version = SignServer.shared().state().privacyPolicyVersion;
            SpManager sp = SpManager.getInstance();
            // For a server policy version of 3, newVersion becomes 3 and version 4, and first is
            // set to true.
            sp.put("newVersion", version);
            sp.put("version", version + 1);
            sp.put("first", true);
            System.out.println("Logged in before as " + account);
        }

        /** Lets the main thread run what the server's answers and the timers post, for 3 s. */
        private static void settle() throws InterruptedException {
            // Each of the 30 rounds sleeps 100 ms of real time and then advances the looper clock
            // by 100 ms. Background threads such as network calls and delayed main-thread timers
            // therefore both move on, by about 3 s in all.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
        }

        private static void dump(View v, String indent) {
            // Invisible and gone views are skipped together with all their children.
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            String id = "";
            if (v.getId() != View.NO_ID) {
                try {
                    // Ids that have no resource entry name make this lookup throw, and fall back
                    // to hex.
                    id = " id=" + v.getResources().getResourceEntryName(v.getId());
                } catch (RuntimeException e) {
                    id = " id=0x" + Integer.toHexString(v.getId());
                }
            }
            // Text is shown in quotes, and only when the view is a TextView with non-empty text.
            String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + id + text);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
