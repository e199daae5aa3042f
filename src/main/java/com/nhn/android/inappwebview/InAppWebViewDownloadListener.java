/*
 * Hands a download URL to another app rather than downloading it in place. It builds a view intent
 * carrying the URL and MIME type and starts it from the stored Activity. Before that it notifies
 * the reload callback, which the one-argument constructor makes a no-op.
 */
package com.nhn.android.inappwebview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public class InAppWebViewDownloadListener implements DownloadListener {
    private Activity activity;
    private ReloadWebViewNotifiable reloadWebViewNotifiable;

    public InAppWebViewDownloadListener(final Activity activity) {
        this(activity, new ReloadWebViewNotifiable() {

            @Override
            public void needToReloadWebView() {
            }
        });
    }

    public InAppWebViewDownloadListener(Activity activity, ReloadWebViewNotifiable reloadWebViewNotifiable) {
        this.activity = activity;
        this.reloadWebViewNotifiable = reloadWebViewNotifiable;
    }

    @Override
    public void onDownloadStart(final String url, final String userAgent, String contentDisposition, final String mimetype, long contentLength) {
        reloadWebViewNotifiable.needToReloadWebView();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), mimetype);
        try {
            activity.startActivity(intent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();

            try {
                // setData clears the type set earlier, so this retry matches handlers on the URL
                // alone. A failure here is only printed.
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
