// Stand-in for the mall API server (not available): the endpoints the app's jobs call, on 127.0.0.1, with state in memory.
package mallapi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Answers in the envelopes the app's beans read: BaseResp {success,message,code,data} (code 0 = success,
 * 1000310 = registered, 1000321 = no password yet) and, for the slider page config, {code:200,msg,data}.
 * Images under /images/ are solid-colour PNGs made here.
 */
public class MallApiServer {
    /** What the API endpoints answer instead of their normal reply; images are not affected. */
    public enum Failure { NONE, HTTP_ERROR, BAD_JSON }

    private static final String OK = "成功";
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService executor;

    private final Map<String, String> accounts = new HashMap<>();   // phone -> password (null = none yet)
    private final Map<String, String> pendingCodes = new HashMap<>(); // phone -> SMS code not used yet
    private final Map<String, String> sentCodes = new HashMap<>();    // phone -> last SMS code sent
    private final Map<String, Long> sentAt = new HashMap<>();         // phone -> when that code was sent
    private volatile boolean verification = true;
    private volatile String adImage;
    private volatile Failure failure = Failure.NONE;
    private volatile long delayMillis;

    private MallApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mall-api");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/apiserver/", this::api);
        server.createContext("/images/", this::image);
        adImage = origin() + "/images/ad.png";
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static MallApiServer start(int port) {
        try {
            MallApiServer s = new MallApiServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        MallApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Mall API stand-in at " + s.baseUrl());
    }

    public String baseUrl() {
        return origin() + "/apiserver/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Whether the slider page config asks for the slider check before an SMS is sent. */
    public void setVerification(boolean verification) {
        this.verification = verification;
    }

    /** The ad image URL that system/param/get.do answers ("" for none). */
    public void setAdImage(String url) {
        this.adImage = url;
    }

    /** The last SMS code sent to this phone (what the user reads on the phone), or null. */
    public synchronized String lastSmsCode(String phone) {
        return sentCodes.get(phone);
    }

    public void setFailure(Failure failure) {
        this.failure = failure;
    }

    /** Every API answer waits this long first (0 = none), e.g. to outlast the client's time-out. */
    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    private String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/apiserver/".length());
        JsonObject body = gson.fromJson(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), JsonObject.class);
        if (body == null) body = new JsonObject();
        if (delayMillis > 0) {
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                return;
            }
        }
        if (failure == Failure.HTTP_ERROR) {
            send(ex, 500, "text/plain", "Internal Server Error".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (failure == Failure.BAD_JSON) {
            send(ex, 200, "application/json;charset=UTF-8", "{\"code\":0,\"data\":".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Object answer;
        synchronized (this) {
            answer = answer(path, body);
        }
        if (answer == null) {
            send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object answer(String path, JsonObject body) {
        switch (path) {
            case "system/param/get.do":
                return resp(0, OK, Collections.singletonMap("value", adImage));
            case "member/account/validate/account.do":
                return accounts.containsKey(str(body, "account"))
                        ? resp(1000310, "该账号已注册", null) : resp(0, "该账号未注册", null);
            case "basic/validate/sendValidationCode.do": {
                String phone = str(body, "mobilePhone");
                if (!phone.matches("1\\d{10}")) return resp(1000101, "手机号格式不正确", null);
                // One SMS a minute while its code is unused, as the app's 60 s countdown expects.
                if (pendingCodes.containsKey(phone) && System.currentTimeMillis() - sentAt.get(phone) < 60000) {
                    return resp(1000103, "验证码发送过于频繁，请稍后再试", null);
                }
                String code = String.format("%06d", random.nextInt(1000000));
                pendingCodes.put(phone, code);
                sentCodes.put(phone, code);
                sentAt.put(phone, System.currentTimeMillis());
                System.out.println("SMS to " + phone + ": " + code);
                return resp(0, OK, null);
            }
            case "member/account/create.do": {
                String phone = str(body, "mobile");
                if (accounts.containsKey(phone)) return resp(1000310, "该账号已注册", null);
                if (!useCode(phone, str(body, "mobileValidationCode"))) return resp(1000102, "验证码错误", null);
                accounts.put(phone, null);
                return resp(0, OK, token());
            }
            case "member/account/login.do": {
                if (body.has("loginType") && body.get("loginType").getAsInt() == 1) {
                    String phone = str(body, "account");
                    if (!accounts.containsKey(phone)) return resp(1000311, "账号不存在", null);
                    String password = accounts.get(phone);
                    if (password == null) return resp(1000321, "该账号未设置密码", null);
                    if (!password.equals(str(body, "password"))) return resp(1000322, "密码错误", null);
                    return resp(0, OK, token());
                }
                String phone = str(body, "mobile");
                if (!accounts.containsKey(phone)) return resp(1000311, "账号不存在", null);
                if (!useCode(phone, str(body, "mobileValidationCode"))) return resp(1000102, "验证码错误", null);
                return resp(0, OK, token());
            }
            case "member/account/mobile/reset/password.do": {
                String phone = str(body, "mobile");
                String password = str(body, "password");
                if (!accounts.containsKey(phone)) return resp(1000311, "账号不存在", null);
                if (!useCode(phone, str(body, "mobileValidationCode"))) return resp(1000102, "验证码错误", null);
                accounts.put(phone, password);
                return resp(0, OK, null);
            }
            case "creator/releasePage/detail": {
                Map<String, Object> value = new LinkedHashMap<>();
                value.put("verification", verification);
                value.put("puzzleImgList", new Object[]{
                        Collections.singletonMap("src", origin() + "/images/puzzle1.png"),
                        Collections.singletonMap("src", origin() + "/images/puzzle2.png"),
                        Collections.singletonMap("src", origin() + "/images/puzzle3.png")});
                Map<String, Object> component = Collections.singletonMap("componentValue", gson.toJson(value));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("code", 200);
                r.put("msg", OK);
                r.put("data", Collections.singletonMap("components", new Object[]{component}));
                return r;
            }
            default:
                return null;
        }
    }

    private boolean useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(pendingCodes.get(phone))) return false;
        pendingCodes.remove(phone);
        return true;
    }

    private static Map<String, Object> token() {
        return Collections.singletonMap("unexUserToken", UUID.randomUUID().toString().replace("-", ""));
    }

    private static Map<String, Object> resp(int code, String message, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", code == 0);
        r.put("message", message);
        r.put("code", code);
        r.put("data", data);
        return r;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/images/".length());
        switch (name) {
            case "ad.png": send(ex, 200, "image/png", png(360, 540, 0xC8182A)); break;
            case "puzzle1.png": send(ex, 200, "image/png", png(300, 150, 0x3A7BD5)); break;
            case "puzzle2.png": send(ex, 200, "image/png", png(300, 150, 0x2E9E5B)); break;
            case "puzzle3.png": send(ex, 200, "image/png", png(300, 150, 0xE08E0B)); break;
            default: send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A width x height PNG of one RGB colour. */
    static byte[] png(int width, int height, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
