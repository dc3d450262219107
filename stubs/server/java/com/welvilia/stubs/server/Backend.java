// Stand-in backend (stubs/server): the HTTP server itself (router, message check, static files); StubServer starts it.
package com.welvilia.stubs.server;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welvilia.model.param.*;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * The HTTP side of the stand-in backend: answers the 27 AppService calls by path (HTTP 200, JSON written with Jackson
 * from the app's reply classes), reads {@code message} the way the app makes it (Des3: DESede/CBC/PKCS5Padding, key and
 * IV from configs.properties, Base64 with spaces; {@code lol} = uppercase MD5 of the message as sent, else code "500"),
 * and serves the placeholder images and the update file. Data: {@link Store}. Started and reached through StubServer.
 */
final class Backend implements StubServer.Control {
    static final String CONFIG = "/com/welvilia/manor/api/configs.properties";
    private static final String[] IMAGE_DIRS = {"/shop-app/uploadFiles/uploadImgs/", "/app/uploadFiles/uploadImgs/", "/images/"};
    private static final String DOWNLOAD_DIR = "/download/";
    private static final String UPDATE_FILE = "/stubserver/carservice.apk";
    static volatile boolean verbose = Boolean.getBoolean("stubserver.verbose");

    private final ObjectMapper json = new ObjectMapper()
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private final Gson gson = new Gson();
    private final Map<String, Function<String, Object>> signed = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String imageHost;
    private final byte[] desKey, desIv;
    private volatile Store store;

