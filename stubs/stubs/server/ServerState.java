// Part of the server stand-in (see SignServer): everything the server knows, in memory, and the
// rules it applies: accounts reached by mobile or e-mail through a code the server issues, login
// tokens, enterprises and their members, contacts, seals, contract folders, contracts with their
// approvers and signers, messages, signing credits and orders, app and privacy-policy versions.
package stubs.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps every record in public in-memory maps and lists, with ids drawn from one shared counter,
 * and most methods are synchronized on the instance so a single lock orders changes. A broken rule
 * is reported by throwing Refusal with a user-facing message, sometimes with a code such as 30000
 * or 30001. Time comes from now(), the system clock plus an offset that advanceClock adds to, so
 * code and token expiry can be driven by it. A contract goes from DRAFT to CHECKING or SIGNING,
 * and then to DONE, REJECTED or RECALLED. Each of these steps posts Info notices to the parties
 * through notify.
 */
public class ServerState {
    /** A verification code is good for this long, and for one login only. */
    public static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;
    /** A login token is good for this long after its last use. */
    public static final long TOKEN_LIFETIME_MS = 7 * 24 * 3600 * 1000L;
    /** Signing credits a new account starts with; initiating a contract uses one. */
    public static final double STARTING_CREDITS = 5;

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(100000000L);
    private long clockOffset;

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, IssuedCode> codes = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final Map<String, Enterprise> enterprises = new LinkedHashMap<>();
    public final Map<String, Member> members = new LinkedHashMap<>();
    public final Map<String, Set<String>> contacts = new LinkedHashMap<>();
    public final Map<String, Seal> seals = new LinkedHashMap<>();
    public final Map<String, Folder> folders = new LinkedHashMap<>();
    public final Map<String, Contract> contracts = new LinkedHashMap<>();
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    /** The object store the app uploads pictures to (bucket/key -> bytes), see putObject. */
    public final Map<String, StoredFile> objects = new LinkedHashMap<>();
    public final Map<String, Template> templates = new LinkedHashMap<>();
    public final Map<String, Info> infos = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Combo> combos = new ArrayList<>();
    /** Feedback: sender, content, picture urls, mobile, e-mail. */
    public final List<String[]> feedback = new ArrayList<>();
    /** Invitations sent by SMS or mail: contract id (enterprise id for an enterprise invitation) and address. */
    public final List<String[]> invitations = new ArrayList<>();
    public final List<Deduction> deductions = new ArrayList<>();
    /** Enterprise seals an admin let a member use: member's userEnterpriseId to seal ids. */
    public final Map<String, Set<String>> sealGrants = new LinkedHashMap<>();
    /** Each member's authorisation records (listAuthCertificate), one per permission change, newest first. */
    public final Map<String, List<Map<String, Object>>> authCertificates = new LinkedHashMap<>();
    /** The notice kinds each identity switched off. */
    public final Map<String, Set<String>> adviceOff = new LinkedHashMap<>();
    /** Tutorial videos listed to the user (title, content, url, pictureUrl); none unless added. */
    public final List<Map<String, String>> tutorials = new ArrayList<>();

    /** One use of signing credits: which contract, how many, what was left. */
    public static class Deduction {
        public final String accountId;
        public final String contractName;
        public final int usedCombo;
        public final double comboSurplus;
        public final long date;

        Deduction(String accountId, String contractName, int usedCombo, double comboSurplus, long date) {
            this.accountId = accountId;
            this.contractName = contractName;
            this.usedCombo = usedCombo;
            this.comboSurplus = comboSurplus;
            this.date = date;
        }
    }

    public int downloads;
    public int privacyPolicyVersion = 1;
    public String appVersionMark = "1";
    public String appVersionName = "1.0";
    public boolean appForceUpdate = false;

    /** Industries: first-level code and name, then its second-level codes and names. */
    public static final String[][][] TRADE_TYPES = {
            {{"A", "农林牧渔"}, {"A01", "农业"}, {"A02", "林业"}, {"A03", "渔业"}},
            {{"C", "制造业"}, {"C13", "食品制造"}, {"C34", "通用设备制造"}, {"C39", "电子设备制造"}},
            {{"E", "建筑业"}, {"E47", "房屋建筑"}, {"E50", "建筑装饰"}},
            {{"F", "批发和零售"}, {"F51", "批发业"}, {"F52", "零售业"}},
            {{"I", "信息技术服务"}, {"I64", "互联网服务"}, {"I65", "软件和信息技术服务"}},
            {{"K", "房地产"}, {"K70", "房地产开发与租赁"}},
            {{"L", "租赁和商务服务"}, {"L71", "租赁业"}, {"L72", "商务服务"}}};
    public static final String[][] CONTRACT_TYPES = {{"1", "买卖合同"}, {"2", "租赁合同"}, {"3", "劳动合同"},
            {"4", "服务合同"}, {"5", "借款合同"}, {"6", "其他"}};

    /** A contract template sold in the template mall. */
    public static class Product {
        public String id;
        public String title;
        public String tradeTypeCode;
        public String contractTypeId;
        /** Price in fen; 0 is free. */
        public long price;
        public String fileId;
        public final Set<String> owners = new LinkedHashSet<>();
        public long createDate;
    }

    public final Map<String, Product> products = new LinkedHashMap<>();

    /** A quick function on the home page ("便签") and the memo forms under it. */
    public static class HomeFunction {
        public String id;
        public String name;
        public String typeName;
        public int contractModel;
        /** Who may start its memos: 0 anyone, 1 an enterprise, 2 an enterprise member with seal rights (auth 3). */
        public int display;
        public final List<Memo> memos = new ArrayList<>();
    }

    /** A quick form: a short contract with fixed signer counts. */
    public static class Memo {
        public String id;
        public String name;
        public String fileId;
        public int minCount;
        public int maxCount;
        public int participation;
        public long createDate;
    }

    public final List<HomeFunction> functions = new ArrayList<>();
    /** Each identity's own order of the home functions (ids), once it has set one. */
    public final Map<String, List<String>> functionOrder = new LinkedHashMap<>();

