// Stand-in for the app's ad-settings backend, http://api.backend.example/request.php, which can't be had
// here: a small HTTP server on this machine (the JDK's com.sun.net.httpserver). It answers the splash's
// POST from what is posted: the JSON body's "packagename" is looked up in a settings file (ad-settings.json
// beside this file, one entry per package) and, for the "operation" "get_package", that entry is the JSON
// reply. An unknown package gets 404; another operation, or a body that is not JSON, gets 400.
// The app's URL stays as written: the JVM's proxy setting (http.proxyHost / http.proxyPort), which
// HttpURLConnection under Volley's HurlStack honours, points the request at this server.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AdSettingsBackend {
    private final JSONObject settings;
    private final HttpServer server;

    /** Reads the settings file and starts answering on a free port of 127.0.0.1, where the proxy setting points. */
    public AdSettingsBackend(File settingsFile) throws IOException, JSONException {
        settings = new JSONObject(new String(Files.readAllBytes(settingsFile.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/request.php", this::answer);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status;
        byte[] reply = new byte[0];
        try (InputStream in = exchange.getRequestBody()) {
            JSONObject request = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            JSONObject entry = settings.optJSONObject(request.optString("packagename"));
            if (!"get_package".equals(request.optString("operation"))) {
                status = 400;
            } else if (entry == null) {
                status = 404;
            } else {
                status = 200;
                reply = entry.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            status = 400;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
