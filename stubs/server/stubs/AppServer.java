// Stand-in for the app's server: the start runner and the tests start it in-process and reach it as
// the HTTP proxy, so the app's URLs stay as written. Lists come from <stubs.data>/<Name>.json.
package stubs;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {
    private static final List<String> USER_LISTS = List.of("GetMessageList", "GetCommentList", "GetScriptRunList", "GetSweepCodeList");
    private final Map<String, Integer> clicks = new ConcurrentHashMap<>();

    /** Starts the server on 127.0.0.1 and makes it this JVM's HTTP proxy. */
    public static AppServer startAsProxy() throws IOException {
        AppServer app = new AppServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", app::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return app;
    }

    public int clicks(String stid) {
        return clicks.getOrDefault(stid, 0);
    }

    /** Pages a list 5 items a page by CurrentPage (all without it); notices: the newest Time. */
    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceAll(".*/", "");
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            String[] parts = (pair + "=").split("=", -1);
            query.put(parts[0], URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Code", 1);
        reply.addProperty("Msg", "");
        Path file = Path.of(System.getProperty("stubs.data", "stubs/data"), name + ".json");
        if (name.equals("STClick")) {
            clicks.merge(query.get("STID"), 1, Integer::sum);
        } else if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            return;
        } else {
            JsonArray all = new JsonArray();
            try {
                all = JsonParser.parseString(Files.readString(file)).getAsJsonArray();
            } catch (RuntimeException e) {
                reply.addProperty("Code", 0);
                reply.addProperty("Msg", "Broken data: " + name);
            }
            if (USER_LISTS.contains(name) && query.getOrDefault("UserID", "").isEmpty()) {
                reply.addProperty("Code", 0);
                reply.addProperty("Msg", "Please sign in first");
            }
            String newest = "";
            for (int i = 0; i < all.size(); i++) {
                JsonObject item = all.get(i).getAsJsonObject();
                if (item.has("Time") && item.get("Time").getAsString().compareTo(newest) > 0) {
                    newest = item.get("Time").getAsString();
                }
            }
            int page = Integer.parseInt(query.getOrDefault("CurrentPage", "1"));
            int size = query.containsKey("CurrentPage") ? 5 : Math.max(all.size(), 1);
            JsonArray rdata = new JsonArray();
            for (int i = size * (page - 1); reply.get("Code").getAsInt() == 1 && i < Math.min(size * page, all.size()); i++) {
                rdata.add(all.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("rdata", rdata);
            data.add("Pages", JsonParser.parseString("{CurrentPage:" + page + ",IsLastPage:" + (size * page >= all.size() ? 1 : 0) + "}"));
            data.add("notices", JsonParser.parseString("{MaxTime:'" + newest + "',MaxGameTime:'" + newest + "'}"));
            reply.add("data", data);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
