// Part of the server stand-in (see SignServer): the endpoints, each reading its decoded request,
// checking the caller's token and applying ServerState's rules, and answering with the data
// shapes the app's beans read (UserData, FolderBean, ContractListBean, HomeItemBean...).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.ServerState.Account;
import stubs.server.ServerState.Contract;
import stubs.server.ServerState.Enterprise;
import stubs.server.ServerState.Folder;
import stubs.server.ServerState.Info;
import stubs.server.ServerState.Member;
import stubs.server.ServerState.Party;
import stubs.server.ServerState.Seal;
import stubs.server.ServerState.Session;
import stubs.server.ServerState.Status;
import stubs.server.ServerState.StoredFile;

class Routes {
    static class NotFound extends RuntimeException {
    }

    static class Reply {
        Object data;
        byte[] file;
        String fileType;

        static Reply data(Object data) {
            Reply r = new Reply();
            r.data = data;
            return r;
        }

        static Reply file(StoredFile f) {
            Reply r = new Reply();
            r.file = f.bytes;
            r.fileType = f.contentType;
            return r;
        }
    }

    interface Open {
        Object handle(SignServer.Request req);
    }

    interface Signed {
        Object handle(SignServer.Request req, Session s);
    }

    private final ServerState st;
    private final Map<String, Open> open = new HashMap<>();
    private final Map<String, Signed> signed = new HashMap<>();
    private StoredFile userAgreement;
    private StoredFile privacyPolicy;

    private final java.util.function.Supplier<String> base;

    Routes(ServerState st, java.util.function.Supplier<String> base) {
        this.st = st;
        this.base = base;
        userAgreement = st.storeFile("user.html", "text/html;charset=utf-8",
                "<html><body><h1>用户协议</h1></body></html>".getBytes(StandardCharsets.UTF_8));
        privacyPolicy = st.storeFile("privacy.html", "text/html;charset=utf-8",
                "<html><body><h1>隐私政策</h1></body></html>".getBytes(StandardCharsets.UTF_8));
        accountRoutes();
        contractRoutes();
        otherRoutes();
        enterpriseRoutes();
        signBoxRoutes();
        moreRoutes();
        catalogueRoutes();
        documentRoutes();
        homeFunctionRoutes();
        adviceRoutes();
        realNameRoutes();
        templateRoutes();
        memberRoutes();
        contractJobsRoutes();
    }

    /** One request at a time: the state is plain collections. */
    Reply handle(SignServer.Request req) {
        synchronized (st) {
            return handleLocked(req);
        }
    }

    private Reply handleLocked(SignServer.Request req) {
        if (req.path.startsWith("file/")) {
            StoredFile f = st.files.get(req.path.substring(5));
            if (f == null) {
                throw new NotFound();
            }
            return Reply.file(f);
        }
        if (req.path.startsWith("invite/")) {
            Contract c = st.contracts.get(req.path.substring(7));
            if (c == null) {
                throw new NotFound();
            }
            StoredFile page = new StoredFile();
            page.contentType = "text/html;charset=utf-8";
            page.bytes = ("<html><body><h1>合同签署邀请</h1><p>" + c.name + "</p><p>请在App中登录后签署</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            return Reply.file(page);
        }
        st.sendDueReminders();
        Open o = open.get(req.path);
        if (o != null) {
            return wrap(o.handle(req));
        }
        Signed h = signed.get(req.path);
        if (h == null) {
            throw new NotFound();
        }
        Session s = st.session(req.token);
        // an older session of an account that logged in on another device may still ask where
        if (!"logService/log/findLatestLoginModelByUserId".equals(req.path) && st.loggedInElsewhere(s)) {
            throw new Refusal("30002", "您的账号已在其他设备登录");
        }
        return wrap(h.handle(req, s));
    }

    private static Reply wrap(Object o) {
        return o instanceof Reply ? (Reply) o : Reply.data(o);
    }

    // ---- request reading

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString().trim();
    }

