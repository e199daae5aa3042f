/*
 * Routes the URLs that EPUB pages inside a WebView try to open. Web links that are not on
 * localhost go to an in-app browser scheme, or to the normal browser if nothing handles that
 * scheme. URLs containing .mp4 or .mp3 open in a media viewer, mailto opens a send chooser and tel
 * opens a view intent. Any other URL is checked against the content loader. In fixed layout, the
 * navigator first moves to the item that holds the URL.
 */
package com.naver.epub3.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.naver.epub.api.util.EPubLogger;
import com.naver.epub3.api.EPub3ContentLoader;
import com.naver.epub3.repository.EPub3Navigator;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

public class EPub3WebViewClient extends WebViewClient {
    /**
     * Prefix of a custom-scheme URL; openWebBrowser appends the target URL, percent-encoded, as
     * the url query value.
     */
    private static String browserUrlPrefix = "naversearchapp://inappbrowser?url=";
    private EPub3ContentLoader contentLoader;
    private Context context;
    private EPub3Navigator navigator;
    private boolean fixedLayout = false;

    /**
     * Leaves navigator null and fixedLayout false, so shouldOverrideUrlLoading never reaches the
     * navigator.
     */
    public EPub3WebViewClient(EPub3ContentLoader contentLoader, Context context) {
        this.contentLoader = contentLoader;
        this.context = context;
    }

    public EPub3WebViewClient(EPub3ContentLoader contentLoader, Context context, EPub3Navigator navigator, ZoomDelegator zoomDelegator) {
        this.contentLoader = contentLoader;
        this.context = context;
        this.navigator = navigator;
        // navigator must be non-null here; the layout mode is read once and kept for this client's
        // lifetime.
        this.fixedLayout = navigator.isFixedLayout();
    }

    private void openAudio(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "audio/mp3");
        context.startActivity(intent);
    }

    private void openUri(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    private void sendMail(String url) {
        String mailTo[] = {url.replace("mailto:", "")};

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, mailTo);
        intent.putExtra(Intent.EXTRA_SUBJECT, "제목");
        intent.putExtra(Intent.EXTRA_TEXT, "내용");

        context.startActivity(Intent.createChooser(intent, "이메일 전송"));
    }

    private void openVideo(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/mp4");
        context.startActivity(intent);
    }

    private void openWebBrowser(String url) {
        try {
            final Intent inapp = new Intent(Intent.ACTION_VIEW, Uri.parse(browserUrlPrefix + URLEncoder.encode(url, "UTF-8") + "&version=6"));
            inapp.addCategory(Intent.CATEGORY_BROWSABLE);
            List<ResolveInfo> intentActivities;
            // Checks whether any activity can resolve the in-app scheme before starting it.
            intentActivities = context.getPackageManager().queryIntentActivities(inapp, PackageManager.MATCH_DEFAULT_ONLY);
            if (!intentActivities.isEmpty()) {
                context.startActivity(inapp);
            } else {
                // Fallback when no handler exists: opens the raw URL with a plain view intent.
                final Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(browser);
            }
        } catch (UnsupportedEncodingException e) {
            EPubLogger.debug("EPub3WebViewClient", "openWebBrowser : UnsupportedEncodingException = " + url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if( fixedLayout ){
            navigator.moveToItemContaining(url);
        }

        if ((url.indexOf("http://") > -1 || url.indexOf("https://") > -1) && url.indexOf("localhost") < 0) {
            openWebBrowser(url);
        } else if (url.indexOf(".mp4") > -1) {
            openVideo(url);
        } else if (url.indexOf(".mp3") > -1) {
            openAudio(url);
        } else if (url.startsWith("mailto:")) {
            sendMail(url);
        } else if (url.startsWith("tel:")) {
            openUri(url);
        } else {
            try {
                if( contentLoader != null ){
                    // "+" is escaped before decoding because URLDecoder turns "+" into a space, so
                    // "a+b.xhtml" stays "a+b.xhtml". It returns false, letting the WebView load,
                    // only when the book holds the resource.
                    return !contentLoader.hasContent(URLDecoder.decode(url.replace("+", "%2B"), "utf-8"));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Every intent-based branch consumes the navigation. A null loader or a decoding failure
        // also blocks loading.
        return true;
    }
}
