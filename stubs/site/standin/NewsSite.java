// Stand-in for the news site and the P2000 feed (servers that cannot be reached here): serves
// files from a folder on 127.0.0.1 port 80.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Answers any request (the app POSTs) with the file root/host/path, where host is the Host
 * header without its port; the query string is ignored and a path ending in "/" serves the
 * file "index" of that folder. A missing file gives 404.
 */
public class NewsSite {

    private final HttpServer server;
    private final Path root;

    private NewsSite(Path root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", this::serve);
    }

    public static NewsSite start(Path root) throws IOException {
        NewsSite site = new NewsSite(root);
        site.server.start();
        return site;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").split(":")[0];
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/")) {
            path += "index";
        }
        Path file = root.resolve(host).resolve(path.substring(1));
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".jpg")) {
            return "image/jpeg";
        } else if (name.endsWith(".xml")) {
            return "application/xml";
        }
        return "application/octet-stream";
    }
}
