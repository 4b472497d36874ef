// Stand-in for the vendor cloud server (the real one can't be had): a
// small working replacement on 127.0.0.1 built on the JDK's com.sun.net.httpserver. It serves the
// "<name>.action" endpoints the app and its SDK call (GET with ?data=<json>, POST form, multipart
// and the Retrofit calls of net/api) and holds accounts, sessions, verification codes, bound
// gateways, shares, backups, geofences, notices and feedback in memory. Replies have the shape the
// app reads: {"flag":int,"obj":...}. Codes that a person would get by SMS or e-mail are read with
// lastCode(account). The remote-control relay does not reach a gateway: it answers as one would.
package standin.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.math.ec.ECPoint;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start()}, which returns the base URL "http://127.0.0.1:&lt;port&gt;/"; point the app
 * at it with the system property dalletra.server.url before the app starts; stop with
 * {@link #stop()}. Run alone: {@code java standin.cloud.CloudStandIn [port]}.
 * <p>
 * Each group of endpoints is registered in its own method (accountRoutes, gatewayRoutes ...); add
 * an endpoint with {@code route("name", request -> reply)} in the group it belongs to.
 */
public class CloudStandIn {
    /** How long a verification code stays valid. */
    public static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    /** The largest avatar picture accepted. */
    public static final int MAX_PICTURE_BYTES = 2 * 1024 * 1024;

    /** The SM2 recommended curve, the one the app signs with (EccUtils.CurveParams). */
    private static final X9ECParameters SM2 = GMNamedCurves.getByName("sm2p256v1");
    private static final String CODE_REGISTER = "register";
    private static final String CODE_PASSWORD = "password";
    private static final String CODE_DEVICE = "device";

    /** One endpoint: returns a JSON reply, a {@link Content}, or null for "not found". */
    public interface Endpoint {
        Object handle(CloudRequest request) throws Exception;
    }

    /** A reply that is not JSON: a file or a page. */
    public static class Content {
        final String type;
        final byte[] bytes;

        public Content(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static class Account {
        int id;
        String username;
        String nickname = "";
        /** 04||X||Y of the user key, Base64; derived by the app from username and password. */
        String pwdForUser;
        /** The keys of the phones the account has logged in on (Base64 points). */
        final Set<String> deviceKeys = new LinkedHashSet<>();
        String token;
        /** Token handed out to a login from an unknown phone, good only for its verification. */
        String pendingToken;
        String codeForPwd;
        String codeForDevice;
        String userPic;
        byte[] picture;
    }

    static class Code {
        String code;
        String purpose;
        long issued;
    }

    static class Gateway {
        int userId;
        String mac;
        String leboName;
        String hostName;
        String serverIp;
        int serverPort;
        int online;
        JSONArray tables = new JSONArray();
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private LenientFront front;
    private ExecutorService executor;
    private String baseUrl;

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final List<Gateway> gateways = new ArrayList<>();
    private final List<JSONObject> shares = new ArrayList<>();
    private final List<JSONObject> backups = new ArrayList<>();
    private final Map<String, JSONObject> fences = new HashMap<>();
    private final List<JSONObject> notices = new ArrayList<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private final JSONArray updatePackages = new JSONArray();
    private final Map<String, Integer> helpVersions = new HashMap<>();
    private final Map<String, Content> files = new HashMap<>();
    private int nextUserId = 10001;
    private int nextId = 1;

    public CloudStandIn() {
        accountRoutes();
        feedbackRoutes();
        noticeRoutes();
        helpRoutes();
        gatewayRoutes();
        remoteRoutes();
        shareRoutes();
        backupRoutes();
        gatewayUploadRoutes();
        updateRoutes();
        geofenceRoutes();
    }

    // ==================== server ====================

    /** Starts on a free port of 127.0.0.1 and returns the base URL (ending in "/"). */
    public String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            executor = Executors.newCachedThreadPool();
            server.setExecutor(executor);
            server.createContext("/", this::serve);
            server.start();
            front = new LenientFront(port, server.getAddress().getPort(), executor);
            baseUrl = "http://127.0.0.1:" + front.port() + "/";
        }
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            front.close();
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Registers (or replaces) the endpoint "name.action". */
    public void route(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            CloudRequest request = new CloudRequest(exchange);
            Object reply;
            synchronized (this) {
                Endpoint endpoint = endpoints.get(request.name);
                reply = endpoint != null ? endpoint.handle(request) : files.get(request.path);
            }
            if (reply == null) {
                send(exchange, 404, "text/plain", ("no " + request.path).getBytes(StandardCharsets.UTF_8));
            } else if (reply instanceof Content) {
                send(exchange, 200, ((Content) reply).type, ((Content) reply).bytes);
            } else {
                send(exchange, 200, "application/json;charset=UTF-8",
                        JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static JSONObject reply(int flag) {
        JSONObject json = new JSONObject(true);
        json.put("flag", flag);
        return json;
    }

    static JSONObject reply(int flag, Object obj) {
        JSONObject json = reply(flag);
        json.put("obj", obj);
        return json;
    }

    // ==================== what a person or a run reads and sets ====================

    /** The last verification code sent to this account (by SMS or e-mail), or null. */
    public synchronized String lastCode(String account) {
        Code code = codes.get(account);
        return code == null ? null : code.code;
    }

    /** What the server holds about an account (as the login reply shows it), or null. */
    public synchronized JSONObject accountInfo(String username) {
        Account account = accounts.get(username);
        return account == null ? null : userInfo(account);
    }

    /** The avatar picture last uploaded for the account, or null. */
    public synchronized byte[] picture(String username) {
        Account account = accounts.get(username);
        return account == null ? null : account.picture;
    }

    /** Publishes a notice to every user; returns its id. */
    public synchronized int addMessage(int type, String title, String content, String uri) {
        JSONObject notice = new JSONObject(true);
        notice.put("id", nextId++);
        notice.put("type", type);
        notice.put("titleName", title);
        notice.put("content", content);
        notice.put("uri", uri);
        // Date.toString in China time, the form the app parses ("EEE MMM d HH:mm:ss 'CST' yyyy")
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM d HH:mm:ss 'CST' yyyy", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        notice.put("createTime", format.format(new Date()));
        notice.put("read", false);
        notice.put("delete", false);
        notices.add(notice);
        return notice.getIntValue("id");
    }

    /** The feedback received so far, oldest first. */
    public synchronized List<JSONObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Publishes a new help PDF for a language ("zh", "en" ...); returns its version. */
    public synchronized int publishHelpPdf(String language, byte[] pdf) {
        int version = helpVersions.getOrDefault(language, 0) + 1;
        helpVersions.put(language, version);
        files.put("files/help_" + language + "_" + version + ".pdf", new Content("application/pdf", pdf));
        return version;
    }

    /**
     * Binds a gateway to an account, as the gateway does when the app has it bind to the cloud;
     * serverIp/serverPort are where it can be reached through the cloud.
     */
    public synchronized void bindGateway(String username, String mac, String name, String serverIp, int serverPort) {
        Account account = accounts.get(username);
        if (account == null) {
            throw new IllegalArgumentException("no account " + username);
        }
        Gateway gateway = gateway(account.id, mac);
        if (gateway == null) {
            gateway = new Gateway();
            gateway.userId = account.id;
            gateway.mac = mac;
            gateways.add(gateway);
        }
        gateway.leboName = name;
        gateway.hostName = name;
        gateway.serverIp = serverIp;
        gateway.serverPort = serverPort;
        gateway.online = 1;
    }

    /** The tables a gateway last synchronised to the cloud (items as RecivePakage.TableModel). */
    public synchronized void setGatewayTables(String mac, JSONArray tables) {
        for (Gateway gateway : gateways) {
            if (sameMac(gateway.mac, mac)) {
                gateway.tables = tables;
            }
        }
    }

    /** Records a database backup uploaded by a gateway; returns its id. */
    public synchronized String addBackup(int userId, String mac, String mark) {
        JSONObject backup = new JSONObject(true);
        backup.put("id", String.valueOf(nextId++));
        backup.put("mark", mark);
        backup.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        backup.put("dir", "backup/" + mac.replace(":", "") + "/" + backup.getString("id"));
        backup.put("userId", userId);
        backup.put("mac", mac.replace(":", "").toUpperCase(Locale.ENGLISH));
        backups.add(backup);
        return backup.getString("id");
    }

    /** Publishes a firmware update package (an item of HttpFeedbackUpdateListModel.obj). */
    public synchronized void addUpdatePackage(JSONObject updatePackage) {
        updatePackages.add(updatePackage);
    }

    /** Serves a package's file (its items' "filepath", relative to the base URL). */
    public synchronized void publishFile(String path, byte[] bytes) {
        files.put(path, new Content("application/octet-stream", bytes));
    }

    // ==================== accounts: login, register, passwords, profile ====================

    private void accountRoutes() {
        route("getLoginCodeSecurity", this::loginCode);
        route("sendUserAndDeviceVCodeSecurityAndroid", this::secureLogin);
        route("sendCompatibleDataForLoginSecurityAndroid", this::eccLogin);
        route("checkTokenIsValidationSecurity", this::checkToken);
        route("getDeviceExceptionVCodeSecurity", this::deviceCode);
        route("sendDeviceDynamicCodeSecurityAndroid", this::verifyDevice);
        route("getRegisterCodeSecurity", this::registerCode);
        route("registerUserInfoSecurityAndroid", this::register);
        route("getCodeForPasswordSecurity", this::passwordCode);
        route("forgetPasswordSecurityAndroid", this::forgetPassword);
        route("changePasswordSecurity", this::changePassword);
        route("appLogoutSecurity", this::logout);
        route("updateUserInfoSecurity", this::updateUserInfo);
        route("uploadUserPicSecurity", this::uploadPicture);
        route("downloadAppFileSecurity", this::download);
    }

    /** flag 1 + the codes to sign; 2 no such user; 4 the account has no keys yet (compatible login). */
    private Object loginCode(CloudRequest request) {
        Account account = accounts.get(request.get("username"));
        if (account == null) {
            return reply(2);
        }
        if (account.pwdForUser == null) {
            return reply(4);
        }
        account.codeForPwd = randomText(16);
        account.codeForDevice = randomText(16);
        JSONObject obj = new JSONObject(true);
        obj.put("codeForPwd", account.codeForPwd);
        obj.put("codeForDevice", account.codeForDevice);
        obj.put("checkFailNum", 0);
        return reply(1, obj);
    }

    /**
     * flag 1 + the user when both signatures hold; 2 no such user; 3 the user signature fails
     * (wrong password); 4 + a pending token when the phone is not one of the account's.
     */
    private Object secureLogin(CloudRequest request) {
        Account account = accounts.get(request.get("username"));
        if (account == null) {
            return reply(2);
        }
        String codeForPwd = account.codeForPwd;
        account.codeForPwd = null;
        if (codeForPwd == null || !verify(account.pwdForUser, codeForPwd, request.get("signUserCode"))) {
            return reply(3);
        }
        boolean knownPhone = false;
        for (String signature : request.get("signDeviceCode").split(",")) {
            for (String key : account.deviceKeys) {
                knownPhone |= verify(key, account.codeForDevice, signature);
            }
        }
        if (!knownPhone) {
            account.pendingToken = randomText(32);
            JSONObject obj = new JSONObject(true);
            obj.put("id", account.id);
            obj.put("token", account.pendingToken);
            obj.put("username", account.username);
            return reply(4, obj);
        }
        account.token = randomText(32);
        return reply(1, userInfo(account));
    }

    /**
     * Login of an account that has no keys yet: stores the keys the app derived, after checking
     * that it holds the user key. flag 1 + the user; 2 no such user; 3 the signature fails.
     */
    private Object eccLogin(CloudRequest request) {
        Account account = accounts.get(request.get("username"));
        if (account == null) {
            return reply(2);
        }
        String key = request.get("pwdForUser");
        if (!verify(key, account.username, request.get("signUsernameForUser"))
                || (account.pwdForUser != null && !account.pwdForUser.equals(key))) {
            return reply(3);
        }
        account.pwdForUser = key;
        addDeviceKeys(account, request.get("pwdForDevice"));
        account.token = randomText(32);
        return reply(1, userInfo(account));
    }

    /** flag 1 + the user while the token is the account's current one, else 2. */
    private Object checkToken(CloudRequest request) {
        Account account = session(request.get("id"), request.get("token"));
        return account == null ? reply(2) : reply(1, userInfo(account));
    }

    /** Sends a code for verifying a new phone: 1 sent; 2 the login is not pending (log in again). */
    private Object deviceCode(CloudRequest request) {
        Account account = byId(request.get("id"));
        if (account == null || account.pendingToken == null || !account.pendingToken.equals(request.get("token"))) {
            return reply(2);
        }
        issueCode(account.username, CODE_DEVICE);
        return reply(1);
    }

    /**
     * Verifies a new phone with the code: 1 + the user (the phone's keys are added); 2 the code
     * does not match; 3 the code has expired or the login is not pending. A refused code comes with
     * the login it was given for ({"id"}), the shape the app reads flags 2 and 3 in.
     */
    private Object verifyDevice(CloudRequest request) {
        Account account = byId(request.get("id"));
        JSONObject login = new JSONObject(true);
        login.put("id", request.get("id").trim());
        if (account == null || account.pendingToken == null || !account.pendingToken.equals(request.get("token"))) {
            return reply(3, login);
        }
        int check = checkCode(account.username, CODE_DEVICE, request.get("activity_code"));
        if (check != 1) {
            return reply(check, login);
        }
        addDeviceKeys(account, request.get("pwdForDevice"));
        account.pendingToken = null;
        account.token = randomText(32);
        return reply(1, userInfo(account));
    }

    /** Sends a register code: 1 sent; 2 the account exists already. */
    private Object registerCode(CloudRequest request) {
        String username = request.get("username");
        if (username.isEmpty()) {
            return reply(0);
        }
        if (accounts.containsKey(username)) {
            return reply(2);
        }
        issueCode(username, CODE_REGISTER);
        return reply(1);
    }

    /**
     * Creates the account: 1 done; 2 the code does not match; 3 the code has expired; 4 the
     * account exists; 0 the keys sent don't hold.
     */
    private Object register(CloudRequest request) {
        String username = request.get("username");
        if (accounts.containsKey(username)) {
            return reply(4);
        }
        int check = checkCode(username, CODE_REGISTER, request.get("activity_code"));
        if (check != 1) {
            return reply(check);
        }
        if (!verify(request.get("pwdForUser"), username, request.get("signUsernameForUser"))) {
            return reply(0);
        }
        Account account = new Account();
        account.id = nextUserId++;
        account.username = username;
        account.pwdForUser = request.get("pwdForUser");
        addDeviceKeys(account, request.get("pwdForDevice"));
        accounts.put(username, account);
        return reply(1);
    }

    /** Sends a code for a new password (forgotten or changed): 1 sent; 2 no such user. */
    private Object passwordCode(CloudRequest request) {
        String username = request.get("username");
        if (!accounts.containsKey(username)) {
            return reply(2);
        }
        issueCode(username, CODE_PASSWORD);
        return reply(1);
    }

    /**
     * Sets a new password (new keys) with a code: 1 done, every session ends; 2 the code does not
     * match; 3 expired; 0 no such user or the keys don't hold.
     */
    private Object forgetPassword(CloudRequest request) {
        Account account = accounts.get(request.get("username"));
        if (account == null) {
            return reply(0);
        }
        int check = checkCode(account.username, CODE_PASSWORD, request.get("activity_code"));
        if (check != 1) {
            return reply(check);
        }
        if (!verify(request.get("pwdForUser"), account.username, request.get("signUsernameForUser"))) {
            return reply(0);
        }
        account.pwdForUser = request.get("pwdForUser");
        addDeviceKeys(account, request.get("pwdForDevice"));
        account.token = null;
        account.pendingToken = null;
        return reply(1);
    }

    /**
     * Changes the password of a logged-in user with a code: 1 done; 2 the code does not match; 3
     * expired; 4 the session is no longer valid (log in again); 0 the keys don't hold.
     */
    private Object changePassword(CloudRequest request) {
        Account account = session(request.get("id"), request.get("token"));
        if (account == null || !account.username.equals(request.get("username"))) {
            return reply(4);
        }
        int check = checkCode(account.username, CODE_PASSWORD, request.get("activity_code"));
        if (check != 1) {
            return reply(check);
        }
        if (!verify(request.get("pwdForUser"), account.username, request.get("signUsernameForUser"))) {
            return reply(0);
        }
        account.pwdForUser = request.get("pwdForUser");
        return reply(1);
    }

    /** Ends the session: 1 done; 2 the session is not valid. */
    private Object logout(CloudRequest request) {
        Account account = session(request.get("id"), request.get("token"));
        if (account == null) {
            return reply(2);
        }
        account.token = null;
        return reply(1);
    }

    /** Sets the nickname: 1 done; 2 the session is not valid; 0 an empty nickname. */
    private Object updateUserInfo(CloudRequest request) {
        Account account = session(request.get("id"), request.get("token"));
        if (account == null) {
            return reply(2);
        }
        if (request.get("nickname").isEmpty()) {
            return reply(0);
        }
        account.nickname = request.get("nickname");
        return reply(1);
    }

    /** Stores the avatar: 1 done; 2 the session is not valid; 3 the file is too large; 0 no file. */
    private Object uploadPicture(CloudRequest request) {
        Account account = session(request.get("id"), request.get("token"));
        if (account == null) {
            return reply(2);
        }
        if (request.file == null) {
            return reply(0);
        }
        if (request.file.length > MAX_PICTURE_BYTES) {
            return reply(3);
        }
        String name = request.get("name").isEmpty() ? request.fileName : request.get("name");
        account.userPic = name;
        account.picture = request.file;
        return reply(1);
    }

    /**
     * The user's avatar file, or 404 for anything else. fileName is its user_pic, or the path the
     * app keeps it under locally, which ends in that name.
     */
    private Object download(CloudRequest request) {
        Account account = session(request.get("id"), request.get("token"));
        String fileName = request.get("fileName");
        if (account == null || account.picture == null
                || !(fileName.equals(account.userPic) || fileName.endsWith("/" + account.userPic))) {
            return null;
        }
        return new Content("image/jpeg", account.picture);
    }

    private JSONObject userInfo(Account account) {
        JSONObject user = new JSONObject(true);
        user.put("id", account.id);
        user.put("token", account.token);
        user.put("username", account.username);
        user.put("serverUsername", account.username);
        user.put("nickname", account.nickname);
        user.put("user_pic", account.userPic);
        user.put("file_type", "jpg");
        user.put("sex", 0);
        user.put("checkFailNum", 0);
        user.put("sequence", 0);
        return user;
    }

    private Account byId(String id) {
        for (Account account : accounts.values()) {
            if (String.valueOf(account.id).equals(id.trim())) {
                return account;
            }
        }
        return null;
    }

    /** The account whose current session this is, or null (unknown, logged out or replaced). */
    private Account session(String id, String token) {
        Account account = byId(id);
        return account != null && account.token != null && account.token.equals(token) ? account : null;
    }

    private Account byToken(String token) {
        for (Account account : accounts.values()) {
            if (account.token != null && account.token.equals(token)) {
                return account;
            }
        }
        return null;
    }

    private void issueCode(String account, String purpose) {
        Code code = new Code();
        code.code = String.format(Locale.ENGLISH, "%06d", random.nextInt(1000000));
        code.purpose = purpose;
        code.issued = System.currentTimeMillis();
        codes.put(account, code);
    }

    /** 1 the code holds (it is used up); 2 it does not match; 3 none was sent or it has expired. */
    private int checkCode(String account, String purpose, String given) {
        Code code = codes.get(account);
        if (code == null || !code.purpose.equals(purpose)
                || System.currentTimeMillis() - code.issued > CODE_LIFETIME_MS) {
            return 3;
        }
        if (!code.code.equals(given.trim())) {
            return 2;
        }
        codes.remove(account);
        return 1;
    }

    private static void addDeviceKeys(Account account, String keys) {
        for (String key : keys.split(",")) {
            if (!key.trim().isEmpty()) {
                account.deviceKeys.add(key.trim());
            }
        }
    }

    /**
     * Checks the app's signature (EciesCipher.signMd5: r||s, Base64) of MD5(message) under
     * the public key (04||X||Y, Base64), the SM2 way: with t = r+s, x of s*G + t*P gives back r.
     */
    static boolean verify(String publicKey, String message, String signature) {
        try {
            byte[] sig = Base64.getDecoder().decode(signature.trim());
            if (sig.length != 64 || message == null) {
                return false;
            }
            ECPoint p = SM2.getCurve().decodePoint(Base64.getDecoder().decode(publicKey.trim()));
            BigInteger n = SM2.getN();
            BigInteger r = new BigInteger(1, Arrays.copyOfRange(sig, 0, 32));
            BigInteger s = new BigInteger(1, Arrays.copyOfRange(sig, 32, 64));
            BigInteger t = r.add(s).mod(n);
            if (r.signum() == 0 || r.compareTo(n) >= 0 || s.signum() == 0 || s.compareTo(n) >= 0 || t.signum() == 0) {
                return false;
            }
            ECPoint q = SM2.getG().multiply(s).add(p.multiply(t)).normalize();
            BigInteger e = new BigInteger(1, MessageDigest.getInstance("MD5").digest(message.getBytes(StandardCharsets.UTF_8)));
            return e.add(q.getAffineXCoord().toBigInteger()).mod(n).equals(r);
        } catch (Exception e) {
            return false;
        }
    }

    private String randomText(int length) {
        String alphabet = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return text.toString();
    }

    // ==================== feedback ====================

    private void feedbackRoutes() {
        route("uploadSuggestionSecurity", this::suggestion);
    }

    /** Stores the feedback: 1 done; 0 no text. */
    private Object suggestion(CloudRequest request) {
        if (request.get("detail").trim().isEmpty()) {
            return reply(0);
        }
        JSONObject item = new JSONObject(true);
        item.putAll(request.data);
        item.put("time", System.currentTimeMillis());
        feedback.add(item);
        return reply(1);
    }

    // ==================== notices (message centre) and support page ====================

    private void noticeRoutes() {
        route("newGetMessageNoticeFromServerSecurity", request -> reply(1, new JSONArray(new ArrayList<Object>(notices))));
        route("dalletraSmartHomeSupport", this::supportPage);
    }

    /** The address of the smart-home support page for the language asked, served here. */
    private Object supportPage(CloudRequest request) {
        String language = request.get("language_type").isEmpty() ? "en" : request.get("language_type");
        String path = "support/" + language + ".html";
        if (!files.containsKey(path)) {
            String page = "<html><head><meta charset=\"utf-8\"><title>Smart home</title></head>"
                    + "<body><h1>Smart home support</h1></body></html>";
            files.put(path, new Content("text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8)));
        }
        JSONObject obj = new JSONObject(true);
        obj.put("url", baseUrl + path);
        return reply(1, obj);
    }

    // ==================== help PDF ====================

    private void helpRoutes() {
        route("queryPDF", this::queryPdf);
    }

    /**
     * flag = the newest version of the help PDF for the language, obj = its path under the base
     * URL, or "" when the app already has that version (num) or none is published.
     */
    private Object queryPdf(CloudRequest request) {
        String language = request.get("language_type");
        int version = helpVersions.getOrDefault(language, 0);
        if (version == 0 || request.getInt("num") >= version) {
            return reply(Math.max(version, 1), "");
        }
        return reply(version, "files/help_" + language + "_" + version + ".pdf");
    }

    // ==================== bound gateways and their tables ====================

    private void gatewayRoutes() {
        route("queryUserRemoteAllLebo", this::boundGateways);
        route("queryGatewaySynData", this::gatewayTables);
        route("newRemoveRemoteInfoSecurity", this::unbindGateway);
    }

    /** flag 1 + the gateways bound to the account (HttpBindDevice); 2 the session is not valid. */
    private Object boundGateways(CloudRequest request) {
        Account account = session(request.get("id"), request.get("token"));
        if (account == null) {
            return reply(2);
        }
        JSONArray list = new JSONArray();
        for (Gateway gateway : gateways) {
            if (gateway.userId == account.id) {
                JSONObject item = new JSONObject(true);
                item.put("mac", gateway.mac);
                item.put("leboName", gateway.leboName);
                item.put("hostName", gateway.hostName);
                item.put("serverIp", gateway.serverIp);
                item.put("serverPort", String.valueOf(gateway.serverPort));
                item.put("online", gateway.online);
                JSONObject fence = fences.get(account.id + "/" + normalMac(gateway.mac));
                if (fence != null) {
                    item.put("geographicFence", fence);
                }
                list.add(item);
            }
        }
        return reply(1, list);
    }

    /** flag 1 + the tables the gateway synchronised; 2 the session is not valid; 0 not bound. */
    private Object gatewayTables(CloudRequest request) {
        Account account = session(request.get("id"), request.get("token"));
        if (account == null) {
            return reply(2);
        }
        Gateway gateway = gateway(account.id, request.get("mac"));
        return gateway == null ? reply(0) : reply(1, gateway.tables);
    }

    /** Unbinds the gateway named in hostId: 1 done; 2 the session is not valid; 0 not bound. */
    private Object unbindGateway(CloudRequest request) {
        Account account = session(request.get("id"), request.get("token"));
        if (account == null) {
            return reply(2);
        }
        String hostId = normalMac(request.get("hostId"));
        for (Gateway gateway : new ArrayList<>(gateways)) {
            if (gateway.userId == account.id && hostId.contains(normalMac(gateway.mac))) {
                gateways.remove(gateway);
                return reply(1);
            }
        }
        return reply(0);
    }

    private Gateway gateway(int userId, String mac) {
        for (Gateway gateway : gateways) {
            if (gateway.userId == userId && sameMac(gateway.mac, mac)) {
                return gateway;
            }
        }
        return null;
    }

    static String normalMac(String mac) {
        return mac == null ? "" : mac.replace(":", "").trim().toUpperCase(Locale.ENGLISH);
    }

    static boolean sameMac(String a, String b) {
        return !normalMac(a).isEmpty() && normalMac(a).equals(normalMac(b));
    }

    // ==================== remote control relay ====================

    private void remoteRoutes() {
        route("userRemoteControl", this::remoteControl);
    }

    /**
     * Relays a command to the user's gateway: 2 when the session is not valid; else flag 1 and
     * obj = the gateway's reply as a JSON string (RecivePakage: the command echoed with Flag 1).
     * A database backup the command asks for is recorded as the gateway would upload it.
     */
    private Object remoteControl(CloudRequest request) {
        Account account = session(request.get("id"), request.get("token"));
        if (account == null) {
            return reply(2);
        }
        JSONObject command = request.data.getJSONObject("json");
        if (command == null) {
            return reply(0);
        }
        recordRemoteCommand(command);
        JSONObject obj = command.getJSONObject("Obj");
        if ("BackupsGWDB".equals(command.getString("Func")) && obj != null && obj.getIntValue("Opt") == 1) {
            addBackup(account.id, request.get("mac"), obj.getString("Mark"));
        }
        JSONObject answer = new JSONObject(true);
        answer.put("Type", "Ack");
        answer.put("Func", command.getString("Func"));
        answer.put("Cmd", command.get("Cmd"));
        answer.put("Mac", request.get("mac"));
        answer.put("Tid", command.get("Tid"));
        answer.put("Flag", 1);
        JSONObject answerObj = new JSONObject(true);
        answerObj.put("Flag", 1);
        answer.put("Obj", answerObj);
        return reply(1, answer.toJSONString());
    }

    private final List<JSONObject> remoteCommands = new ArrayList<>();

    private void recordRemoteCommand(JSONObject command) {
        remoteCommands.add(command);
    }

    /** The gateway commands relayed so far (CmdJson objects), oldest first. */
    public synchronized List<JSONObject> remoteCommands() {
        return new ArrayList<>(remoteCommands);
    }

    // ==================== shares (QR codes of scenes) ====================

    private void shareRoutes() {
        route("queryTwoDimensionalCodeSharingByUserIdAndMac", this::shareList);
        route("newGetTwoDimensionalCodeToken", this::saveShare);
        route("deleteTwoDimensionalCode", this::deleteShare);
    }

    /** flag 1 + the user's shares of the gateway (ShareListModel.obj); 2 the session is not valid. */
    private Object shareList(CloudRequest request) {
        Account account = session(request.get("id"), request.get("token"));
        if (account == null) {
            return reply(2);
        }
        JSONArray list = new JSONArray();
        long now = System.currentTimeMillis();
        for (JSONObject share : shares) {
            if (share.getIntValue("userId") == account.id && sameMac(share.getString("mac"), request.get("mac"))) {
                JSONObject item = new JSONObject(true);
                for (String key : new String[]{"code_token", "describe", "control", "open", "praise", "url", "user_defined"}) {
                    item.put(key, share.get(key));
                }
                long valid = share.getLongValue("valid_time");
                long left = valid < 0 ? -1 : Math.max(0, valid - (now - share.getLongValue("created")) / 1000);
                item.put("valid_time", String.valueOf(valid));
                item.put("codeTime", String.valueOf(left));
                item.put("long_time", String.valueOf((now - share.getLongValue("created")) / 1000));
                list.add(item);
            }
        }
        return reply(1, list);
    }

    /**
     * Creates a share, or changes the one named by codeToken: flag 1 + the share's link (obj, the
     * text the app hands to the share platforms); 2 the session is not valid; 0 no such share.
     */
    private Object saveShare(CloudRequest request) {
        Account account = byToken(request.get("userToken"));
        if (account == null) {
            return reply(2);
        }
        JSONObject share = null;
        if (!request.get("codeToken").isEmpty()) {
            share = share(account, request.get("codeToken"));
            if (share == null) {
                return reply(0);
            }
        } else {
            share = new JSONObject(true);
            share.put("code_token", randomText(24));
            share.put("userId", account.id);
            share.put("control", "0");
            share.put("open", "0");
            share.put("praise", "0");
            share.put("url", baseUrl + "share/" + share.getString("code_token"));
            shares.add(share);
        }
        share.put("mac", normalMac(request.get("mac")));
        share.put("describe", request.get("describe"));
        share.put("user_defined", request.get("userDefined"));
        long codeTime;
        try {
            codeTime = Long.parseLong(request.get("codeTime").trim());
        } catch (NumberFormatException e) {
            codeTime = -1;
        }
        share.put("valid_time", codeTime);
        share.put("created", System.currentTimeMillis());
        return reply(1, share.getString("url"));
    }

    /** Deletes a share: 1 done; 2 the session is not valid; 0 no such share. */
    private Object deleteShare(CloudRequest request) {
        Account account = byToken(request.get("userToken"));
        if (account == null) {
            return reply(2);
        }
        JSONObject share = share(account, request.get("codeToken"));
        if (share == null) {
            return reply(0);
        }
        shares.remove(share);
        return reply(1);
    }

    private JSONObject share(Account account, String codeToken) {
        for (JSONObject share : shares) {
            if (share.getIntValue("userId") == account.id && share.getString("code_token").equals(codeToken)) {
                return share;
            }
        }
        return null;
    }

    // ==================== gateway database backups ====================

    private void backupRoutes() {
        route("queryBackupSecurity", this::backupList);
        route("deleteBackupSecurity", this::deleteBackup);
    }

    /** flag 1 + the backups of the gateway (HttpFeedbackRecoveryListModel.obj); 2 session not valid. */
    private Object backupList(CloudRequest request) {
        Account account = session(request.get("id"), request.get("token"));
        if (account == null) {
            return reply(2);
        }
        JSONArray list = new JSONArray();
        for (JSONObject backup : backups) {
            if (backup.getIntValue("userId") == account.id && sameMac(backup.getString("mac"), request.get("mac"))) {
                JSONObject item = new JSONObject(true);
                for (String key : new String[]{"id", "mark", "time", "dir"}) {
                    item.put(key, backup.get(key));
                }
                list.add(item);
            }
        }
        return reply(1, list);
    }

    /** Deletes a backup: 1 done; 2 the session is not valid; 0 no such backup. */
    private Object deleteBackup(CloudRequest request) {
        Account account = session(request.get("id"), request.get("token"));
        if (account == null) {
            return reply(2);
        }
        for (JSONObject backup : backups) {
            if (backup.getIntValue("userId") == account.id && backup.getString("id").equals(request.get("backupRecordID"))) {
                backups.remove(backup);
                return reply(1);
            }
        }
        return reply(0);
    }

    // ==================== what a gateway asks of the cloud ====================

    /**
     * For a run that starts logged in: the account (made when missing, with no keys yet) gets a
     * new session; returns the user as the login reply shows it (id, token ...).
     */
    public synchronized JSONObject openSession(String username) {
        Account account = accounts.get(username);
        if (account == null) {
            account = new Account();
            account.id = nextUserId++;
            account.username = username;
            accounts.put(username, account);
        }
        account.token = randomText(32);
        return userInfo(account);
    }

    /** The backups held for the account, oldest first (items as queryBackupSecurity lists them). */
    public synchronized List<JSONObject> backups(String username) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject backup : backups) {
            if (accounts.containsKey(username) && backup.getIntValue("userId") == accounts.get(username).id) {
                list.add(backup);
            }
        }
        return list;
    }

    /**
     * Called by the gateway stand-in, not by the app: binding the gateway to the account of
     * userId/token, and uploading and fetching its database backups. Replies 1 done; 2 the session
     * is not valid; 0 no such backup.
     */
    private void gatewayUploadRoutes() {
        route("gatewayBindSecurity", request -> {
            Account account = session(request.get("userId"), request.get("token"));
            if (account == null) {
                return reply(2);
            }
            bindGateway(account.username, request.get("mac"), request.get("hostName"), "127.0.0.1", 0);
            return reply(1);
        });
        route("gatewayBackupSecurity", request -> {
            Account account = session(request.get("userId"), request.get("token"));
            if (account == null) {
                return reply(2);
            }
            addBackup(account.id, request.get("mac"), request.get("mark"));
            return reply(1);
        });
        route("gatewayRestoreSecurity", request -> {
            Account account = session(request.get("userId"), request.get("token"));
            if (account == null) {
                return reply(2);
            }
            for (JSONObject backup : backups) {
                if (backup.getIntValue("userId") == account.id && backup.getString("dir").equals(request.get("dir"))) {
                    return reply(1);
                }
            }
            return reply(0);
        });
    }

    // ==================== firmware update packages ====================

    private void updateRoutes() {
        route("newGetDeviceUpdatePackageinfoSecurity", request -> reply(1, updatePackages));
    }

    // ==================== geofences ====================

    private void geofenceRoutes() {
        route("newSaveAreaOfGeographicFenceToServer", this::saveFence);
        route("queryGeographicalFenceByUserIdAndMac", this::queryFence);
        route("newGeographicFenceControlLamp", this::fenceEvent);
    }

    /** Saves the geofence of a gateway (MapModel): flag 1 + MapControlModel; 2 session not valid. */
    private Object saveFence(CloudRequest request) {
        Account account = session(request.get("userId"), request.get("token"));
        if (account == null) {
            return reply(2);
        }
        String key = account.id + "/" + normalMac(request.get("mac"));
        JSONObject fence = fences.get(key);
        if (fence == null) {
            fence = new JSONObject(true);
            fence.put("areaId", nextId++);
            fences.put(key, fence);
        }
        for (Map.Entry<String, Object> entry : request.data.entrySet()) {
            if (!entry.getKey().equals("token") && !entry.getKey().equals("areaId")) {
                fence.put(entry.getKey(), entry.getValue());
            }
        }
        JSONObject obj = new JSONObject(true);
        obj.put("areaId", fence.get("areaId"));
        for (String field : new String[]{"areaName", "mac", "latitude", "longitude", "controlRange", "open", "arriveSwitch", "leaveSwitch"}) {
            obj.put(field, fence.get(field));
        }
        obj.put("radiu", fence.get("controlRange"));
        return reply(1, obj);
    }

    /** flag 1 + the gateway's geofence (MapModel), or flag 1 alone when there is none. */
    private Object queryFence(CloudRequest request) {
        Account account = session(request.get("id"), request.get("token"));
        if (account == null) {
            return reply(2);
        }
        JSONObject fence = fences.get(account.id + "/" + normalMac(request.get("mac")));
        return fence == null ? reply(1) : reply(1, fence);
    }

    /** The user arrived at (type 1) or left an area; the lamps it controls are the gateway's part. */
    private Object fenceEvent(CloudRequest request) {
        if (session(request.get("userId"), request.get("token")) == null) {
            return reply(2);
        }
        recordFenceEvent(request);
        return reply(1);
    }

    private final List<JSONObject> fenceEvents = new ArrayList<>();

    /** Keeps an arrive/leave report: {areaId, type}. */
    private void recordFenceEvent(CloudRequest request) {
        JSONObject event = new JSONObject(true);
        event.put("areaId", request.get("areaId"));
        event.put("type", request.get("type"));
        fenceEvents.add(event);
    }

    /** The arrive (type 1) and leave (type 0) reports received so far, oldest first. */
    public synchronized List<JSONObject> fenceEvents() {
        return new ArrayList<>(fenceEvents);
    }

    public static void main(String[] args) throws Exception {
        CloudStandIn cloud = new CloudStandIn();
        String base = cloud.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("cloud stand-in at " + base + " (-Ddalletra.server.url=" + base + ")");
    }
}
