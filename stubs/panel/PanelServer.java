/*
 * Stand-in for the VPN service's account panel (its sign-in server, which can't be had here). It serves the panel's
 * AccountData action over HTTP on this machine, at the path and query that AppUri.ROOT_URL gives, from the accounts
 * in accounts.txt beside it (user name, password, created, ended), and computes each answer per request.
 * Alone: java -cp target/classes panel.PanelServer PORT [ACCOUNTS_FILE]
 */
package panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public class PanelServer {
    public static final String PATH = "/admin/api/api.php";
    public static final String ACCOUNTS = "stubs/panel/accounts.txt";

    private final Map<String, String[]> accounts = new HashMap<>();
    private final HttpServer server;

    public PanelServer(int port, Path accountsFile) throws IOException {
        for (String line : Files.readAllLines(accountsFile)) {
            String[] account = line.split(",");
            if (account.length == 4) {
                accounts.put(account[0], account);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String[] account = accounts.get(form.get("user_name"));
        String answer;
        if (!"AccountData".equals(query.get("ACTION"))) {
            answer = "{\"code\":\"2\",\"status\":\"Unknown action\"}";
        } else if (account == null || !account[1].equals(form.get("user_password"))) {
            answer = "{\"code\":\"1\",\"status\":\"Wrong user name or password\"}";
        } else {
            boolean active = !LocalDate.now().isAfter(LocalDate.parse(account[3]));
            answer = "{\"code\":\"0\",\"status\":\"OK\",\"Accountdata\":[{\"created\":" + quote(account[2])
                    + ",\"ended\":" + quote(account[3]) + ",\"accoutstatus\":\"" + active
                    + "\",\"deviceid\":" + quote(form.getOrDefault("device_id", "")) + "}]}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String pairs) {
        Map<String, String> map = new HashMap<>();
        if (pairs != null && !pairs.isEmpty()) {
            for (String pair : pairs.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        PanelServer panel = new PanelServer(Integer.parseInt(args[0]), Path.of(args.length > 1 ? args[1] : ACCOUNTS));
        System.out.println("Panel stand-in: http://127.0.0.1:" + panel.getPort() + PATH + "?APIKEY=YOUR_API_KEY&ACTION=");
    }
}