    static String need(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isEmpty() || "null".equals(v)) {
            throw new Refusal("缺少参数" + key);
        }
        return v;
    }

    static boolean bool(JsonObject o, String key, boolean dflt) {
        String v = str(o, key);
        return v == null || v.isEmpty() ? dflt : v.contains("true");
    }

    static int num(JsonObject o, String key, int dflt) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (Exception e) {
            return dflt;
        }
    }

    static List<String> ids(JsonObject o, String key) {
        String v = str(o, key);
        List<String> out = new ArrayList<>();
        if (v != null) {
            for (String s : v.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    /** The contact list's invitation codes that invite to the enterprise (601 from the member search, 607 from adding members). */
    private static boolean enterpriseInvite(String infoTypeId) {
        return "601".equals(infoTypeId) || "607".equals(infoTypeId);
    }

    /** The enterprise member who invites someone to the enterprise. */
    private Member inviter(Session s) {
        Member m = st.members.get(s.identity);
        if (m == null) {
            throw new Refusal("当前身份不是企业成员");
        }
        return m;
    }

    /** The identity a request acts as: the given id must be one of the session account's identities. */
    private String who(SignServer.Request req, Session s, String key) {
        String id = str(req.body, key);
        if (id == null || id.isEmpty() || "null".equals(id)) {
            return s.identity;
        }
        Account a = st.accountOf(id);
        if (a == null || !a.id.equals(s.accountId)) {
            throw new Refusal("无权操作");
        }
        return id;
    }

    private String fileUrl(String fileId) {
        return fileId == null ? "" : base.get() + "file/" + fileId;
    }

    // ---- views

    Map<String, Object> userView(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("createDate", a.createDate);
        m.put("updateDate", a.updateDate);
        m.put("mobile", a.mobile);
        m.put("email", a.email);
        m.put("realName", a.realName);
        m.put("idNumber", encrypt(a.idNumber));
        m.put("nickname", a.nickname);
        m.put("photo", a.photo);
        m.put("sex", a.idNumber == null || a.idNumber.length() < 17 ? 0 : (a.idNumber.charAt(16) - '0') % 2 == 1 ? 1 : 2); // 1 男, the ID number's 17th digit odd
        m.put("manner", a.manner);
        m.put("deviceId", a.deviceId);
        m.put("tradeTypeCode", a.tradeTypeCode.isEmpty() ? null : a.tradeTypeCode);
        m.put("facialInformation", "");
        m.put("idCardFront", "");
        m.put("idCardBack", "");
        m.put("isOpenFaceLogin", a.openFaceLogin);
        m.put("isDeleted", a.deleted);
        m.put("isDisabled", false);
        m.put("prohibitStatus", 0);
        m.put("version", 0);
        return m;
    }

    Map<String, Object> enterpriseView(Enterprise e) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", e.id);
        m.put("name", e.name);
        m.put("unifiedSocialCode", e.unifiedSocialCode);
        m.put("legalPersonName", e.legalPersonName);
        m.put("legalPersonId", e.legalPersonId);
        m.put("creatorId", e.creatorId);
        m.put("tradeTypeCode", e.tradeTypeCode.isEmpty() ? null : e.tradeTypeCode);
        m.put("verifyStatus", e.verifyStatus);
        m.put("createDate", e.createDate);
        m.put("updateDate", e.createDate);
        m.put("businessLicense", "");
        m.put("facialInformation", "");
        m.put("legalPersonIdFront", "");
        m.put("legalPersonIdBack", "");
        m.put("isDeleted", false);
        m.put("isDisabled", false);
        m.put("version", 0);
        return m;
    }

    /** The app's UserData: the user, the identity the token acts as, the token and counters. */
    Map<String, Object> userData(Session s) {
        Account a = st.accounts.get(s.accountId);
        Member m = st.members.get(s.identity);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user", userView(a));
        d.put("enterprise", m == null ? null : enterpriseView(st.enterprises.get(m.enterpriseId)));
        d.put("userEnterpriseId", m == null ? null : m.userEnterpriseId);
        d.put("auth", m == null ? null : m.auth);
        d.put("token", s.token);
        d.put("comboSurplus", a.comboSurplus);
        d.put("notReadInfo", st.unread(s.identity));
        d.put("comboPersonalStyle", 1);
        d.put("isLogin", s.existing);
        return d;
    }

    Map<String, Object> partyUser(String identity) {
        Account a = st.accountOf(identity);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", identity);
        m.put("realName", st.displayName(identity));
        m.put("mobile", a == null ? null : a.mobile);
        m.put("email", a == null ? null : a.email);
        m.put("photo", a == null ? "" : a.photo);
        return m;
    }

    String enterpriseName(String identity) {
        Member m = st.members.get(identity);
        return m == null ? "" : st.enterprises.get(m.enterpriseId).name;
    }

    /** One contract as a viewer sees it (the fields of ContractListBean/HomeItemBean/ItemBean items). */
    Map<String, Object> contractView(Contract c, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("name", c.name);
        m.put("parentId", c.parentId); // only a cancellation statement has a parent
        m.put("fileId", c.fileId);
        m.put("fileUrl", fileUrl(c.fileId));
        m.put("nowStatus", st.nowStatus(c, viewer));
        m.put("signStatus", st.signStatus(c));
        m.put("promoterStatus", promoterSigned(c) ? "已完成" : "未签署"); // the app reads "已完成" as signed
        // a personal signing party operates its own side, as the initiator does ("发起人"; the list reads no "签署人")
        m.put("role", c.creatorId.equals(viewer) ? "发起人" : c.isChecker(viewer) ? "审核员"
                : st.members.get(viewer) == null ? "发起人" : "签署人");
        m.put("contractModel", c.contractModel);
        m.put("contractStatus", contractStatus(c));
        m.put("contractHistoryNoteType", 2); // a contract, sent or not (1 is a file record, opened by its file id)
        m.put("createType", c.creatorId.equals(viewer) ? 1 : 2);
        m.put("memberCount", memberCount(c));
        m.put("createDate", c.createDate);
        m.put("updateDate", c.updateDate);
        m.put("startDate", c.startDate);
        m.put("finishDate", c.finishDate);
        StoredFile f = c.fileId == null ? null : st.files.get(c.fileId);
        m.put("fileSize", f == null ? 0 : f.bytes.length);
        m.put("initFileSize", f == null ? 0 : f.bytes.length);
        m.put("isPromoter", c.creatorId.equals(viewer));
        m.put("isMemberPromoter", c.creatorId.equals(viewer));
        m.put("isRecall", c.status == Status.RECALLED);
        m.put("isInvalid", false);
        m.put("isActive", c.status != Status.DRAFT);
        m.put("isParticipation", c.participation);
        m.put("isHaveCertificate", c.status == Status.DONE);
        m.put("isDeleted", false);
        m.put("isDisabled", false);
        m.put("remarkContent", c.remark.isEmpty() ? null : c.remark); // no remark: null (the list then shows the file name)
        ServerState.Reminder reminder = st.reminderOf(viewer, c.id);
        m.put("contractRemindId", reminder == null ? null : reminder.id);
        m.put("promoterEnterpriseName", enterpriseName(c.creatorId));
        m.put("promoter", partyUser(c.creatorId));
        List<Map<String, Object>> signatories = new ArrayList<>();
        for (Party p : c.signers) {
            Map<String, Object> sp = new LinkedHashMap<>();
            sp.put("id", p.identity);
            sp.put("realName", st.displayName(p.identity));
            sp.put("signatoryStatus", "已签署".equals(p.state) ? "已完成" : p.state); // the app reads "已完成" as signed
            sp.put("signatoryEnterpriseName", enterpriseName(p.identity));
            signatories.add(sp);
        }
        m.put("signatoryList", signatories);
        Map<String, Object> memo = new LinkedHashMap<>();
        memo.put("type", c.contractModel);
        memo.put("participation", c.participation ? 1 : 0);
        memo.put("memberCount", memberCount(c));
        memo.put("beforeSeal", 0);
        memo.put("officialSeal", 0);
        m.put("contractMemoParam", memo);
        return m;
    }

    /** The app's validity codes: 0 in effect, 1 not yet in effect, 2 terminated (3, expired unsigned, never happens here). */
    static int contractStatus(Contract c) {
        switch (c.status) {
            case DONE: return 0;
            case REJECTED:
            case RECALLED: return 2;
            default: return 1;
        }
    }

    static boolean promoterSigned(Contract c) {
        for (Party p : c.signers) {
            if (p.identity.equals(c.creatorId) && "已签署".equals(p.state)) {
                return true;
            }
        }
        return false;
    }

    /** How many parties sign, the promoter counted: as the initiating screen set it, never fewer than there are. */
    static int memberCount(Contract c) {
        int parties = c.signers.size();
        for (Party p : c.signers) {
            if (p.identity.equals(c.creatorId)) {
                parties--;
            }
        }
        return Math.max(c.memberCount, parties + 1);
    }

    static Map<String, Object> page(List<?> all, int page, int limit, String listKey) {
        int from = Math.max(0, (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(listKey, from < to ? all.subList(from, to) : new ArrayList<>());
        m.put("total", all.size());
        m.put("pages", limit <= 0 ? 1 : (all.size() + limit - 1) / limit);
        return m;
    }

    // ---- accounts

    private void accountRoutes() {
        open.put("msmService/msm/send", req -> {
            st.issueCode(need(req.body, "mobile"));
            return true;
        });
        open.put("msmService/msm/sendMsg", req -> {
            st.issueCode(need(req.body, "email"));
            return true;
        });
        open.put("userService/user/checkEmail", req -> {
            Account a = st.accountByLogin(need(req.body, "email"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", a == null ? null : a.id);
            m.put("mobile", a == null ? null : a.mobile);
            return m;
        });
        open.put("logService/log/login", req -> {
            Session s = st.login(need(req.body, "loginParam"), need(req.body, "code"),
                    str(req.body, "deviceId"), str(req.body, "manner"));
            s.deviceId = str(req.body, "deviceId");
            s.loginModelType = str(req.body, "loginModelType");
            return userData(s);
        });
        open.put("logService/log/getPrivacyPolicyVersion", req -> {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("version", st.privacyPolicyVersion);
            v.put("userAgreementUrl", fileUrl(userAgreement.id));
            v.put("privacyPolicyUrl", fileUrl(privacyPolicy.id));
            v.put("createDate", 0L);
            v.put("updateDate", 0L);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("getPrivacyPolicyVersion", v);
            return m;
        });
        Open version = req -> {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", "1");
            v.put("versionMark", st.appVersionMark);
            v.put("versionName", st.appVersionName);
            v.put("versionContent", "");
            v.put("updateUrl", base.get() + "app/latest.apk");
            v.put("forceUpdate", st.appForceUpdate);
            v.put("isForceUpdate", st.appForceUpdate);
            v.put("renewal", !st.appForceUpdate);
            v.put("type", 0);
            v.put("createDate", 0L);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("appVersion", v);
            return m;
        };
        open.put("logService/log/getNewestAppVersion", version);
        open.put("logService/log/newDownload", req -> {
            st.downloads++;
            return true;
        });
        signed.put("logService/log/checkTokenByRequest", (req, s) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("result", true);
            return m;
        });
        signed.put("logService/log/findLatestLoginModelByUserId", (req, s) -> {
            Session latest = null;
            for (Session o : st.sessions.values()) {
                if (o.accountId.equals(s.accountId) && (latest == null || o.lastLogin >= latest.lastLogin)) {
                    latest = o;
                }
            }
            if (latest == null || latest == s || String.valueOf(latest.deviceId).equals(String.valueOf(s.deviceId))) {
                throw new Refusal("");
            }
            Map<String, Object> lm = new LinkedHashMap<>();
            lm.put("loginModelType", latest.loginModelType);
            lm.put("deviceId", latest.deviceId);
            lm.put("loginDate", latest.lastLogin);
            // the names the app's LoginModel reads (the remote-login notice: when, which phone, which kind of device)
            lm.put("updateDate", latest.lastLogin);
            lm.put("title", latest.loginModelType);
            lm.put("deviceType", st.accountOf(latest.accountId) == null ? "" : st.accountOf(latest.accountId).manner);
            lm.put("userId", latest.accountId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("loginModel", lm);
            return m;
        });
        signed.put("logService/log/logout", (req, s) -> {
            st.logout(s.token);
            return true;
        });
        signed.put("logService/log/toggleLogin", (req, s) -> {
            Session n = st.toggle(s, need(req.body, "loginUid"));
            n.deviceId = s.deviceId;
            n.loginModelType = s.loginModelType;
            n.existing = true;
            return userData(n);
        });
        signed.put("userService/user/getUserByToken", (req, s) -> userData(s));
        signed.put("userService/user/findUserInfoById", (req, s) -> {
            Account a = st.accounts.get(s.accountId);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Member m : st.membershipsOf(a.id)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("userEnterpriseId", m.userEnterpriseId);
                item.put("auth", m.auth);
                item.put("enterprise", enterpriseView(st.enterprises.get(m.enterpriseId)));
                item.put("isChecked", false); // the chooser marks the chosen row itself (个人 at first)
                item.put("countNotRead", st.unread(m.userEnterpriseId));
                item.put("prohibitStatus", 0);
                list.add(item);
            }
            Map<String, Object> user = userView(a);
            user.put("countNotRead", st.unread(a.id));
            user.put("isChecked", a.id.equals(s.identity));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("user", user);
            d.put("list", list);
            return d;
        });
        signed.put("userService/user/getUserByMobileOrEmail", (req, s) -> {
            String key = str(req.body, "mobileOrEmail");
            if (key == null && str(req.body, "userInfo") != null) {
                // the app's search (signers, members): the user and the enterprises they belong to
                Account found = st.accountByLogin(str(req.body, "userInfo"));
                if (found == null) {
                    return new LinkedHashMap<String, Object>();
                }
                List<Map<String, Object>> identities = new ArrayList<>();
                for (Member m : st.members.values()) {
                    if (m.userId.equals(found.id)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("userEnterpriseId", m.userEnterpriseId);
                        item.put("enterprise", enterpriseView(st.enterprises.get(m.enterpriseId)));
                        identities.add(item);
                    }
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("user", userView(found));
                d.put("userEnterpriseVoList", identities);
                return d;
            }
            if (key == null) {
                key = str(req.body, "mobile") != null ? str(req.body, "mobile") : need(req.body, "email");
            }
            Account a = st.accountByLogin(key);
            if (a == null) {
                throw new Refusal("用户不存在");
            }
            return userView(a);
        });
        signed.put("userService/user/updateUser", (req, s) -> {
            Account a = st.accounts.get(s.accountId);
            if (str(req.body, "nickname") != null) {
                a.nickname = str(req.body, "nickname");
            }
            if (str(req.body, "photo") != null) {
                a.photo = str(req.body, "photo");
            }
            if (str(req.body, "tradeTypeCode") != null) {
                a.tradeTypeCode = str(req.body, "tradeTypeCode");
            }
            if (str(req.body, "isOpenFaceLogin") != null) {
                if (bool(req.body, "isOpenFaceLogin", false) && (a.realName == null || a.realName.isEmpty())) {
                    throw new Refusal("请先完成实名认证");
                }
                a.openFaceLogin = bool(req.body, "isOpenFaceLogin", false);
            }
            a.updateDate = st.now();
            return true;
        });
        Signed bindMobile = (req, s) -> {
            // a change of number (updateMobile) names the new one newMobile
            String mobile = str(req.body, "newMobile") != null ? str(req.body, "newMobile") : need(req.body, "mobile");
            st.useCode(mobile, need(req.body, "code"));
            Account other = st.accountByLogin(mobile);
            if (other != null && !other.id.equals(s.accountId)) {
                throw new Refusal("该手机号已被其他账号绑定");
            }
            st.accounts.get(s.accountId).mobile = mobile;
            return true;
        };
        signed.put("userService/user/bindMobile", bindMobile);
        signed.put("userService/user/updateMobile", bindMobile);
        signed.put("userService/user/bindEmail", (req, s) -> {
            String email = need(req.body, "email");
            st.useCode(email, need(req.body, "code"));
            Account other = st.accountByLogin(email);
            if (other != null && !other.id.equals(s.accountId)) {
                throw new Refusal("该邮箱已被其他账号绑定");
            }
            st.accounts.get(s.accountId).email = email;
            return true;
        });
        signed.put("userService/user/emptyEmail", (req, s) -> {
            Account a = st.accounts.get(s.accountId);
            if (a.mobile == null) {
                throw new Refusal("请先绑定手机号");
            }
            a.email = null;
            return true;
        });
        signed.put("userService/user/emptyMobile", (req, s) -> {
            Account a = st.accounts.get(s.accountId);
            if (a.email == null) {
                throw new Refusal("请先绑定邮箱");
            }
            a.mobile = null;
            return true;
        });
        signed.put("userService/user/sendCloseAccountMessage", (req, s) -> {
            Account a = st.accounts.get(s.accountId);
            st.issueCode(a.mobile != null ? a.mobile : a.email);
            return true;
        });
        signed.put("userService/user/deleteUserById", (req, s) -> {
            Account a = st.accounts.get(s.accountId);
            String code = str(req.body, "code");
            if (code != null) {
                st.useCode(a.mobile != null ? a.mobile : a.email, code);
            }
            a.deleted = true;
            st.sessions.values().removeIf(o -> o.accountId.equals(a.id));
            return true;
        });
    }

    // ---- contracts, folders, files

    private void contractRoutes() {
        signed.put("sortService/sort/v3/findSortListByUserId", (req, s) -> {
            String viewer = who(req, s, "userId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] sys : ServerState.SYSTEM_FOLDERS) {
                list.add(folderView(sys[0], sys[1], viewer, 0));
            }
            if (st.members.containsKey(viewer)) {
                list.add(folderView(ServerState.ENTERPRISE_FOLDER, "企业合同", viewer, 0));
            }
            for (Folder f : st.folders.values()) {
                if (f.userId.equals(viewer)) {
                    list.add(folderView(f.id, f.sortName, viewer, f.createDate));
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            return d;
        });
        signed.put("sortService/sort/addSort", (req, s) -> {
            st.addFolder(who(req, s, "userId"), need(req.body, "sortName"));
            return true;
        });
        signed.put("sortService/sort/deleteSort", (req, s) -> {
            Folder f = st.folders.get(need(req.body, "sortId"));
            if (f == null || !st.accountOf(f.userId).id.equals(s.accountId)) {
                throw new Refusal("文件夹不存在");
            }
            st.folders.remove(f.id);
            return true;
        });
        signed.put("sortContractService/sortContract/v3/findSortContractListByUserIdAndSortId", (req, s) -> {
            String viewer = who(req, s, "userId");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Contract c : st.contractsIn(viewer, need(req.body, "sortId"))) {
                items.add(contractView(c, viewer));
            }
            return page(items, num(req.body, "page", 1), num(req.body, "limit", 20), "items");
        });
        signed.put("sortContractService/sortContract/deleteSortContract", (req, s) -> {
            Folder f = st.folders.get(need(req.body, "sortId"));
            if (f == null || !st.accountOf(f.userId).id.equals(s.accountId)) {
                throw new Refusal("文件夹不存在");
            }
            return f.contractIds.remove(need(req.body, "contractId"));
        });
        signed.put("sortContractService/sortContract/moveContractsToAnotherSort", (req, s) -> {
            Folder to = st.folders.get(need(req.body, "newSortId"));
            if (to == null) {
                throw new Refusal("目标文件夹不存在");
            }
            String operator = to.userId;
            if (!st.accountOf(operator).id.equals(s.accountId)) {
                throw new Refusal("无权操作");
            }
            st.move(operator, ids(req.body, "contractIds"), str(req.body, "oldSortId"), to.id);
            return true;
        });

        signed.put("newFile", (req, s) -> fileView(st.storeFile(
                (str(req.body, "name") == null ? "新建空白合同" : str(req.body, "name")) + ".docx",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", new byte[0])));
        signed.put("uploadFilePreview", (req, s) -> fileView(storePart(req)));
        signed.put("picturesGenerateContract", (req, s) -> fileView(picturesDocument(req)));
        signed.put("filePreview", (req, s) -> {
            StoredFile f = st.files.get(need(req.body, "fileId"));
            if (f == null) {
                throw new Refusal("文件不存在");
            }
            return fileView(f);
        });
        signed.put("v3/saveAsContract", (req, s) -> {
            String operator = who(req, s, "operatorId");
            String fileId = str(req.body, "fileId");
            if (fileId == null || !st.files.containsKey(fileId)) {
                throw new Refusal("文件不存在");
            }
            Contract c = st.createContract(operator, need(req.body, "name"), fileId,
                    num(req.body, "contractModel", 0));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("contractVo", contractView(c, operator));
            d.put("contract", contractView(c, operator));
            d.put("addressList", new ArrayList<>());
            return d;
        });
        signed.put("contractService/contract/v3/findContractByContractId", (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            String viewer = who(req, s, "operatorId");
            if (!c.involves(viewer)) {
                throw new Refusal("无权查看该合同");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            Map<String, Object> view = contractView(c, viewer);
            if (c.status == Status.SIGNING && c.hasSigned(viewer)) {
                view.put("nowStatus", "签署中"); // the details read a signed party's wait as 签署中 (the list: 已完成 with signStatus 签署中)
            }
            d.put("contractVo", view);
            d.put("contract", view);
            d.put("addressList", boxList(c, viewer, null).get("list")); // the signing places set on the pages
            return d;
        });
        signed.put("contractService/contract/v3/setUpSignMember", (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            st.setParties(who(req, s, "operatorId"), c, null, ids(req.body, "signatoryIds"),
                    str(req.body, "isParticipation") == null ? null : bool(req.body, "isParticipation", true));
            return true;
        });
        signed.put("contractService/contract/v3/setUpCheckerAndSigner", (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            st.setParties(who(req, s, "operatorId"), c, ids(req.body, "checkerIds"), ids(req.body, "signerIds"),
                    str(req.body, "isParticipation") == null ? null : bool(req.body, "isParticipation", true));
            c.memberCount = num(req.body, "memberCount", c.memberCount);
            return true;
        });
        signed.put("contractService/contract/v3/listCheckerListAndSigner", (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            visible(c, s);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("checkerList", partyList(c.checkers));
            d.put("signerList", partyList(c.signers));
            d.put("memberCount", c.signers.size());
            d.put("isOrder", false);
            d.put("isParticipation", c.participation);
            d.put("promoterIsSign", c.participation && c.status != Status.DRAFT);
            d.put("checkerIsSign", false);
            d.put("promoter", partyUser(c.creatorId));
            return d;
        });
        signed.put("contractService/contract/v3/initiateSigning", (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            c.memberCount = num(req.body, "memberCount", c.memberCount);
            st.initiate(who(req, s, "operatorId"), c,
                    str(req.body, "isParticipation") == null ? null : bool(req.body, "isParticipation", true));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("isSave", false);
            d.put("contractId", c.id);
            d.put("nowStatus", st.nowStatus(c, c.creatorId));
            return d;
        });
        signed.put("contractService/contract/v3/seal", (req, s) -> {
            String reason = str(req.body, "reason");
            String operator = who(req, s, "operatorId");
            String signetId = str(req.body, "signetId");
            if (signetId != null && !signetId.isEmpty() && !"null".equals(signetId)) {
                // a seal is the operator's own, or an enterprise seal the admin let him use
                Seal seal = st.seals.get(signetId);
                boolean granted = st.sealGrants.getOrDefault(operator, new java.util.HashSet<>()).contains(signetId);
                if (seal == null || !seal.ownerId.equals(operator) && !granted) {
                    throw new Refusal("无权使用该印章");
                }
            }
            st.act(operator, st.contract(need(req.body, "contractId")), bool(req.body, "isAgree", true), reason);
            return true;
        });
        signed.put("contractService/contract/recallContract", (req, s) -> {
            st.recall(who(req, s, "operatorId"), st.contract(need(req.body, "contractId")));
            return true;
        });
        signed.put("contractService/contract/deleteContractByContractId", (req, s) -> {
            st.delete(who(req, s, "userId"), st.contract(need(req.body, "contractId")));
            return true;
        });
        signed.put("contractService/contract/deleteContractDraftBox", (req, s) -> {
            // one id or several joined by commas; the draft box names a draft by its id or by its file's id
            for (String id : ids(req.body, "id")) {
                Contract c = st.contracts.get(id);
                for (Contract d : st.contracts.values()) {
                    if (c == null && id.equals(d.fileId) && d.status == Status.DRAFT) {
                        c = d;
                    }
                }
                if (c == null) {
                    throw new Refusal("合同不存在");
                }
                if (c.status != Status.DRAFT || !st.accountOf(c.creatorId).id.equals(s.accountId)) {
                    throw new Refusal("只能删除自己的草稿");
                }
                st.delete(c.creatorId, c);
            }
            return true;
        });
        signed.put("contractService/contract/listContractDraftBox", (req, s) -> {
            String viewer = who(req, s, "userId");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Contract c : st.contractsIn(viewer, "9999")) {
                Map<String, Object> m = contractView(c, viewer);
                // the draft box's rows: the file and the user's record of it
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("id", c.fileId);
                file.put("name", c.name);
                file.put("createType", c.contractModel == 1 ? 8 : 1); // a memo (8) or a document (1)
                file.put("createDate", c.createDate);
                file.put("updateDate", c.updateDate);
                m.put("wpsFile", file);
                Map<String, Object> userFile = new LinkedHashMap<>();
                userFile.put("id", c.id);
                userFile.put("fileId", c.fileId);
                userFile.put("userId", viewer);
                userFile.put("isDraftBox", true);
                userFile.put("wpsRequestUrl", fileUrl(c.fileId));
                userFile.put("createDate", c.createDate);
                userFile.put("updateDate", c.updateDate);
                m.put("wpsUserFile", userFile);
                items.add(m);
            }
            return page(items, num(req.body, "page", 1), num(req.body, "limit", 20), "list");
        });
        signed.put("contractService/contract/updateContract", (req, s) -> {
            Contract c = st.contract(need(req.body, "id"));
            if (!st.accountOf(c.creatorId).id.equals(s.accountId)) {
                throw new Refusal("只有发起人可以修改合同名称");
            }
            c.name = need(req.body, "name");
            c.updateDate = st.now();
            return true;
        });
        signed.put("contractService/contract/v3/contractMove", (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            String to = str(req.body, "userEnterpriseId") != null ? str(req.body, "userEnterpriseId") : need(req.body, "userId");
            st.handOver(s.identity, c, to);
            return true;
        });
        signed.put("contractService/contract/urgeToHandle", (req, s) -> {
            st.urge(who(req, s, "operatorId"), st.contract(need(req.body, "contractId")));
            return true;
        });
        signed.put("contractService/contract/saveAsContractCancellationStatement", (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            String operator = who(req, s, "operatorId");
            if (c.status != Status.DONE || !c.involves(operator)) {
                throw new Refusal("只有已完成的合同可以申请作废");
            }
            c.cancellationReason = need(req.body, "reason");
            // the statement is a new contract between the same parties, to be signed like any other
            List<String> lines = new ArrayList<>();
            lines.add("Cancellation statement of contract " + c.id);
            lines.add("Reason given by " + operator);
            StoredFile file = st.storeFile(c.name + "作废声明.pdf", "application/pdf", Pdf.of(lines));
            Contract statement = st.createContract(operator, "《" + c.name + "》作废声明", file.id, c.contractModel);
            statement.parentId = c.id;
            List<String> others = new ArrayList<>();
            for (String id : st.partiesOf(c)) {
                if (!id.equals(operator) && !c.isChecker(id)) {
                    others.add(id);
                }
            }
            st.setParties(operator, statement, null, others, true);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("contractVo", contractView(statement, operator));
            d.put("contract", contractView(statement, operator));
            d.put("addressList", new ArrayList<>());
            return d;
        });
        signed.put("contractService/contract/v3/findContractHistoryNote", (req, s) -> {
            String viewer = who(req, s, "userId");
            List<Map<String, Object>> list = new ArrayList<>();
            List<Contract> mine = new ArrayList<>(st.contracts.values());
            mine.sort((a, b) -> Long.compare(b.updateDate, a.updateDate));
            for (Contract c : mine) {
                if (c.involves(viewer) && !c.deletedFor.contains(viewer) && list.size() < 20) {
                    list.add(contractView(c, viewer));
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            return d;
        });
        signed.put("contractService/contract/v3/listContractRoleFlow", (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            visible(c, s);
            String viewer = who(req, s, "operatorId");
            List<Map<String, Object>> creator = new ArrayList<>();
            creator.add(flowItem("发起人", c.creatorId, "创建合同", c.createDate));
            List<Map<String, Object>> initiator = new ArrayList<>();
            if (c.status != Status.DRAFT) {
                initiator.add(flowItem("发起人", c.creatorId, "发起签署", c.startDate));
            }
            List<Map<String, Object>> checkers = new ArrayList<>();
            List<Map<String, Object>> refuse = new ArrayList<>();
            for (Party p : c.checkers) {
                checkers.add(flowItem("审核员", p.identity, "已同意".equals(p.state) ? "审核通过" : p.state, p.date));
                if ("已拒绝".equals(p.state)) {
                    refuse.add(flowItem("审核员", p.identity, "拒绝审核", p.date));
                }
            }
            List<Map<String, Object>> signers = new ArrayList<>();
            for (Party p : c.signers) {
                signers.add(flowItem("签署人", p.identity, p.state, p.date));
                if ("已拒绝".equals(p.state)) {
                    refuse.add(flowItem("签署人", p.identity, "拒绝签署", p.date));
                }
            }
            List<Map<String, Object>> finish = new ArrayList<>();
            if (c.status == Status.DONE) {
                finish.add(flowItem("发起人", c.creatorId, "签署完成", c.finishDate));
            }
            if (c.status == Status.RECALLED) {
                refuse.add(flowItem("发起人", c.creatorId, "撤回合同", c.updateDate));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("isOrder", false);
            d.put("isPromoter", c.creatorId.equals(viewer));
            d.put("operatingDate", c.updateDate);
            d.put("creatorContractRoleFlowList", creator);
            d.put("initiatorContractRoleFlowList", initiator);
            d.put("checkerContractRoleFlowList", checkers);
            d.put("signerContractRoleFlowList", signers);
            d.put("finishContractRoleFlowList", finish);
            d.put("refuseContractRoleFlowList", refuse);
            return d;
        });
        signed.put("contractCertificate/v3/findCertificatePath", (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            if (c.status != Status.DONE) {
                throw new Refusal("合同未完成，暂无存证凭证");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("url", fileUrl(certificate(c).id));
            return d;
        });
        signed.put("contractCertificate/v3/findFile", (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            if (c.status != Status.DONE) {
                throw new Refusal("合同未完成，暂无存证凭证");
            }
            return Reply.file(certificate(c));
        });
        signed.put("contractService/contract/faceAuthentication", (req, s) -> {
            Multipart.Part face = null;
            for (Multipart.Part p : req.parts.values()) {
                if (p.fileName != null && p.bytes.length > 0) {
                    face = p;
                }
            }
            if (face == null) {
                throw new Refusal("未获取到人脸照片");
            }
            st.storeFile(face.fileName, face.contentType, face.bytes);
            return true;
        });
    }

    private final Map<String, StoredFile> certificates = new HashMap<>();
    private final Map<String, StoredFile> thumbnails = new HashMap<>();

    /** A template's picture: the file itself when it is an image, else a page with its name. */
    private synchronized StoredFile thumbnail(ServerState.Template t) {
        StoredFile file = st.files.get(t.fileId);
        if (file != null && file.contentType.startsWith("image/")) {
            return file;
        }
        return thumbnails.computeIfAbsent(t.id, id -> {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 160,
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, 120, 160);
            g.setColor(java.awt.Color.DARK_GRAY);
            for (int y = 40; y < 150; y += 12) {
                g.drawLine(12, y, 108, y);
            }
            g.drawString(t.name.length() > 12 ? t.name.substring(0, 12) : t.name, 12, 24);
            g.dispose();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(img, "png", out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return st.storeFile(t.name + ".png", "image/png", out.toByteArray());
        });
    }

    /** The signing evidence of a finished contract: who signed what, when. */
    private synchronized StoredFile certificate(Contract c) {
        return certificates.computeIfAbsent(c.id, id -> {
            List<String> lines = new ArrayList<>();
            lines.add("Signing certificate");
            lines.add("Contract " + c.id);
            lines.add("Initiator " + c.creatorId + " at " + new java.util.Date(c.startDate));
            for (Party p : c.signers) {
                lines.add("Signer " + p.identity + (p.date > 0 ? " signed at " + new java.util.Date(p.date) : ""));
            }
            lines.add("Completed at " + new java.util.Date(c.finishDate));
            return st.storeFile("certificate-" + c.id + ".pdf", "application/pdf", Pdf.of(lines));
        });
    }

    private Map<String, Object> flowItem(String role, String identity, String operation, long date) {
        Account a = st.accountOf(identity);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("role", role);
        m.put("realName", st.displayName(identity));
        m.put("photo", a == null ? "" : a.photo);
        m.put("operation", operation);
        m.put("operatingDate", date);
        return m;
    }

    private List<Map<String, Object>> partyList(List<Party> parties) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Party p : parties) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userEnterpriseId", st.members.containsKey(p.identity) ? p.identity : null);
            m.put("user", partyUser(p.identity));
            m.put("id", p.identity);
            m.put("status", p.state);
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> folderView(String id, String name, String viewer, long createDate) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("userId", viewer);
        m.put("sortName", name);
        m.put("fileCount", st.contractsIn(viewer, id).size());
        m.put("createDate", createDate);
        m.put("updateDate", createDate);
        m.put("isDeleted", false);
        m.put("isDisabled", false);
        m.put("version", 0);
        return m;
    }

    private Map<String, Object> fileView(StoredFile f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fileId", f.id);
        m.put("url", fileUrl(f.id));
        m.put("fileName", f.name);
        return m;
    }

    private StoredFile storePart(SignServer.Request req) {
        Multipart.Part part = null;
        for (Multipart.Part p : req.parts.values()) {
            if (p.fileName != null) {
                part = p;
                break;
            }
        }
        if (part == null || part.bytes.length == 0) {
            throw new Refusal("请选择文件");
        }
        return st.storeFile(part.fileName, part.contentType, part.bytes);
    }

    /** One contract document of all the pictures sent, a page per picture, in the order sent. */
    private StoredFile picturesDocument(SignServer.Request req) {
        List<java.awt.image.BufferedImage> pictures = new ArrayList<>();
        try {
            for (Multipart.Part p : req.parts.values()) {
                if (p.fileName != null && p.bytes.length > 0) {
                    java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(p.bytes));
                    if (img == null) {
                        throw new Refusal("图片格式不支持");
                    }
                    pictures.add(img);
                }
            }
            if (pictures.isEmpty()) {
                throw new Refusal("请选择文件");
            }
            String name = str(req.body, "name");
            return st.storeFile((name == null || name.isEmpty() ? "新建空白合同" : name) + ".pdf", "application/pdf",
                    Pdf.ofPictures(pictures));
        } catch (java.io.IOException e) {
            throw new Refusal("图片格式不支持");
        }
    }

    // ---- contacts, seals, messages, credits, enterprises

    private void otherRoutes() {
        signed.put("linkmanService/linkman/selectLinkmanPageByUserId", (req, s) -> {
            String owner = who(req, s, "userId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : st.contacts.getOrDefault(owner, new java.util.LinkedHashSet<>())) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", id);
                m.put("linkmanUserId", id);
                m.put("linkman", partyUser(id));
                m.put("user", partyUser(id));
                list.add(m);
            }
            return page(list, num(req.body, "page", 1), num(req.body, "limit", 20), "items");
        });
        Signed addContact = (req, s) -> st.addContact(who(req, s, "userId"), need(req.body, "linkmanUserId"));
        signed.put("linkmanService/linkman/insertLinkmanByUserIdAndLinkmanUserId", addContact);
        signed.put("linkmanService/linkman/deleteLinkmanListByIds", (req, s) -> {
            boolean any = false;
            java.util.Set<String> set = st.contacts.getOrDefault(who(req, s, "userId"), new java.util.LinkedHashSet<>());
            for (String id : ids(req.body, "ids")) {
                any |= set.remove(id);
            }
            return any;
        });

        signed.put("signetService/signet/findSignetListByUserId", (req, s) -> {
            String owner = who(req, s, "operatorId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Seal seal : st.sealsOf(owner)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", seal.id);
                m.put("title", seal.name);
                m.put("content", seal.name);
                m.put("isDefault", seal.isDefault);
                m.put("shape", seal.shape);
                m.put("addressUrl", fileUrl(seal.fileId));
                m.put("enterpriseName", enterpriseName(owner));
                m.put("isHavePurview", true);
                m.put("isCheckPass", true);
                m.put("createDate", seal.createDate);
                m.put("updateDate", seal.createDate);
                m.put("fileSize", seal.fileId == null ? 0 : st.files.get(seal.fileId).bytes.length);
                list.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            d.put("currentTime", st.now());
            d.put("grorqy", st.members.containsKey(owner));
            return d;
        });
        signed.put("signetService/signet/addHandwrittenSignetStamp", (req, s) -> {
            StoredFile f = storePart(req);
            String title = str(req.body, "title");
            return st.addSeal(who(req, s, "userId"), title == null ? "手写签名" : title, f.id, 0).id;
        });
        // Recognises the seal in the photo (SealCallBackBean: result null when it is no picture,
        // result_num "0" without a seal, else its type); the app then makes the seal in AddSealActivity.
        // Its texts (horizontalText, downwardText, majorWords) would need OCR of the seal's curved
        // lettering, which no served package does here: none are answered.
        signed.put("signetService/signet/v3/pictureGenerateSignet", (req, s) -> {
            who(req, s, "operatorId");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("result", SealImage.find(storePart(req).bytes));
            return d;
        });
        signed.put("signetService/signet/updateTheDefaultBySignetIdAndUserId", (req, s) -> {
            Seal seal = ownSeal(s, need(req.body, "signetId"));
            boolean isDefault = bool(req.body, "isDefault", true);
            for (Seal o : st.sealsOf(seal.ownerId)) {
                o.isDefault = isDefault ? o == seal : o.isDefault && o != seal;
            }
            return true;
        });
        signed.put("signetService/signet/deleteSignetBySignetId", (req, s) -> {
            Seal seal = ownSeal(s, need(req.body, "signetId"));
            st.seals.remove(seal.id);
            return true;
        });
        signed.put("signetService/signet/updateSignet", (req, s) -> {
            Seal seal = ownSeal(s, need(req.body, "id"));
            seal.name = need(req.body, "title");
            return true;
        });

        signed.put("infoService/info/findContractPushInfoVoListByReceiveUid", (req, s) -> {
            String viewer = who(req, s, "receiveUid");
            List<Map<String, Object>> list = new ArrayList<>();
            int unread = 0;
            for (Info i : st.infosOf(viewer, true)) {
                Map<String, Object> m = st.contracts.containsKey(i.contractId)
                        ? contractView(st.contracts.get(i.contractId), viewer) : new LinkedHashMap<>();
                infoFields(m, i);
                list.add(m);
                unread += i.isRead ? 0 : 1;
            }
            Map<String, Object> d = page(list, num(req.body, "page", 1), num(req.body, "limit", 20), "list");
            d.put("notReadCount", unread);
            return d;
        });
        signed.put("infoService/info/findOtherPushInfoVoListByReceiveUid", (req, s) -> {
            String viewer = who(req, s, "receiveUid");
            List<Map<String, Object>> list = new ArrayList<>();
            int unread = 0;
            for (Info i : st.infosOf(viewer, false)) {
                Map<String, Object> m = new LinkedHashMap<>();
                infoFields(m, i);
                list.add(m);
                unread += i.isRead ? 0 : 1;
            }
            Map<String, Object> d = page(list, num(req.body, "page", 1), num(req.body, "limit", 20), "list");
            d.put("notReadCount", unread);
            return d;
        });
        signed.put("infoService/info/updateInfoStatusWithIsRead", (req, s) -> {
            Info i = ownInfo(s, need(req.body, "infoId"));
            i.isRead = true;
            return true;
        });
        signed.put("infoService/info/disableInfo", (req, s) -> {
            Info i = ownInfo(s, need(req.body, "infoId"));
            i.disabled = true;
            return true;
        });

        signed.put("productService/product/findAllSignCombo", (req, s) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (ServerState.Combo c : st.combos) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("title", c.name);
                m.put("comboTotal", c.count);
                m.put("price", c.price);
                m.put("saleVolume", 0);
                m.put("createDate", 0L);
                m.put("updateDate", 0L);
                list.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            d.put("discount", 0);
            d.put("endDate", 0L);
            d.put("inviteEnterpriseId", null);
            return d;
        });
        signed.put("aliPayService/aliPay/trade/page/pay", (req, s) -> {
            String buyer = who(req, s, "userId");
            String productId = need(req.body, "productId");
            Map<String, Object> d = new LinkedHashMap<>();
            if (st.products.containsKey(productId) && st.owns(buyer, st.product(productId))) {
                // a free or already bought template needs no payment
                d.put("formStr", null);
                d.put("result", true);
                return d;
            }
            ServerState.Order o = st.order(buyer, productId, "支付宝");
            long price = st.products.containsKey(productId) ? st.product(productId).price : st.combo(productId).price;
            d.put("formStr", "out_trade_no=" + o.orderNo + "&total_amount=" + price);
            d.put("orderNo", o.orderNo);
            d.put("result", false);
            return d;
        });
        signed.put("wxPayService/wxPay/appPay", (req, s) -> {
            ServerState.Order o = st.order(who(req, s, "userId"), need(req.body, "productId"), "微信");
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("orderNo", o.orderNo);
            dto.put("prepayid", "prepay-" + o.orderNo);
            dto.put("noncestr", st.nextId());
            dto.put("timestamp", String.valueOf(st.now() / 1000));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("data", dto);
            return d;
        });
        signed.put("comboService/combo/getComboSurplus", (req, s) -> {
            String orderNo = str(req.body, "orderNo");
            Account a = st.accountOf(who(req, s, "operatorId"));
            Map<String, Object> d = new LinkedHashMap<>();
            boolean paid = orderNo != null && st.settle(orderNo);
            ServerState.Order o = orderNo == null ? null : st.orders.get(orderNo);
            d.put("success", paid);
            d.put("comboSurplus", a.comboSurplus);
            d.put("productId", o == null ? null : o.productId);
            d.put("productName", o == null ? null : orderTitle(o));
            d.put("paymentType", o == null ? null : o.paymentType);
            d.put("total", o == null ? 0L : orderPrice(o));
            return d;
        });
        Signed payNotes = (req, s) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (ServerState.Order o : st.orders.values()) {
                if (st.accountOf(o.identity).id.equals(s.accountId) && o.paid) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("orderNo", o.orderNo);
                    info.put("title", orderTitle(o));
                    info.put("totalFee", orderPrice(o));
                    info.put("paymentType", o.paymentType);
                    info.put("updateDate", o.createDate);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("orderInfo", info);
                    list.add(0, m);
                }
            }
            return page(list, num(req.body, "page", 1), num(req.body, "limit", 20), "list");
        };
        signed.put("orderService/orderInfo/findPayNotesByUserId", payNotes);
        signed.put("comboService/combo/findComboBuyNote", payNotes);
        signed.put("comboService/combo/findComboUseNoteList", (req, s) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            int sum = 0;
            for (ServerState.Deduction d : st.deductions) {
                if (d.accountId.equals(s.accountId)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("contractName", d.contractName);
                    m.put("usedCombo", d.usedCombo);
                    m.put("comboSurplus", d.comboSurplus);
                    m.put("date", d.date);
                    list.add(0, m);
                    sum += d.usedCombo;
                }
            }
            Map<String, Object> d = page(list, num(req.body, "page", 1), num(req.body, "limit", 20), "list");
            d.put("sum", sum);
            return d;
        });

        signed.put("enterpriseService/enterprise/addEnterprise", (req, s) -> {
            Member m = st.addEnterprise(s.accountId, need(req.body, "name"), str(req.body, "unifiedSocialCode"),
                    str(req.body, "legalPersonName"), str(req.body, "legalPersonId"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("success", true);
            d.put("userEnterpriseId", m.userEnterpriseId);
            d.put("enterpriseId", m.enterpriseId);
            d.put("mobile", st.accounts.get(s.accountId).mobile);
            String contact = str(req.body, "legalPersonContact");
            Account legal = contact == null || contact.isEmpty() ? null : st.accountByLogin(contact);
            if (legal != null && !legal.id.equals(s.accountId)) {
                st.notify(legal.id, s.accountId, null, "企业法人确认", st.displayName(s.accountId) + "创建企业"
                        + st.enterprises.get(m.enterpriseId).name + "，登记您为企业法人，请确认", 1004).paramId = m.enterpriseId;
            }
            return d;
        });
        signed.put("enterpriseService/enterprise/legalPersonHandleEnterprise", (req, s) -> {
            boolean agree = bool(req.body, "isAgree", false);
            boolean face = false;
            for (Multipart.Part p : req.parts.values()) {
                face |= p.fileName != null && p.bytes.length > 0;
            }
            if (agree && !face) {
                throw new Refusal("未获取到人脸照片");
            }
            st.answerLegalPerson(who(req, s, "operatorId"), 1004, need(req.body, "enterpriseId"), agree);
            return true;
        });
        signed.put("enterpriseService/enterprise/updateLegalPerson", (req, s) -> {
            st.changeLegalPerson(who(req, s, "operatorId"), need(req.body, "userEnterpriseId"),
                    need(req.body, "legalPersonName"), need(req.body, "legalPersonId"));
            return true;
        });
        signed.put("enterpriseService/enterprise/newLegalPersonAgree", (req, s) -> {
            boolean face = false;
            for (Multipart.Part p : req.parts.values()) {
                face |= p.fileName != null && p.bytes.length > 0;
            }
            if (!face) {
                throw new Refusal("未获取到人脸照片");
            }
            st.answerLegalPerson(who(req, s, "operatorId"), 1007, need(req.body, "enterpriseId"), true);
            return true;
        });
        signed.put("enterpriseService/enterprise/selectEnterpriseById", (req, s) -> {
            Enterprise e = st.enterprises.get(need(req.body, "enterpriseId"));
            if (e == null) {
                throw new Refusal("企业不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("enterprise", enterpriseView(e));
            return d;
        });
        signed.put("enterpriseService/enterprise/selectUserListByEnterpriseId", (req, s) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Member m : st.membersOf(need(req.body, "enterpriseId"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("userEnterpriseId", m.userEnterpriseId);
                item.put("auth", m.auth);
                item.put("user", userView(st.accounts.get(m.userId)));
                list.add(item);
            }
            Map<String, Object> members = new LinkedHashMap<>();
            members.put("userAuthList", list);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", members);
            return d;
        });
        signed.put("userEnterpriseService/userEnterprise/exitingTheEnterprise", (req, s) -> {
            Member m = st.members.get(s.identity);
            if (m == null) {
                throw new Refusal("当前身份不是企业成员");
            }
            Enterprise e = st.enterprises.get(m.enterpriseId);
            if (e.creatorId.equals(s.accountId)) {
                throw new Refusal("企业创建者不能退出企业");
            }
            st.members.remove(m.userEnterpriseId);
            // the app goes on as the person, with the token it is given
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("token", st.toggle(s, s.accountId).token);
            return d;
        });
        signed.put("feedbackService/feedback/addFeedback", (req, s) -> {
            String content = need(req.body, "content");
            st.feedback.add(new String[]{s.identity, content, str(req.body, "imgUrl"), str(req.body, "mobile"), str(req.body, "email")});
            return true;
        });
        signed.put("contractTemplateService/contractTemplate/addContractTemplate", (req, s) -> {
            StoredFile f = storePart(req);
            ServerState.Template t = new ServerState.Template();
            t.id = st.nextId();
            t.ownerId = who(req, s, "userId");
            t.name = str(req.body, "name") == null ? f.name : str(req.body, "name");
            t.fileId = f.id;
            t.contractTypeId = str(req.body, "contractTypeId");
            t.isPublic = bool(req.body, "isPublic", false);
            t.createDate = st.now();
            st.templates.put(t.id, t);
            return true;
        });
        signed.put("contractTemplateService/contractTemplate/findContractTemplateListByUserId", (req, s) -> {
            String owner = who(req, s, "userId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (ServerState.Template t : st.templates.values()) {
                if (t.ownerId.equals(owner)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", t.id);
                    m.put("name", t.name);
                    m.put("fileId", t.fileId);
                    m.put("fileUrl", fileUrl(t.fileId));
                    m.put("tradeTypeCode", t.tradeTypeCode);
                    m.put("isPublic", t.isPublic);
                    m.put("createDate", t.createDate);
                    list.add(0, m);
                }
            }
            return page(list, num(req.body, "page", 1), num(req.body, "limit", 20), "list");
        });
        signed.put("contractTemplateService/contractTemplate/deleteContractTemplate", (req, s) -> {
            // the management screen's edit bar sends its checked templates comma-joined
            for (String id : need(req.body, "contractTemplateId").split(",")) {
                ServerState.Template t = st.templates.get(id);
                if (t == null || !st.accountOf(t.ownerId).id.equals(s.accountId)) {
                    throw new Refusal("模板不存在");
                }
            }
            for (String id : need(req.body, "contractTemplateId").split(",")) {
                st.templates.remove(id);
            }
            return true;
        });
        signed.put("contractTemplateService/contractTemplate/getThumbnail", (req, s) -> {
            ServerState.Template t = st.templates.get(need(req.body, "templateId"));
            if (t == null) {
                throw new Refusal("模板不存在");
            }
            return Reply.file(thumbnail(t));
        });
    }

    private void enterpriseRoutes() {
        signed.put("userEnterpriseService/userEnterprise/sendApplyingToJoinEnterprise", (req, s) -> {
            st.applyToJoin(need(req.body, "enterpriseId"), s.accountId);
            return true;
        });
        signed.put("userEnterpriseService/userEnterprise/processApplyingToJoinEnterprise", (req, s) -> {
            String sender = need(req.body, "senderId");
            Account a = st.accountOf(sender);
            st.answerApplication(s.accountId, need(req.body, "enterpriseId"), a == null ? sender : a.id,
                    bool(req.body, "isAgree", false));
            return true;
        });
        signed.put("userEnterpriseService/userEnterprise/inviteUserToJoinEnterprise", (req, s) -> {
            Account a = st.accountOf(need(req.body, "userId"));
            if (a == null) {
                throw new Refusal("用户不存在");
            }
            st.invite(s.accountId, need(req.body, "enterpriseId"), a.id);
            return true;
        });
        signed.put("userEnterpriseService/userEnterprise/userAgreesToJoinEnterprise", (req, s) -> {
            st.answerInvitation(s.accountId, need(req.body, "enterpriseId"), bool(req.body, "isAgree", false));
            return true;
        });
        signed.put("userEnterpriseService/userEnterprise/scanCodeJoinEnterprise", (req, s) -> {
            st.join(need(req.body, "enterpriseId"), s.accountId, "2");
            return true;
        });
        // a contact request's notice (601-603): userId is the requester (its paramId), linkmanId the receiver answering
        signed.put("userEnterpriseService/userEnterprise/agreeToApplicationRequest", (req, s) -> {
            String me = who(req, s, "linkmanId");
            String other = need(req.body, "userId");
            st.addContact(me, other);
            st.addContact(other, me);
            st.answerContactRequest(me, other, true);
            return true;
        });
        signed.put("userEnterpriseService/userEnterprise/notAgreeToApplicationRequest", (req, s) -> {
            st.answerContactRequest(who(req, s, "linkmanId"), need(req.body, "userId"), false);
            return true;
        });
        signed.put("contractService/contract/processContractInvitation", (req, s) -> {
            String operator = who(req, s, "operatorId");
            Contract c = st.contract(need(req.body, "contractId"));
            if (bool(req.body, "isAgree", false)) {
                st.joinAsSigner(operator, c);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("contractVo", contractView(c, operator));
            d.put("contract", contractView(c, operator));
            d.put("addressList", new ArrayList<>());
            return d;
        });
        signed.put("contractService/contract/checkCa", (req, s) -> {
            Account a = st.accountOf(who(req, s, "operatorId"));
            boolean certified = a.realName != null && !a.realName.isEmpty();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("isAvailable", certified);
            d.put("gr", certified ? "CA-" + a.id : null);
            d.put("dz", null);
            d.put("sz", null);
            return d;
        });
        signed.put("contractService/contract/findContractMemo", (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            Map<String, Object> memo = new LinkedHashMap<>();
            memo.put("id", c.id);
            memo.put("name", c.name);
            memo.put("type", c.contractModel);
            memo.put("minCount", 1);
            memo.put("maxCount", 20);
            memo.put("memberCount", memberCount(c));
            memo.put("participation", c.participation ? 1 : 0);
            memo.put("beforeSeal", 0);
            memo.put("officialSeal", 0);
            memo.put("display", 0);
            memo.put("filePath", fileUrl(c.fileId));
            memo.put("previewFilePath", fileUrl(c.fileId));
            memo.put("createDate", c.createDate);
            memo.put("updateDate", c.updateDate);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("contractMemo", memo);
            return d;
        });
        signed.put("v3/reissueInitiateSigning", (req, s) -> {
            Contract old = st.contract(need(req.body, "contractId"));
            String operator = st.accountOf(old.creatorId).id.equals(s.accountId) ? old.creatorId : s.identity;
            if (!old.creatorId.equals(operator)) {
                throw new Refusal("只有发起人可以重新发起");
            }
            if (old.status != Status.REJECTED && old.status != Status.RECALLED) {
                throw new Refusal("只有已拒绝或已撤回的合同可以重新发起");
            }
            Contract c = st.createContract(operator, old.name, old.fileId, old.contractModel);
            List<String> signers = new ArrayList<>();
            for (Party p : old.signers) {
                if (!p.identity.equals(operator)) {
                    signers.add(p.identity);
                }
            }
            List<String> checkers = new ArrayList<>();
            for (Party p : old.checkers) {
                checkers.add(p.identity);
            }
            st.setParties(operator, c, checkers, signers, old.participation);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("contractVo", contractView(c, operator));
            d.put("contract", contractView(c, operator));
            d.put("addressList", new ArrayList<>());
            return d;
        });
    }

    private void signBoxRoutes() {
        signed.put("contractService/contract/v3/setUpContractSignetAddress", (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            List<ServerState.SignBox> boxes = new ArrayList<>();
            JsonElement info = req.body.get("addressInfo");
            if (info != null && info.isJsonPrimitive()) {
                info = com.google.gson.JsonParser.parseString(info.getAsString());
            }
            if (info != null && info.isJsonArray()) {
                for (JsonElement e : info.getAsJsonArray()) {
                    // one object per party group: its boxes' fields joined by commas, in box order
                    JsonObject o = e.getAsJsonObject();
                    String[] users = String.valueOf(str(o, "userId")).split(",");
                    for (int i = 0; i < users.length; i++) {
                        ServerState.SignBox b = new ServerState.SignBox();
                        b.userId = "null".equals(users[i]) ? null : users[i];
                        b.isPromoter = bool(o, "isPromoter", false);
                        b.isWriteDate = "true".equals(part(o, "isWriteDate", i));
                        b.page = partInt(o, "page", i);
                        b.leftTopX = partInt(o, "leftTopX", i);
                        b.leftTopY = partInt(o, "leftTopY", i);
                        b.rightBottomX = partInt(o, "rightBottomX", i);
                        b.rightBottomY = partInt(o, "rightBottomY", i);
                        String signet = part(o, "presetSignetId", i);
                        b.presetSignetId = signet.isEmpty() || "null".equals(signet) ? null : signet;
                        boxes.add(b);
                    }
                }
            }
            st.setBoxes(who(req, s, "operatorId"), c, boxes);
            return true;
        });
        signed.put("contractService/contract/v3/listContractSignetAddress", (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            String viewer = who(req, s, "operatorId");
            return boxList(c, viewer, null);
        });
        signed.put("contractService/contract/findContractSignetAddressCreatorListByContractId",
                (req, s) -> boxList(st.contract(need(req.body, "contractId")), s.identity, true));
        signed.put("contractService/contract/findContractSignetAddressSignerListByContractId",
                (req, s) -> boxList(st.contract(need(req.body, "contractId")), s.identity, false));
    }

    /** The i-th of a comma-joined number; "null" (a cross-page seal's page and x) reads as 0. */
    private static int partInt(JsonObject o, String key, int i) {
        String v = part(o, key, i);
        return v.isEmpty() || "null".equals(v) ? 0 : Integer.parseInt(v);
    }

    /** The i-th of a comma-joined field ("" when it has fewer parts). */
    private static String part(JsonObject o, String key, int i) {
        String[] parts = String.valueOf(str(o, key)).split(",");
        return i < parts.length ? parts[i].trim() : "";
    }

    private Map<String, Object> boxList(Contract c, String viewer, Boolean promoter) {
        if (!c.involves(viewer)) {
            throw new Refusal("无权查看该合同");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (ServerState.SignBox b : c.boxes) {
            if (promoter != null && b.isPromoter != promoter) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", b.id);
            m.put("contractId", c.id);
            m.put("page", b.page);
            m.put("leftTopX", b.leftTopX);
            m.put("leftTopY", b.leftTopY);
            m.put("rightBottomX", b.rightBottomX);
            m.put("rightBottomY", b.rightBottomY);
            m.put("leftBottomX", b.leftTopX);
            m.put("leftBottomY", b.rightBottomY);
            m.put("rightTopX", b.rightBottomX);
            m.put("rightTopY", b.leftTopY);
            m.put("isPromoter", b.isPromoter);
            m.put("isWriteDate", b.isWriteDate);
            m.put("userEnterpriseId", st.members.containsKey(b.userId) ? b.userId : null);
            m.put("user", partyUser(b.userId));
            list.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", list);
        d.put("isPromoter", c.creatorId.equals(viewer));
        d.put("isParticipation", c.participation);
        Party me = c.pendingSigner(viewer);
        d.put("isSeal", me == null && !c.creatorId.equals(viewer));
        return d;
    }

    private final Map<String, String[]> scans = new HashMap<>();
    private final Map<String, Long> pcLogins = new HashMap<>();

    private void moreRoutes() {
        // QR codes: a screen asks for a scan id, stores what its code carries, another device scans it
        signed.put("logService/log/getScanId", (req, s) -> {
            String id = st.nextId();
            scans.put(id, new String[]{null, String.valueOf(Long.MAX_VALUE), s.identity, null});
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("scanId", id);
            return d;
        });
        signed.put("scanService/scan/addQrCodeInfo", (req, s) -> {
            // without a scan id (a QR card: ScanIt, AddMember) the server keeps the content under a new
            // id and answers the code to show, which refers to it (type -1: look the content up)
            boolean fresh = str(req.body, "scanId") == null;
            String id = fresh ? st.nextId() : need(req.body, "scanId");
            long ttl = num(req.body, "expireTime", 300);
            scans.put(id, new String[]{need(req.body, "QRCodeInfo"), String.valueOf(st.now() + ttl * 1000L), s.identity, null});
            if (fresh) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("scanId", id);
                d.put("type", -1);
                return d;
            }
            return true;
        });
        signed.put("scanService/scan/findQrCodeInfo", (req, s) -> {
            String[] scan = scans.get(need(req.body, "scanId"));
            if (scan == null || scan[0] == null) {
                throw new Refusal("二维码无效");
            }
            if (st.now() > Long.parseLong(scan[1])) {
                throw new Refusal("二维码已过期");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("qrCodeInfo", scan[0]);
            d.put("scanId", need(req.body, "scanId"));
            return d;
        });
        signed.put("logService/log/scannedCode", (req, s) -> {
            String[] scan = scans.get(need(req.body, "scanId"));
            if (scan == null) {
                throw new Refusal("二维码无效");
            }
            scan[3] = s.identity;
            return true;
        });
        signed.put("logService/log/scanCodeLogin", (req, s) -> {
            String[] scan = scans.get(need(req.body, "scanId"));
            if (scan == null || scan[3] == null || !scan[3].equals(s.identity)) {
                throw new Refusal("请先扫描电脑端二维码");
            }
            pcLogins.put(st.accountOf(s.identity).id, st.now());
            scans.remove(need(req.body, "scanId"));
            return true;
        });
        signed.put("logService/log/pcOnlineStatus", (req, s) -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("result", pcLogins.containsKey(s.accountId));
            return d;
        });
        signed.put("logService/log/offlinePC", (req, s) -> pcLogins.remove(s.accountId) != null);

        // templates saved from a document
        Signed saveTemplate = (req, s) -> {
            String fileId = need(req.body, "fileId");
            if (!st.files.containsKey(fileId) && st.contracts.containsKey(fileId)) {
                fileId = st.contracts.get(fileId).fileId; // the contract-created page sends its contract's id
            }
            if (!st.files.containsKey(fileId)) {
                throw new Refusal("文件不存在");
            }
            ServerState.Template t = new ServerState.Template();
            t.id = st.nextId();
            t.ownerId = str(req.body, "userId") != null ? who(req, s, "userId") : who(req, s, "operatorId");
            t.name = need(req.body, "name");
            t.fileId = fileId;
            t.isPublic = bool(req.body, "isPublic", false);
            t.contractTypeId = str(req.body, "contractTypeId");
            t.createDate = st.now();
            st.templates.put(t.id, t);
            return true;
        };
        signed.put("saveAsTemplate", saveTemplate);
        signed.put("addContractTemplate", saveTemplate);

        // enterprise seals, members and their permissions
        signed.put("signetService/signet/bindUserAndSignet", (req, s) -> {
            // AddSealViewModel sends the enterprise's id: the seal goes to the caller's membership
            Member member = membershipIn(str(req.body, "userId"), s);
            String owner = member != null ? member.userEnterpriseId : who(req, s, "userId");
            String title = need(req.body, "title");
            StoredFile png = st.storeFile(title + ".png", "image/png", SealImage.draw(title,
                    str(req.body, "horizonText"), str(req.body, "downText"), str(req.body, "color"), str(req.body, "shape")));
            st.addSeal(owner, title, png.id, 1, str(req.body, "shape"));
            return true;
        });
        signed.put("signetService/signet/listSignetByEnterpriseId", (req, s) -> {
            String enterpriseId = need(req.body, "enterpriseId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Member m : st.membersOf(enterpriseId)) {
                for (Seal seal : st.sealsOf(m.userEnterpriseId)) {
                    Map<String, Object> v = new LinkedHashMap<>();
                    v.put("id", seal.id);
                    v.put("title", seal.name);
                    v.put("addressUrl", fileUrl(seal.fileId));
                    v.put("isDefault", seal.isDefault);
                    list.add(v);
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            return d;
        });
        signed.put("userEnterpriseService/userEnterprise/findCheckerListByEnterpriseId",
                (req, s) -> membersWith(need(req.body, "enterpriseId"), '1'));
        signed.put("userEnterpriseService/userEnterprise/findSignerListByEnterpriseId",
                (req, s) -> membersWith(need(req.body, "enterpriseId"), '0'));
        signed.put("userEnterpriseService/userEnterprise/findCustodianListByEnterpriseId",
                (req, s) -> membersWith(need(req.body, "enterpriseId"), '4'));
        signed.put("userEnterpriseService/userEnterprise/findAuth", (req, s) -> {
            Member m = st.members.get(need(req.body, "userEnterpriseId"));
            if (m == null) {
                throw new Refusal("成员不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("auth", m.auth);
            return d;
        });
        signed.put("userEnterpriseService/userEnterprise/setUpAuthFroUserEnterpriseId", (req, s) -> {
            Member m = st.members.get(need(req.body, "userEnterpriseId"));
            if (m == null) {
                throw new Refusal("成员不存在");
            }
            if (!st.admin(m.enterpriseId).userId.equals(s.accountId)) {
                throw new Refusal("只有企业管理员可以设置权限");
            }
            String auth = need(req.body, "auth").replaceAll("[^0-9]", "");
            Member operator = st.members.get(who(req, s, "operatorId"));
            Map<String, Object> op = new LinkedHashMap<>();
            op.put("userEnterpriseId", operator == null ? null : operator.userEnterpriseId);
            op.put("user", userView(st.accounts.get(s.accountId)));
            op.put("enterprise", enterpriseView(st.enterprises.get(m.enterpriseId)));
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", st.nextId());
            record.put("userEnterpriseId", m.userEnterpriseId);
            record.put("operatorId", op.get("userEnterpriseId"));
            record.put("operator", op);
            record.put("oldAuth", m.auth);
            record.put("auth", auth);
            record.put("oldSignetPurviewList", sealItems(st.sealGrants.getOrDefault(m.userEnterpriseId, new java.util.LinkedHashSet<>())));
            record.put("signetPurviewList", sealItems(ids(req.body, "signetIds")));
            record.put("deviceInfo", str(req.body, "deviceInfo"));
            record.put("ip", str(req.body, "IP"));
            record.put("coordinate", str(req.body, "coordinate"));
            record.put("faceInfo", "");
            record.put("createDate", st.now());
            record.put("updateDate", st.now());
            st.authCertificates.computeIfAbsent(m.userEnterpriseId, k -> new ArrayList<>()).add(0, record);
            m.auth = auth;
            return true;
        });
        signed.put("userEnterpriseService/userEnterprise/deleteUserEnterprise", (req, s) -> {
            Member m = st.members.get(need(req.body, "userEnterpriseId"));
            if (m == null) {
                throw new Refusal("成员不存在");
            }
            if (!st.admin(m.enterpriseId).userId.equals(s.accountId) || m.userId.equals(s.accountId)) {
                throw new Refusal("只有企业管理员可以移除其他成员");
            }
            st.members.remove(m.userEnterpriseId);
            return true;
        });

        // inviting someone to sign by SMS or mail: the link leads back to the contract
        signed.put("infoInviteService/findUrl", (req, s) -> {
            if (enterpriseInvite(str(req.body, "infoTypeId"))) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("url", base.get() + "invite/enterprise/" + inviter(s).enterpriseId);
                return d;
            }
            Contract c = st.contract(need(req.body, "contractId"));
            if (!c.involves(who(req, s, "operatorId"))) {
                throw new Refusal("无权邀请");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("url", base.get() + "invite/" + c.id);
            return d;
        });
        signed.put("infoInviteService/invite", (req, s) -> {
            if (enterpriseInvite(str(req.body, "infoTypeId"))) {
                // an enterprise invitation (from adding members) has no contract
                Member m = inviter(s);
                String to = need(req.body, "mobile");
                Account a = st.accountByLogin(to);
                if (a != null && "601".equals(str(req.body, "infoTypeId"))) {
                    // the member search's invitation reaches the account as a contact request (601): agreeing answers its sender
                    st.notify(a.id, s.accountId, null, "联系人申请", st.displayName(s.accountId) + "请求添加您为联系人", 601).paramId = s.accountId;
                } else if (a != null) {
                    st.invite(s.accountId, m.enterpriseId, a.id);
                }
                st.invitations.add(new String[]{m.enterpriseId, to});
                return true;
            }
            Contract c = st.contract(need(req.body, "contractId"));
            String operator = who(req, s, "operatorId");
            if (!c.creatorId.equals(operator)) {
                throw new Refusal("只有发起人可以邀请签署");
            }
            String to = str(req.body, "mobile") != null && !str(req.body, "mobile").isEmpty()
                    ? str(req.body, "mobile") : need(req.body, "mail");
            Account a = st.accountByLogin(to);
            if (a != null) {
                // a notice (the app reads 501 on the notices page), about the contract
                Info i = st.notify(a.id, operator, null, "合同签署邀请", st.displayName(operator) + "邀请您签署合同《" + c.name + "》", 501);
                i.paramId = c.id;
            }
            st.invitations.add(new String[]{c.id, to});
            return true;
        });
        open.put("logService/log/loginone", req -> {
            // The carrier's number check needs the carrier's gateway, which this machine has not.
            throw new Refusal("本机号码认证失败，请使用验证码登录");
        });
    }

    private void catalogueRoutes() {
        Signed firstLevel = (req, s) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[][] t : ServerState.TRADE_TYPES) {
                list.add(code(t[0][0], t[0][1]));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            return d;
        };
        signed.put("tradeService/tradeType/findOneLevelTradeTypeList", firstLevel);
        signed.put("tradeService/tradeType/findTradeTypeListByFirstLevel", (req, s) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[][] t : ServerState.TRADE_TYPES) {
                List<Map<String, Object>> sons = new ArrayList<>();
                for (int i = 1; i < t.length; i++) {
                    sons.add(code(t[i][0], t[i][1]));
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("tradeType", code(t[0][0], t[0][1]));
                m.put("sonTradeTypeList", sons);
                list.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            return d;
        });
        signed.put("tradeService/tradeType/findTradeTypeListByCode", (req, s) -> {
            String code = need(req.body, "code");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[][] t : ServerState.TRADE_TYPES) {
                if (t[0][0].equals(code)) {
                    for (int i = 1; i < t.length; i++) {
                        list.add(code(t[i][0], t[i][1]));
                    }
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            return d;
        });
        signed.put("tradeService/tradeType/findTradeTypeByTradeTypeCode", (req, s) -> {
            String code = need(req.body, "tradeTypeCode");
            for (String[][] t : ServerState.TRADE_TYPES) {
                for (String[] c : t) {
                    if (c[0].equals(code)) {
                        Map<String, Object> d = new LinkedHashMap<>();
                        d.put("tradeType", code(c[0], c[1]));
                        return d;
                    }
                }
            }
            throw new Refusal("行业不存在");
        });
        signed.put("contractTypeService/contractType/findAllContractType", (req, s) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] t : ServerState.CONTRACT_TYPES) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t[0]);
                m.put("type", t[1]);
                // the names the picker's Industry2Bean reads
                m.put("code", t[0]);
                m.put("name", t[1]);
                list.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            return d;
        });
        Signed products = (req, s) -> {
            String trade = str(req.body, "tradeTypeCode");
            String name = str(req.body, "name");
            List<Map<String, Object>> list = new ArrayList<>();
            if ("-2".equals(trade) || "-3".equals(trade)) {
                // the template management screen: -2 the operator's own templates, -3 its public ones
                String owner = who(req, s, "operatorId");
                boolean wantPublic = "-3".equals(trade);
                for (ServerState.Template t : st.templates.values()) {
                    if (t.ownerId.equals(owner) && t.isPublic == wantPublic) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("id", t.id);
                        m.put("name", t.name);
                        m.put("title", t.name);
                        m.put("productPathId", t.fileId);
                        m.put("downloadUrl", fileUrl(t.fileId));
                        m.put("tradeTypeCode", t.tradeTypeCode);
                        m.put("isPublic", t.isPublic);
                        m.put("createDate", t.createDate);
                        list.add(0, m);
                    }
                }
                return page(list, num(req.body, "page", 1), num(req.body, "limit", 20), "list");
            }
            for (ServerState.Product p : st.products.values()) {
                boolean tradeOk = trade == null || trade.isEmpty() || "0".equals(trade) || p.tradeTypeCode.startsWith(trade);
                boolean nameOk = name == null || name.isEmpty() || p.title.contains(name);
                if (tradeOk && nameOk) {
                    list.add(productView(p, s.identity));
                }
            }
            return page(list, num(req.body, "page", 1), num(req.body, "limit", 20), "list");
        };
        signed.put("productService/product/findAllProductContractTemplate", products);
        signed.put("productService/product/listProductTemplateFuzzySearch", products);
        signed.put("productService/product/findProductContractTemplate", (req, s) -> {
            ServerState.Product p = st.product(need(req.body, "productContractTemplateId"));
            String viewer = who(req, s, "operatorId");
            boolean owns = st.owns(viewer, p);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", p.id);
            r.put("contractTemplateId", p.id);
            r.put("contractTemplateName", p.title);
            r.put("tradeTypeCode", p.tradeTypeCode);
            r.put("tradeTypeName", tradeName(p.tradeTypeCode));
            r.put("contractTypeId", p.contractTypeId);
            r.put("haveThis", owns);
            r.put("isHaveThis", owns);
            r.put("fileId", owns ? p.fileId : null);
            r.put("previewPictureUrl", fileUrl(p.fileId));
            r.put("fileSize", st.files.get(p.fileId).bytes.length);
            r.put("createDate", p.createDate);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("result", r);
            return d;
        });
        signed.put("logService/log/findTutorialVideoList", (req, s) -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("uri", base.get());
            d.put("list", new ArrayList<>(st.tutorials));
            return d;
        });
    }

    private Map<String, Object> productView(ServerState.Product p, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("title", p.title);
        m.put("price", p.price);
        m.put("productType", 0);
        m.put("productPathId", p.fileId);
        m.put("saleVolume", p.owners.size());
        m.put("tradeTypeCode", p.tradeTypeCode);
        m.put("isHaveThis", st.owns(viewer, p));
        m.put("createDate", p.createDate);
        m.put("isDeleted", false);
        m.put("isDisabled", false);
        // the template a tap on the row opens (TemplateMallItemViewModel.clickCommand)
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("id", p.id);
        vo.put("contractTemplateId", p.id);
        vo.put("contractTemplateName", p.title);
        vo.put("tradeTypeCode", p.tradeTypeCode);
        vo.put("tradeTypeName", tradeName(p.tradeTypeCode));
        vo.put("haveThis", st.owns(viewer, p));
        vo.put("previewPictureUrl", fileUrl(p.fileId));
        m.put("productContractTemplateVo", vo);
        return m;
    }

    private String orderTitle(ServerState.Order o) {
        return st.products.containsKey(o.productId) ? st.product(o.productId).title : st.combo(o.productId).name;
    }

    private long orderPrice(ServerState.Order o) {
        return st.products.containsKey(o.productId) ? st.product(o.productId).price : st.combo(o.productId).price;
    }

    private static Map<String, Object> code(String code, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("name", name);
        return m;
    }

    private static String tradeName(String code) {
        for (String[][] t : ServerState.TRADE_TYPES) {
            for (String[] c : t) {
                if (c[0].equals(code)) {
                    return c[1];
                }
            }
        }
        return "";
    }

    private void documentRoutes() {
        signed.put("contractRemindService/add", (req, s) -> {
            long date;
            try {
                date = Long.parseLong(need(req.body, "remindDate"));
            } catch (NumberFormatException e) {
                throw new Refusal("提醒时间格式不正确");
            }
            st.remind(who(req, s, "userId"), st.contract(need(req.body, "contractId")), str(req.body, "remindName"),
                    str(req.body, "remindContent"), str(req.body, "remindWay"), date);
            return true;
        });
        signed.put("contractRemindService/secondList", (req, s) -> {
            ServerState.Reminder r = st.reminderOf(who(req, s, "userId"), need(req.body, "contractId"));
            if (r == null) {
                throw new Refusal("未找到相关的合同提醒信息"); // the app reads this as "no reminder yet"
            }
            Map<String, Object> d = new LinkedHashMap<>();
            if (r != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", r.id);
                m.put("remindName", r.name);
                m.put("contractId", r.contractId);
                m.put("userId", r.userId);
                m.put("remindDate", r.date);
                m.put("remindWay", r.way);
                m.put("remindContent", r.content);
                d.put("contractRemind", m);
            }
            return d;
        });
        signed.put("contractService/contract/processContractRemark", (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            if (!c.involves(s.identity) && !st.accountOf(c.creatorId).id.equals(s.accountId)) {
                throw new Refusal("无权备注该合同");
            }
            c.remark = str(req.body, "remarkContent") == null ? "" : str(req.body, "remarkContent");
            return true;
        });
        signed.put("findUploadFileNotSaveUrl", (req, s) -> {
            StoredFile f = st.files.get(need(req.body, "fileId"));
            if (f == null) {
                throw new Refusal("文件不存在");
            }
            return fileView(f);
        });
        signed.put("productPreview", (req, s) -> {
            ServerState.Product p = st.product(need(req.body, "productTemplateId"));
            if (!st.owns(who(req, s, "userId"), p)) {
                throw new Refusal("请先购买该模板");
            }
            StoredFile f = st.files.get(p.fileId);
            return fileView(st.storeFile(p.title + ".pdf", f.contentType, f.bytes));
        });
        signed.put("contractService/contract/findContractFileByContractId", (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            if (!c.involves(s.identity)) {
                throw new Refusal("无权查看该合同");
            }
            Map<String, Object> d = fileView(st.files.get(c.fileId));
            d.put("contractId", c.id);
            d.put("name", c.name);
            return d;
        });
        signed.put("enterpriseService/enterprise/selectEnterpriseByUnifiedSocialCode", (req, s) -> {
            String code = need(req.body, "unifiedSocialCode");
            for (Enterprise e : st.enterprises.values()) {
                if (code.equals(e.unifiedSocialCode)) {
                    return true;
                }
            }
            return false;
        });
        Signed rename = (req, s) -> {
            Member m = st.members.get(s.identity);
            if (m == null || !st.admin(m.enterpriseId).userId.equals(s.accountId)) {
                throw new Refusal("只有企业管理员可以修改企业信息");
            }
            Enterprise e = st.enterprises.get(m.enterpriseId);
            if (str(req.body, "name") != null && !str(req.body, "name").isEmpty()) {
                e.name = str(req.body, "name");
            }
            if (str(req.body, "tradeTypeCode") != null) {
                e.tradeTypeCode = str(req.body, "tradeTypeCode");
            }
            return true;
        };
        signed.put("enterpriseService/enterprise/updateName", rename);
        signed.put("enterpriseService/enterprise/updateEnterprise", rename);
        signed.put("enterpriseService/enterprise/updateEnterpriseTradeTypeByEnterpriseId", rename);
    }

    private void homeFunctionRoutes() {
        signed.put("accountHomePage/function/findHomePageFunctionList", (req, s) -> {
            String viewer = who(req, s, "operatorId");
            List<String> order = st.functionOrder.get(viewer);
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> removed = new ArrayList<>();
            List<ServerState.HomeFunction> all = new ArrayList<>(st.functions);
            if (order != null) {
                all.sort((a, b) -> Integer.compare(rank(order, a.id), rank(order, b.id)));
            }
            int n = 0;
            for (ServerState.HomeFunction f : all) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", f.id);
                m.put("functionName", f.name);
                m.put("functionTypeName", f.typeName);
                m.put("contractModel", f.contractModel);
                m.put("functionOrder", n++);
                m.put("iconUrl", "");
                m.put("requestUrl", "");
                m.put("display", f.display);
                boolean shown = order == null || order.contains(f.id);
                m.put("isTopHave", shown);
                (shown ? list : removed).add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            d.put("removeList", removed);
            return d;
        });
        signed.put("accountHomePage/function/updateFunctionOrder", (req, s) -> {
            List<String> ids = ids(req.body, "orderFunctionIds");
            for (String id : ids) {
                boolean known = false;
                for (ServerState.HomeFunction f : st.functions) {
                    known |= f.id.equals(id);
                }
                if (!known) {
                    throw new Refusal("功能不存在");
                }
            }
            st.functionOrder.put(who(req, s, "operatorId"), ids);
            return true;
        });
        signed.put("accountHomePage/function/findContractMemoList", (req, s) -> {
            String functionId = need(req.body, "homePageFunctionId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (ServerState.HomeFunction f : st.functions) {
                if (f.id.equals(functionId) || "0".equals(functionId)) { // "0": the 更多 entry lists every memo
                    for (ServerState.Memo memo : f.memos) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("id", memo.id);
                        m.put("name", memo.name);
                        m.put("typeId", f.id);
                        m.put("filePath", fileUrl(memo.fileId));
                        m.put("previewFilePath", fileUrl(memo.fileId));
                        m.put("thumbnailFilePath", "");
                        m.put("fileSize", st.files.get(memo.fileId).bytes.length);
                        m.put("display", 0);
                        m.put("weight", 0);
                        m.put("createDate", memo.createDate);
                        m.put("updateDate", memo.createDate);
                        list.add(m);
                    }
                }
            }
            return page(list, num(req.body, "page", 1), num(req.body, "limit", 20), "list");
        });
        signed.put("memoPreview", (req, s) -> {
            ServerState.Memo memo = st.memo(need(req.body, "contractMemoId"));
            StoredFile f = st.files.get(memo.fileId);
            return fileView(st.storeFile(memo.name + ".pdf", f.contentType, f.bytes));
        });
    }

    /** The kinds of notice a user can switch off (the notification settings screen). */
    static final String[] ADVICE = {"合同消息", "企业消息", "系统消息", "套餐消息", "邮件通知", "短信通知"};

    private void adviceRoutes() {
        signed.put("userAdviceService/userAdvice/findUserAdviceListByUserId", (req, s) -> {
            String owner = who(req, s, "userId");
            java.util.Set<String> off = st.adviceOff.getOrDefault(owner, new java.util.HashSet<>());
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < ADVICE.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", owner + "-" + i);
                m.put("name", ADVICE[i]);
                m.put("isOpen", !off.contains(owner + "-" + i));
                m.put("createDate", 0L);
                m.put("isDeleted", false);
                m.put("isDisabled", false);
                list.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            return d;
        });
        signed.put("userAdviceService/userAdvice/updateUserAdvice", (req, s) -> {
            String id = need(req.body, "id");
            int dash = id.lastIndexOf('-');
            String owner = dash < 0 ? "" : id.substring(0, dash);
            Account a = st.accountOf(owner);
            if (a == null || !a.id.equals(s.accountId)) {
                throw new Refusal("设置不存在");
            }
            java.util.Set<String> off = st.adviceOff.computeIfAbsent(owner, k -> new java.util.HashSet<>());
            if (bool(req.body, "isOpen", true)) {
                off.remove(id);
            } else {
                off.add(id);
            }
            return true;
        });
    }

    /** The ID number as the app keeps it: encoded by CryptoUtil. */
    static String encrypt(String plain) {
        if (plain == null || plain.isEmpty()) {
            return plain;
        }
        try {
            return unnamed.CryptoUtil.Encrypt(plain);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private List<Account> realNameAccounts(JsonObject body) {
        String name = need(body, "realName");
        String idNo = unnamed.CryptoUtil.Decrypt(need(body, "idNo"));
        if (idNo == null) {
            throw new Refusal("证件号码无效");
        }
        List<Account> out = new ArrayList<>();
        for (Account a : st.accounts.values()) {
            if (!a.deleted && name.equals(a.realName) && idNo.equalsIgnoreCase(String.valueOf(a.idNumber))) {
                out.add(a);
            }
        }
        return out;
    }

    /** Each invited identity's inviting account (distribution invites). */
    final Map<String, String> invitedBy = new HashMap<>();

    private void realNameRoutes() {
        open.put("userService/user/listRealNameAccount", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Account a : realNameAccounts(req.body)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a.id);
                m.put("nickname", a.nickname);
                m.put("mobile", a.mobile);
                m.put("email", a.email);
                m.put("photo", a.photo);
                m.put("prohibitStatus", 0);
                m.put("createDate", a.createDate);
                list.add(m);
            }
            if (list.isEmpty()) {
                throw new Refusal("未找到该实名信息下的账号");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            return d;
        });
        open.put("logService/log/realNameInfoLogin", req -> {
            String operatorId = need(req.body, "operatorId");
            Account target = null;
            for (Account a : realNameAccounts(req.body)) {
                if (a.id.equals(operatorId)) {
                    target = a;
                }
            }
            if (target == null) {
                throw new Refusal("实名信息与账号不符");
            }
            String face = str(req.body, "faceInfoUrl");
            if (face == null || face.isEmpty() || "null".equals(face)) {
                throw new Refusal("请先完成人脸识别");
            }
            Session s = st.newSession(target.id, target.id);
            s.existing = true;
            s.deviceId = str(req.body, "deviceId");
            s.loginModelType = str(req.body, "loginModelType");
            return userData(s);
        });
        signed.put("userService/user/getUserById", (req, s) -> {
            Account a = st.accountOf(need(req.body, "id"));
            if (a == null) {
                throw new Refusal("用户不存在");
            }
            return userView(a);
        });
        signed.put("distributionService/distribution/invite", (req, s) -> {
            // a distribution code names the inviting account; the scanner becomes its invitee
            Account inviter = st.accountOf(need(req.body, "distributionUserId"));
            if (inviter == null || inviter.id.equals(s.accountId)) {
                throw new Refusal("邀请码无效");
            }
            invitedBy.put(s.identity, inviter.id);
            return true;
        });
        signed.put("signetService/signet/findSignetFileBySignetId", (req, s) -> {
            Seal seal = st.seals.get(need(req.body, "signetId"));
            if (seal == null) {
                throw new Refusal("印章不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("url", fileUrl(seal.fileId));
            return d;
        });
        signed.put("enterpriseService/enterprise/cancellation", (req, s) -> {
            Member m = st.members.get(s.identity);
            if (m == null || !st.admin(m.enterpriseId).userId.equals(s.accountId)) {
                throw new Refusal("只有企业管理员可以注销企业");
            }
            String enterpriseId = m.enterpriseId;
            for (Member other : st.membersOf(enterpriseId)) {
                st.members.remove(other.userEnterpriseId);
                for (Session o : st.sessions.values()) {
                    if (o.identity.equals(other.userEnterpriseId)) {
                        o.identity = o.accountId;
                    }
                }
            }
            st.enterprises.remove(enterpriseId);
            return true;
        });
    }

    /** A contract's details are for the identities taking part in it (any identity of their account). */
    private void visible(Contract c, Session s) {
        for (String id : st.partiesOf(c)) {
            Account a = st.accountOf(id);
            if (a != null && a.id.equals(s.accountId)) {
                return;
            }
        }
        throw new Refusal("无权查看该合同");
    }

    private ServerState.Template ownTemplate(Session s, String id) {
        ServerState.Template t = id == null ? null : st.templates.get(id);
        if (t == null || !st.accountOf(t.ownerId).id.equals(s.accountId)) {
            throw new Refusal("模板不存在");
        }
        return t;
    }

    private void templateRoutes() {
        signed.put("contractTemplateService/contractTemplate/updateContractTemplate", (req, s) -> {
            ServerState.Template t = ownTemplate(s, str(req.body, "contractTemplateId") != null
                    ? str(req.body, "contractTemplateId") : need(req.body, "id"));
            if (str(req.body, "name") != null && !str(req.body, "name").isEmpty()) {
                t.name = str(req.body, "name");
            }
            if (str(req.body, "tradeTypeCode") != null) {
                t.tradeTypeCode = str(req.body, "tradeTypeCode");
            }
            if (str(req.body, "contractTypeId") != null) {
                t.contractTypeId = str(req.body, "contractTypeId");
            }
            if (str(req.body, "isPublic") != null) {
                t.isPublic = bool(req.body, "isPublic", false);
            }
            return true;
        });
        signed.put("contractTemplateService/contractTemplate/updateContractTemplateFile", (req, s) -> {
            ServerState.Template t = ownTemplate(s, str(req.body, "contractTemplateId") != null
                    ? str(req.body, "contractTemplateId") : need(req.body, "id"));
            String fileId = need(req.body, "fileId");
            if (!st.files.containsKey(fileId)) {
                throw new Refusal("文件不存在");
            }
            t.fileId = fileId;
            return fileView(st.files.get(fileId));
        });
        signed.put("fileTemplatePreview", (req, s) -> {
            ServerState.Template t = ownTemplate(s, str(req.body, "contractTemplateId") != null
                    ? str(req.body, "contractTemplateId") : need(req.body, "id"));
            StoredFile f = st.files.get(t.fileId);
            return fileView(st.storeFile(f.name, f.contentType, f.bytes));
        });
        signed.put("findContractOrTemplateFileUrl", (req, s) -> {
            String id = need(req.body, "fileId");
            String fileId;
            if (st.contracts.containsKey(id)) {
                Contract c = st.contracts.get(id);
                if (!c.involves(s.identity)) {
                    throw new Refusal("无权查看该合同");
                }
                fileId = c.fileId;
            } else {
                fileId = ownTemplate(s, id).fileId;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("url", fileUrl(fileId));
            return d;
        });
        signed.put("deleteProductPreview", (req, s) -> {
            String fileId = need(req.body, "fileId");
            for (Contract c : st.contracts.values()) {
                if (fileId.equals(c.fileId)) {
                    return false;
                }
            }
            for (ServerState.Template t : st.templates.values()) {
                if (fileId.equals(t.fileId)) {
                    return false;
                }
            }
            for (ServerState.Product p : st.products.values()) {
                if (fileId.equals(p.fileId)) {
                    return false;
                }
            }
            return st.files.remove(fileId) != null;
        });
        signed.put("enterpriseService/enterprise/findLinkmanNotJoin", (req, s) -> {
            Member me = st.members.get(s.identity);
            if (me == null) {
                throw new Refusal("当前身份不是企业成员");
            }
            java.util.Set<String> memberAccounts = new java.util.HashSet<>();
            for (Member m : st.membersOf(me.enterpriseId)) {
                memberAccounts.add(m.userId);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : st.contacts.getOrDefault(s.identity, new java.util.LinkedHashSet<>())) {
                Account a = st.accountOf(id);
                if (a != null) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("isJoinEnterprise", memberAccounts.contains(a.id));
                    item.put("user", userView(a));
                    list.add(item);
                }
            }
            return page(list, num(req.body, "page", 1), num(req.body, "limit", 10), "list");
        });
        Signed checkers = (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            visible(c, s);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", partyList(c.checkers));
            return d;
        };
        Signed signers = (req, s) -> {
            Contract c = st.contract(need(req.body, "contractId"));
            visible(c, s);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", partyList(c.signers));
            return d;
        };
        signed.put("contractCheckerService/contractChecker/findContractCreatorCheckerListByContractId", checkers);
        signed.put("contractCheckerService/contractChecker/findContractSignCheckerListByContractId", checkers);
        signed.put("contractSignerService/contractSigner/findContractCreatorSignerListByContractId", signers);
        signed.put("contractSignerService/contractSigner/findContractSignSignerListByContractId", signers);
    }

    private void memberRoutes() {
        // the people an initiator can pick as signers: the other members of the enterprise he acts for
        signed.put("contractService/contract/findMemberInfoListByParentId", (req, s) -> {
            String operator = who(req, s, "operatorId");
            Member me = st.members.get(operator);
            List<Map<String, Object>> list = new ArrayList<>();
            if (me != null) {
                Enterprise e = st.enterprises.get(me.enterpriseId);
                for (Member m : st.membersOf(me.enterpriseId)) {
                    if (!m.userEnterpriseId.equals(operator)) {
                        Account a = st.accounts.get(m.userId);
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", m.userEnterpriseId);
                        item.put("name", st.displayName(m.userEnterpriseId));
                        item.put("company", e.name);
                        item.put("numberOrEmail", a.mobile != null ? a.mobile : a.email);
                        list.add(item);
                    }
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            return d;
        });
        signed.put("historyNoteService/historyNotes/v3/findHistoryNoteByNoteId", (req, s) -> {
            Contract c = st.contract(need(req.body, "noteId"));
            visible(c, s);
            return contractView(c, s.identity);
        });
        signed.put("notAuthService/notAuth/licenseOcr", (req, s) -> {
            need(req.body, "imageUrl");
            // reading a business licence needs an OCR service, which this machine has not
            throw new Refusal("营业执照识别失败，请手动填写");
        });
        signed.put("signetService/signet/addSignetPurview", (req, s) -> {
            Member m = st.members.get(need(req.body, "userId"));
            if (m == null) {
                throw new Refusal("成员不存在");
            }
            if (!st.admin(m.enterpriseId).userId.equals(s.accountId)) {
                throw new Refusal("只有企业管理员可以授权印章");
            }
            for (String id : ids(req.body, "signetIds")) {
                Seal seal = st.seals.get(id);
                Member owner = seal == null ? null : st.members.get(seal.ownerId);
                if (owner == null || !owner.enterpriseId.equals(m.enterpriseId)) {
                    throw new Refusal("印章不属于本企业");
                }
                st.sealGrants.computeIfAbsent(m.userEnterpriseId, k -> new java.util.LinkedHashSet<>()).add(id);
            }
            return true;
        });
        signed.put("userEnterpriseService/userEnterprise/listAuthCertificate", (req, s) -> {
            Member m = st.members.get(need(req.body, "userEnterpriseId"));
            if (m == null) {
                throw new Refusal("成员不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", st.authCertificates.getOrDefault(m.userEnterpriseId, new ArrayList<>()));
            return d;
        });
    }

    private static int rank(List<String> order, String id) {
        int i = order.indexOf(id);
        return i < 0 ? Integer.MAX_VALUE : i;
    }

    private Map<String, Object> membersWith(String enterpriseId, char permission) {
        Enterprise e = st.enterprises.get(enterpriseId);
        if (e == null) {
            throw new Refusal("企业不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Member m : st.membersOf(enterpriseId)) {
            if (m.auth != null && m.auth.indexOf(permission) >= 0) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("userEnterpriseId", m.userEnterpriseId);
                item.put("user", userView(st.accounts.get(m.userId)));
                item.put("enterprise", enterpriseView(e));
                list.add(item);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", list);
        return d;
    }

    private void infoFields(Map<String, Object> m, Info i) {
        m.put("id", i.contractId);
        m.put("infoContractId", i.id);
        m.put("infoTitle", i.title);
        m.put("infoText", i.text);
        m.put("isRead", i.isRead);
        m.put("receiveUid", i.receiveUid);
        m.put("sendUid", i.sendUid);
        m.put("createDate", i.createDate);
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("id", i.typeId);
        type.put("title", i.title);
        type.put("parentId", 0);
        m.put("infoType", type);
        m.put("pushTypeId", i.typeId);
        m.put("infoSystemId", i.id);
        m.put("infoTypeId", i.typeId);
        m.put("infoContent", i.text);
        m.put("paramId", i.paramId);
        m.put("agreeStatus", i.agreeStatus);
        m.put("param", noticeParam(i));
    }

    /** What an enterprise notice is about: the enterprise, its legal person and whether the receiver has joined it. */
    private Map<String, Object> noticeParam(Info i) {
        if (i.typeId == 901) {
            return userView(st.accountOf(i.receiveUid)); // a real-name notice: the certified person (realName, sex)
        }
        Enterprise e = i.paramId == null ? null : st.enterprises.get(i.paramId);
        if (e == null) {
            return null;
        }
        Map<String, Object> p = enterpriseView(e);
        Account receiver = st.accountOf(i.receiveUid);
        int joined = 0;
        for (Member m : st.membersOf(e.id)) {
            joined |= receiver != null && m.userId.equals(receiver.id) ? 1 : 0;
        }
        p.put("creatorAgreeJoinStatus", joined);
        return p;
    }

    /** The seals named, as an authorisation record lists them (title, addressUrl). */
    private List<Map<String, Object>> sealItems(java.util.Collection<String> sealIds) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : sealIds) {
            Seal seal = st.seals.get(id);
            if (seal != null) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", seal.id);
                item.put("title", seal.name);
                item.put("addressUrl", fileUrl(seal.fileId));
                list.add(item);
            }
        }
        return list;
    }

    private Seal ownSeal(Session s, String id) {
        Seal seal = st.seals.get(id);
        if (seal == null || !st.accountOf(seal.ownerId).id.equals(s.accountId)) {
            throw new Refusal("印章不存在");
        }
        return seal;
    }

    private Info ownInfo(Session s, String id) {
        Info i = st.infos.get(id);
        if (i == null || !st.accountOf(i.receiveUid).id.equals(s.accountId)) {
            throw new Refusal("消息不存在");
        }
        return i;
    }

    static List<String> list(String... s) {
        return Arrays.asList(s);
    }

    // ---- the enterprise folder (10007): the enterprise's contracts in four groups, each opened as a folder

    private static final String[] ENTERPRISE_GROUPS = {"我方发起", "我方收到", "已完成", "已拒绝"};

    private void contractJobsRoutes() {
        String path = "sortContractService/sortContract/v3/findSortContractListByUserIdAndSortId";
        Signed folderContracts = signed.get(path);
        signed.put(path, (req, s) -> {
            String sortId = need(req.body, "sortId");
            int group = -1;
            for (int i = 0; i < ENTERPRISE_GROUPS.length; i++) {
                if (sortId.equals(ServerState.ENTERPRISE_FOLDER + (i + 1))) {
                    group = i;
                }
            }
            if (group < 0 && !ServerState.ENTERPRISE_FOLDER.equals(sortId)) {
                return folderContracts.handle(req, s);
            }
            String viewer = who(req, s, "userId");
            Member me = st.members.get(viewer);
            if (me == null) {
                throw new Refusal("您还不是企业成员");
            }
            if (group >= 0) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Contract c : enterpriseGroup(me, group)) {
                    items.add(contractView(c, viewer));
                }
                return page(items, num(req.body, "page", 1), num(req.body, "limit", 20), "items");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < ENTERPRISE_GROUPS.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", ServerState.ENTERPRISE_FOLDER + (i + 1));
                m.put("sortName", ENTERPRISE_GROUPS[i]);
                m.put("fileCount", enterpriseGroup(me, i).size());
                m.put("userId", viewer);
                list.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            return d;
        });
    }

    /** Sent contracts of an enterprise, newest first: started by a member, received by one, and of both the done and the rejected. */
    private List<Contract> enterpriseGroup(Member me, int group) {
        List<Contract> out = new ArrayList<>();
        for (Contract c : st.contracts.values()) {
            if (c.status == Status.DRAFT || c.deletedFor.contains(me.userEnterpriseId)) {
                continue;
            }
            boolean ours = inEnterprise(c.creatorId, me.enterpriseId);
            boolean received = false;
            for (Party p : c.signers) {
                received |= !ours && inEnterprise(p.identity, me.enterpriseId);
            }
            for (Party p : c.checkers) {
                received |= !ours && inEnterprise(p.identity, me.enterpriseId);
            }
            boolean in = group == 0 ? ours : group == 1 ? received
                    : (ours || received) && c.status == (group == 2 ? Status.DONE : Status.REJECTED);
            if (in) {
                out.add(0, c);
            }
        }
        return out;
    }

    private boolean inEnterprise(String identity, String enterpriseId) {
        Member m = st.members.get(identity);
        return m != null && m.enterpriseId.equals(enterpriseId);
    }

    /** The caller's membership in an enterprise, by the enterprise's id; null when the id is no enterprise. */
    private Member membershipIn(String enterpriseId, Session s) {
        if (enterpriseId == null || !st.enterprises.containsKey(enterpriseId)) {
            return null;
        }
        for (Member m : st.membershipsOf(s.accountId)) {
            if (m.enterpriseId.equals(enterpriseId)) {
                return m;
            }
        }
        throw new Refusal("无权操作");
    }
}
