/*
 * Static helpers imported by the contract screen tests. server() gives the server the app's base
 * URL reaches, logIn creates a session, and the two onDevice methods store that session where the
 * client reads the current user. shown and row find views on screen by their text. onDevice and
 * onDeviceAsMember overwrite the same preferences token and the same cached user entry, so
 * whichever runs last decides who the app acts as.
 */
package com.example.module_contract.activity;


import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.gson.Gson;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import me.goldze.mvvmhabit.base.bean.UserData;

import org.robolectric.RuntimeEnvironment;

import stubs.server.ServerState;
import stubs.server.SignServer;
import unnamed.AppConfig;
import unnamed.CacheManager;
import unnamed.InfoPreferences;

/**
 * What the contract-list screen tests share: the server stand-in at the app's base URL, a user
 * logged in on this device, waiting for the main looper.
 */
final class ContractScreens {

    private ContractScreens() {
    }

    /**
     * synchronized so that two callers cannot start listeners at once; if the shared server serves
     * another base URL, a new SignServer listens on the port parsed from AppConfig.BASE_URL.
     */
    static synchronized SignServer server() {
        SignServer s = SignServer.shared();
        if (!AppConfig.BASE_URL.equals(s.baseUrl())) {
            s = new SignServer();
            s.listen(URI.create(AppConfig.BASE_URL).getPort());
        }
        return s;
    }

    /** Robolectric gives every test a new Application: the client singletons start anew. */
    static void freshClients() throws Exception {
        // Delegates to the home module's test helper, so both modules reset the same singletons in
        // the same way.
        com.example.module_home.fragment.HomeFragmentTest.freshSingletons();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // All waiting in these tests goes through StartPath.until with the given condition.
        com.galmera.signature.ui.StartPath.until(done);
    }

    static ServerState.Session logIn(ServerState st, String mobile) {
        // Requests a code for the mobile number and logs in with it straight away, using the fixed
        // device values "d1" and "安卓".
        return st.login(mobile, st.issueCode(mobile), "d1", "安卓");
    }

    /** Makes who the user logged in on this device (token and cached user). */
    static void onDevice(ServerState.Session who) {
        // The token goes into the "Information" preferences and is also saved with the user in the
        // cached UserData. Gson turns the map into JSON and back to build that UserData, and
        // realName is always 用户.
        new InfoPreferences(RuntimeEnvironment.getApplication(), "Information").setToken(who.token);
        Map<String, Object> user = new HashMap<>();
        user.put("token", who.token);
        user.put("user", Map.of("id", who.accountId, "realName", "用户"));
        CacheManager.INSTANCE.save(new Gson().fromJson(new Gson().toJson(user), UserData.class), "signaTureInformation");
    }

    /** Makes an enterprise member the user on this device, as after switching to the enterprise (ChangeCompany). */
    static void onDeviceAsMember(ServerState st, ServerState.Session who, ServerState.Member member) {
        // toggle returns a new session for the member, and its token, not who.token, is stored.
        // The cached user also gains userEnterpriseId, auth and the enterprise's id, name and
        // creatorId.
        ServerState.Session s = st.toggle(who, member.userEnterpriseId);
        new InfoPreferences(RuntimeEnvironment.getApplication(), "Information").setToken(s.token);
        ServerState.Enterprise e = st.enterprises.get(member.enterpriseId);
        Map<String, Object> user = new HashMap<>();
        user.put("token", s.token);
        user.put("user", Map.of("id", who.accountId, "realName", "用户"));
        user.put("userEnterpriseId", member.userEnterpriseId);
        user.put("auth", member.auth);
        user.put("enterprise", Map.of("id", e.id, "name", e.name, "creatorId", e.creatorId));
        CacheManager.INSTANCE.save(new Gson().fromJson(new Gson().toJson(user), UserData.class), "signaTureInformation");
    }

    /** The view under root that is on screen and shows text, or null (rows keep hidden buttons with the same words). */
    static TextView shown(View root, String text) {
        // isShown requires the view and all its ancestors to be visible; contentEquals compares
        // the text character by character, whatever CharSequence type it is.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth first in child order, and the first match found wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = shown(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The list row showing text, or null. */
    static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        // Only attached children are checked, so a row that is scrolled out or not yet bound is
        // reported as null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
