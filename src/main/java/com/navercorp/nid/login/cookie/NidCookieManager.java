/*
 * Keeps the login session in the WebView cookie store behind one shared instance. Reads go through
 * getCookie and getCookieValue, which parse the store's Cookie string for the login domain, and
 * writes go through setCookie, which flushes after each value. getNidCookie and isExistNidCookie
 * both need NID_AUT and NID_SES, and removeNidCookie expires them. getCookieFromHeader gathers
 * Set-Cookie values in the list form that setCookie's overload takes.
 */
package com.navercorp.nid.login.cookie;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.annotation.Keep;

import com.navercorp.nid.log.NidLog;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The login session lives in two cookies of the login domain, NID_AUT and NID_SES, kept in the
 * WebView cookie store so that pages opened in the app share the session. NNB is the browser
 * cookie that tells devices apart.
 */
@Keep
public class NidCookieManager {

    private static final String TAG = "NidCookieManager";
    public static final String NID_URL = "https://nid.naver.com";
    public static final String COOKIE_URL = "https://naver.com";
    public static final String COOKIE_DOMAIN = ".naver.com";
    public static final String NID_AUT = "NID_AUT";
    public static final String NID_SES = "NID_SES";
    public static final String NNB = "NNB";

    private static final NidCookieManager INSTANCE = new NidCookieManager();

    /**
     * Starts true and only turns false when init cannot reach the WebView store.
     */
    private boolean webkit = true;

    public static NidCookieManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        try {
            CookieManager.getInstance().setAcceptCookie(true);
            webkit = true;
        } catch (Throwable e) {
            NidLog.w(TAG, e);
            webkit = false;
        }
    }

    public boolean isWebkit() {
        return webkit;
    }

    /**
     * Any throwable from the store reads as null, the same as having no cookies.
     */
    private String getCookie(String url) {
        try {
            return CookieManager.getInstance().getCookie(url);
        } catch (Throwable e) {
            NidLog.w(TAG, e);
            return null;
        }
    }

    /**
     * Splits on semicolons and matches the name exactly, so "NID_AUT=x" matches NID_AUT but
     * "XNID_AUT=x" does not; parts with no name before '=' are skipped, and an empty value counts
     * as absent.
     */
    private String getCookieValue(String name) {
        String cookies = getCookie(COOKIE_URL);
        if (cookies == null) {
            return null;
        }
        for (String part : cookies.split(";")) {
            String trimmed = part.trim();
            int eq = trimmed.indexOf('=');
            if (eq > 0 && trimmed.substring(0, eq).equals(name)) {
                String value = trimmed.substring(eq + 1);
                return value.isEmpty() ? null : value;
            }
        }
        return null;
    }

    /** "NID_AUT=...; NID_SES=..." (and NNB when it is managed), or null without a session. */
    public String getNidCookie(boolean withNnb) {
        String aut = getCookieValue(NID_AUT);
        String ses = getCookieValue(NID_SES);
        if (aut == null || ses == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // With NID_AUT=a and NID_SES=b stored this yields "NID_AUT=a; NID_SES=b"; with withNnb set
        // and NNB=c stored it ends in "; NNB=c".
        sb.append(NID_AUT).append('=').append(aut).append("; ").append(NID_SES).append('=').append(ses);
        String nnb = getCookieValue(NNB);
        if (withNnb && nnb != null) {
            sb.append("; ").append(NNB).append('=').append(nnb);
        }
        return sb.toString();
    }

    /** Every cookie of the login domain, as one Cookie header value. */
    public String getAllNidCookie() {
        return getCookie(COOKIE_URL);
    }

    public boolean isExistNidCookie() {
        return getCookieValue(NID_AUT) != null && getCookieValue(NID_SES) != null;
    }

    public boolean hasNidCookie() {
        return isExistNidCookie();
    }

    public boolean isExistNNBCookie() {
        return getCookieValue(NNB) != null;
    }

    /** Makes a new NNB cookie: a random device key that the login server reads. */
    public void setNNBCookie(Context context, String svc) {
        // Thirteen picks from 32 symbols give 32^13 = 2^65 possible values.
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        SecureRandom random = new SecureRandom();
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < 13; i++) {
            value.append(chars.charAt(random.nextInt(chars.length())));
        }
        setCookie(COOKIE_URL, NNB + "=" + value + "; domain=" + COOKIE_DOMAIN + "; path=/");
    }

    public void setCookie(String url, String cookie) {
        try {
            CookieManager.getInstance().setCookie(url, cookie);
            // Flushing after each write saves the value to persistent storage at once rather than
            // at the store's next sync.
            CookieManager.getInstance().flush();
        } catch (Throwable e) {
            NidLog.w(TAG, e);
        }
    }

    public void setCookie(String url, List<String> cookies) {
        if (cookies == null) {
            return;
        }
        for (String cookie : cookies) {
            setCookie(url, cookie);
        }
    }

    /** Ends the session: NID_AUT and NID_SES are set to expire. */
    public void removeNidCookie() {
        // A past expiry date makes the store delete the cookie whose name, domain and path match
        // this string.
        String expired = "=; domain=" + COOKIE_DOMAIN + "; path=/; expires=Thu, 01 Jan 1970 00:00:00 GMT";
        setCookie(COOKIE_URL, NID_AUT + expired);
        setCookie(COOKIE_URL, NID_SES + expired);
        // Host-only entries on the login host have no domain attribute, so separate writes without
        // one expire them.
        setCookie(NID_URL, NID_AUT + "=; expires=Thu, 01 Jan 1970 00:00:00 GMT");
        setCookie(NID_URL, NID_SES + "=; expires=Thu, 01 Jan 1970 00:00:00 GMT");
    }

    /** The Set-Cookie values of a response's headers. */
    public List<String> getCookieFromHeader(Map<String, List<String>> headers) {
        List<String> result = new ArrayList<>();
        if (headers == null) {
            return result;
        }
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            // Names are compared case-insensitively; null keys, which URL connections use for the
            // status line, are skipped.
            if (e.getKey() != null && "set-cookie".equals(e.getKey().toLowerCase(Locale.ROOT)) && e.getValue() != null) {
                for (String v : e.getValue()) {
                    // Null and empty values are dropped, and the result is an empty list, never
                    // null, when nothing matched.
                    if (!TextUtils.isEmpty(v)) {
                        result.add(v);
                    }
                }
            }
        }
        return result;
    }
}
