// Stand-in for the app's content server: serves a settings file over HTTP on 127.0.0.1 (ephemeral port).
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Serves the settings file as JSON over HTTP on a loopback port chosen at start, until closed;
 * url() gives that address.
 */
public final class ContentServer implements AutoCloseable {
    public static final String PATH = "/other_content/insta_grid_photo_maker.php";
    public static final File SETTINGS = new File("stubs/server/insta_grid_photo_maker.json");

    private final HttpServer server;

    /** Serves the given settings file at PATH until closed. */
    public ContentServer(File settings) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, exchange -> {
            byte[] body = Files.readAllBytes(settings.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
