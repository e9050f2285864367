package com.elrivel.musicplayers.gestureplayer.LastFm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asks the Last.fm web service for artist info (artist.getinfo) on a background thread and hands
 * the answer to the callback on the main thread. Answers are kept by artist name, so asking again
 * for the same artist does not go to the network.
 *
 * The service's address and the API key are settings: they default to the real service
 * (https://ws.audioscrobbler.com) and an empty key, and setServer changes them (tests and the
 * start point it at the local stand-in in stubs/lastfm).
 */
public class LastFmManager {
    private static String baseUrl = "https://ws.audioscrobbler.com";
    private static String apiKey = "";
    private static LastFmManager instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /** Only touched on the main thread. */
    private final HashMap<String, LastFmArtistInfo> cache = new HashMap<>();

    private LastFmManager() {
    }

    public static synchronized LastFmManager getInstance(Context context) {
        if (instance == null)
            instance = new LastFmManager();
        return instance;
    }

    /** Sets the service address (scheme, host and port, no trailing slash) and the API key. */
    public static void setServer(String baseUrl, String apiKey) {
        LastFmManager.baseUrl = baseUrl;
        LastFmManager.apiKey = apiKey;
    }

    public void requestArtistInfo(LastFmArtistRequest request, final LastFmCallback callback) {
        final String name = request.artistName;
        final LastFmArtistInfo cached = cache.get(name);
        if (cached != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onInfoLoaded(cached);
                }
            });
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final LastFmArtistInfo info = fetch(name);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (info == null) {
                            callback.onFailure();
                        } else {
                            cache.put(name, info);
                            callback.onInfoLoaded(info);
                        }
                    }
                });
            }
        });
    }

    /** Returns the artist info from the reply, or null on an error reply or a failed connection. */
    private LastFmArtistInfo fetch(String artistName) {
        HttpURLConnection connection = null;
        try {
            String url = baseUrl + "/2.0/?method=artist.getinfo&artist=" + URLEncoder.encode(artistName, "UTF-8")
                    + "&api_key=" + URLEncoder.encode(apiKey, "UTF-8") + "&format=json";
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return null;
            Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            JsonObject reply = gson.fromJson(reader, JsonObject.class);
            reader.close();
            if (reply == null || reply.has("error"))
                return null;
            return gson.fromJson(reply.get("artist"), LastFmArtistInfo.class);
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }
}
