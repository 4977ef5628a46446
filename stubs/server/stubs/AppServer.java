// A stand-in for the app's server: the start runner and the tests start it
// in-process and reach it as an HTTP proxy, so the app's URLs stay unchanged.
package stubs;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {
    private static final List<String> USER_LISTS = List.of(
            "GetMessageList", "GetCommentList", "GetScriptRunList", "GetSweepCodeList");
    private final HttpServer server;
    private final Map<String, Integer> clicks = new ConcurrentHashMap<>();

    private AppServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static AppServer startAsProxy() {
        try {
            AppServer s = new AppServer();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(s.server.getAddress().getPort()));
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public int clicks(String stid) {
        return clicks.getOrDefault(stid, 0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject reply = new JsonObject();
        reply.addProperty("Code", 1);
        reply.addProperty("Msg", "");
        if (name.equals("STClick")) {
            clicks.merge(q.getOrDefault("STID", ""), 1, Integer::sum);
            send(ex, 200, reply.toString());
            return;
        }
        Path file = Path.of(System.getProperty("stubs.data", "stubs/data"), name + ".json");
        if (name.isEmpty() || !Files.isRegularFile(file)) {
            send(ex, 404, "");
            return;
        }
        JsonArray all;
        try {
            all = JsonParser.parseString(Files.readString(file)).getAsJsonArray();
        } catch (RuntimeException e) {
            all = new JsonArray();
            reply.addProperty("Code", 0);
            reply.addProperty("Msg", "Broken data: " + name);
        }
        String newest = "";
        for (JsonElement e : all) {
            JsonElement t = e.getAsJsonObject().get("Time");
            if (t != null && t.getAsString().compareTo(newest) > 0) newest = t.getAsString();
        }
        JsonArray rdata = new JsonArray();
        int page = 1;
        boolean last = true;
        if (USER_LISTS.contains(name) && q.getOrDefault("UserID", "").isEmpty()) {
            reply.addProperty("Code", 0);
            reply.addProperty("Msg", "Please sign in first");
        } else if (q.containsKey("CurrentPage")) {
            page = Integer.parseInt(q.get("CurrentPage"));
            for (int i = 5 * (page - 1); i >= 0 && i < 5 * page && i < all.size(); i++) rdata.add(all.get(i));
            last = 5 * page >= all.size();
        } else {
            rdata = all;
        }
        JsonObject pages = new JsonObject();
        pages.addProperty("CurrentPage", page);
        pages.addProperty("IsLastPage", last ? 1 : 0);
        JsonObject notices = new JsonObject();
        notices.addProperty("MaxTime", newest);
        notices.addProperty("MaxGameTime", newest);
        JsonObject data = new JsonObject();
        data.add("rdata", rdata);
        data.add("Pages", pages);
        data.add("notices", notices);
        reply.add("data", data);
        send(ex, 200, reply.toString());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }
}
