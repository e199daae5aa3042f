/*
 * Static helpers that keep one progress dialog and one alert dialog reference each, shared by
 * every caller. All confirm overloads lead to the nine-argument showConfirmDlg, where -1 means a
 * button or title is left out; all progress overloads lead to the four-argument showProgressDlg.
 * Each show call dismisses the previous dialog of its kind before building the next, under that
 * kind's lock object. Errors are swallowed: progress calls report them as false, confirm calls
 * report nothing.
 */
package com.nhn.android.login.ui.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;

import com.navercorp.nid.login.LoginDefine;
import com.nhn.android.login.R;
import com.navercorp.nid.login.api.CommonConnection;
import com.navercorp.nid.login.api.NaverLoginConnection;

public class NLoginTabletDialog {

    private final static String TAG = NLoginTabletDialog.class.getSimpleName();
    /**
     * Lock for progressDialog, also taken by the progress dialog's dismiss listener; public, so
     * outside code can lock it too.
     */
    public static Object mProgressDialogSync = new Object();
    /**
     * Lock for alertDialog.
     */
    public static Object mAlertDialogSync = new Object();
    /**
     * Current progress dialog or null; cleared by hideProgressDlg or by that dialog's own dismiss
     * listener.
     */
    private static ProgressDialog progressDialog = null;
    private static AlertDialog alertDialog = null;


    /**
     * Returns false when no dialog is held or hide/dismiss throws, leaving the field set in that
     * case; returns true after dismissing and clearing it.
     */
    public synchronized static boolean hideProgressDlg() {
        synchronized (mProgressDialogSync) {
            if ( progressDialog == null ) {
                return false;
            }
            try {
                progressDialog.hide();
                progressDialog.dismiss();
                progressDialog = null;
                return true;
            }
            catch ( Exception e ) {
                return false;
            }
        }
    }

    public static void showConfirmDlg(Context context, int titleStringRes, String strMessage,
            OnClickListener listener, OnClickListener cancellistener) {
        String titleString = null;
        // A resource id of -1 means no title; the null title is skipped when the dialog is built.
        if (-1 != titleStringRes)
            titleString = context.getString(titleStringRes);
        showConfirmDlg(context, titleString, strMessage, R.string.nloginglobal_common_ok, listener,
                R.string.nloginglobal_common_cancel, cancellistener);
    }

    public static void showConfirmDlg(Context context, String title, String strMessage,
            int positiveButtonId, OnClickListener listener1, int cancelButtonId,
            OnClickListener listener2) {

        showConfirmDlg(context, title, strMessage, positiveButtonId, listener1, cancelButtonId,
                listener2, -1, null);
    }

    public synchronized static void showConfirmDlg(Context context, String title,
            String strMessage, int positiveButtonId, OnClickListener listener1,
            int cancelButtonId, OnClickListener listener2, int neutralButtonId,
            OnClickListener listener3) {
        synchronized (mAlertDialogSync) {
            try {
                // Dismissing the earlier dialog keeps only the newest one on screen; its reference
                // is replaced below.
                if ( alertDialog != null ) {
                    alertDialog.dismiss();
                }
                AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(context);

                // A null or empty title adds no title bar.
                if ( title != null && title.length() > 0 ) {
                    confirmDialogBuilder.setTitle(title);
                }

                confirmDialogBuilder.setMessage(strMessage);
                // The positive button is always added; the negative and neutral ones only when
                // their id is not -1.
                confirmDialogBuilder.setPositiveButton(positiveButtonId, listener1);

                if ( cancelButtonId != -1 ) {
                    confirmDialogBuilder.setNegativeButton(cancelButtonId, listener2);
                }

                if ( neutralButtonId != -1 ) {
                    confirmDialogBuilder.setNeutralButton(neutralButtonId, listener3);
                }

                alertDialog = confirmDialogBuilder.create();
                alertDialog.show();
            }
            catch ( Exception e ) {
            }
        }
    }

    /**
     * Adds a cancel button with a null listener next to the caller's positive label and listener.
     */
    public static void showConfirmDlgNoTitle2Btn(Context context, int stringResID,
            int okButton, OnClickListener listener) {
        showConfirmDlg(context, null, context.getString(stringResID), okButton, listener,
                R.string.nloginglobal_common_cancel, null);
    }

