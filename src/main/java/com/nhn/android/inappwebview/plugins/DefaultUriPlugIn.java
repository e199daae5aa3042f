/*
 * Web service plugin, code 1001, that takes URLs the WebView cannot load itself and hands them to
 * the system through the host's activity. isMatchedURL selects those URLs and processURL launches
 * them, with a telephony error dialog for phone URLs on devices without telephony.
 */
package com.nhn.android.inappwebview.plugins;

import android.app.Activity;

import com.nhn.android.inappwebview.ui.DialogManager;
import com.nhn.webkit.UrlHelper;
import com.nhn.webkit.WebServicePlugin;
import com.nhn.webkit.WebView;

public class DefaultUriPlugIn extends WebServicePlugin {
    /**
     * The host that provides the parent activity used for every launch.
     */
    public WebServicePlugin.IWebServicePlugin mIWebServicePlugin;

    public DefaultUriPlugIn(WebServicePlugin.IWebServicePlugin iWebServicePlugin) {
        this.mIWebServicePlugin = iWebServicePlugin;
    }

    public int getPlugInCode() {
        return 1001;
    }

    public boolean isMatchedURL(String str) {
        return !UriActionRunner.isLoadableUriByWebView(str);
    }

    /**
     * Returns true when the URL was launched or otherwise handled. A phone-related URL that fails
     * to launch on a device without telephony shows a dialog and returns true only when
     * mDialogManager is set, and returns false otherwise. Any other launch failure falls back to
     * launchByUnknowUri and returns true. An exception returns the launch result reached so far.
     */
    public boolean processURL(WebView webView, String str, Object obj) {
        boolean z = false;
        Activity parentActivity = this.mIWebServicePlugin.getParentActivity();
        try {
            z = UriActionRunner.launchByDefaultUri(parentActivity, str);
            if (!z && !UriActionRunner.supportsTelephony(parentActivity) && UrlHelper.isPhoneRelatedUrl(str)) {
                if (mDialogManager != null) {
                    DialogManager.createTelephonyError(parentActivity).show();
                    return true;
                }
                return z;
            } else if (!z) {
                UriActionRunner.launchByUnknowUri(parentActivity, str);
                return true;
            } else {
                return z;
            }
        } catch (Exception e) {
            return z;
        }
    }
}
