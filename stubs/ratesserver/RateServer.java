/*
 * Stand-in for the currency rate server the app cannot reach here: a small HTTP server (JDK's
 * com.sun.net.httpserver) that answers GET /currency/data/currency_rate_all.json with the rate list
 * in the format CurrencyRateLoader reads: a JSON array of {code, source, update_time, currency_num}.
 * The rates come from a data file (default stubs/ratesserver/rates.txt: "CODE NUMBER" lines, '#'
 * comments), read again on every request; update_time is the file's modification time.
 *
 * Start (from the project root):  mvn -o -q compile && java -cp target/classes ratesserver.RateServer [port] [data file]
 * (port 8080 by default), then point the app at it with the preference key_rates_url =
 * http://<this machine>:<port>/currency/data/currency_rate_all.json
 */
package ratesserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RateServer {
    public static HttpServer start(int port, final File dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/currency/data/currency_rate_all.json", exchange -> {
            byte[] body;
            int status = 200;
            try {
                body = toJson(dataFile).getBytes(StandardCharsets.UTF_8);
            } catch (IOException | RuntimeException e) {
                status = 500;
                body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static String toJson(File dataFile) throws IOException {
        String updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(dataFile.lastModified()));
        StringBuilder json = new StringBuilder("[");
        for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split("\\s+");
            if (parts.length != 2 || !parts[0].matches("[A-Z]{3}")) throw new IllegalArgumentException("bad line: " + line);
            double rate = Double.parseDouble(parts[1]);
            if (json.length() > 1) json.append(',');
            json.append("{\"code\":\"").append(parts[0]).append("\",\"source\":\"").append(dataFile.getName())
                    .append("\",\"update_time\":\"").append(updateTime).append("\",\"currency_num\":").append(rate).append('}');
        }
        return json.append(']').toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/ratesserver/rates.txt");
        start(port, dataFile);
        System.out.println("Serving rates from " + dataFile + " at http://localhost:" + port + "/currency/data/currency_rate_all.json");
    }
}
