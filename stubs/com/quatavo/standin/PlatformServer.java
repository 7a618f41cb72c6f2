/*
 * Stand-in for the platform's server (sign-in, accounts, wallet and payment), which is not
 * rebuilt: a small HTTP server on loopback that runs in the same JVM as the SDK and speaks the
 * SDK's protocol as written. The update check is a plain GET answered with plain JSON. Every other
 * call is a form POST whose caller parameters travel DES-encrypted in "signid"; the DES key is the
 * request's RequestSigner.randomKey, read in this JVM because the private half of the SDK's RSA key
 * is not available. Replies go back as Base64 of the DES-encrypted JSON. Every reply is computed
 * from what this server was given and what it holds.
 */
package com.quatavo.standin;

import com.quatavo.sdk.core2.RequestSigner;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class PlatformServer {
    private static final byte[] IV = {0x12, 0x34, 0x56, 0x78, (byte) 0x90, (byte) 0xab, (byte) 0xcd, (byte) 0xef};

    private final HttpServer http;
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
    public final Accounts accounts;
    /** The path of every request received, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<String>();
    public final Payments payments;

    // What the update check answers, as the server was given it.
    private JSONObject update;
    private int updateVersionCode;
    private String announcementUrl;
    private JSONObject thirdParty;
    private String subUserSwitch;
    private String serviceQq;
    private String channelName;

    /** One POST endpoint: the caller's parameters in, the reply's JSON out. */
    public interface Endpoint {
        JSONObject answer(Map<String, String> params) throws Exception;
    }

    public PlatformServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        accounts = new Accounts(this);
        payments = new Payments(this, accounts);
    }

    /** The base address to put in SdkConfig.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void endpoint(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Serves bytes at baseUrl()/files/name and returns that address. */
    public String serveFile(String name, byte[] content) {
        files.put(name, content);
        return baseUrl() + "/files/" + name;
    }

    /**
     * Offers an update to apps older than versionCode: the APK is served here and its MD5 is
     * computed from the bytes.
     */
    public void offerUpdate(int versionCode, String versionName, String message, boolean force, String fileName, byte[] apk)
            throws Exception {
        updateVersionCode = versionCode;
        update = new JSONObject()
                .put("versionCode", String.valueOf(versionCode))
                .put("versionName", versionName)
                .put("message", message)
                .put("is_force", force ? "1" : "0")
                .put("url", serveFile(fileName, apk))
                .put("file_md5", md5(apk));
    }

    public void announce(String url) {
        announcementUrl = url;
    }

    public void setThirdParty(String name, String loginUrl, String serviceQq, boolean onlyThird) throws Exception {
        thirdParty = new JSONObject().put("name", name).put("login_url", loginUrl).put("service_qq", serviceQq);
        if (onlyThird) {
            thirdParty.put("only_third", "1");
        }
    }

    public void setInitInfo(String subUserSwitch, String serviceQq, String channelName) {
        this.subUserSwitch = subUserSwitch;
        this.serviceQq = serviceQq;
        this.channelName = channelName;
    }

    private JSONObject checkVersion(Map<String, String> query) throws Exception {
        JSONObject data = new JSONObject();
        int appVersion = Integer.parseInt(query.getOrDefault("versionCode", "0"));
        if (update != null && appVersion < updateVersionCode) {
            data.put("updateinfo", update);
        }
        if (announcementUrl != null) {
            data.put("announcement", new JSONObject().put("url", announcementUrl));
        }
        data.putOpt("third_party", thirdParty);
        data.putOpt("sub_user_switch", subUserSwitch);
        data.putOpt("service_qq", serviceQq);
        data.putOpt("channel_name", channelName);
        return new JSONObject().put("errno", "0").put("errmsg", "").put("data", data);
    }

    /**
     * The third party's sign-in page, as a player submits it: on good credentials its link hands
     * the SDK a one-time token through the "xoccall://login?tk=" address.
     */
    private String thirdPartyPage(Map<String, String> query) {
        Accounts.Account account = accounts.find(query.getOrDefault("username", ""));
        if (account == null || !account.password.equals(query.get("password"))) {
            return "<html><body><form>账号或密码错误</form></body></html>";
        }
        return "<html><body><a href=\"xoccall://login?tk=" + accounts.thirdPartyToken(account) + "\">进入游戏</a></body></html>";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        try {
            if (path.startsWith("/files/")) {
                serve(exchange, files.get(path.substring("/files/".length())));
            } else if (path.equals("/third/login")) {
                reply(exchange, 200, thirdPartyPage(form(exchange.getRequestURI().getRawQuery())));
            } else if (path.startsWith("/wallet/") || path.equals("/coupons/rule")) {
                String page = payments.page(path, form(exchange.getRequestURI().getRawQuery()).get("user"));
                reply(exchange, page == null ? 404 : 200, page == null ? "" : page);
            } else if (path.equals("/AndroidApi/Update")) {
                reply(exchange, 200, checkVersion(form(exchange.getRequestURI().getRawQuery())).toString());
            } else {
                String key = RequestSigner.randomKey;
                Map<String, String> body = form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
                Map<String, String> params = form(new String(des(Cipher.DECRYPT_MODE, key,
                        Base64.getDecoder().decode(body.get("signid"))), StandardCharsets.UTF_8));
                Endpoint endpoint = endpoints.get(path);
                if (endpoint == null) {
                    reply(exchange, 404, "");
                    return;
                }
                JSONObject answer = endpoint.answer(params);
                reply(exchange, 200, Base64.getEncoder().encodeToString(
                        des(Cipher.ENCRYPT_MODE, key, answer.toString().getBytes(StandardCharsets.UTF_8))));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, String.valueOf(e));
        }
    }

    /** Serves a file, honouring "Range: bytes=N-" (416 when N is past the end). */
    private void serve(HttpExchange exchange, byte[] content) throws IOException {
        if (content == null) {
            reply(exchange, 404, "");
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D*(\\d+)-.*", "$1"));
        if (from >= content.length && range != null) {
            exchange.sendResponseHeaders(416, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(range == null ? 200 : 206, content.length - from);
        OutputStream out = exchange.getResponseBody();
        out.write(content, from, content.length - from);
        out.close();
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Splits k=v&k=v, URL-decoding each value. */
    static Map<String, String> form(String text) throws Exception {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (text == null) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static byte[] des(int mode, String key, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())),
                new IvParameterSpec(IV));
        return cipher.doFinal(input);
    }

    static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