    public static void showConfirmDlgNoTitle2Btn(Context context, int stringResID,
            int okButton, OnClickListener listener1, OnClickListener listener2) {
        showConfirmDlg(context, null, context.getString(stringResID), okButton, listener1,
                R.string.nloginglobal_common_cancel, listener2);
    }

    public static void showConfirmDlgNoTitle2Btn(Context context, int stringResID,
            OnClickListener listener1, OnClickListener listener2) {
        showConfirmDlg(context, null, context.getString(stringResID),
                R.string.nloginglobal_common_ok, listener1, R.string.nloginglobal_common_cancel,
                listener2);
    }

    public static void showConfirmDlgNoTitle2Btn(Context context, String message,
            OnClickListener listener1, OnClickListener listener2) {
        showConfirmDlg(context, null, message, R.string.nloginglobal_common_ok, listener1,
                R.string.nloginglobal_common_cancel, listener2);
    }

    /**
     * One OK button with no listener, so tapping it only closes the dialog.
     */
    public static void showConfirmDlgNoTitleOneBtn(Context context, int stringResID) {
        showConfirmDlg(context, null, context.getString(stringResID),
                R.string.nloginglobal_common_ok, null, -1, null);
    }

    public static void showConfirmDlgNoTitleOneBtn(Context context, String message) {
        showConfirmDlg(context, null, message, R.string.nloginglobal_common_ok, null, -1, null);
    }

    public static void showConfirmDlgNoTitleOneBtn(Context context, String message,
            OnClickListener listener) {
        showConfirmDlg(context, null, message, R.string.nloginglobal_common_ok, listener, -1, null);
    }

    public static boolean showProgressDlg(Context context, int stringID,
            OnCancelListener listener) {
        return showProgressDlg(context, context.getString(stringID), listener);
    }

    public static boolean showProgressDlg(Context context, int stringID,
            OnCancelListener listener, boolean cancelABle) {
        return showProgressDlg(context, context.getString(stringID), listener, cancelABle);
    }

    public static boolean showProgressDlg(Context context, String message,
            OnCancelListener listener) {
        // Progress dialogs default to not cancelable.
        return showProgressDlg(context, message, listener, false);
    }

    public static boolean showProgressDlg(Context context, String message,
            OnCancelListener listener, boolean cancelABle) {
        synchronized (mProgressDialogSync) {
            try {
                // The dialog being replaced is dismissed first; its dismiss listener will not
                // clear the new one (see the identity check below).
                if ( progressDialog != null ) {
                    progressDialog.hide();
                    progressDialog.dismiss();
                }
                // A non-empty message uses the default dialog theme; null or empty uses the
                // library's dialog style.
                if ( null != message && !message.isEmpty() ) {
                    progressDialog = new ProgressDialog(context);
                }
                else {
                    progressDialog = new ProgressDialog(context,
                            R.style.nloginresource_common_style_dialogtheme);
                }
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(message);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

                // When cancelABle is true, the default cancelable state is left unchanged.
                if ( cancelABle == false )
                    progressDialog.setCancelable(false);

                if ( listener != null ) {
                    progressDialog.setOnCancelListener(listener);
                }
                else {
                    // Without a caller's listener, cancelling aborts the running connections
                    progressDialog.setOnCancelListener(new OnCancelListener() {
                        @Override
                        public final void onCancel(DialogInterface dialog) {
                            // The connection cancels run on a new thread, not on the UI thread
                            // that delivers onCancel.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if ( LoginDefine.DEBUG ) {
                                            String tag = TAG;
                                        }
                                        CommonConnection.cancel();
                                        NaverLoginConnection.cancel();
                                    }
                                    catch ( Exception e ) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    });
                }
                // Touching outside never cancels, whatever cancelABle says.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setOnDismissListener(new OnDismissListener() {

                    @Override
                    public final void onDismiss(DialogInterface dialog) {
                        synchronized (mProgressDialogSync) {
                            // The identity check stops a late dismissal of a replaced dialog from
                            // clearing the field that now holds a newer one.
                            if ( progressDialog == dialog ) {
                                progressDialog = null;
                            }
                        }

                    }
                });
                progressDialog.show();
            }
            catch ( Exception e ) {
                return false;
            }
            // True only when every step through show completed without throwing.
            return true;
        }
    }
}
