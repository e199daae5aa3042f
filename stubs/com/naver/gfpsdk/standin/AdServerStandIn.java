/* Stand-in for the ad server the SDK calls (ad calls, SDK init, event beacons), which is not
 * rebuilt: a tiny HTTP server on the loopback interface. start() points the SDK at it through the
 * "gfp.server.url" system property (read by Gfp.Api.getGfpServerUrl()). Ad calls ("gfp/v1") are
 * answered with "no fill" (an empty ad list, which the SDK reports through onAdFailedToLoad), or, in placeholder mode, with one banner ad whose
 * markup is a plain placeholder page; every other request gets an empty JSON object. */
package com.naver.gfpsdk.standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdServerStandIn implements AutoCloseable {
    public static final String SERVER_URL_PROPERTY = "gfp.server.url";
    static final String PLACEHOLDER_MARKUP = "<html><body style=\"margin:0;background:#DDDDDD\">Ad</body></html>";

    private final HttpServer server;
    private final boolean placeholderAds;
    /** Request lines ("GET /gfp/v1?...") in the order they arrived. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private AdServerStandIn(boolean placeholderAds) throws IOException {
        this.placeholderAds = placeholderAds;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 16);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a stand-in that answers every ad call with no fill, and points the SDK at it. */
    public static AdServerStandIn start() throws IOException {
        return start(false);
    }

    public static AdServerStandIn start(boolean placeholderAds) throws IOException {
        AdServerStandIn server = new AdServerStandIn(placeholderAds);
        System.setProperty(SERVER_URL_PROPERTY, server.getUrl());
        return server;
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        // No call of the SDK sends a body.
        String target = exchange.getRequestURI().toString();
        requests.add(exchange.getRequestMethod() + " " + target);
        byte[] body;
        try {
            body = answer(target).getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String target) throws JSONException, IOException {
        String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
        if (!path.endsWith("gfp/v1")) {
            return "{}";
        }
        JSONArray ads = new JSONArray();
        if (placeholderAds) {
            ads.put(new JSONObject()
                    .put("adProviderName", "NDA")
                    .put("creativeType", "BANNER")
                    .put("renderType", "SF")
                    .put("adInfo", new JSONObject().put("adm", PLACEHOLDER_MARKUP)
                            .put("responseSize", new JSONObject().put("width", 320).put("height", 50))));
        }
        return new JSONObject()
                .put("requestId", UUID.randomUUID().toString())
                .put("adUnit", queryValue(target, "u"))
                .put("ads", ads)
                .toString();
    }

    private static String queryValue(String target, String name) throws IOException {
        int start = target.indexOf('?');
        if (start < 0) {
            return "";
        }
        for (String pair : target.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return "";
    }

    @Override
    public void close() throws IOException {
        System.clearProperty(SERVER_URL_PROPERTY);
        server.stop(0);
    }
}
