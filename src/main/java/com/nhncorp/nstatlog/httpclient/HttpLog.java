/*
 * Debug logging helpers for requests and responses. Nothing is written unless the tag is loggable
 * at DEBUG.
 */
package com.nhncorp.nstatlog.httpclient;

import android.util.Log;

import java.net.HttpURLConnection;
import java.util.Map;

public class HttpLog {

    public static void logRequest(String tag, String url, Map headers) {
        if(Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format("Request : url='%s', headers=%s ", url, headers));
        }
    }

    public static void logResponse(String tag, String url, int statusCode) {
        if(Log.isLoggable(tag, Log.DEBUG)) {
            String log = String.format("Response : url='%s', statusCode=%d", url, statusCode);

            // A non-200 status such as 404 is logged at warning level, but only when DEBUG is
            // already enabled for the tag.
            if(statusCode != HttpURLConnection.HTTP_OK) {
                Log.w(tag, log);
            } else {
                Log.d(tag, log);
            }
        }
    }

}
