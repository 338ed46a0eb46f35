package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the ad server behind com.obsadex.AdConstants (not rebuilt): it listens on this
 * machine, logs each request's method, path and decoded p, and answers with what it received.
 */
public class AdServer {
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String method = exchange.getRequestMethod();
            String params = "GET".equals(method) ? exchange.getRequestURI().getRawQuery()
                    : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String p = params != null && params.startsWith("p=") ? URLDecoder.decode(params.substring(2), StandardCharsets.UTF_8) : "";
            // clever travels as Base64; the log shows its JSON.
            Matcher clever = Pattern.compile("clever=([^&]*)").matcher(p);
            if (clever.find()) {
                p = p.replace(clever.group(1), new String(Base64.getDecoder().decode(clever.group(1)), StandardCharsets.UTF_8));
            }
            String line = method + " " + exchange.getRequestURI().getPath() + " p=" + p;
            System.out.println("[ad server] " + line);
            byte[] answer = ("received " + line).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }
}
