package com.nhn.android.inappwebview.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.nhn.android.webviewcore.R;

/**
 * Dialogs the web view screens show for errors.
 */
public class DialogManager {

    /** Shown when a phone or message link is opened on a device that cannot call. */
    public static AlertDialog createTelephonyError(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.inappwebview_telephony_error)
                .setPositiveButton(R.string.js_dialog_ok, null)
                .create();
    }

    /**
     * Offers a retry for a page that failed to load; null when the activity is gone.
     */
    public static AlertDialog.Builder createNetworkErrorDialog(Activity activity, DialogInterface.OnClickListener retryListener,
                                                               int errorCode, String description, String failingUrl) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.inappwebview_network_error_title)
                .setMessage(activity.getString(R.string.inappwebview_network_error_message, description))
                .setPositiveButton(R.string.inappwebview_retry, retryListener)
                .setNegativeButton(R.string.js_dialog_cancel, null);
    }
}
