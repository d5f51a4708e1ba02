// Stand-in for the app's GraphQL server, which can't be had here: it answers the 26 operations the
// app sends (src/main/java/com/tortavel/cheersharesign/api) at http://127.0.0.1:8080/graphql,
// from state kept in memory, and serves cloud-storage downloads at /files/<token>. WeChat's
// sign-in and pay services, the SMS gateway, billing and the real-name review are not rebuilt:
// a WeChat auth code is taken as the WeChat identity, SMS codes are printed to System.out (and
// kept, see lastSmsCode), orders stay unpaid unless a test sets Order.paid, and a verification
// request stays Verifying.
package com.tortavel.cheersharesign.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class Server {
    // Lifetimes. Tests may set the access and reset-password ones; reset() puts the defaults back.
    public static final long DEFAULT_ACCESS_TOKEN_SECONDS = 2 * 60 * 60;
    private static final long DEFAULT_RESET_PASSWORD_TOKEN_SECONDS = 10 * 60;
    public static volatile long accessTokenSeconds = DEFAULT_ACCESS_TOKEN_SECONDS;
    public static volatile long resetPasswordTokenSeconds = DEFAULT_RESET_PASSWORD_TOKEN_SECONDS;
    private static final long REFRESH_TOKEN_SECONDS = 30L * 24 * 60 * 60;
    /** How long an SMS code is good for. */
    private static final long SMS_CODE_SECONDS = 5 * 60;
    /** How soon the same phone may be sent a code for the same usage again (else TimeLimit). */
    private static final long SMS_INTERVAL_SECONDS = 60;
    private static final long DOWNLOAD_URL_SECONDS = 10 * 60;

    /** The WeChat app id and merchant id the pay parameters carry (the app's Weixin.WEIXIN_APP_ID). */
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_PARTNER_ID = "1900000001";

    private static final int PORT = 8080;
    private static final String LOCK_FILE = "/tmp/cheersharesign-server-8080.lock";
    private static final String LOCK_KEY = "cheersharesign.server.8080.lock";
    private static final String STOP_KEY = "cheersharesign.server.8080.stop";

    // The same rejected set as the app's CheckInput.
    private static final String BANNED = ":~`!#$%^&*<>?{}[]/\\";
    private static final List<String> FILE_TYPES = List.of("Doc", "DocTemplate");
    private static final String[] REALNAME_FIELDS = {"iName", "iIdcardNum", "iAddress", "cCompany", "cUscc", "cTaxid", "cLegalPerson"};
    private static final String[] REALNAME_IMAGES = {"iIdcardFrontImg", "iIdcardBackImg", "iImg", "cLicenseImg", "cAgentImg", "cAgentIdcardFrontImg", "cAgentIdcardBackImg"};
    private static final String[] INDIVIDUAL_REQUIRED = {"iName", "iIdcardNum", "iAddress", "iIdcardFrontImg", "iIdcardBackImg", "iImg"};
    private static final String[] CORPORATE_REQUIRED = {"cCompany", "cUscc", "cLegalPerson", "cLicenseImg", "cAgentImg", "cAgentIdcardFrontImg", "cAgentIdcardBackImg"};

    private static Server shared;
    private static Runnable sharedStopper;

    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Path filesDir;
    private final Jwt jwt;
    private final String payKey;
    private final List<Product> scProducts;
    private final List<Product> csProducts;

    // State; every operation runs under the server's lock.
    private final Map<Integer, User> users = new ConcurrentHashMap<>();
    /** Signed-in devices and unused reset-password grants: session id to user id. */
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private final Map<String, String> lastSmsCodes = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final List<Feedback> feedbacks = new CopyOnWriteArrayList<>();
    private final Map<String, Download> downloads = new HashMap<>();
    private int nextUserId;
    private int nextOrderId;
    private int nextLotId;
    private boolean stopped;

    private static class Sms {
        final String code;
        final long sentAt;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private static class Download {
        final Path file;
        final long expireTime;

        Download(Path file, long expireTime) {
            this.file = file;
            this.expireTime = expireTime;
        }
    }

    /** The signed-in user of a request and the session of its token. */
    private static class Caller {
        final User user;
        final String sid;

        Caller(User user, String sid) {
            this.user = user;
            this.sid = sid;
        }
    }

    /** A business failure: its err.code. */
    private static class Fail extends Exception {
        final String code;

        Fail(String code) {
            super(code, null, false, false);
            this.code = code;
        }
    }

    /** One GraphQL request. */
    private static class Call {
        final HttpExchange exchange;
        final JsonObject vars;
        final Map<String, Multipart.Part> uploads;

        Call(HttpExchange exchange, JsonObject vars, Map<String, Multipart.Part> uploads) {
            this.exchange = exchange;
            this.vars = vars;
            this.uploads = uploads;
        }

        boolean has(String name) {
            return vars.has(name);
        }

        String str(String name) {
            JsonElement e = vars.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int integer(String name) {
            return vars.get(name).getAsInt();
        }

        String bearer() {
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            if (header == null || !header.startsWith("Bearer")) {
                return "";
            }
            return header.substring("Bearer".length()).trim();
        }
    }

    private interface Op {
        void run(Map<String, Object> out) throws Fail, IOException;
    }

    private Server() throws IOException {
        byte[] key = new byte[32];
        random.nextBytes(key);
        jwt = new Jwt(key);
        // The key behind the pay sign is random at each server start. A WeChat Pay merchant signs
        // with the fixed API key of its merchant account, so a sign made here matches no merchant
        // key outside this running server.
        payKey = hex(bytes(16));
        filesDir = Files.createTempDirectory("cheersharesign-server-");
        try (Reader reader = new InputStreamReader(
                Server.class.getResourceAsStream("products.json"), StandardCharsets.UTF_8)) {
            Product.Catalogue catalogue = gson.fromJson(reader, Product.Catalogue.class);
            scProducts = catalogue.vaScProducts;
            csProducts = catalogue.vaCsProducts;
        }
        clear();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/graphql", this::handleGraphql);
        http.createContext("/files/", this::handleDownload);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cheersharesign-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    private synchronized void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        http.stop(0);
        executor.shutdownNow();
        deleteTree(filesDir);
    }

    /**
     * The server of this JVM on port 8080 (the app's R.string.server_url), started on first use.
     * Other JVMs of this machine queue for it on an exclusive lock of /tmp/cheersharesign-server-
     * 8080.lock, which is held until this JVM ends. Robolectric loads this class once per sandbox,
     * so the lock and the running server's stopper are kept in the system properties, which every
     * class loader shares: a sandbox that finds another sandbox's server stops it and starts its
     * own.
     */
    public static Server startShared() throws IOException {
        Properties properties = System.getProperties();
        synchronized (properties) {
            if (shared != null && properties.get(STOP_KEY) == sharedStopper) {
                return shared;
            }
            Object running = properties.get(STOP_KEY);
            if (running instanceof Runnable) {
                ((Runnable) running).run();
            }
            if (!(properties.get(LOCK_KEY) instanceof FileLock)) {
                properties.put(LOCK_KEY, lockPort());
            }
            Server server = new Server();
            server.http.start();
            shared = server;
            sharedStopper = server::stop;
            properties.put(STOP_KEY, sharedStopper);
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
            return server;
        }
    }

    /** Waits for the exclusive lock of port 8080 among the JVMs of this machine. */
    private static FileLock lockPort() throws IOException {
        FileChannel channel = FileChannel.open(Paths.get(LOCK_FILE),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        FileLock lock = channel.tryLock();
        if (lock == null) {
            System.out.println("[server] waiting for " + LOCK_FILE + " (port 8080 is in use by another JVM)");
            lock = channel.lock();
        }
        return lock;
    }

    /** Starts the server on port 8080 and runs until killed. */
    public static void main(String[] args) throws Exception {
        Server server = startShared();
        System.out.println("[server] GraphQL server stand-in listening on " + url("/graphql")
                + " (files in " + server.filesDir() + ")");
        Thread.currentThread().join();
    }

    /** Forgets all users, sessions, codes, orders, feedback and files; lifetimes go back to the defaults. */
    public synchronized void reset() {
        clear();
        accessTokenSeconds = DEFAULT_ACCESS_TOKEN_SECONDS;
        resetPasswordTokenSeconds = DEFAULT_RESET_PASSWORD_TOKEN_SECONDS;
    }

    private void clear() {
        users.clear();
        sessions.clear();
        smsCodes.clear();
        lastSmsCodes.clear();
        orders.clear();
        feedbacks.clear();
        downloads.clear();
        nextUserId = 1;
        nextOrderId = 1;
        nextLotId = 1;
        try (Stream<Path> children = Files.list(filesDir)) {
            children.forEach(Server::deleteTree);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String url(String path) {
        return "http://127.0.0.1:" + PORT + path;
    }

    /** The last SMS code sent to a phone (any usage), or null: the server's SMS log. */
    public String lastSmsCode(String phone) {
        return lastSmsCodes.get(phone);
    }

    /** Users by id (ids start at 1). */
    public Map<Integer, User> users() {
        return users;
    }

    public User user(String username) {
        return userWhere(u -> u.username.equals(username));
    }

    /** Orders by orderId. A test may set Order.paid; nothing else does. */
    public Map<String, Order> orders() {
        return orders;
    }

    public List<Feedback> feedbacks() {
        return feedbacks;
    }

    /** Where uploads are stored: realname/<user id>/..., cloud/<user id>/<file type>/<name>. */
    public Path filesDir() {
        return filesDir;
    }

    static long now() {
        return Instant.now().toEpochMilli();
    }

    // ---------------------------------------------------------------- transport

    private void handleGraphql(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject request;
            Map<String, Multipart.Part> uploads = new HashMap<>();
            if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
                Map<String, Multipart.Part> parts = Multipart.parse(body, contentType);
                request = JsonParser.parseString(parts.get("operations").text()).getAsJsonObject();
                JsonObject map = JsonParser.parseString(parts.get("map").text()).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : map.entrySet()) {
                    for (JsonElement path : entry.getValue().getAsJsonArray()) {
                        String variable = path.getAsString();
                        if (variable.startsWith("variables.")) {
                            uploads.put(variable.substring("variables.".length()), parts.get(entry.getKey()));
                        }
                    }
                }
            } else {
                request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            String name = request.get("operationName").getAsString();
            JsonElement vars = request.get("variables");
            Call call = new Call(exchange, vars != null && vars.isJsonObject() ? vars.getAsJsonObject() : new JsonObject(), uploads);
            Map<String, Object> response;
            synchronized (this) {
                response = Map.of("data", dispatch(name, call));
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(response).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 400, "application/json; charset=utf-8",
                    gson.toJson(Map.of("errors", List.of(Map.of("message", String.valueOf(e))))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handleDownload(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestURI().getPath().substring("/files/".length());
        Download download;
        synchronized (this) {
            download = downloads.get(token);
        }
        if (download == null || download.expireTime < now() || !Files.isRegularFile(download.file)) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/octet-stream", Files.readAllBytes(download.file));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    /** {root field: payload} for an operation. */
    private Map<String, Object> dispatch(String operation, Call c) {
        String root;
        Map<String, Object> payload;
        switch (operation) {
            case "SignUpByUsernameAndPassword":
                root = "uSignUpByUsernameAndPassword";
                payload = payload("SignInPayload", out -> signUp(c, out), "user", null, "accessToken", null, "refreshToken", null);
                break;
            case "SignInByUsernameAndPassword":
                root = "uSignInByUsernameAndPassword";
                payload = payload("SignInPayload", out -> signIn(c, out), "user", null, "accessToken", null, "refreshToken", null);
                break;
            case "SignUpOrSignInByWeixin":
                root = "uSignUpOrSignInByWeixin";
                payload = payload("SignInPayload", out -> signInByWeixin(c, out), "user", null, "accessToken", null, "refreshToken", null);
                break;
            case "SignOut":
                root = "uSignOut";
                payload = payload("SignOutPayload", out -> signOut(c));
                break;
            case "RefreshAccessToken":
                root = "uRefreshToken";
                payload = payload("RefreshTokenPayload", out -> refreshToken(c, out), "accessToken", null);
                break;
            case "SendSmsVerificationCode":
                root = "uSendSmsVerificationCode";
                payload = payload("SendSmsVerificationCodePayload", out -> sendSms(c));
                break;
            case "UpdatePhone":
                root = "uUpdatePhone";
                payload = payload("UpdatePhonePayload", out -> updatePhone(c, out), "user", null);
                break;
            case "GenerateResetPasswordTokenByPhone":
                root = "uGenerateResetPasswordTokenByPhone";
                payload = payload("ResetPasswordTokenPayload", out -> resetTokenByPhone(c, out), "resetPasswordToken", null);
                break;
            case "GetSecurityQuestion":
                root = "uSecurityQuestion";
                payload = payload("SecurityQuestionPayload", out -> securityQuestion(c, out), "securityQuestion", null);
                break;
            case "GenerateResetPasswordTokenBySecurityQuestion":
                root = "uGenerateResetPasswordTokenBySecurityQuestion";
                payload = payload("ResetPasswordTokenPayload", out -> resetTokenBySecurityQuestion(c, out), "resetPasswordToken", null);
                break;
            case "ResetPassword":
                root = "uResetPassword";
                payload = payload("ResetPasswordPayload", out -> resetPassword(c));
                break;
            case "UpdatePassword":
                root = "uUpdatePassword";
                payload = payload("UpdatePasswordPayload", out -> updatePassword(c));
                break;
            case "UpdateSecurityQuestionAndAnswer":
                root = "uUpdateSecurityQuestionAndAnswer";
                payload = payload("UpdateSecurityQuestionAndAnswerPayload", out -> updateSecurityQuestion(c));
                break;
            case "UpdateWeixinInfo":
                root = "uUpdateWeixinInfo";
                payload = payload("UpdateWeixinInfoPayload", out -> updateWeixin(c, out), "user", null);
                break;
            case "UpdateRealnameInfo":
                root = "uUpdateRealNameInfo";
                payload = payload("UpdateRealNameInfoPayload", out -> updateRealname(c));
                break;
            case "RequestRealNameVerify":
                root = "uRequestRealNameVerify";
                payload = payload("RequestRealNameVerifyPayload", out -> requestVerify(c, out), "user", null);
                break;
            case "GetUserInfo":
                root = "uMyInfo";
                payload = payload("MyInfoPayload", out -> auth(c, "access"));
                break;
            case "GetProducts":
                root = "uVirtualAssetsProducts";
                payload = products();
                break;
            case "UnifiedOrder":
                root = "uUnifiedOrder";
                payload = payload("UnifiedOrderPayload", out -> unifiedOrder(c, out), "orderId", null, "weixinPay", null);
                break;
            case "GetOrderInfo":
                root = "uOrderInfo";
                payload = payload("OrderInfoPayload", out -> orderInfo(c, out), "orderInfo", null);
                break;
            case "GetVirtualAssets":
                root = "uVirtualAssets";
                payload = payload("VirtualAssetsPayload", out -> virtualAssets(c, out), "vaScList", List.of(), "vaCsList", List.of());
                break;
            case "UpdateVirtualAssetsSignCount":
                root = "uUpdateVirtualAssetsSignCount";
                payload = payload("UpdateVirtualAssetsSignCountPayload", out -> spendSignCount(c));
                break;
            case "SubmitFeedback":
                root = "uSubmitFeedback";
                payload = payload("SubmitFeedbackPayload", out -> feedback(c));
                break;
            case "CloudStorageUpload":
                root = "uCloudStorageUpload";
                payload = payload("CloudStorageUploadPayload", out -> cloudUpload(c));
                break;
            case "CloudStorageLs":
                root = "uCloudStorageLs";
                payload = payload("CloudStorageLsPayload", out -> cloudLs(c, out), "fileList", List.of());
                break;
            case "CloudStorageGetDownloadUrl":
                root = "uCloudStorageGetDownloadUrl";
                payload = payload("CloudStorageGetDownloadUrlPayload", out -> cloudDownloadUrl(c, out), "url", null);
                break;
            default:
                throw new IllegalArgumentException("Unknown operation " + operation);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(root, payload);
        return data;
    }

    /** __typename, err and the fields with their values on failure; op fills them in on OK. */
    private Map<String, Object> payload(String typename, Op op, Object... fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", typename);
        out.put("err", err("OK"));
        for (int i = 0; i < fields.length; i += 2) {
            out.put((String) fields[i], fields[i + 1]);
        }
        try {
            op.run(out);
        } catch (Fail f) {
            out.put("err", err(f.code));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    private static Map<String, Object> err(String code) {
        Map<String, Object> err = new LinkedHashMap<>();
        err.put("__typename", "Err");
        err.put("code", code);
        err.put("msg", "OK".equals(code) ? "" : code);
        return err;
    }

    // ---------------------------------------------------------------- tokens

    /** The caller of a token of the given kind, or TokenInvalid / UserNotExist. */
    private Caller auth(Call c, String kind) throws Fail {
        JsonObject claims = jwt.check(c.bearer(), kind);
        if (claims == null) {
            throw new Fail("TokenInvalid");
        }
        String sid = claims.get("sid").getAsString();
        int uid = claims.get("uid").getAsInt();
        if (!Integer.valueOf(uid).equals(sessions.get(sid))) {
            throw new Fail("TokenInvalid");
        }
        User user = users.get(uid);
        if (user == null) {
            throw new Fail("UserNotExist");
        }
        return new Caller(user, sid);
    }

    private String newSession(User user) {
        String sid = hex(bytes(16));
        sessions.put(sid, user.id);
        return sid;
    }

    /** A new signed-in session: the user and its access and refresh tokens. */
    private void signedIn(User user, Map<String, Object> out) {
        String sid = newSession(user);
        out.put("user", userFragment(user));
        out.put("accessToken", jwt.make(user.id, "access", sid, accessTokenSeconds));
        out.put("refreshToken", jwt.make(user.id, "refresh", sid, REFRESH_TOKEN_SECONDS));
    }

    private String resetPasswordToken(User user) {
        return jwt.make(user.id, "reset", newSession(user), resetPasswordTokenSeconds);
    }

    // ---------------------------------------------------------------- accounts

    private void signUp(Call c, Map<String, Object> out) throws Fail {
        String username = c.str("username");
        String password = c.str("password");
        if (!signUpUsernameOk(username)) {
            throw new Fail("UsernameInvalid");
        }
        if (user(username) != null) {
            throw new Fail("UsernameUniqueViolation");
        }
        if (!passwordOk(password)) {
            throw new Fail("PasswordInvalid");
        }
        User user = newUser(username);
        setPassword(user, password);
        user.securityQuestion = c.str("securityQuestion");
        user.securityAnswer = c.str("securityAnswer");
        signedIn(user, out);
    }

    private void signIn(Call c, Map<String, Object> out) throws Fail {
        User user = existingUser(c.str("username"));
        if (!passwordMatches(user, c.str("password"))) {
            throw new Fail("PasswordInvalid");
        }
        signedIn(user, out);
    }

    private void signInByWeixin(Call c, Map<String, Object> out) throws Fail {
        String code = c.str("weixinCode");
        if (code == null || code.isEmpty()) {
            throw new Fail("WeixinCodeInvalid");
        }
        User user = userWhere(u -> code.equals(u.wxOpenid));
        if (user == null) {
            String username = weixinUsername(code);
            if (username == null) {
                throw new Fail("GenerateUsernameFailed");
            }
            user = newUser(username);
            setWeixin(user, code);
        }
        signedIn(user, out);
    }

    /** A free username that passes the sign-up rules for a new WeChat user, or null. */
    private String weixinUsername(String code) {
        for (String candidate : List.of("wx_" + code, "wx_" + sha256(code).substring(0, 12))) {
            if (signUpUsernameOk(candidate) && user(candidate) == null) {
                return candidate;
            }
        }
        return null;
    }

    /** WeChat's sign-in service is not rebuilt: the auth code stands for the WeChat identity. */
    private static void setWeixin(User user, String code) {
        user.wxOpenid = code;
        user.wxUnionid = code;
        user.wxNickname = "wx_" + code;
    }

    private void signOut(Call c) throws Fail {
        Caller caller = auth(c, "access");
        sessions.remove(caller.sid);
    }

    private void refreshToken(Call c, Map<String, Object> out) throws Fail {
        Caller caller = auth(c, "refresh");
        out.put("accessToken", jwt.make(caller.user.id, "access", caller.sid, accessTokenSeconds));
    }

    private void sendSms(Call c) throws Fail {
        String usage = c.str("usage");
        if (!"BindPhone".equals(usage) && !"ResetPassword".equals(usage)) {
            throw new Fail("UsageInvalid");
        }
        User caller = "BindPhone".equals(usage) ? auth(c, "access").user : null;
        String phone = phone(c);
        User owner = userByPhone(phone);
        if (caller != null && owner != null && owner != caller) {
            throw new Fail("PhoneUsedByOthers");
        }
        if (caller == null && owner == null) {
            throw new Fail("PhoneNotInDb");
        }
        String key = phone + "/" + usage;
        Sms last = smsCodes.get(key);
        if (last != null && now() - last.sentAt < SMS_INTERVAL_SECONDS * 1000) {
            throw new Fail("TimeLimit");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(key, new Sms(code, now()));
        lastSmsCodes.put(phone, code);
        System.out.println("[server] SMS to " + phone + " (" + usage + "): your verification code is " + code);
    }

    /** The phoneNumber variable, or PhoneNumberInvalid. */
    private static String phone(Call c) throws Fail {
        String phone = c.str("phoneNumber");
        if (!phoneOk(phone)) {
            throw new Fail("PhoneNumberInvalid");
        }
        return phone;
    }

    /** Uses up the verificationCode variable if it is the live code sent to phone for usage, or VerificationCodeInvalid. */
    private void useSmsCode(Call c, String phone, String usage) throws Fail {
        String key = phone + "/" + usage;
        Sms sms = smsCodes.get(key);
        if (sms == null || !sms.code.equals(c.str("verificationCode")) || now() - sms.sentAt > SMS_CODE_SECONDS * 1000) {
            throw new Fail("VerificationCodeInvalid");
        }
        // The entry stays (code emptied) so that TimeLimit still counts from this send.
        smsCodes.put(key, new Sms("", sms.sentAt));
    }

    private void updatePhone(Call c, Map<String, Object> out) throws Fail {
        User user = auth(c, "access").user;
        String phone = phone(c);
        User owner = userByPhone(phone);
        if (owner != null && owner != user) {
            throw new Fail("PhoneUsedByOthers");
        }
        useSmsCode(c, phone, "BindPhone");
        user.phone = phone;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("__typename", "User");
        result.put("phone", user.phone);
        out.put("user", result);
    }

    private void resetTokenByPhone(Call c, Map<String, Object> out) throws Fail {
        String phone = phone(c);
        User user = userByPhone(phone);
        if (user == null) {
            throw new Fail("UserNotExist");
        }
        useSmsCode(c, phone, "ResetPassword");
        out.put("resetPasswordToken", resetPasswordToken(user));
    }

    /** The user of a username, or UsernameInvalid / UserNotExist. */
    private User existingUser(String username) throws Fail {
        if (!signInUsernameOk(username)) {
            throw new Fail("UsernameInvalid");
        }
        User user = user(username);
        if (user == null) {
            throw new Fail("UserNotExist");
        }
        return user;
    }

    private User userWithSecurityQuestion(String username) throws Fail {
        User user = existingUser(username);
        if (user.securityQuestion == null || user.securityQuestion.isEmpty()) {
            throw new Fail("NoSecurityQuestion");
        }
        return user;
    }

    private void securityQuestion(Call c, Map<String, Object> out) throws Fail {
        out.put("securityQuestion", userWithSecurityQuestion(c.str("username")).securityQuestion);
    }

    private void resetTokenBySecurityQuestion(Call c, Map<String, Object> out) throws Fail {
        User user = userWithSecurityQuestion(c.str("username"));
        if (user.securityAnswer == null || !user.securityAnswer.equals(c.str("securityAnswer"))) {
            throw new Fail("SecurityAnswerInvalid");
        }
        out.put("resetPasswordToken", resetPasswordToken(user));
    }

    private void resetPassword(Call c) throws Fail {
        Caller caller = auth(c, "reset");
        setPassword(caller.user, c.str("newPassword"));
        sessions.remove(caller.sid);
    }

    private void updatePassword(Call c) throws Fail {
        setPassword(auth(c, "access").user, c.str("newPassword"));
    }

    private void updateSecurityQuestion(Call c) throws Fail {
        User user = auth(c, "access").user;
        String question = c.str("secQues");
        String answer = c.str("secAns");
        if (question == null || question.isEmpty()) {
            throw new Fail("SecurityQuestionInvalid");
        }
        if (answer == null || answer.isEmpty()) {
            throw new Fail("SecurityAnswerInvalid");
        }
        user.securityQuestion = question;
        user.securityAnswer = answer;
    }

    private void updateWeixin(Call c, Map<String, Object> out) throws Fail {
        User user = auth(c, "access").user;
        String code = c.str("weixinCode");
        if (code == null || code.isEmpty()) {
            throw new Fail("GetWeixinInfoFailed");
        }
        if (users.values().stream().anyMatch(u -> u != user && code.equals(u.wxOpenid))) {
            throw new Fail("WeixinUsedByOthers");
        }
        setWeixin(user, code);
        out.put("user", userFragment(user));
    }

    private void updateRealname(Call c) throws Fail {
        User user = auth(c, "access").user;
        for (String image : REALNAME_IMAGES) {
            Multipart.Part part = c.uploads.get(image);
            if (part != null && (part.contentType == null || !part.contentType.toLowerCase().startsWith("image/"))) {
                throw new Fail("FileTypeInvalid");
            }
        }
        Map<String, String> stored = new HashMap<>();
        Path dir = filesDir.resolve("realname").resolve(String.valueOf(user.id));
        try {
            Files.createDirectories(dir);
            for (String image : REALNAME_IMAGES) {
                Multipart.Part part = c.uploads.get(image);
                if (part != null) {
                    String name = image + extension(part.filename);
                    Files.write(dir.resolve(name), part.data);
                    stored.put(image, "realname/" + user.id + "/" + name);
                }
            }
        } catch (IOException e) {
            throw new Fail("SaveFileFailed");
        }
        user.type = c.str("type");
        for (String field : REALNAME_FIELDS) {
            if (c.has(field)) {
                setField(user, field, c.str(field));
            }
        }
        for (String image : REALNAME_IMAGES) {
            if (c.has(image) || stored.containsKey(image)) {
                setField(user, image, stored.get(image));
            }
        }
    }

    private void requestVerify(Call c, Map<String, Object> out) throws Fail {
        User user = auth(c, "access").user;
        if ("Verified".equals(user.verifyStatus)) {
            throw new Fail("AlreadyVerified");
        }
        String[] required = "Individual".equals(user.type) ? INDIVIDUAL_REQUIRED
                : "Corporate".equals(user.type) ? CORPORATE_REQUIRED : null;
        if (required == null) {
            throw new Fail("NeedMoreInfo");
        }
        for (String field : required) {
            String value = (String) getField(user, field);
            if (value == null || value.isEmpty()) {
                throw new Fail("NeedMoreInfo");
            }
        }
        user.verifyStatus = "Verifying";
        out.put("user", userFragment(user));
    }

    // ---------------------------------------------------------------- store and virtual assets

    private Map<String, Object> products() {
        List<Object> sc = new ArrayList<>();
        for (Product p : scProducts) {
            Map<String, Object> m = product("VaScProduct", p);
            m.put("count", p.count);
            m.put("expireTime", p.expireTime);
            sc.add(m);
        }
        List<Object> cs = new ArrayList<>();
        for (Product p : csProducts) {
            Map<String, Object> m = product("VaCsProduct", p);
            m.put("expireTime", p.expireTime);
            cs.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", "VirtualAssetsProducts");
        out.put("vaScProducts", sc);
        out.put("vaCsProducts", cs);
        return out;
    }

    private static Map<String, Object> product(String typename, Product p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", typename);
        m.put("id", p.id);
        m.put("name", p.name);
        m.put("description", p.description);
        m.put("price", p.price);
        return m;
    }

    private Product findProduct(String productType, int productId) {
        List<Product> list = "VirtualAssetsSignCount".equals(productType) ? scProducts
                : "VirtualAssetsCloudStorage".equals(productType) ? csProducts : List.of();
        return list.stream().filter(p -> p.id == productId).findFirst().orElse(null);
    }

    private void unifiedOrder(Call c, Map<String, Object> out) throws Fail {
        User user = auth(c, "access").user;
        String payMethod = c.str("payMethod");
        if (!"WexinPay".equals(payMethod)) {
            throw new Fail("PayMethodInvalid");
        }
        String productType = c.str("productType");
        Product product = findProduct(productType, c.integer("productId"));
        if (product == null) {
            throw new Fail("ProductInvalid");
        }
        long createTime = now();
        int id = nextOrderId++;
        String orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(createTime)) + String.format("%06d", id);
        orders.put(orderId, new Order(id, user.id, productType, product.id, product.price, payMethod, createTime));

        // The parameters of WeChat's APP pay: a prepay id for the order, signed with the
        // merchant key (MD5 of the sorted key=value pairs and the key, upper case).
        Map<String, String> pay = new TreeMap<>();
        pay.put("appid", WEIXIN_APP_ID);
        pay.put("partnerid", WEIXIN_PARTNER_ID);
        // The prepay id is made here from the order time and random bytes. In WeChat Pay's APP
        // flow, the merchant's server gets the prepay id from WeChat Pay's unified-order API
        // instead.
        pay.put("prepayid", "wx" + new SimpleDateFormat("ddHHmmss").format(new Date(createTime)) + hex(bytes(12)));
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", hex(bytes(16)));
        pay.put("timestamp", String.valueOf(createTime / 1000));
        StringBuilder signed = new StringBuilder();
        pay.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        signed.append("key=").append(payKey);
        Map<String, Object> weixinPay = new LinkedHashMap<>();
        weixinPay.put("__typename", "WeixinPay");
        weixinPay.putAll(pay);
        weixinPay.put("sign", md5(signed.toString()).toUpperCase());
        out.put("orderId", orderId);
        out.put("weixinPay", weixinPay);
    }

    /** Adds the lots of the user's orders that were found paid since last time. */
    private void settle(User user) {
        List<Order> paid = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.userId == user.id && order.paid && !order.credited) {
                paid.add(order);
            }
        }
        paid.sort(Comparator.comparingInt(o -> o.id));
        for (Order order : paid) {
            order.credited = true;
            long payTime = now();
            order.payTime = payTime;
            Product product = findProduct(order.productType, order.productId);
            long days = product.expireTime * 24L * 60 * 60 * 1000;
            if ("VirtualAssetsSignCount".equals(order.productType)) {
                user.signCountLots.add(new SignCountLot(nextLotId++, product.count, payTime + days));
            } else {
                // A new period starts when the latest one ends.
                long start = payTime;
                for (CloudStorageLot lot : user.cloudStorageLots) {
                    start = Math.max(start, lot.expireTime);
                }
                user.cloudStorageLots.add(new CloudStorageLot(start, start + days));
            }
        }
    }

    private void orderInfo(Call c, Map<String, Object> out) throws Fail {
        User user = auth(c, "access").user;
        settle(user);
        Order order = orders.get(c.str("orderId"));
        if (order == null || order.userId != user.id) {
            throw new Fail("OrderIdInvalid");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("__typename", "OrderInfo");
        info.put("id", order.id);
        info.put("createTime", order.createTime);
        info.put("payMethod", order.payMethod);
        info.put("price", order.price);
        info.put("paid", order.credited ? order.price : 0);
        info.put("isPaid", order.credited);
        info.put("payTime", order.payTime);
        out.put("orderInfo", info);
    }

    private void virtualAssets(Call c, Map<String, Object> out) throws Fail {
        User user = auth(c, "access").user;
        settle(user);
        List<Object> sc = new ArrayList<>();
        for (SignCountLot lot : user.signCountLots) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("__typename", "VaSc");
            m.put("id", lot.id);
            m.put("availableCount", lot.availableCount);
            m.put("totalCount", lot.totalCount);
            m.put("expireTime", lot.expireTime);
            sc.add(m);
        }
        List<Object> cs = new ArrayList<>();
        for (CloudStorageLot lot : user.cloudStorageLots) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("__typename", "VaCs");
            m.put("startTime", lot.startTime);
            m.put("expireTime", lot.expireTime);
            cs.add(m);
        }
        out.put("vaScList", sc);
        out.put("vaCsList", cs);
    }

    /** Compare-and-set of a lot's available count: before must be the count now, after one less. */
    private void spendSignCount(Call c) throws Fail {
        User user = auth(c, "access").user;
        settle(user);
        int id = c.integer("id");
        SignCountLot lot = user.signCountLots.stream().filter(l -> l.id == id).findFirst().orElse(null);
        if (lot == null || lot.expireTime <= now()) {
            throw new Fail("VirtualAssetsInvalid");
        }
        int before = c.integer("before");
        int after = c.integer("after");
        if (before != lot.availableCount || after != before - 1 || after < 0) {
            throw new Fail("ParamsInvalid");
        }
        lot.availableCount = after;
    }

    private void feedback(Call c) throws Fail {
        User user = auth(c, "access").user;
        feedbacks.add(new Feedback(user.id, c.str("phoneInfo"), c.str("message"), c.str("contact")));
    }

    // ---------------------------------------------------------------- cloud storage

    private static String fileType(Call c) throws Fail {
        String type = c.str("fileType");
        if (!FILE_TYPES.contains(type)) {
            throw new Fail("FileTypeInvalid");
        }
        return type;
    }

    private Path cloudDir(User user, String fileType) {
        return filesDir.resolve("cloud").resolve(String.valueOf(user.id)).resolve(fileType);
    }

    private void cloudUpload(Call c) throws Fail {
        User user = auth(c, "access").user;
        String type = fileType(c);
        Multipart.Part file = c.uploads.get("file");
        if (file == null || !fileNameOk(file.filename)) {
            throw new Fail("FileNameInvalid");
        }
        settle(user);
        long now = now();
        if (user.cloudStorageLots.stream().noneMatch(l -> l.startTime <= now && now < l.expireTime)) {
            throw new Fail("NoCloudStorage");
        }
        try {
            Path dir = cloudDir(user, type);
            Files.createDirectories(dir);
            Files.write(dir.resolve(file.filename), file.data);
        } catch (IOException e) {
            throw new Fail("SaveFileFailed");
        }
    }

    private void cloudLs(Call c, Map<String, Object> out) throws Fail, IOException {
        User user = auth(c, "access").user;
        Path dir = cloudDir(user, fileType(c));
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(dir)) {
            try (Stream<Path> files = Files.list(dir)) {
                files.forEach(f -> names.add(f.getFileName().toString()));
            }
        }
        Collections.sort(names);
        out.put("fileList", names);
    }

    private void cloudDownloadUrl(Call c, Map<String, Object> out) throws Fail {
        User user = auth(c, "access").user;
        String type = fileType(c);
        String name = c.str("filename");
        if (!fileNameOk(name)) {
            throw new Fail("FileNameInvalid");
        }
        Path file = cloudDir(user, type).resolve(name);
        if (!Files.isRegularFile(file)) {
            throw new Fail("FileNotExists");
        }
        String token = hex(bytes(16));
        downloads.put(token, new Download(file, now() + DOWNLOAD_URL_SECONDS * 1000));
        out.put("url", url("/files/" + token));
    }

    // ---------------------------------------------------------------- users and rules

    private User newUser(String username) {
        User user = new User(nextUserId++, now(), username);
        users.put(user.id, user);
        return user;
    }

    private User userWhere(Predicate<User> test) {
        return users.values().stream().filter(test).findFirst().orElse(null);
    }

    private User userByPhone(String phone) {
        return userWhere(u -> phone.equals(u.phone));
    }

    private void setPassword(User user, String password) throws Fail {
        if (!passwordOk(password)) {
            throw new Fail("PasswordInvalid");
        }
        user.passwordSalt = hex(bytes(16));
        user.passwordHash = sha256(user.passwordSalt + password);
    }

    private static boolean passwordMatches(User user, String password) {
        return user.passwordHash != null && password != null
                && user.passwordHash.equals(sha256(user.passwordSalt + password));
    }

    private Map<String, Object> userFragment(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", "User");
        m.put("id", u.id);
        m.put("createTime", u.createTime);
        m.put("username", u.username);
        m.put("phone", u.phone);
        m.put("email", u.email);
        m.put("securityQuestion", u.securityQuestion);
        m.put("type", u.type);
        m.put("verifyStatus", u.verifyStatus);
        m.put("bankVerified", u.bankVerified);
        for (String field : new String[]{"iName", "iIdcardNum", "iIdcardFrontImg", "iIdcardBackImg", "iImg", "iAddress",
                "cCompany", "cUscc", "cTaxid", "cLegalPerson", "cLicenseImg", "cAgentImg", "wxUnionid", "wxOpenid", "wxNickname"}) {
            m.put(field, getField(u, field));
        }
        return m;
    }

    private static Object getField(User user, String field) {
        try {
            return User.class.getField(field).get(user);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setField(User user, String field, String value) {
        try {
            User.class.getField(field).set(user, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // The rules of the app's CheckInput.
    private static boolean signInUsernameOk(String u) {
        return u != null && !u.isEmpty() && u.length() <= 64 && !hasAny(u, BANNED);
    }

    private static boolean signUpUsernameOk(String u) {
        return signInUsernameOk(u) && u.length() >= 6 && !u.startsWith("_");
    }

    private static boolean passwordOk(String p) {
        return p != null && p.length() >= 8 && hasAny(p, "0123456789")
                && hasAny(p, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
    }

    private static boolean phoneOk(String n) {
        return n != null && n.matches("1[0-9]{10}");
    }

    private static boolean fileNameOk(String n) {
        return n != null && !n.isEmpty() && !n.equals(".") && !n.equals("..") && !hasAny(n, BANNED);
    }

    private static boolean hasAny(String s, String chars) {
        for (int i = 0; i < s.length(); i++) {
            if (chars.indexOf(s.charAt(i)) >= 0) {
                return true;
            }
        }
        return false;
    }

    private static String extension(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 || !fileNameOk(filename) ? "" : filename.substring(dot);
    }

    // ---------------------------------------------------------------- helpers

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    private static String sha256(String s) {
        return digest("SHA-256", s);
    }

    private static String md5(String s) {
        return digest("MD5", s);
    }

    private static String digest(String algorithm, String s) {
        try {
            return hex(MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void deleteTree(Path path) {
        if (!Files.exists(path)) {
            return;
        }
        try (Stream<Path> walk = Files.walk(path)) {
            walk.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
