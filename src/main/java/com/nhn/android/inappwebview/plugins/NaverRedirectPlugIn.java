package com.nhn.android.inappwebview.plugins;

import android.app.Activity;
import android.content.Context;

import com.nhn.webkit.UrlHelper;
import com.nhn.webkit.WebServicePlugin;
import com.nhn.webkit.WebView;

/**
 * A redirect page whose target ("url" parameter) is an app link rather than a web page: the
 * target is launched directly instead of loading the redirect page.
 */
public class NaverRedirectPlugIn extends WebServicePlugin {

    public NaverRedirectPlugIn() {
    }

    @Override
    public int getPlugInCode() {
        return PLUGIN_NAVER_REDIRECT;
    }

    @Override
    public boolean isMatchedURL(String url) {
        String target = UrlHelper.findParameterValue(url, "url");
        return target != null && !UriActionRunner.isLoadableUriByWebView(target);
    }

    @Override
    public boolean processURL(WebView webView, String url, Object extra) {
        Context context = webView.getThis().getContext();
        if (!(context instanceof Activity)) {
            return false;
        }
        String target = UrlHelper.findParameterValue(url, "url");
        return UriActionRunner.launchByDefaultUri((Activity) context, target)
                || UriActionRunner.launchByUnknowUri((Activity) context, target);
    }
}
