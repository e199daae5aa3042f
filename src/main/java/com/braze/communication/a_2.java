/*
 * Sends a JSON object as a POST body to the URL of a RequestTarget and returns the status code,
 * response headers and body parsed as JSON. c opens and configures the connection and writes the
 * payload, a reads the response from it, and b builds the log message for failures. Any exception
 * is logged and turned into a result with no JSON that keeps whatever code and headers were
 * already read.
 */
package com.braze.communication;

import android.net.TrafficStats;

import app.cards.q9;
import app.cards.yh;

import com.braze.requests.util.RequestTarget;
import com.braze.support.BrazeLogger;
import com.braze.support.h_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import org.json.JSONObject;

/**
 * Posts JSON payloads over HttpURLConnection and parses the JSON response.
 */
public final class a_2 implements IHttpConnector {
    @Override
    public final IHttpConnector.HttpConnectorResult a(RequestTarget target, Map headers, JSONObject json) {
        // Tags this thread's socket traffic with a fixed value for Android's TrafficStats
        // accounting.
        TrafficStats.setThreadStatsTag(1337);
        URL url = target.c();
        // -1 stays in the result when the failure happens before getResponseCode returns.
        int responseCode = -1;
        Map<String, String> responseHeaders = MapsKt.emptyMap();
        try {
            HttpURLConnection connection = c(url, json, headers);
            responseCode = connection.getResponseCode();
            Map<String, List<String>> headerFields = connection.getHeaderFields();
            responseHeaders = h_2.b(headerFields);
            // Decodes the response body as UTF-8 through an 8 KB buffer.
            BufferedReader reader = new BufferedReader(new InputStreamReader(q9.a(connection), Charsets.UTF_8), 8192);
            String body;
            // The reader is closed on both paths, and if reading fails, a close failure is
            // attached to the original error before it is rethrown.
            try {
                body = TextStreamsKt.readText(reader);
            } catch (Throwable th) {
                CloseableKt.closeFinally(reader, th);
                throw th;
            }
            CloseableKt.closeFinally(reader, null);
            // new JSONObject throws on an empty or non-object body, which then lands in the catch
            // below.
            return new IHttpConnector.HttpConnectorResult(responseCode, responseHeaders, new JSONObject(body));
        } catch (Exception e) {
            BrazeLogger brazeLogger = BrazeLogger.a;
            BrazeLogger.m(brazeLogger, this, BrazeLogger.Priority.E, e, false, () -> b(target), 4, null);
            return new IHttpConnector.HttpConnectorResult(responseCode, responseHeaders, null, 4, null);
        }
    }

    public static final String b(RequestTarget target) {
        return "Failed request to [" + target + "]";
    }

    public static HttpURLConnection c(URL url, JSONObject payload, Map<String, String> headers) throws IOException {
        // The byte length taken here sets fixed-length streaming mode, so it must come from the
        // same UTF-8 bytes that are written.
        Charset charset = Charset.forName("UTF-8");
        byte[] bytes = payload.toString().getBytes(charset);
        HttpURLConnection connection = yh.a.a(url);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        // Allows 15 s to connect and 25 s to read; on timeout the IOException propagates to a,
        // which logs it.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(25000);
        connection.setUseCaches(false);
        // Redirects are not followed, so a 3xx status is returned to a as the response code.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Content-Length is fixed to the payload size, so exactly bytes.length bytes must be
        // written.
        connection.setFixedLengthStreamingMode(bytes.length);
        // Obtaining the output stream connects to the server, and a later reads the response from
        // this same connection.
        OutputStream os = connection.getOutputStream();
        try {
            os.write(bytes);
        } catch (Throwable th) {
            CloseableKt.closeFinally(os, th);
            throw th;
        }
        CloseableKt.closeFinally(os, null);
        return connection;
    }
}
