// Stand-in for the maker's more-apps server, compiled with the tests and not into the app: a
// loopback HTTP server that answers GET <base>STORE_<name>/package/<package>/country/<country>
// with the list in stubs/moreapps.json, and 404 to any other path. It keeps the paths asked.
package moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public class MoreAppsServer {

    private static final String BASE_PATH = "/api/game/";
    private static final Pattern APPS_PATH =
            Pattern.compile(BASE_PATH + "STORE_[A-Z]+/package/[\\w.]+/country/\\w*");

    public final List<String> requests = new CopyOnWriteArrayList<String>();
    private final HttpServer server;

    /** Starts on a free loopback port. */
    public MoreAppsServer() throws IOException {
        final byte[] apps = Files.readAllBytes(Paths.get("stubs/moreapps.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                requests.add(path);
                if ("GET".equals(exchange.getRequestMethod()) && APPS_PATH.matcher(path).matches()) {
                    exchange.getResponseHeaders().set("Content-Type", "application/json");
                    exchange.sendResponseHeaders(200, apps.length);
                    exchange.getResponseBody().write(apps);
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
    }

    /** The value for JsonConstant.BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }
}
