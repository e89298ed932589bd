/*
 * Stand-in for the app's servers, run on loopback inside Robolectric runs: the firmware server
 * (a manifest and one firmware file it holds) and the community API (api.php). start() sets the
 * setting "dalvivio.server" that points the app's server URLs at it.
 */
package standin;

import com.dalvivio.utility.Server;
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
import java.util.LinkedHashMap;
import java.util.Map;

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
        server.http.createContext("/", server::handle);
        server.http.start();
        System.setProperty(Server.SETTING, "http://127.0.0.1:" + server.http.getAddress().getPort() + "/");
        return server;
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

    /** The community API; answers the JSON of one request. */
    protected synchronized String api(Map<String, String> query, String contentType, byte[] body) {
        return "{\"error\":1,\"message\":\"unknown action\"}";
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
