package com.naver.audio.webserver;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.naver.audio.utils.CollectionUtils;
import com.naver.playback.logging.PlaybackLogger;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalWebServer extends NanoHTTPD implements ProxyUrlHandler {

    public static final long REQUEST_HEADER_RANGE_UNSET = -1;
    private final static String logTag = LocalWebServer.class.toString();

    /**
     * Read by serve and written by reserve, cancel and clear, possibly from different threads,
     * hence the synchronized wrapper.
     */
    private final Map<String, StreamContentSource> contentSources = Collections.synchronizedMap(new HashMap<>());

    public LocalWebServer(int port) {
        super("127.0.0.1", port);
    }

    @Override
    public void start() throws IOException {
        super.start();
        PlaybackLogger.d(logTag, "LocalWebServer start - port : " + getListeningPort());
    }

    @Override
    public Response serve(IHTTPSession session) {
        Uri uri = null;
        try {
            uri = Uri.parse(session.getUri());
        } catch (Exception e) {
            PlaybackLogger.d(logTag, Log.getStackTraceString(e));
        }

        if (uri == null) {
            // Every lookup failure returns this same text body, not an HTTP error status.
            return newFixedLengthResponse("ERROR_LOCAL_WEB_SERVER");
        }

        List<String> paths = uri.getPathSegments();
        if (CollectionUtils.isEmpty(paths)) {
            return newFixedLengthResponse("ERROR_LOCAL_WEB_SERVER");
        }

        // Only the first segment is used as the key; any further path segments are ignored.
        String contentId = paths.get(0);
        if (TextUtils.isEmpty(contentId)) {
            return newFixedLengthResponse("ERROR_LOCAL_WEB_SERVER");
        }

        StreamContentSource audioUrlProvider = contentSources.get(contentId);
        if (audioUrlProvider == null) {
            return newFixedLengthResponse("ERROR_LOCAL_WEB_SERVER");
        }

        Map<String, String> headers = session.getHeaders();
        if (headers == null) {
            return newFixedLengthResponse("ERROR_LOCAL_WEB_SERVER");
        }

        // NanoHTTPD stores header names in lower case, so this key matches a client's Range
        // header.
        String range = headers.get("range");

        InputStream inputStream;
        long start = 0;
        // The defaults mean the whole stream: start at 0, with end unset (-1).
        long end = REQUEST_HEADER_RANGE_UNSET;
        // 중간부터 플레이하는 경우, 바이트 단위로 파싱이 필요.
        if (range != null) {
            if (range.startsWith("bytes=")) {
                range = range.substring("bytes=".length());
                int minus = range.indexOf('-');
                try {
                    // Only the forms start-end and start- are parsed, and minus > 0 skips suffix
                    // ranges such as -500, which keep start 0. Example: "bytes=1000-1999" gives
                    // start 1000 and end 1999; "bytes=1000-" gives start 1000 with end unset.
                    if (minus > 0) {
                        start = Long.parseLong(range.substring(0, minus));
                        String endValue = range.substring(minus + 1);
                        if (!TextUtils.isEmpty(endValue)) {
                            end = Long.parseLong(endValue);
                        }
                    }
                } catch (NumberFormatException ignored) {
                    // A bad number is logged and values parsed before it stay: a bad end keeps the
                    // parsed start, and a bad start leaves 0.
                    PlaybackLogger.e(Log.getStackTraceString(ignored));
                }
            }

            // A Range header without the bytes= prefix still reaches this branch and opens the
            // stream from 0.
            if (end != REQUEST_HEADER_RANGE_UNSET) {
                inputStream = audioUrlProvider.createSourceInputStream(start, end);
            } else {
                inputStream = audioUrlProvider.createSourceInputStream(start);
            }
        } else {
            inputStream = audioUrlProvider.createSourceInputStream();
        }

        long totalLength = audioUrlProvider.getContentLength();
        boolean isLengthKnown = totalLength > 0;
        // A partial response needs a positive length and a range that actually moves off the full
        // stream; "bytes=0-" therefore falls through to a 200.
        if (isLengthKnown && range != null && (start > 0 || end != REQUEST_HEADER_RANGE_UNSET)) {
            // The last byte is clamped to the length. Example: a total of 5000 with
            // bytes=1000-9999 gives last 4999, a body length of 4000 and Content-Range bytes
            // 1000-4999/5000.
            long last = (end != REQUEST_HEADER_RANGE_UNSET && end < totalLength) ? end : totalLength - 1;
            Response response = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, audioUrlProvider.getMimeType(), inputStream, last - start + 1);
            response.addHeader("Content-Range", "bytes " + start + "-" + last + "/" + totalLength);
            return response;
        }
        // With a length of zero or less, such as UNKNOWN_CONTENT_LENGTH, the body is sent chunked.
        return isLengthKnown ?
                newFixedLengthResponse(Response.Status.OK, audioUrlProvider.getMimeType(), inputStream, totalLength)
                : newChunkedResponse(Response.Status.OK, audioUrlProvider.getMimeType(), inputStream);
    }

    @Override
    public String reserveContentUrl(String contentId, StreamContentSource contentSource) {
        // Reserving an id again replaces its earlier source.
        contentSources.put(contentId, contentSource);
        Uri.Builder builder = buildBaseUriBuilder();
        Uri streamContentUri = builder.appendPath(contentId).build();
        String url = streamContentUri.toString();
        PlaybackLogger.d(logTag, url);
        return url;
    }

    private Uri.Builder buildBaseUriBuilder() {
        // Uses getListeningPort, so the URL is correct only after start has bound the socket.
        return Uri.parse(getBaseUrl() + ":" + getListeningPort()).buildUpon();
    }

    @Override
    public void cancelContentUrl(String resourceId) {
        contentSources.remove(resourceId);
    }

    @Override
    public void clearContentUrl() {
        contentSources.clear();
    }

    private String getBaseUrl() {
        return "http://127.0.0.1";
    }
}
