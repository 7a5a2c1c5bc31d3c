// Stand-in for the app's backend HTTP server, which can't be had here:
// answers the app's requests from the data in stubs/resources/backend.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

public class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final JsonObject ZT0 = JsonParser.parseString("{\"zt\":0}").getAsJsonObject();
    private static final String[] MEET = {"classid", "aid", "title", "stime", "newstime",
            "place", "truename", "number", "truenumber", "phone", "status"};

    private final JsonObject data;

    private BackendServer(JsonObject data) {
        this.data = data;
    }

    public static HttpServer start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend.json")) {
            if (in == null) throw new IOException("no /backend.json on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        BackendServer b = new BackendServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/news", ex -> answer(ex, b::news));
        server.createContext("/home", ex -> answer(ex, b::home));
        server.createContext("/weather", ex -> answer(ex, b::weather));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8090"));
        HttpServer server = start(port);
        System.out.println("backend stand-in on http://localhost:" + server.getAddress().getPort() + "/");
        Thread.currentThread().join();
    }

    private static void answer(HttpExchange ex, Function<Map<String, String>, JsonElement> f) throws IOException {
        byte[] body;
        try {
            body = GSON.toJson(f.apply(query(ex.getRequestURI().getRawQuery()))).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            body = "{}".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String part : raw.split("&")) {
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i), v = i < 0 ? "" : part.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String p(Map<String, String> q, String k) {
        return q.getOrDefault(k, "");
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(src, k));
        return o;
    }

    private static JsonObject entry(String classid, JsonArray nlist) {
        JsonObject o = new JsonObject();
        o.addProperty("classid", classid);
        o.add("nlist", nlist);
        return o;
    }

    private static JsonObject obj(String k, JsonElement v) {
        JsonObject o = new JsonObject();
        o.add(k, v);
        return o;
    }

    // Articles of one class, the id named "sid" (for /news) or "aid" (for /home).
    private JsonArray articles(String classid, String idKey) {
        return articles(a -> s(a, "classid").equals(classid), idKey);
    }

    private JsonArray articles(Predicate<JsonObject> ok, String idKey) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (ok.test(a)) list.add(brief(a, idKey));
        }
        return list;
    }

    private JsonObject brief(JsonObject a, String idKey) {
        JsonObject o = pick(a, "classid");
        o.addProperty(idKey, s(a, "id"));
        o.addProperty("title", s(a, "title"));
        o.addProperty("newstime", s(a, "newstime"));
        return o;
    }

    // Empty, the full name, or the full name minus its last character ("福州" for "福州市").
    private static boolean nameMatches(String want, String full) {
        return want.isEmpty() || want.equals(full) || (!full.isEmpty() && want.equals(full.substring(0, full.length() - 1)));
    }

    private JsonElement news(Map<String, String> q) {
        String classid = p(q, "classid");
        switch (p(q, "enews")) {
            case "list":
                return obj("list", articles(classid, "sid"));
            case "show": {
                JsonObject a = find("articles", x -> s(x, "classid").equals(classid) && s(x, "id").equals(p(q, "sid")));
                if (a == null) return ZT0;
                JsonObject o = pick(a, "title", "newstext", "newstime");
                o.addProperty("zt", 1);
                return o;
            }
            case "search": {
                String key = p(q, "keyboard");
                return obj("list", articles(a -> !key.isEmpty() && s(a, "title").contains(key), "sid"));
            }
            default:
                return ZT0;
        }
    }

    private JsonObject find(String key, Predicate<JsonObject> ok) {
        for (JsonElement e : data.getAsJsonArray(key))
            if (ok.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    private JsonArray meetups(String pname, String cname) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("meetups")) {
            JsonObject m = e.getAsJsonObject();
            if (nameMatches(pname, s(m, "pname")) && nameMatches(cname, s(m, "cname"))) list.add(pick(m, MEET));
        }
        return list;
    }

    private JsonElement home(Map<String, String> q) {
        String meetClass = s(data, "meetupClass"), classid = p(q, "classid");
        switch (p(q, "enews")) {
            case "GetClassList": {
                String cname = p(q, "cname");
                JsonArray found = meetups(p(q, "pname"), cname);
                JsonArray list = new JsonArray();
                list.add(entry(meetClass, found));
                for (JsonElement g : data.getAsJsonArray("groups"))
                    list.add(entry(g.getAsString(), articles(g.getAsString(), "aid")));
                String city = cname.isEmpty() ? "全部城市" : cname.endsWith("市") ? cname.substring(0, cname.length() - 1) : cname;
                JsonObject o = new JsonObject();
                o.addProperty("text", city + ": " + found.size() + " 个约运动");
                o.add("info", obj("list", list));
                return o;
            }
            case "GetList":
                return obj("info", obj("list", classid.equals(meetClass)
                        ? meetups("", "") : articles(classid, "aid")));
            case "GetInfo": {
                JsonObject m = find("meetups", x -> s(x, "classid").equals(classid) && s(x, "aid").equals(p(q, "aid")));
                return m == null ? new JsonObject() : pick(m, MEET);
            }
            case "GetVersion":
                return data.getAsJsonObject("version");
            default:
                return new JsonObject();
        }
    }

    private JsonElement weather(Map<String, String> q) {
        String city = p(q, "city");
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        if (!city.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("weather").entrySet()) {
                if (nameMatches(city, e.getKey())) {
                    o.addProperty("message", "success");
                    o.addProperty("city", e.getKey());
                    o.add("data", obj("forecast", e.getValue()));
                    return o;
                }
            }
        }
        o.addProperty("message", "未找到" + city + "的天气");
        return o;
    }
}
