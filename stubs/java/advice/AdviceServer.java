// Stand-in for the public advice-slip service: a small server on loopback.
// GET /advice answers {"slip": {"id": N, "advice": "..."}} with an advice picked at random.
// Run: java stubs/java/advice/AdviceServer.java [port]   (default 8080)
package advice;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;

public class AdviceServer {
    /**
     * Five fixed advices, so ids run 1 to 5, unlike the public service, which draws from a much
     * larger set.
     */
    static final String[] ADVICE = {
            "Don't compare yourself to others.",
            "Drink a glass of water before every meal.",
            "Back up your files before you need to.",
            "Say thank you more often.",
            "Take a walk when you are stuck.",
    };

    /** Starts the server on the loopback address; port 0 picks a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Random random = new Random();
        server.createContext("/advice", exchange -> {
            int id = random.nextInt(ADVICE.length);
            String json = "{\"slip\": {\"id\": " + (id + 1) + ", \"advice\": \"" + ADVICE[id] + "\"}}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("advice stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