    public synchronized HomeFunction addFunction(String name, String typeName, int contractModel, String... memoNames) {
        HomeFunction f = new HomeFunction();
        f.id = nextId();
        f.name = name;
        f.typeName = typeName;
        f.contractModel = contractModel;
        for (String memoName : memoNames) {
            Memo m = new Memo();
            m.id = nextId();
            m.name = memoName;
            List<String> lines = new ArrayList<>();
            lines.add("Memo " + m.id);
            lines.add("Amount: ____________  Date: ____________");
            lines.add("Signed: ____________");
            m.fileId = storeFile(memoName + ".pdf", "application/pdf", Pdf.of(lines)).id;
            m.minCount = 2;
            m.maxCount = 2;
            m.participation = 1;
            m.createDate = now();
            f.memos.add(m);
        }
        functions.add(f);
        return f;
    }

    public synchronized Memo memo(String id) {
        for (HomeFunction f : functions) {
            for (Memo m : f.memos) {
                if (m.id.equals(id)) {
                    return m;
                }
            }
        }
        throw new Refusal("便签不存在");
    }

    public ServerState() {
        combos.add(new Combo(nextId(), "10次签署套餐", 10, 9900));
        combos.add(new Combo(nextId(), "50次签署套餐", 50, 39900));
        combos.add(new Combo(nextId(), "200次签署套餐", 200, 129900));
        combos.add(new Combo(nextId(), "500次签署套餐", 500, 299900));
        addProduct("房屋租赁合同", "K70", "2", 0);
        addProduct("劳动合同（通用版）", "L72", "3", 0);
        addProduct("设备采购合同", "C34", "1", 1990);
        addFunction("借条", "便签", 1, "个人借条", "借款收据");
        addFunction("收据", "便签", 1, "收款收据");
        addFunction("租房", "便签", 1, "房屋租赁确认单");
    }

    public synchronized Product addProduct(String title, String tradeTypeCode, String contractTypeId, long price) {
        Product p = new Product();
        p.id = nextId();
        p.title = title;
        p.tradeTypeCode = tradeTypeCode;
        p.contractTypeId = contractTypeId;
        p.price = price;
        p.createDate = now();
        List<String> lines = new ArrayList<>();
        lines.add("Contract template " + p.id);
        lines.add("Party A: ______________________");
        lines.add("Party B: ______________________");
        lines.add("Signed on: ____________________");
        p.fileId = storeFile(title + ".pdf", "application/pdf", Pdf.of(lines)).id;
        products.put(p.id, p);
        return p;
    }

    public synchronized Product product(String id) {
        Product p = id == null ? null : products.get(id);
        if (p == null) {
            throw new Refusal("模板不存在");
        }
        return p;
    }

    /** Whether an identity's account may use a template: free, or bought. */
    public synchronized boolean owns(String identity, Product p) {
        Account a = accountOf(identity);
        return p.price == 0 || a != null && p.owners.contains(a.id);
    }