    /** Reads configs.properties, loads the seed and binds 127.0.0.1 at the port of api.base. */
    Backend() throws IOException {
        Properties cfg = config();
        URI base = URI.create(required(cfg, "api.base"));
        int port = base.getPort() != -1 ? base.getPort() : 80;
        imageHost = strip(cfg.getProperty("image.host", base.getScheme() + "://" + base.getAuthority()));
        desKey = required(cfg, "des3.key").getBytes(StandardCharsets.UTF_8);
        desIv = required(cfg, "des3.iv").getBytes(StandardCharsets.UTF_8);
        store = new Store(json, imageHost);
        routes();
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (BindException e) {
            throw new IllegalStateException("stand-in backend: 127.0.0.1:" + port + " (the port of api.base " + base
                    + ") is already bound by another process; stop it first", e);
        }
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    @Override
    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    @Override
    public String getImageHost() {
        return imageHost;
    }

    @Override
    public String setNewestVersion(float versionNo, String file) {
        return store.addVersion(versionNo, file).getVersionField1();
    }

    @Override
    public void reset() {
        store = new Store(json, imageHost);
    }

    @Override
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        signed.put("/client/version/getVersion.do", m -> store.version());        // raw "1"
        signed.put("/client/app/getAd.do", m -> store.ads());                     // raw "1"
        signed.put("/client/app/getCity.do", m -> store.cities());
        signed.put("/client/app/getSms.do", m -> store.sms(m.trim().startsWith("\"") ? gson.fromJson(m, String.class) : m));
        signed.put("/client/appMember/login.do", m -> store.login(parse(m, MemberParam.class)));
        signed.put("/client/appMember/register.do", m -> store.register(parse(m, MemberParam.class)));
        signed.put("/client/appMember/resetPwd.do", m -> store.resetPwd(parse(m, MemberParam.class)));
        signed.put("/client/shop/getShopByDistance.do", m -> store.shopsByDistance(parse(m, ShopParam.class)));
        signed.put("/client/shop/getShopByRoad.do", m -> store.shopById(parse(m, ShopParam.class)));
        signed.put("/client/commodity/getCommodityByShop.do", m -> store.commoditiesOfShop(parse(m, CommodityParam.class)));
        signed.put("/client/commodity/getCommodityChildType.do", m -> store.childTypes(parse(m, CommodityParam.class)));
        signed.put("/client/commodity/getCommodityByDistance.do", m -> store.commoditiesByDistance(parse(m, CommodityParam.class)));
        signed.put("/client/commodity/getCommodityById.do", m -> store.commodityById(parse(m, CommodityParam.class)));
        signed.put("/client/comment/getCommentByShop.do", m -> store.commentsOfShop(parse(m, CommentParam.class)));
        signed.put("/client/comment/getCommentByCommodity.do", m -> store.commentsOfCommodity(parse(m, CommentParam.class)));
        signed.put("/client/comment/addComment.do", m -> store.addComment(parse(m, CommentParam.class)));
        signed.put("/client/enginer/getShow.do", m -> store.featuredEnginers());   // JSON string "11"
        signed.put("/client/enginer/getEnginerByDistance.do", m -> store.enginersByDistance(parse(m, EnginerParam.class)));
        signed.put("/client/answer/addAnswer.do", m -> store.addAnswer(parse(m, Answer.class)));
        signed.put("/client/answer/getListByAnswer.do", m -> store.answersOfMember(parse(m, AnswerParam.class)));
        signed.put("/client/answer/getReplay.do", m -> store.replies(parse(m, AnswerParam.class)));
        signed.put("/client/order/getOrderByUser.do", m -> store.ordersOfUser(parse(m, OrderParam.class)));
        signed.put("/client/order/getOrderByDetail.do", m -> store.orderLines(parse(m, OrderParam.class)));
        signed.put("/client/coupon/getCouponByMem.do", m -> store.couponsOfMember(parse(m, CouponParam.class)));
        signed.put("/client/coupon/getCouponByMemUse.do", m -> store.couponsUsable(parse(m, CouponParam.class)));
        signed.put("/client/road/getListByRoad.do", m -> store.roads());           // JSON string "1"
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            if (method.equals("GET") || method.equals("HEAD")) {
                serveFile(ex, path);
                return;
            }
            if (!method.equals("POST")) {
                send(ex, 405, "text/plain", new byte[0]);
                return;
            }
            Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean orderDetail = path.endsWith("/order/getOrderDetail.do") && !path.contains("/client/");
            Function<String, Object> call = orderDetail ? null : route(path);
            if (!orderDetail && call == null) {
                log(path + " -> 404");
                send(ex, 404, "text/plain", ("stand-in backend: no call " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer;
            try {
                answer = orderDetail ? store.orderDetail(form.get("orderSn"))   // unsigned; a bare array of OrderDetail
                        : call(call, form);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = Store.code("500");
            }
            byte[] body = json.writeValueAsBytes(answer);
            log(path + " -> " + new String(body, StandardCharsets.UTF_8));
            send(ex, 200, "application/json; charset=UTF-8", body);
        }
    }

    private Function<String, Object> route(String path) {
        for (Map.Entry<String, Function<String, Object>> e : signed.entrySet())
            if (path.endsWith(e.getKey())) return e.getValue();   // any context path before /client/... is fine
        return null;
    }

    /** Checks lol against the message as received, decrypts it, and hands the plaintext to the call. */
    private Object call(Function<String, Object> call, Map<String, String> form) {
        String message = form.get("message"), lol = form.get("lol");
        if (message == null || lol == null || !lol.equals(md5(message))) return Store.code("500");
        String plain;
        try {
            plain = decrypt(message);
        } catch (Exception e) {
            return Store.code("500");
        }
        log("message " + plain);
        try {
            return call.apply(plain);
        } catch (com.google.gson.JsonParseException e) {
            return Store.code("400");
        }
    }

    private <T> T parse(String plain, Class<T> type) {
        T t = gson.fromJson(plain, type);
        if (t != null) return t;
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(String message) throws Exception {
        byte[] data = Base64.getDecoder().decode(message.replaceAll("\\s", ""));
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(desKey)),
                new IvParameterSpec(desIv));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> out = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    // ---------------------------------------------------------------- static files

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        boolean safe = name.matches("[A-Za-z0-9._-]+") && !name.startsWith(".");
        for (String dir : IMAGE_DIRS)
            if (path.startsWith(dir)) {
                byte[] img = safe ? file("/stubserver/images/" + name) : null;
                send(ex, 200, "image/png", img != null ? img : file("/stubserver/images/default.png"));
                return;
            }
        if (path.startsWith(DOWNLOAD_DIR) && !name.isEmpty()) {
            send(ex, 200, "application/vnd.android.package-archive", file(UPDATE_FILE));
            return;
        }
        send(ex, 404, "text/plain", ("stand-in backend: no file " + path).getBytes(StandardCharsets.UTF_8));
    }

    private synchronized byte[] file(String resource) throws IOException {
        if (!files.containsKey(resource)) {
            try (InputStream in = Backend.class.getResourceAsStream(resource)) {
                files.put(resource, in == null ? null : in.readAllBytes());
            }
        }
        return files.get(resource);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- config

    static Properties config() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream(CONFIG)) {
            if (in == null) throw new IllegalStateException("stand-in backend: " + CONFIG + " is not on the class path");
            Properties p = new Properties();
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            return p;
        }
    }

    private static String required(Properties p, String key) {
        String v = p.getProperty(key);
        if (v == null || v.trim().isEmpty()) throw new IllegalStateException("stand-in backend: " + key + " missing from " + CONFIG);
        return v.trim();
    }

    private static String strip(String url) {
        return url.trim().replaceAll("/+$", "");
    }

    private static void log(String line) {
        if (verbose) System.err.println("[stub-server] " + (line.length() > 400 ? line.substring(0, 400) + "…" : line));
    }
}
