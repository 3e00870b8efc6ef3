/*
 * Stand-in for the maker's server (not served anywhere): a small working HTTP server on this
 * machine for the calls NetManager makes. It answers the update check from the version code the
 * request carries and the latest release it is given, hands out the OAID certificate it holds,
 * and assigns each reported device a DEVICE_ID that it keeps. start() points the app at it
 * through the system property easysearch.server; close() takes that setting away again.
 */
package makerserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class MakerServer implements AutoCloseable {
    public static final String SERVER_PROPERTY = "easysearch.server";

    /** A published version of the app; forced means older versions must update. */
    public static final class Release {
        final String version;
        final String versionName;
        final String publishTime;
        final String upgradeContent;
        final transient boolean forced;

        public Release(int version, String versionName, String publishTime, String upgradeContent, boolean forced) {
            this.version = String.valueOf(version);
            this.versionName = versionName;
            this.publishTime = publishTime;
            this.upgradeContent = upgradeContent;
            this.forced = forced;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, String> idsByAndroidId = new ConcurrentHashMap<>();
    private final Map<String, Boolean> assignedIds = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private volatile Release latest;
    private volatile String oaidCert;

    private MakerServer(Release latest, String oaidCert) throws IOException {
        this.latest = latest;
        this.oaidCert = oaidCert;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/product/isUpdateApp", this::isUpdateApp);
        server.createContext("/api/product/getOaidFile", this::getOaidFile);
        server.createContext("/api/device/report", this::reportDevice);
        server.start();
        System.setProperty(SERVER_PROPERTY, "http://localhost:" + server.getAddress().getPort());
    }

    /** Starts on a free port of this machine and points the app's calls at it. */
    public static MakerServer start(Release latest, String oaidCert) throws IOException {
        return new MakerServer(latest, oaidCert);
    }

    public void setLatest(Release latest) {
        this.latest = latest;
    }

    public void setOaidCert(String oaidCert) {
        this.oaidCert = oaidCert;
    }

    @Override
    public void close() {
        System.clearProperty(SERVER_PROPERTY);
        server.stop(0);
    }

    private void isUpdateApp(HttpExchange exchange) throws IOException {
        Release release = latest;
        String versionCode = query(exchange).get("versionCode");
        if (release == null || versionCode == null) {
            answer(exchange, 1, "no version", null);
            return;
        }
        int isUpdate;
        if (Integer.parseInt(versionCode) >= Integer.parseInt(release.version)) {
            isUpdate = -1;
        } else {
            isUpdate = release.forced ? 1 : 0;
        }
        JsonObject result = new JsonObject();
        result.addProperty("isUpdate", isUpdate);
        result.add("version", gson.toJsonTree(release));
        answer(exchange, 0, "ok", result);
    }

    private void getOaidFile(HttpExchange exchange) throws IOException {
        String cert = oaidCert;
        if (cert == null) {
            answer(exchange, 1, "no certificate", null);
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("originContent", cert);
        answer(exchange, 0, "ok", result);
    }

    /** The same device keeps its id: known by its Android id, or by the id it already holds. */
    private void reportDevice(HttpExchange exchange) throws IOException {
        JsonObject device = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String androidId = device != null && device.has("androidId") ? device.get("androidId").getAsString() : "";
        String held = query(exchange).get("deviceId");
        String id;
        synchronized (this) {
            if (held != null && assignedIds.containsKey(held)) {
                id = held;
            } else if (!androidId.isEmpty() && idsByAndroidId.containsKey(androidId)) {
                id = idsByAndroidId.get(androidId);
            } else {
                id = String.format("D%08d", nextId.getAndIncrement());
                assignedIds.put(id, true);
            }
            if (!androidId.isEmpty()) {
                idsByAndroidId.put(androidId, id);
            }
        }
        answer(exchange, 0, "ok", gson.toJsonTree(id));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private void answer(HttpExchange exchange, int code, String msg, com.google.gson.JsonElement result) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("result", result);
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
