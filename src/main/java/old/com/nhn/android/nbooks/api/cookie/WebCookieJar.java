/*
 * Connects OkHttp's cookie handling to the WebView CookieManager, so HTTP calls and web views
 * share one cookie store. Loading reads the host's cookie string and parses each ";"-separated
 * piece. Saving writes each response cookie back under the host.
 */
package old.com.nhn.android.nbooks.api.cookie;

import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import old.com.nhn.android.nbooks.utils.DebugLogger;

public class WebCookieJar implements CookieJar {
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        // Cookies are looked up by host alone, so the request's scheme and path do not narrow the
        // result.
        String cookie = CookieManager.getInstance().getCookie(url.host());
        if (TextUtils.isEmpty(cookie)) {
            return cookies;
        }
        DebugLogger.debug("OkHttp", "WebCookieJar loadForRequest url=" + url.toString());
        String[] splitCookies = cookie.split(";");
        for (String splitCookie : splitCookies) {
            // Pieces that Cookie.parse cannot read come back null and are dropped.
            Cookie parseCookie = Cookie.parse(url, splitCookie);
            if (parseCookie != null) {
                cookies.add(parseCookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies == null || cookies.isEmpty()) {
            return;
        }

        for (Cookie cookie : cookies) {
            DebugLogger.debug("OkHttp", "WebCookieJar saveFromResponse url=" + url.toString() + "; " + cookie.name());
            // cookie.toString() carries attributes such as path and expiry along with name and
            // value.
            CookieManager.getInstance().setCookie(url.host(), cookie.toString());
        }
    }
}
