package com.nhn.android.inappwebview.plugins;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URISyntaxException;

/**
 * Decides which URLs the web view loads itself and hands the others to apps.
 */
public class UriActionRunner {
    /** Schemes the web view loads itself; every other scheme goes to an app. */
    static final String[] WEBVIEW_SCHEMES = {"http", "https", "file", "about", "data", "javascript", "content", "blob", "inline"};

    /**
     * True for web schemes and for URLs without a scheme (left to the web view).
     */
    public static boolean isLoadableUriByWebView(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return true;
        }
        for (String webScheme : WEBVIEW_SCHEMES) {
            if (webScheme.equalsIgnoreCase(scheme)) {
                return true;
            }
        }
        return false;
    }

    public static boolean supportsTelephony(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * Starts the app for the URL: an intent: URL as the intent it describes (browsable only), tel:
     * in the dialer, anything else as a VIEW of the URL. False when no app takes it.
     */
    public static boolean launchByDefaultUri(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent;
            if (url.startsWith("intent:")) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            } else if (url.startsWith("tel:")) {
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | URISyntaxException e) {
            return false;
        }
    }

    /**
     * For a URL no installed app handles: an intent: URL naming a package opens that package's store
     * page. False when there is nothing to install or no store app.
     */
    public static boolean launchByUnknowUri(Activity activity, String url) {
        if (activity == null || url == null || !url.startsWith("intent:")) {
            return false;
        }
        try {
            String packageName = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getPackage();
            if (TextUtils.isEmpty(packageName)) {
                return false;
            }
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            return true;
        } catch (ActivityNotFoundException | URISyntaxException e) {
            return false;
        }
    }
}
