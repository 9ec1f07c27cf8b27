// Stand-in for the weather server that can't be had here: answers GET /weather?place=X from a data file.
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

/** Usage: WeatherService [port, default 8808] [data file, default stubs/weather/weather.properties] */
public class WeatherService {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8808;
        final Properties data = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get(args.length > 1 ? args[1] : "stubs/weather/weather.properties"))) {
            data.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/weather", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                String query = ex.getRequestURI().getQuery();
                String place = query == null ? "" : query.replaceFirst("^place=", "");
                String value = data.getProperty(place);
                // value: condition,temperature
                String body = value == null ? "unknown place" : "{\"place\":\"" + place + "\",\"condition\":\""
                        + value.split(",")[0] + "\",\"temp\":" + value.split(",")[1] + "}";
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", (value == null ? "text/plain" : "application/json") + "; charset=utf-8");
                ex.sendResponseHeaders(value == null ? 404 : 200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
        System.out.println("Weather service on http://localhost:" + port + "/weather?place=...");
    }
}
