// Stand-in for the outside servers the app calls: one small HTTP server on the loopback address,
// working on the data kept in stubs/data. It serves the news feeds and their images, the pictures
// the image search finds and the editor's template images; it searches its pictures by name,
// answering in the image search API's JSON shape; and it is the account API (AccountApi). Tests
// start it in-process; for a run, start it by hand (README). The app's settings point at
// http://127.0.0.1:18080/.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalServer {
    public static final int PORT = 18080;

    private static HttpServer server;

    /**
     * Starts the server once per process, serving the given data folder. A server already on the
     * port (started by another class loader of this process, such as another Robolectric sandbox, or
     * by hand) is used as it is.
     */
    public static synchronized void start(File dataDir) throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (BindException alreadyServing) {
            return;
        }
        server.createContext("/feeds/", exchange -> serveFile(exchange, dataDir, "application/atom+xml; charset=utf-8"));
        server.createContext("/img/", exchange -> serveFile(exchange, dataDir, "image/png"));
        server.createContext("/images/", exchange -> serveFile(exchange, dataDir, "image/png"));
        server.createContext("/templates/", exchange -> serveFile(exchange, dataDir, "image/png"));
        server.createContext("/customsearch/v1", exchange -> {
            try {
                searchImages(exchange, new File(dataDir, "images"));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        new AccountApi(dataDir).register(server);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/data");
        start(dataDir);
        System.out.println("Serving " + dataDir.getAbsolutePath() + " on http://127.0.0.1:" + PORT + "/");
    }

    private static void serveFile(HttpExchange exchange, File dataDir, String contentType) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(dataDir, path.substring(1));
        if (path.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", ("Not found: " + path).getBytes("UTF-8"));
        } else {
            send(exchange, 200, contentType, Files.readAllBytes(file.toPath()));
        }
    }

    /**
     * Finds the pictures whose file names contain every word of the query q, as
     * {"items":[{"pagemap":{"cse_image":[{"src":url}]}}]}.
     */
    private static void searchImages(HttpExchange exchange, File imagesDir) throws IOException, JSONException {
        String query = "";
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String parameter : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (parameter.startsWith("q=")) {
                query = URLDecoder.decode(parameter.substring(2), "UTF-8").toLowerCase(Locale.ROOT).trim();
            }
        }
        JSONArray items = new JSONArray();
        String[] names = imagesDir.list();
        Arrays.sort(names);
        for (String name : names) {
            boolean matches = !query.isEmpty();
            for (String word : query.split("\\s+")) {
                matches &= name.toLowerCase(Locale.ROOT).contains(word);
            }
            if (matches) {
                JSONObject image = new JSONObject().put("src", "http://127.0.0.1:" + PORT + "/images/" + name);
                items.put(new JSONObject().put("pagemap", new JSONObject().put("cse_image", new JSONArray().put(image))));
            }
        }
        send(exchange, 200, "application/json; charset=utf-8",
                new JSONObject().put("items", items).toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
