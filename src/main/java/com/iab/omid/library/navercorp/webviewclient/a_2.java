/*
 * Installs the delegating client b on a WebView, but only when the chained check through c and g
 * returns true. b(url) decides which URLs that client consumes and passes each parsed match to
 * j.c.
 */
package com.iab.omid.library.navercorp.webviewclient;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iab.omid.library.navercorp.attestation.c;
import com.iab.omid.library.navercorp.internal.g;
import com.iab.omid.library.navercorp.internal.j;

/**
 * Wraps a WebView's WebViewClient so that omid-native URLs are handled before the original client.
 */
public class a_2 {
    public static void a(WebView webView) {
        if (c.a(g.c().a()).d()) {
            WebViewClient origClient = webView.getWebViewClient();
            b delegatingWebViewClient = new b(origClient);
            webView.setWebViewClient(delegatingWebViewClient);
        }
    }

    public static boolean b(String url) {
        if (url != null && url.startsWith("omid-native")) {
            try {
                Uri parsed = Uri.parse(url);
                if ("omid-native".equals(parsed.getScheme())) {
                    j.c(parsed);
                    // handled
                    return true;
                }
            } catch (Exception ignored) {
            }
        }

        return false;
    }
}
