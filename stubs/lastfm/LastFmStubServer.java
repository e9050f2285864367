package lastfm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * Stand-in for the Last.fm web service (its 2.0 REST API), which can't be reached here. It is a
 * small HTTP server on 127.0.0.1 and a free port that answers GET /2.0/?method=artist.getinfo
 * &amp;artist=NAME&amp;format=json from a data file of artists (stubs/lastfm/artists.json), the way
 * LastFmManager asks and reads it: {"artist":{...,"image":[{"#text":url,"size":..}],"bio":{..}}}.
 * An artist that is not in the file gets the service's error reply (error 6), another method gets
 * error 3. Image paths in the file ("/images/...") are answered as URLs on this server; it does not
 * serve the images themselves. Point the app at it with
 * LastFmManager.setServer(server.start(), anyKey).
 */
public class LastFmStubServer {
    private final File dataFile;
    private HttpServer server;

    /** dataFile: a JSON file {"artists":[artist objects as artist.getinfo returns them]}. */
    public LastFmStubServer(File dataFile) {
        this.dataFile = dataFile;
    }

    /** Loads the data file, starts serving and returns the base URL, e.g. http://127.0.0.1:40123. */
    public String start() throws IOException {
        Reader reader = new InputStreamReader(new FileInputStream(dataFile), "UTF-8");
        final JsonArray artists = new Gson().fromJson(reader, JsonObject.class).getAsJsonArray("artists");
        reader.close();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/2.0/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                HashMap<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
                JsonObject reply;
                if (!"artist.getinfo".equalsIgnoreCase(params.get("method"))) {
                    reply = error(3, "Invalid Method - No method with that name in this package");
                } else {
                    JsonObject artist = find(artists, params.get("artist"));
                    if (artist == null) {
                        reply = error(6, "The artist you supplied could not be found");
                    } else {
                        reply = new JsonObject();
                        reply.add("artist", withImageUrls(artist, baseUrl));
                    }
                }
                byte[] body = reply.toString().getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    private static HashMap<String, String> parseQuery(String query) throws IOException {
        HashMap<String, String> params = new HashMap<>();
        if (query == null)
            return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    /** The artist whose name matches, ignoring case as the service does, or null. */
    private static JsonObject find(JsonArray artists, String name) {
        if (name == null)
            return null;
        for (JsonElement element : artists) {
            JsonObject artist = element.getAsJsonObject();
            if (artist.get("name").getAsString().equalsIgnoreCase(name.trim()))
                return artist;
        }
        return null;
    }

    /** A copy of the artist whose non-empty image paths are made full URLs on this server. */
    private static JsonObject withImageUrls(JsonObject artist, String baseUrl) {
        JsonObject copy = artist.deepCopy();
        if (copy.has("image")) {
            for (JsonElement element : copy.getAsJsonArray("image")) {
                JsonObject image = element.getAsJsonObject();
                // An image without an address ("#text": null) is sent as it is.
                if (image.get("#text").isJsonNull())
                    continue;
                String path = image.get("#text").getAsString();
                if (!path.isEmpty())
                    image.addProperty("#text", baseUrl + path);
            }
        }
        return copy;
    }

    private static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", code);
        reply.addProperty("message", message);
        return reply;
    }
}
