/*
 * Static helpers for web-based SNS dialogs: turning a Bundle into a URL query string and back,
 * pulling the parameters out of a redirect URL, and clearing WebView cookies.
 */
package com.nhn.android.nbooks.sns;

import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

public final class Util {

    /**
     * Joins encoded key=value pairs with "&" in the Bundle's key order, e.g. {a: "1", b: "x y"}
     * gives "a=1&b=x+y"; a null Bundle gives an empty string.
     */
    public static String encodeUrl(Bundle parameters) {

        if (parameters == null)
            return "";

        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String key : parameters.keySet()) {
            if (first)
                first = false;
            else
                sb.append("&");

            sb.append(URLEncoder.encode(key)
                    + "=" + URLEncoder.encode(parameters.getString(key)));
        }
        return sb.toString();
    }

    public static Bundle decodeUrl(String s) {
        Bundle params = new Bundle();

        if (s != null) {
            String array[] = s.split("&");
            for (String parameter : array) {
                // Pairs without a value are dropped ("a=1&b" and "a=1&b=" both keep only a), a
                // value holding a further "=" is cut there ("a=1=2" keeps "1"), and a repeated key
                // keeps its last value.
                String v[] = parameter.split("=");
                if (v.length > 1)
                    params.putString(URLDecoder.decode(v[0]), URLDecoder.decode(v[1]));
            }
        }

        return params;
    }

    public static Bundle parseUrl(String url) {
        // Every "fbconnect" becomes "http" so java.net.URL accepts the string instead of throwing
        // MalformedURLException for that scheme.
        url = url.replace("fbconnect", "http");

        try {
            URL u = new URL(url);
            Bundle b = decodeUrl(u.getQuery());
            b.putAll(decodeUrl(u.getRef()));
            return b;
        } catch (MalformedURLException e) {
            return new Bundle();
        }
    }

    @SuppressWarnings("deprecation")
    public static void clearCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    @SuppressWarnings("deprecation")
    public static void clearCookiesForDomain(Context context, String domain) {
        CookieSyncManager syncManager = CookieSyncManager.createInstance(context);
        syncManager.sync();
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(domain);
        if (cookies == null)
            return;
        // Each "name=value" in the cookie header, e.g. "sid=abc; lang=ko", is rewritten as
        // "sid=;expires=..." with a past expiry, so the removeExpiredCookie call at the end drops
        // it.
        String[] splitCookies = cookies.split(";");
        for (String cookie : splitCookies) {
            String[] cookieParts = cookie.split("=");
            if (cookieParts.length > 0) {
                String newCookie = cookieParts[0].trim()
                        + "=;expires=Sat, 1 Jan 2000 00:00:01 UTC;";
                cookieManager.setCookie(domain, newCookie);
            }
        }
        cookieManager.removeExpiredCookie();
    }

}
