/*
 * Stand-in for the app's servers, run on loopback inside Robolectric runs: the firmware server
 * (a manifest and one firmware file it holds) and the community API (api.php). start() sets the
 * setting "dalvivio.server" that points the app's server URLs at it.
 * The community API keeps, in memory, the registered users, the uploaded glove sets (the
 * multipart part glove_data, a JSON object; the same user and name again overwrites the upload)
 * and who liked and downloaded each; it lists them sorted (sort_by 0 most recent, 1 most likes,
 * 2 most downloads), searched by name (search_name) and in pages of PAGE_SIZE (page from 0; an
 * empty page is an error), and gives an upload back as glove_data. Every reply is 200 with JSON
 * holding an int "error", 0 when the request succeeded.
 */
package standin;

import com.dalvivio.utility.Server;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ServerStandIn {
    /** The firmware the server offers; tests may change it before the app asks. */
    public volatile int firmwareVersion = 0x0203;
    public volatile byte[] firmware = firmwareImage(1000);
    private HttpServer http;

    public static ServerStandIn start() {
        ServerStandIn server = new ServerStandIn();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        retrofitOnMainLooper();
        server.http.createContext("/", server::handle);
        server.http.start();
        System.setProperty(Server.SETTING, "http://127.0.0.1:" + server.http.getAddress().getPort() + "/");
        return server;
    }

    /**
     * Retrofit picks its platform once, by the VM name: on a device ("Dalvik") it answers calls on
     * the main looper, elsewhere on OkHttp's threads. The app runs in Robolectric as on a device,
     * so Retrofit picks its platform under the device's VM name (the name is put back at once).
     */
    static void retrofitOnMainLooper() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    public void stop() {
        System.clearProperty(Server.SETTING);
        http.stop(0);
    }

    public String firmwareFileName() {
        return "photohub_" + firmwareVersion + ".bin";
    }

    static byte[] firmwareImage(int size) {
        byte[] image = new byte[size];
        for (int i = 0; i < size; i++) {
            image[i] = (byte) (i * 31 + 7);
        }
        return image;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = read(exchange.getRequestBody());
            if (path.equals("/firmware/firmware.json")) {
                reply(exchange, 200, ("{\"firmware\":[{\"deviceType\":\"PhotoHub\",\"versionNum\":\"" + firmwareVersion
                        + "\",\"filename\":\"" + firmwareFileName() + "\"}]}").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/firmware/" + firmwareFileName())) {
                reply(exchange, 200, firmware);
            } else if (path.endsWith("/api.php")) {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                reply(exchange, 200, api(query, contentType, body).getBytes(StandardCharsets.UTF_8));
            } else {
                reply(exchange, 404, new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    /** Glove sets in one page of listGloves. */
    public static final int PAGE_SIZE = 10;

    /** A registered community user. */
    static final class User {
        String fbUserId, email, userName, firstName, lastName;
    }

    /** An uploaded glove set and the users (or devices) that liked and downloaded it. */
    static final class Glove {
        int id;
        long uploaded;
        String fbUserId, name, banner;
        JsonObject data;
        final Set<String> likedBy = new HashSet<>();
        final Set<String> downloadedBy = new HashSet<>();
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Glove> gloves = new ArrayList<>();
    private int nextGloveId = 1;
    private long uploads;

    /** The community API; answers the JSON of one request. */
    protected synchronized String api(Map<String, String> query, String contentType, byte[] body) {
        String action = value(query, "action");
        JsonObject reply;
        switch (action) {
            case "registerUser":
                reply = registerUser(query);
                break;
            case "listGloves":
                reply = listGloves(query);
                break;
            case "gloveEvent":
                reply = gloveEvent(query);
                break;
            case "uploadGloves":
                reply = uploadGloves(query, contentType, body);
                break;
            case "downloadGloves":
                reply = downloadGloves(query);
                break;
            default:
                reply = error("Unknown action");
        }
        return reply.toString();
    }

    private JsonObject registerUser(Map<String, String> query) {
        String fbUserId = value(query, "fb_userid");
        if (fbUserId.isEmpty()) {
            return error("fb_userid is required");
        }
        User user = users.get(fbUserId);
        if (user == null) {
            user = new User();
            user.fbUserId = fbUserId;
            users.put(fbUserId, user);
        }
        user.email = value(query, "email");
        user.userName = value(query, "user_name");
        user.firstName = value(query, "first_name");
        user.lastName = value(query, "last_name");
        return ok();
    }

    private JsonObject listGloves(Map<String, String> query) {
        int page;
        try {
            page = Integer.parseInt(value(query, "page"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        String search = value(query, "search_name").trim().toLowerCase(Locale.ROOT);
        String sortBy = value(query, "sort_by");
        List<Glove> found = new ArrayList<>();
        for (Glove glove : gloves) {
            if (glove.name.toLowerCase(Locale.ROOT).contains(search)) {
                found.add(glove);
            }
        }
        Comparator<Glove> recent = (a, b) -> Long.compare(b.uploaded, a.uploaded);
        if (sortBy.equals("1")) {
            found.sort(Comparator.<Glove>comparingInt(g -> -g.likedBy.size()).thenComparing(recent));
        } else if (sortBy.equals("2")) {
            found.sort(Comparator.<Glove>comparingInt(g -> -g.downloadedBy.size()).thenComparing(recent));
        } else {
            found.sort(recent);
        }
        String who = user(query);
        JsonArray items = new JsonArray();
        for (int i = page * PAGE_SIZE; i >= 0 && i < found.size() && i < (page + 1) * PAGE_SIZE; i++) {
            Glove glove = found.get(i);
            User owner = users.get(glove.fbUserId);
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(glove.id));
            item.addProperty("first_name", owner == null ? "" : owner.firstName);
            item.addProperty("last_name", owner == null ? "" : owner.lastName);
            item.addProperty("glove_name", glove.name);
            item.addProperty("glove_banner", glove.banner);
            item.addProperty("total_likes", glove.likedBy.size());
            item.addProperty("total_downloads", String.valueOf(glove.downloadedBy.size()));
            item.addProperty("is_liked", glove.likedBy.contains(who) ? 1 : 0);
            item.addProperty("is_downloaded", glove.downloadedBy.contains(who) ? 1 : 0);
            items.add(item);
        }
        JsonObject reply = items.size() == 0 ? error("No glove sets found") : ok();
        reply.addProperty("page", page);
        reply.add("gloves", items);
        return reply;
    }

    private JsonObject gloveEvent(Map<String, String> query) {
        Glove glove = glove(value(query, "glove_id"));
        if (glove == null) {
            return error("No such glove set");
        }
        String who = user(query);
        switch (value(query, "user_action")) {
            case "like":
                glove.likedBy.add(who);
                break;
            case "unlike":
                glove.likedBy.remove(who);
                break;
            case "download":
                glove.downloadedBy.add(who);
                break;
            default:
                return error("Unknown user_action");
        }
        JsonObject reply = ok();
        reply.addProperty("totalLikes", glove.likedBy.size());
        reply.addProperty("totalDownloads", glove.downloadedBy.size());
        return reply;
    }

    private JsonObject uploadGloves(Map<String, String> query, String contentType, byte[] body) {
        String fbUserId = value(query, "fb_userid");
        String name = value(query, "glove_name");
        if (!users.containsKey(fbUserId)) {
            return error("User not registered");
        }
        if (name.isEmpty()) {
            return error("glove_name is required");
        }
        String json = formPart(contentType, body, "glove_data");
        JsonElement data;
        try {
            data = json == null ? null : JsonParser.parseString(json);
        } catch (RuntimeException e) {
            data = null;
        }
        if (data == null || !data.isJsonObject()) {
            return error("glove_data must be a JSON object");
        }
        Glove glove = null;
        for (Glove g : gloves) {
            if (g.fbUserId.equals(fbUserId) && g.name.equals(name)) {
                glove = g;
            }
        }
        if (glove == null) {
            glove = new Glove();
            glove.id = nextGloveId++;
            glove.fbUserId = fbUserId;
            glove.name = name;
            gloves.add(glove);
        }
        glove.banner = value(query, "glove_banner");
        glove.data = data.getAsJsonObject();
        glove.uploaded = ++uploads;
        return ok();
    }

    private JsonObject downloadGloves(Map<String, String> query) {
        Glove glove = glove(value(query, "glove_id"));
        if (glove == null) {
            return error("No such glove set");
        }
        JsonObject reply = ok();
        reply.add("glove_data", glove.data.deepCopy());
        return reply;
    }

    /** The JSON the server holds for a user's upload of that name, or null. */
    public synchronized String upload(String fbUserId, String name) {
        for (Glove glove : gloves) {
            if (glove.fbUserId.equals(fbUserId) && glove.name.equals(name)) {
                return glove.data.toString();
            }
        }
        return null;
    }

    /** The number of uploads the server holds. */
    public synchronized int uploadCount() {
        return gloves.size();
    }

    private Glove glove(String id) {
        for (Glove glove : gloves) {
            if (String.valueOf(glove.id).equals(id)) {
                return glove;
            }
        }
        return null;
    }

    /** Likes and downloads count once per Facebook user, or per device for a user not signed in. */
    private static String user(Map<String, String> query) {
        String fbUserId = value(query, "fb_userid");
        return fbUserId.isEmpty() ? "device:" + value(query, "device_id") : fbUserId;
    }

    private static String value(Map<String, String> query, String name) {
        String value = query.get(name);
        return value == null ? "" : value;
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", 0);
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", 1);
        reply.addProperty("message", message);
        return reply;
    }

    /** The text of one part of a multipart/form-data body, or null. */
    static String formPart(String contentType, byte[] body, String name) {
        if (contentType == null || !contentType.startsWith("multipart/form-data")) {
            return null;
        }
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.UTF_8);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            if (headers.contains("name=\"" + name + "\"")) {
                String content = part.substring(split + 4);
                return content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            }
        }
        return null;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", status == 200 && body.length > 0 && body[0] == '{'
                ? "application/json" : "application/octet-stream");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
