// Stand-in for the outside servers the app calls (news feeds and their images): one small HTTP
// server on the loopback address that serves the files kept in stubs/data. Tests start it in-process;
// for a run, start it by hand (README). The app's settings point at http://127.0.0.1:18080/.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class LocalServer {
    public static final int PORT = 18080;

    private static HttpServer server;

    /** Starts the server once per process, serving the given data folder. */
    public static synchronized void start(File dataDir) throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/feeds/", exchange -> serveFile(exchange, dataDir, "application/atom+xml; charset=utf-8"));
        server.createContext("/img/", exchange -> serveFile(exchange, dataDir, "image/png"));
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

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
