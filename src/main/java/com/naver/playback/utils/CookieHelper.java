package com.naver.playback.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.List;

public class CookieHelper {
    
    /**
     * Sets the specified cookies in the {@link CookieManager} for use in the specified url string.
     *
     * @param urlString a valid URL string
     * @param cookies   cookies to set
     */
    public static void setCookies(String urlString, List<String> cookies) {
        // An empty list returns before any flush. A null list throws here.
        if (cookies.isEmpty()) {
            return;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        for (String cookie : cookies) {
            cookieManager.setCookie(urlString, cookie);
        }

        // Flushing writes the newly set cookies to persistent storage. Before API 21 the sync
        // manager does this instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Gets comma separated cookies representing cookie saved on the current {@link CookieManager} for the given url
     *
     * @param urlString a valid URL string
     */
    public static String getCookie(String urlString) {

        // CookieManager#removeExpiredCookie is deprecated from api level 21,
        // so it is only called on earlier versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeExpiredCookie();
        }
        return CookieManager.getInstance().getCookie(urlString);
    }

    /**
     * Removes all cookies, persistent and session, and writes out the emptied store.
     */
    public static void clearCookies(Context context) {


        // On API 22 and up the removal runs asynchronously with no callback, followed by a flush.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            // On these versions the sync manager must be created before it is used. The removals
            // run between startSync and stopSync, and sync then writes them out.
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }

    }
}