    // ---- time and ids

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves the server's clock forward (codes and tokens expire by it). */
    public synchronized void advanceClock(long ms) {
        clockOffset += ms;
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    // ---- accounts, codes, tokens

    public static class Account {
        public String id;
        public String mobile;
        public String email;
        public String realName;
        public String idNumber;
        public String nickname = "";
        public String photo = "";
        public String tradeTypeCode = "";
        public String deviceId = "";
        public String manner = "";
        public boolean openFaceLogin;
        public boolean deleted;
        public long createDate;
        public long updateDate;
        public double comboSurplus;
    }

    public static class IssuedCode {
        public String target;
        public String code;
        public long issued;
        public boolean used;
    }

    public static class Session {
        public String token;
        public String accountId;
        /** The identity the session acts as: the account's own id or one of its userEnterpriseIds. */
        public String identity;
        public long lastUse;
        /** Whether the login found an existing account (false: the account was just created). */
        public boolean existing;
        public String deviceId;
        public String loginModelType;
        public long lastLogin;
    }

    /** Issues a new 6-digit code for a mobile number or e-mail address and remembers it. */
    public synchronized String issueCode(String target) {
        if (target == null || target.trim().isEmpty()) {
            throw new Refusal("请输入手机号或邮箱");
        }
        String key = target.trim();
        if (!key.contains("@") && !key.matches("1\\d{10}")) {
            throw new Refusal("手机号格式不正确");
        }
        if (key.contains("@") && !key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Refusal("邮箱格式不正确");
        }
        IssuedCode c = new IssuedCode();
        c.target = key;
        c.code = String.format("%06d", random.nextInt(1000000));
        c.issued = now();
        codes.put(key, c);
        return c.code;
    }

    /** The last code issued for a mobile number or e-mail address (what the SMS or mail would carry). */
    public synchronized String lastCode(String target) {
        IssuedCode c = codes.get(target);
        return c == null ? null : c.code;
    }

    /** Checks a code: it must be the last one issued for target, unused and not expired. */
    public synchronized void useCode(String target, String code) {
        IssuedCode c = codes.get(target);
        if (c == null) {
            throw new Refusal("请先获取验证码");
        }
        if (c.used || now() - c.issued > CODE_LIFETIME_MS) {
            throw new Refusal("验证码已过期，请重新获取");
        }
        if (!c.code.equals(code)) {
            throw new Refusal("验证码错误");
        }
        c.used = true;
    }

    public synchronized Account accountByLogin(String loginParam) {
        for (Account a : accounts.values()) {
            if (!a.deleted && (loginParam.equals(a.mobile) || loginParam.equalsIgnoreCase(String.valueOf(a.email)))) {
                return a;
            }
        }
        return null;
    }

    /** Logs in by code; an unknown mobile or e-mail gets a new account. */
    public synchronized Session login(String loginParam, String code, String deviceId, String manner) {
        String key = loginParam == null ? "" : loginParam.trim();
        useCode(key, code == null ? "" : code.trim());
        Account a = accountByLogin(key);
        boolean existing = a != null;
        if (a == null) {
            a = new Account();
            a.id = nextId();
            if (key.contains("@")) {
                a.email = key;
            } else {
                a.mobile = key;
            }
            a.createDate = now();
            a.updateDate = a.createDate;
            a.comboSurplus = STARTING_CREDITS;
            accounts.put(a.id, a);
        }
        a.deviceId = deviceId == null ? "" : deviceId;
        a.manner = manner == null ? "" : manner;
        Session s = newSession(a.id, a.id);
        s.existing = existing;
        return s;
    }

    public synchronized Session newSession(String accountId, String identity) {
        Session s = new Session();
        s.token = java.util.UUID.randomUUID().toString().replace("-", "");
        s.accountId = accountId;
        s.identity = identity;
        s.lastUse = now();
        s.lastLogin = s.lastUse;
        sessions.put(s.token, s);
        return s;
    }

    /** The session a token opens: 30000 for an unknown token, 30001 for an expired one. */
    public synchronized Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) {
            throw new Refusal("30000", "登录信息无效，请重新登录");
        }
        if (now() - s.lastUse > TOKEN_LIFETIME_MS) {
            throw new Refusal("30001", "登录已过期，请重新登录");
        }
        Account a = accounts.get(s.accountId);
        if (a == null || a.deleted) {
            sessions.remove(token);
            throw new Refusal("30000", "账号不存在");
        }
        s.lastUse = now();
        return s;
    }

    /** Whether the session's account has logged in since on another device (its calls then get 30002). */
    public synchronized boolean loggedInElsewhere(Session s) {
        boolean later = false;
        for (Session o : sessions.values()) {
            if (o == s) {
                later = true;
            } else if (later && o.accountId.equals(s.accountId) && !String.valueOf(o.deviceId).equals(String.valueOf(s.deviceId))) {
                return true;
            }
        }
        return false;
    }

    public synchronized void logout(String token) {
        sessions.remove(token);
    }

    /** The account behind an identity (an account id or a userEnterpriseId). */
    public synchronized Account accountOf(String identity) {
        Account a = accounts.get(identity);
        if (a != null) {
            return a;
        }
        Member m = members.get(identity);
        return m == null ? null : accounts.get(m.userId);
    }

    public String displayName(String identity) {
        Account a = accountOf(identity);
        if (a == null) {
            return "";
        }
        if (a.realName != null && !a.realName.isEmpty()) {
            return a.realName;
        }
        return a.mobile != null ? a.mobile : String.valueOf(a.email);
    }

    // ---- enterprises

    public static class Enterprise {
        public String id;
        public String name;
        public String unifiedSocialCode;
        public String legalPersonName;
        public String legalPersonId;
        public String creatorId;
        public String tradeTypeCode = "";
        public String verifyStatus = "未实名";
        public long createDate;
    }

    public static class Member {
        public String userEnterpriseId;
        public String enterpriseId;
        public String userId;
        /** Permission digits, as the app reads them ("3" = may use the enterprise seal...). */
        public String auth;
        public long joinDate;
    }

    public synchronized Member addEnterprise(String accountId, String name, String code, String legalPersonName) {
        return addEnterprise(accountId, name, code, legalPersonName, null);
    }

    /** legalPersonId: the legal person's ID number, as the creator typed it. */
    public synchronized Member addEnterprise(String accountId, String name, String code, String legalPersonName,
                                             String legalPersonId) {
        if (name == null || name.trim().isEmpty()) {
            throw new Refusal("请输入企业名称");
        }
        for (Enterprise e : enterprises.values()) {
            if (code != null && !code.isEmpty() && code.equals(e.unifiedSocialCode)) {
                throw new Refusal("该企业已存在");
            }
        }
        Enterprise e = new Enterprise();
        e.id = nextId();
        e.name = name.trim();
        e.unifiedSocialCode = code;
        e.legalPersonName = legalPersonName;
        e.legalPersonId = legalPersonId;
        e.creatorId = accountId;
        e.createDate = now();
        enterprises.put(e.id, e);
        return join(e.id, accountId, "012345");
    }

    public synchronized Member join(String enterpriseId, String accountId, String auth) {
        for (Member m : members.values()) {
            if (m.enterpriseId.equals(enterpriseId) && m.userId.equals(accountId)) {
                throw new Refusal("已是该企业成员");
            }
        }
        Member m = new Member();
        m.userEnterpriseId = nextId();
        m.enterpriseId = enterpriseId;
        m.userId = accountId;
        m.auth = auth;
        m.joinDate = now();
        members.put(m.userEnterpriseId, m);
        return m;
    }

    public synchronized List<Member> membershipsOf(String accountId) {
        List<Member> out = new ArrayList<>();
        for (Member m : members.values()) {
            if (m.userId.equals(accountId)) {
                out.add(m);
            }
        }
        return out;
    }

    public synchronized List<Member> membersOf(String enterpriseId) {
        List<Member> out = new ArrayList<>();
        for (Member m : members.values()) {
            if (m.enterpriseId.equals(enterpriseId)) {
                out.add(m);
            }
        }
        return out;
    }

    /** Switches a session to another identity of the same account; a new token is issued. */
    public synchronized Session toggle(Session from, String identity) {
        if (!from.accountId.equals(identity)) {
            Member m = members.get(identity);
            if (m == null || !m.userId.equals(from.accountId)) {
                throw new Refusal("无权切换到该身份");
            }
        }
        sessions.remove(from.token);
        return newSession(from.accountId, identity);
    }

    // ---- contacts and seals

    public synchronized boolean addContact(String owner, String linkmanUserId) {
        if (accountOf(linkmanUserId) == null) {
            throw new Refusal("联系人不存在");
        }
        if (owner.equals(linkmanUserId)) {
            throw new Refusal("不能添加自己为联系人");
        }
        return contacts.computeIfAbsent(owner, k -> new LinkedHashSet<>()).add(linkmanUserId);
    }

    public static class Seal {
        public String id;
        public String ownerId;
        public String name;
        public String fileId;
        public int type;
        public boolean isDefault;
        public long createDate;
        public String shape;
    }

    /** A seal made without a shape: a handwritten signature (type 0), else a round seal. */
    public synchronized Seal addSeal(String ownerId, String name, String fileId, int type) {
        return addSeal(ownerId, name, fileId, type, type == 0 ? "手写签名" : "圆形");
    }

    public synchronized Seal addSeal(String ownerId, String name, String fileId, int type, String shape) {
        Seal s = new Seal();
        s.shape = shape;
        s.id = nextId();
        s.ownerId = ownerId;
        s.name = name == null || name.isEmpty() ? "签名" : name;
        s.fileId = fileId;
        s.type = type;
        s.createDate = now();
        s.isDefault = sealsOf(ownerId).isEmpty();
        seals.put(s.id, s);
        return s;
    }

    public synchronized List<Seal> sealsOf(String ownerId) {
        List<Seal> out = new ArrayList<>();
        for (Seal s : seals.values()) {
            if (s.ownerId.equals(ownerId)) {
                out.add(s);
            }
        }
        return out;
    }

    // ---- files and templates

    public static class StoredFile {
        public String id;
        public String name;
        public String contentType;
        public byte[] bytes;
    }

    public synchronized StoredFile storeFile(String name, String contentType, byte[] bytes) {
        StoredFile f = new StoredFile();
        f.id = nextId();
        f.name = name == null ? f.id : name;
        f.contentType = contentType == null ? "application/octet-stream" : contentType;
        f.bytes = bytes == null ? new byte[0] : bytes;
        files.put(f.id, f);
        return f;
    }

    /** Stores (or replaces) an uploaded object under its bucket and key, as an object store's PUT does. */
    public synchronized StoredFile putObject(String bucketAndKey, String contentType, byte[] bytes) {
        StoredFile f = new StoredFile();
        f.id = bucketAndKey;
        f.name = bucketAndKey.substring(bucketAndKey.lastIndexOf('/') + 1);
        f.contentType = contentType == null ? "application/octet-stream" : contentType;
        f.bytes = bytes == null ? new byte[0] : bytes;
        objects.put(bucketAndKey, f);
        return f;
    }

    public synchronized StoredFile object(String bucketAndKey) {
        return objects.get(bucketAndKey);
    }

    public static class Template {
        public String id;
        public String ownerId;
        public String name;
        public String fileId;
        public String tradeTypeCode;
        public String contractTypeId;
        public boolean isPublic;
        public long createDate;
    }

    // ---- folders

    public static class Folder {
        public String id;
        public String userId;
        public String sortName;
        public long createDate;
        public final Set<String> contractIds = new LinkedHashSet<>();
    }

    /** The folders every identity has, by id; their content follows from the contracts' states. */
    public static final String[][] SYSTEM_FOLDERS = {
            {"10001", "我发起的"}, {"10002", "我收到的"}, {"10003", "待签署"}, {"10004", "待审核"},
            {"10005", "已完成"}, {"10006", "已拒绝"}, {"10008", "待发起"}, {"9999", "草稿箱"}};
    public static final String ENTERPRISE_FOLDER = "10007";

    public synchronized Folder addFolder(String userId, String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new Refusal("请输入文件夹名称");
        }
        for (String[] sys : SYSTEM_FOLDERS) {
            if (sys[1].equals(name.trim())) {
                throw new Refusal("文件夹名称已存在");
            }
        }
        for (Folder f : folders.values()) {
            if (f.userId.equals(userId) && f.sortName.equals(name.trim())) {
                throw new Refusal("文件夹名称已存在");
            }
        }
        Folder f = new Folder();
        f.id = nextId();
        f.userId = userId;
        f.sortName = name.trim();
        f.createDate = now();
        folders.put(f.id, f);
        return f;
    }

    /** The contracts an identity sees in a folder, newest first. */
    public synchronized List<Contract> contractsIn(String viewer, String folderId) {
        List<Contract> out = new ArrayList<>();
        Folder own = folders.get(folderId);
        for (Contract c : contracts.values()) {
            if (c.deletedFor.contains(viewer) || !c.involves(viewer) && !ENTERPRISE_FOLDER.equals(folderId)) {
                continue;
            }
            boolean in;
            switch (folderId) {
                case "10001": in = c.creatorId.equals(viewer) && c.status != Status.DRAFT; break;
                case "10002": in = !c.creatorId.equals(viewer) && c.status != Status.DRAFT; break;
                case "10003": in = c.status == Status.SIGNING && c.pendingSigner(viewer) != null && c.sideApproved(viewer); break;
                case "10004": in = (c.status == Status.CHECKING || c.status == Status.SIGNING) && c.pendingChecker(viewer) != null; break;
                case "10005": in = c.status == Status.DONE; break;
                case "10006": in = c.status == Status.REJECTED; break;
                case "10008":
                case "9999": in = c.status == Status.DRAFT && c.creatorId.equals(viewer); break;
                case ENTERPRISE_FOLDER: in = sameEnterprise(viewer, c.creatorId) && c.status != Status.DRAFT; break;
                default: in = own != null && own.userId.equals(viewer) && own.contractIds.contains(c.id);
            }
            if (in) {
                out.add(0, c);
            }
        }
        return out;
    }

    private boolean sameEnterprise(String viewer, String other) {
        Member a = members.get(viewer);
        Member b = members.get(other);
        return a != null && b != null && a.enterpriseId.equals(b.enterpriseId);
    }

    // ---- contracts

    public enum Status { DRAFT, CHECKING, SIGNING, DONE, REJECTED, RECALLED }

    public static class Party {
        public String identity;
        /** "待处理", "已同意" (approvers), "已签署" (signers) or "已拒绝". */
        public String state = "待处理";
        public long date;
        /** For an approver a signing party set for its own side: that party, who signs after its approvers. */
        public String side;

        Party(String identity) {
            this.identity = identity;
        }
    }

    public static class Contract {
        public String id;
        public String name;
        public String fileId;
        public String creatorId;
        public int contractModel;
        public long createDate;
        public long updateDate;
        public long startDate;
        public long finishDate;
        public Status status = Status.DRAFT;
        public boolean participation = true;
        public String remark = "";
        public String rejectReason;
        public String cancellationReason;
        /** The contract a cancellation statement cancels; null for any other contract. */
        public String parentId;
        /** How many parties sign, the promoter counted, as the initiating screen set it: signing waits for them. */
        public int memberCount = 2;
        public final List<Party> checkers = new ArrayList<>();
        public final List<Party> signers = new ArrayList<>();
        public final Set<String> deletedFor = new LinkedHashSet<>();
        /** Where on the pages each party signs: boxes set by the creator (or a signer for himself). */
        public final List<SignBox> boxes = new ArrayList<>();

        public boolean involves(String identity) {
            if (creatorId.equals(identity)) {
                return true;
            }
            if (status == Status.DRAFT) {
                return false;
            }
            for (Party p : checkers) {
                if (p.identity.equals(identity)) {
                    return true;
                }
            }
            for (Party p : signers) {
                if (p.identity.equals(identity)) {
                    return true;
                }
            }
            return false;
        }

        public Party pendingChecker(String identity) {
            for (Party p : checkers) {
                if (p.identity.equals(identity) && "待处理".equals(p.state)) {
                    return p;
                }
            }
            return null;
        }

        public Party pendingSigner(String identity) {
            for (Party p : signers) {
                if (p.identity.equals(identity) && "待处理".equals(p.state)) {
                    return p;
                }
            }
            return null;
        }

        /** Whether every approver the signing party set for its own side has agreed. */
        public boolean sideApproved(String signer) {
            for (Party p : checkers) {
                if (signer.equals(p.side) && !"已同意".equals(p.state)) {
                    return false;
                }
            }
            return true;
        }

        public boolean hasSigned(String identity) {
            for (Party p : signers) {
                if (p.identity.equals(identity) && "已签署".equals(p.state)) {
                    return true;
                }
            }
            return false;
        }

        public boolean isChecker(String identity) {
            for (Party p : checkers) {
                if (p.identity.equals(identity)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static class SignBox {
        public String id;
        public String userId;
        public boolean isPromoter;
        public boolean isWriteDate;
        public int page;
        public int leftTopX;
        public int leftTopY;
        public int rightBottomX;
        public int rightBottomY;
        public String presetSignetId;
    }

    /** Replaces the boxes the operator set on a contract; only its creator or its own signers may set them. */
    public synchronized void setBoxes(String operator, Contract c, List<SignBox> boxes) {
        boolean creator = c.creatorId.equals(operator);
        if (!creator && c.pendingSigner(operator) == null) {
            throw new Refusal("无权设置签署位置");
        }
        for (SignBox b : boxes) {
            if (b.userId == null || !creator && !b.userId.equals(operator)) {
                throw new Refusal("无权设置签署位置");
            }
            if (b.page < 0 || b.page > 0 && (b.rightBottomX <= b.leftTopX || b.rightBottomY <= b.leftTopY)) { // page 0: a cross-page seal
                throw new Refusal("签署位置无效");
            }
            b.id = nextId();
        }
        c.boxes.removeIf(b -> creator || b.userId.equals(operator));
        c.boxes.addAll(boxes);
        c.updateDate = now();
    }

    public synchronized Contract contract(String id) {
        Contract c = id == null ? null : contracts.get(id);
        if (c == null) {
            throw new Refusal("合同不存在");
        }
        return c;
    }

    public synchronized Contract createContract(String creatorId, String name, String fileId, int contractModel) {
        if (name == null || name.trim().isEmpty()) {
            throw new Refusal("请输入合同名称");
        }
        Contract c = new Contract();
        c.id = nextId();
        c.name = name.trim();
        c.fileId = fileId;
        c.creatorId = creatorId;
        c.contractModel = contractModel;
        c.createDate = now();
        c.updateDate = c.createDate;
        contracts.put(c.id, c);
        return c;
    }

    /** Sets who approves and who signs a contract that is still a draft. */
    public synchronized void setParties(String operator, Contract c, List<String> checkerIds, List<String> signerIds,
                                        Boolean participation) {
        if (!c.creatorId.equals(operator) && c.status == Status.SIGNING && c.pendingSigner(operator) != null) {
            // a pending signer's enterprise sets the checkers and signers of its own side
            for (String id : concat(checkerIds, signerIds)) {
                if (accountOf(id) == null) {
                    throw new Refusal("签署方不存在");
                }
                List<Party> side = checkerIds != null && checkerIds.contains(id) ? c.checkers : c.signers;
                if (side.stream().noneMatch(p -> p.identity.equals(id))) {
                    Party p = new Party(id);
                    p.side = side == c.checkers ? operator : null;
                    side.add(p);
                }
            }
            c.updateDate = now();
            return;
        }
        if (!c.creatorId.equals(operator)) {
            // the one who scans the contract's invitation joins it as a signer himself
            if (checkerIds == null && signerIds != null && signerIds.size() == 1 && signerIds.get(0).equals(operator)
                    && (c.status == Status.DRAFT || c.status == Status.CHECKING || c.status == Status.SIGNING)) {
                if (c.signers.stream().noneMatch(p -> p.identity.equals(operator))) {
                    c.signers.add(new Party(operator));
                    c.updateDate = now();
                }
                return;
            }
            throw new Refusal("只有发起人可以设置签署方");
        }
        if (c.status != Status.DRAFT && !(c.status == Status.SIGNING && checkerIds == null)) {
            throw new Refusal("合同已发起，不能修改签署方"); // signers may still be added while it is being signed
        }
        for (String id : concat(checkerIds, signerIds)) {
            if (accountOf(id) == null) {
                throw new Refusal("签署方不存在");
            }
        }
        if (participation != null) {
            c.participation = participation;
        }
        if (checkerIds != null) {
            c.checkers.clear();
            for (String id : new LinkedHashSet<>(checkerIds)) {
                c.checkers.add(new Party(id));
            }
        }
        if (signerIds != null) {
            c.signers.removeIf(p -> !p.identity.equals(c.creatorId) && "待处理".equals(p.state));
            for (String id : new LinkedHashSet<>(signerIds)) {
                if (!id.equals(c.creatorId) && c.signers.stream().noneMatch(p -> p.identity.equals(id))) {
                    c.signers.add(new Party(id));
                    if (c.status == Status.SIGNING) {
                        notify(id, operator, c, "合同待签署", "您有一份合同《" + c.name + "》待签署", 2);
                    }
                }
            }
        }
        c.updateDate = now();
    }

    private static List<String> concat(List<String> a, List<String> b) {
        List<String> out = new ArrayList<>();
        if (a != null) {
            out.addAll(a);
        }
        if (b != null) {
            out.addAll(b);
        }
        return out;
    }

    /**
     * Initiates signing: only the creator, only a draft, at least one other signer (or the creator
     * taking part), and one signing credit. With approvers it waits for them first; the creator,
     * when taking part, signs with the initiation. A pending signer starts its own side's approval.
     */
    public synchronized void initiate(String operator, Contract c, Boolean participation) {
        if (!c.creatorId.equals(operator) && c.status == Status.SIGNING && c.pendingSigner(operator) != null) {
            // a signing party starts its own side's approval: its approvers first, then it signs
            for (Party p : c.checkers) {
                if (operator.equals(p.side) && "待处理".equals(p.state)) {
                    notify(p.identity, operator, c, "合同待审核", "您有一份合同《" + c.name + "》待审核", 1);
                }
            }
            c.updateDate = now();
            return;
        }
        if (!c.creatorId.equals(operator)) {
            throw new Refusal("只有发起人可以发起签署");
        }
        if (c.status != Status.DRAFT) {
            throw new Refusal("合同已发起");
        }
        if (participation != null) {
            c.participation = participation;
        }
        c.signers.removeIf(p -> p.identity.equals(c.creatorId));
        if (c.signers.isEmpty() && !c.participation) {
            throw new Refusal("请添加签署方");
        }
        Account payer = accountOf(operator);
        if (payer.comboSurplus < 1) {
            throw new Refusal("签署次数不足，请购买套餐");
        }
        payer.comboSurplus -= 1;
        deductions.add(new Deduction(payer.id, c.name, 1, payer.comboSurplus, now()));
        if (c.participation) {
            Party me = new Party(c.creatorId);
            me.state = "已签署";
            me.date = now();
            c.signers.add(0, me);
        }
        c.startDate = now();
        c.updateDate = c.startDate;
        if (!c.checkers.isEmpty()) {
            c.status = Status.CHECKING;
            for (Party p : c.checkers) {
                notify(p.identity, operator, c, "合同待审核", "您有一份合同《" + c.name + "》待审核", 1);
            }
        } else {
            startSigning(c, operator);
        }
    }

    private void startSigning(Contract c, String from) {
        c.status = Status.SIGNING;
        boolean anyPending = false;
        for (Party p : c.signers) {
            if ("待处理".equals(p.state)) {
                anyPending = true;
                notify(p.identity, from, c, "合同待签署", "您有一份合同《" + c.name + "》待签署", 2);
            }
        }
        if (!anyPending && c.signers.size() >= c.memberCount) {
            finish(c);
        }
    }

    private void finish(Contract c) {
        c.status = Status.DONE;
        c.finishDate = now();
        for (String id : partiesOf(c)) {
            notify(id, c.creatorId, c, "合同已完成", "合同《" + c.name + "》已完成签署", 3);
        }
    }

    /**
     * The one action of the operator on a contract: a pending approver approves or rejects while it
     * is in approval; a pending signer signs or refuses while it is being signed.
     */
    public synchronized void act(String operator, Contract c, boolean agree, String reason) {
        Party p;
        if (c.status == Status.CHECKING && (p = c.pendingChecker(operator)) != null) {
            p.date = now();
            if (!agree) {
                p.state = "已拒绝";
                reject(c, operator, reason);
                return;
            }
            p.state = "已同意";
            boolean all = true;
            for (Party q : c.checkers) {
                all &= "已同意".equals(q.state);
            }
            c.updateDate = now();
            if (all) {
                startSigning(c, operator);
            }
            return;
        }
        if (c.status == Status.SIGNING && (p = c.pendingChecker(operator)) != null && p.side != null) {
            p.date = now();
            if (!agree) {
                p.state = "已拒绝";
                reject(c, operator, reason);
                return;
            }
            p.state = "已同意";
            c.updateDate = now();
            if (c.sideApproved(p.side)) {
                notify(p.side, operator, c, "合同待签署", "您有一份合同《" + c.name + "》待签署", 2);
            }
            return;
        }
        if (c.status == Status.SIGNING && (p = c.pendingSigner(operator)) != null) {
            if (!c.sideApproved(operator)) {
                throw new Refusal("本方审批人审核后才能签署");
            }
            p.date = now();
            if (!agree) {
                p.state = "已拒绝";
                reject(c, operator, reason);
                return;
            }
            p.state = "已签署";
            c.updateDate = now();
            notify(c.creatorId, operator, c, "合同已签署", displayName(operator) + "已签署合同《" + c.name + "》", 4);
            boolean all = true;
            for (Party q : c.signers) {
                all &= "已签署".equals(q.state);
            }
            if (all) {
                finish(c);
            }
            return;
        }
        switch (c.status) {
            case DRAFT: throw new Refusal("合同尚未发起");
            case DONE: throw new Refusal("合同已完成");
            case REJECTED: throw new Refusal("合同已被拒绝");
            case RECALLED: throw new Refusal("合同已撤回");
            default: throw new Refusal("您不是该合同的待处理人");
        }
    }

    private void reject(Contract c, String operator, String reason) {
        c.status = Status.REJECTED;
        c.rejectReason = reason;
        c.updateDate = now();
        for (String id : partiesOf(c)) {
            if (!id.equals(operator)) {
                notify(id, operator, c, "合同已拒绝", displayName(operator) + "拒绝了合同《" + c.name + "》", 5);
            }
        }
    }

    /** Someone accepts an invitation to sign a contract that is being signed. */
    public synchronized void joinAsSigner(String operator, Contract c) {
        if (c.status != Status.SIGNING) {
            throw new Refusal("合同当前不能加入签署");
        }
        for (Party p : c.signers) {
            if (p.identity.equals(operator)) {
                throw new Refusal("您已是该合同的签署方");
            }
        }
        c.signers.add(new Party(operator));
        c.updateDate = now();
        notify(operator, c.creatorId, c, "合同待签署", "您有一份合同《" + c.name + "》待签署", 2);
    }

    /** The creator takes back a contract that is still in approval or being signed. */
    public synchronized void recall(String operator, Contract c) {
        if (!c.creatorId.equals(operator)) {
            throw new Refusal("只有发起人可以撤回");
        }
        if (c.status != Status.CHECKING && c.status != Status.SIGNING) {
            throw new Refusal("当前状态不能撤回");
        }
        c.status = Status.RECALLED;
        c.updateDate = now();
        for (String id : partiesOf(c)) {
            if (!id.equals(operator)) {
                notify(id, operator, c, "合同已撤回", "合同《" + c.name + "》已被发起人撤回", 6);
            }
        }
    }

    /** Removes a contract from one identity's lists; one still in progress can't be removed. */
    public synchronized void delete(String operator, Contract c) {
        if (!c.involves(operator)) {
            throw new Refusal("无权删除该合同");
        }
        if (c.status == Status.CHECKING || c.status == Status.SIGNING) {
            throw new Refusal("签署中的合同不能删除");
        }
        if (c.status == Status.DRAFT) {
            contracts.remove(c.id);
            for (Folder f : folders.values()) {
                f.contractIds.remove(c.id);
            }
            return;
        }
        c.deletedFor.add(operator);
        for (Folder f : folders.values()) {
            if (f.userId.equals(operator)) {
                f.contractIds.remove(c.id);
            }
        }
    }

    /** Moves contracts into one of the operator's own folders (out of the old one, if it is his). */
    public synchronized void move(String operator, List<String> contractIds, String oldSortId, String newSortId) {
        Folder to = folders.get(newSortId);
        if (to == null || !to.userId.equals(operator)) {
            throw new Refusal("目标文件夹不存在");
        }
        for (String id : contractIds) {
            Contract c = contract(id);
            if (!c.involves(operator) || c.deletedFor.contains(operator)) {
                throw new Refusal("无权移动该合同");
            }
        }
        Folder from = oldSortId == null ? null : folders.get(oldSortId);
        for (String id : contractIds) {
            if (from != null && from.userId.equals(operator)) {
                from.contractIds.remove(id);
            }
            to.contractIds.add(id);
        }
    }

    /** Hands the creator's role over to another member of the same enterprise. */
    public synchronized void handOver(String operator, Contract c, String to) {
        if (!c.creatorId.equals(operator)) {
            throw new Refusal("只有发起人可以移交合同");
        }
        if (accountOf(to) == null) {
            throw new Refusal("接收人不存在");
        }
        if (!sameEnterprise(operator, to)) {
            throw new Refusal("只能移交给本企业成员");
        }
        for (Party p : c.signers) {
            if (p.identity.equals(operator)) {
                p.identity = to;
            }
        }
        c.creatorId = to;
        c.updateDate = now();
        notify(to, operator, c, "合同移交", displayName(operator) + "将合同《" + c.name + "》移交给您", 7);
    }

    public synchronized void urge(String operator, Contract c) {
        if (!c.creatorId.equals(operator)) {
            throw new Refusal("只有发起人可以催办");
        }
        if (c.status != Status.CHECKING && c.status != Status.SIGNING) {
            throw new Refusal("当前状态不能催办");
        }
        List<Party> pending = c.status == Status.CHECKING ? c.checkers : c.signers;
        for (Party p : pending) {
            if ("待处理".equals(p.state)) {
                notify(p.identity, operator, c, "合同催办", "请尽快处理合同《" + c.name + "》", 8);
            }
        }
    }

    public synchronized List<String> partiesOf(Contract c) {
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        ids.add(c.creatorId);
        for (Party p : c.checkers) {
            ids.add(p.identity);
        }
        for (Party p : c.signers) {
            ids.add(p.identity);
        }
        return new ArrayList<>(ids);
    }

    /** The contract's state as one identity sees it (the app's "nowStatus"). */
    public String nowStatus(Contract c, String viewer) {
        switch (c.status) {
            case DRAFT: return "待发起";
            case CHECKING: return "待审核";
            case SIGNING:
                if (c.pendingChecker(viewer) != null) {
                    return "待审核"; // an approver's turn, a signing party's own approvers too
                }
                // a signing party whose approvers still decide waits, as the seal keeper does
                return c.pendingSigner(viewer) != null && c.sideApproved(viewer) ? "待我签署" : c.hasSigned(viewer) ? "已完成" : "待签章";
            case DONE: return "已完成";
            case REJECTED: return "已拒绝";
            default: return "已撤回";
        }
    }

    public String signStatus(Contract c) {
        switch (c.status) {
            case DRAFT: return "待发起";
            case CHECKING:
            case SIGNING: return "签署中";
            case DONE: return "已完成";
            case REJECTED: return "已拒绝";
            default: return "已撤回";
        }
    }

    // ---- reminders

    public static class Reminder {
        public String id;
        public String contractId;
        public String userId;
        public String name;
        public String content;
        public String way;
        public long date;
        public boolean sent;
    }

    public final Map<String, Reminder> reminders = new LinkedHashMap<>();

    /** Sets (or replaces) an identity's reminder on a contract it takes part in. */
    public synchronized Reminder remind(String userId, Contract c, String name, String content, String way, long date) {
        if (!c.involves(userId)) {
            throw new Refusal("无权设置提醒");
        }
        if (date <= now()) {
            throw new Refusal("提醒时间须晚于当前时间");
        }
        reminders.values().removeIf(r -> r.userId.equals(userId) && r.contractId.equals(c.id));
        Reminder r = new Reminder();
        r.id = nextId();
        r.contractId = c.id;
        r.userId = userId;
        r.name = name;
        r.content = content;
        r.way = way;
        r.date = date;
        reminders.put(r.id, r);
        return r;
    }

    public synchronized Reminder reminderOf(String userId, String contractId) {
        for (Reminder r : reminders.values()) {
            if (r.userId.equals(userId) && r.contractId.equals(contractId)) {
                return r;
            }
        }
        return null;
    }

    /** Sends the reminders whose time has come (checked on every request). */
    public synchronized void sendDueReminders() {
        for (Reminder r : reminders.values()) {
            Contract c = contracts.get(r.contractId);
            if (!r.sent && r.date <= now() && c != null) {
                r.sent = true;
                notify(r.userId, r.userId, c, r.name == null ? "合同提醒" : r.name,
                        r.content == null || r.content.isEmpty() ? "合同《" + c.name + "》提醒" : r.content, 10);
            }
        }
    }

    // ---- messages

    public static class Info {
        public String id;
        public String receiveUid;
        public String sendUid;
        public String contractId;
        public String title;
        public String text;
        public int typeId;
        public boolean isContractInfo;
        public boolean isRead;
        public boolean disabled;
        public long createDate;
        /** What a notice is about (an enterprise id, an account id...), and its answer: 0 open, 1 agreed, 2 refused. */
        public String paramId;
        public int agreeStatus;
    }

    public synchronized Info notify(String to, String from, Contract c, String title, String text, int typeId) {
        Info i = new Info();
        i.id = nextId();
        i.receiveUid = to;
        i.sendUid = from;
        i.contractId = c == null ? null : c.id;
        i.isContractInfo = c != null;
        i.title = title;
        i.text = text;
        i.typeId = typeId;
        i.createDate = now();
        infos.put(i.id, i);
        return i;
    }

    public synchronized List<Info> infosOf(String receiver, boolean contractInfo) {
        List<Info> out = new ArrayList<>();
        for (Info i : infos.values()) {
            if (i.receiveUid.equals(receiver) && i.isContractInfo == contractInfo && !i.disabled) {
                out.add(0, i);
            }
        }
        return out;
    }

    public synchronized int unread(String receiver) {
        int n = 0;
        for (Info i : infos.values()) {
            if (i.receiveUid.equals(receiver) && !i.isRead && !i.disabled) {
                n++;
            }
        }
        return n;
    }

    // ---- joining enterprises

    /** The identity that answers for an enterprise: its creator's membership. */
    public synchronized Member admin(String enterpriseId) {
        Enterprise e = enterprises.get(enterpriseId);
        if (e == null) {
            throw new Refusal("企业不存在");
        }
        for (Member m : membersOf(enterpriseId)) {
            if (m.userId.equals(e.creatorId)) {
                return m;
            }
        }
        throw new Refusal("企业没有管理员");
    }

    private boolean isMember(String enterpriseId, String accountId) {
        for (Member m : membersOf(enterpriseId)) {
            if (m.userId.equals(accountId)) {
                return true;
            }
        }
        return false;
    }

    /** An account asks to join: the enterprise's admin gets a notice (604) to answer. */
    public synchronized Info applyToJoin(String enterpriseId, String accountId) {
        if (isMember(enterpriseId, accountId)) {
            throw new Refusal("已是该企业成员");
        }
        Member admin = admin(enterpriseId);
        Info i = notify(admin.userEnterpriseId, accountId, null, "加入企业申请",
                displayName(accountId) + "申请加入" + enterprises.get(enterpriseId).name, 604);
        i.paramId = accountId;
        return i;
    }

    /** The admin answers an account's open application. */
    public synchronized void answerApplication(String adminAccountId, String enterpriseId, String senderId, boolean agree) {
        Member admin = admin(enterpriseId);
        if (!admin.userId.equals(adminAccountId)) {
            throw new Refusal("只有企业管理员可以处理申请");
        }
        Info open = openNotice(admin.userEnterpriseId, 604, senderId);
        open.agreeStatus = agree ? 1 : 2;
        if (agree) {
            join(enterpriseId, senderId, "2");
        }
        Info i = notify(senderId, admin.userEnterpriseId, null, agree ? "加入企业成功" : "加入企业被拒绝",
                enterprises.get(enterpriseId).name + (agree ? "已同意您的加入申请" : "拒绝了您的加入申请"), 1003);
        i.paramId = enterpriseId;
    }

    /** The admin invites an account: the account gets a notice (607) to answer. */
    public synchronized Info invite(String adminAccountId, String enterpriseId, String accountId) {
        Member admin = admin(enterpriseId);
        if (!admin.userId.equals(adminAccountId)) {
            throw new Refusal("只有企业管理员可以邀请成员");
        }
        if (accountOf(accountId) == null) {
            throw new Refusal("用户不存在");
        }
        if (isMember(enterpriseId, accountId)) {
            throw new Refusal("已是该企业成员");
        }
        Info i = notify(accountId, admin.userEnterpriseId, null, "企业邀请",
                enterprises.get(enterpriseId).name + "邀请您加入企业", 607);
        i.paramId = enterpriseId;
        return i;
    }

    /** The invited account answers. */
    public synchronized void answerInvitation(String accountId, String enterpriseId, boolean agree) {
        Info open = openNotice(accountId, 607, enterpriseId);
        open.agreeStatus = agree ? 1 : 2;
        if (agree) {
            join(enterpriseId, accountId, "2");
        }
    }

    /** The legal person named at an enterprise's creation (1004) or change (1007) answers its notice. */
    public synchronized void answerLegalPerson(String accountId, int typeId, String enterpriseId, boolean agree) {
        openNotice(accountId, typeId, enterpriseId).agreeStatus = agree ? 1 : 2;
    }

    /** The admin names a member the enterprise's new legal person: the enterprise keeps him, he gets a notice (1007). */
    public synchronized Info changeLegalPerson(String adminIdentity, String memberId, String name, String idNumber) {
        Member admin = members.get(adminIdentity);
        Member chosen = members.get(memberId);
        if (admin == null || !admin(admin.enterpriseId).userEnterpriseId.equals(adminIdentity)) {
            throw new Refusal("只有企业管理员可以变更企业法人");
        }
        if (chosen == null || !chosen.enterpriseId.equals(admin.enterpriseId)) {
            throw new Refusal("成员不存在");
        }
        Enterprise e = enterprises.get(admin.enterpriseId);
        e.legalPersonName = name;
        e.legalPersonId = idNumber;
        Info i = notify(chosen.userId, adminIdentity, null, "企业法人变更", e.name + "变更您为企业法人，请确认", 1007);
        i.paramId = e.id;
        return i;
    }

    /** The receiver of a contact request (601-603) from requester answers its open notice. */
    public synchronized void answerContactRequest(String receiver, String requester, boolean agree) {
        for (Info i : infos.values()) {
            if (i.receiveUid.equals(receiver) && i.typeId >= 601 && i.typeId <= 603 && requester.equals(i.paramId) && i.agreeStatus == 0) {
                i.agreeStatus = agree ? 1 : 2;
            }
        }
    }

    private Info openNotice(String receiver, int typeId, String paramId) {
        for (Info i : infos.values()) {
            if (i.receiveUid.equals(receiver) && i.typeId == typeId && paramId.equals(i.paramId) && i.agreeStatus == 0) {
                return i;
            }
        }
        throw new Refusal("申请不存在或已处理");
    }

    // ---- credits and orders

    public static class Combo {
        public final String id;
        public final String name;
        public final int count;
        /** Price in fen. */
        public final long price;

        Combo(String id, String name, int count, long price) {
            this.id = id;
            this.name = name;
            this.count = count;
            this.price = price;
        }
    }

    public static class Order {
        public String orderNo;
        public String identity;
        public String productId;
        public String paymentType;
        public boolean paid;
        public boolean credited;
        public long createDate;
    }

    public synchronized Combo combo(String productId) {
        for (Combo c : combos) {
            if (c.id.equals(productId)) {
                return c;
            }
        }
        throw new Refusal("套餐不存在");
    }

    public synchronized Order order(String identity, String productId, String paymentType) {
        if (!products.containsKey(productId)) {
            combo(productId);
        }
        Order o = new Order();
        o.orderNo = "NO" + nextId();
        o.identity = identity;
        o.productId = productId;
        o.paymentType = paymentType;
        o.createDate = now();
        orders.put(o.orderNo, o);
        return o;
    }

    /**
     * What the payment provider's notice does: marks an order paid and credits it (the credits or
     * the template). Only tests call it; no payment reaches this machine.
     */
    public synchronized void markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) {
            throw new Refusal("订单不存在");
        }
        o.paid = true;
        settle(orderNo);
    }

    /** Whether an order is paid; a paid order is credited once. */
    public synchronized boolean settle(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || !o.paid) {
            return false;
        }
        if (!o.credited) {
            o.credited = true;
            if (products.containsKey(o.productId)) {
                products.get(o.productId).owners.add(accountOf(o.identity).id);
            } else {
                accountOf(o.identity).comboSurplus += combo(o.productId).count;
            }
        }
        return true;
    }
}
