/*
 * Runnable that sends one request through an HttpConnector and logs the request and its status
 * under the given tag. Any exception is logged as a warning instead of rethrown. The response
 * connection is closed whenever a response was obtained.
 */
package com.nhncorp.nstatlog.httpclient;

import android.util.Log;

import java.util.Map;

public class HttpGetRequest implements Runnable {

    private final String url;
    private final Map headers;
    private final HttpConnector connector;
    private final String tag;

    public HttpGetRequest(String url, Map headers, HttpConnector connector, String tag) {
        this.url = url;
        this.headers = headers;
        this.connector = connector;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Stays null if request throws, so finally closes only a response that was actually
        // returned.
        HttpResponseEntity response = null;
        try {
            HttpLog.logRequest(tag, url, headers);
            response = connector.request(url, headers);
            int statuCode = response.getStatusCode();
            HttpLog.logResponse(tag, url, statuCode);
        } catch (Exception e) {
            // Catches every Exception, so a failed send never propagates out of run() to the
            // executing thread.
            Log.w(tag, "Fail to send request : " + e.getMessage(), e);
        } finally {
            if (response != null) {
                response.closeConnection();
            }
        }
    }

}
