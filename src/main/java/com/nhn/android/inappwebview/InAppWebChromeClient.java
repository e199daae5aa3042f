/*
 * Adapts the platform WebChromeClient callbacks to the app's own listener interfaces. Each event
 * is first offered to an optional listener field, and the built-in handling runs only when that
 * field is null. JavaScript alert, confirm, prompt and before-unload requests go to
 * mScriptWindowListener if it is set. Otherwise, when the view asks for custom JS dialogs, they go
 * to AlertDialogs whose buttons settle the JsResult through PositiveListener and CancelListener.
 * File chooser requests flow through mFileChooseListener, and activityResult hands results back to
 * the uploader. Geolocation and device-permission paths cast mContext to Activity, so it must hold
 * one while those callbacks run.
 */
package com.nhn.android.inappwebview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nhn.android.inappwebview.listeners.OnGeoLocationAgreementListener;
import com.nhn.android.inappwebview.listeners.OnPopUpWindowListener;
import com.nhn.android.inappwebview.listeners.OnProgessChangedListener;
import com.nhn.android.inappwebview.listeners.OnReceivedPageInfoListener;
import com.nhn.android.inappwebview.listeners.OnScriptWindowListener;
import com.nhn.android.inappwebview.listeners.OnVideoCustomViewListener;
import com.nhn.android.inappwebview.plugins.InAppFileUploader;
import com.nhn.android.inappwebview.ui.DefaultWebVideoView;
import com.nhn.android.inappwebview.ui.DevicePermissionDialog;
import com.nhn.android.inappwebview.ui.DialogManager;
import com.nhn.android.log.Logger;
import com.nhn.android.system.RuntimePermissions;
import com.nhn.android.system.SystemInfo;
import com.nhn.android.webviewcore.R;
import com.nhn.webkit.WebView;

import java.net.MalformedURLException;
import java.net.URL;

@SuppressLint("NewApi")
public class InAppWebChromeClient extends WebChromeClient implements com.nhn.webkit.WebChromeClient {

    static final String TAG = "InAppWebChromeClient";

    /**
     * Context used to build the uploader and the permission dialog. Geolocation and
     * device-permission handling cast it to Activity. It is cleared by finish and replaced through
     * setContext.
     */
    public Context mContext;

    /**
     * Notified of each progress update before the superclass runs. When null, progress only
     * reaches the superclass.
     */
    public OnProgessChangedListener mProgessChangedListener = null;
    /**
     * When set, geolocation prompts first request the runtime location permission and then consult
     * this listener. When null, the platform default answers the prompt.
     */
    public OnGeoLocationAgreementListener mGeoLocationAgreementListener = null;
    /**
     * Receives the title, icon and touch icon URL ahead of the matching superclass calls.
     */
    public OnReceivedPageInfoListener mReceivedPageInfoListener = null;

    /**
     * Caller-supplied full-screen video handler. It takes precedence over the default view for
     * show and hide, and it also supplies the poster bitmap and the loading view.
     */
    public OnVideoCustomViewListener mVideoCustomViewListener = null;

    /**
     * When set, it takes over every JavaScript dialog, and its return value is returned unchanged,
     * bypassing the built-in AlertDialogs.
     */
    public OnScriptWindowListener mScriptWindowListener = null;
    /**
     * When set, it handles window creation and closing in place of the superclass.
     */
    public OnPopUpWindowListener mPopUpWindowListener = null;

    public DialogManager mDialogManager = null;

    /**
     * Created by onShowCustomView only when no custom video listener is set and the full-screen
     * view is a ViewGroup. onHideCustomView falls back to it.
     */
    public OnVideoCustomViewListener mDefaultVideoViewListener = null;

    /**
     * Holds the dialog from the most recent onPermissionRequest; each new request replaces it.
     */
    DevicePermissionDialog mPermDialog = null;

    /**
     * Origin and callback of the latest geolocation prompt. They are kept so invokeGeoCallBack can
     * answer the prompt after the prompt method has returned. A newer prompt overwrites both.
     */
    public String mOrigin;

    public GeolocationPermissions.Callback mCallback;

    /**
     * Set by initChooseListener. activityResult forwards to it, so results arriving before that
     * call are dropped.
     */
    InAppFileUploader mFileUploader = null;
    /**
     * Target of every file chooser entry point. Each entry point does nothing, or returns false,
     * while this is null. It is set by initChooseListener or setFileChooseListener, and whichever
     * runs later wins.
     */
    InAppFileUploader.FileChooserListener mFileChooseListener;

    com.nhn.webkit.WebChromeClient.CustomViewCallback mCustomVallCallback;

    private View mCustomView = null;

    /**
     * Confirms a JsResult when the positive button is pressed. With a null edit field it is a
     * plain confirm. With a field, the result must be a JsPromptResult, and the field's text at
     * click time becomes the prompt's answer.
     */
    private class PositiveListener implements DialogInterface.OnClickListener {

        private JsResult mResult;
        private EditText mEdit;

        public PositiveListener(JsResult result, EditText edit) {
            mResult = result;
            mEdit = edit;
        }

        public void onClick(DialogInterface dialog, int whichButton) {

            if (mEdit == null) {
                mResult.confirm();
            } else {
                JsPromptResult promptResult = (JsPromptResult) mResult;
                promptResult.confirm(mEdit.getText().toString());
            }
        }
    }

    /**
     * Cancels the JsResult on the negative button and also when the dialog is dismissed without a
     * button, so either way the script call is resolved.
     */
    private class CancelListener
            implements DialogInterface.OnCancelListener,
            DialogInterface.OnClickListener {

        JsResult mResult;

        private CancelListener(JsResult result) {
            mResult = result;
        }

        public void onCancel(DialogInterface dialog) {
            mResult.cancel();
        }

        public void onClick(DialogInterface dialog, int which) {
            mResult.cancel();
        }
    }

    /**
     * Builds the dialog title from the page URL. A data URL gets the default title string. Any
     * other URL is reduced to scheme plus "://" plus host, dropping path and query, and that is
     * formatted into the title string. If the URL cannot be parsed, the raw URL is kept as the
     * title.
     */
    private String getJsDialogTitle(Context context, String url) {
        String title = url;
        if (URLUtil.isDataUrl(url)) {
            title = context.getString(R.string.js_dialog_title_default);
        } else {
            try {
                URL aUrl = new URL(url);
                title = context.getString(R.string.js_dialog_title,
                        aUrl.getProtocol() + "://" + aUrl.getHost());
            } catch (MalformedURLException ex) {
            }
        }
        return title;
    }

    /**
     * Applies a black foreground span over the whole text, so the span's color is used instead of
     * the dialog theme's text color.
     */
    private SpannableStringBuilder textToBlack(String txt) {
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.BLACK);
        SpannableStringBuilder ssb = new SpannableStringBuilder(txt);
        ssb.setSpan(fcs, 0, txt.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Legacy one- and two-argument chooser entry points. They pass null for the missing accept
     * type and capture values.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        if (mFileChooseListener != null) {
            mFileChooseListener.uploadFile(uploadMsg, null, null);
        }
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (mFileChooseListener != null) {
            mFileChooseListener.uploadFile(uploadMsg, acceptType, null);
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (mFileChooseListener != null) {
            mFileChooseListener.uploadFile(uploadMsg, acceptType, capture);
        }
    }

    /**
     * Passes the host's activity result to the uploader created by initChooseListener, so the host
     * must call this from its own result handling.
     */
    @Override
    public void activityResult(int requestCode, int resultCode, Intent data) {
        if (mFileUploader != null) {
            mFileUploader.onResult(requestCode, resultCode, data);
        }
    }

    public InAppWebChromeClient(Context context) {
        mContext = context;
    }

    /**
     * 이 함수를 호출하여 종료한다. 참조를 해제한다.
     */
    public void finish() {
        this.mContext = null;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        if (null != mVideoCustomViewListener) {
            return mVideoCustomViewListener.getDefaultVideoPoster();
        }

        return super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (null != mVideoCustomViewListener) {
            return mVideoCustomViewListener.getVideoLoadingProgressView();
        }

        return super.getVideoLoadingProgressView();
    }

    @Override
    public void initChooseListener(Fragment fragment) {
        mFileUploader = new InAppFileUploader(mContext, fragment);
        mFileChooseListener = new InAppFileUploader.FileChooserListener() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, com.nhn.webkit.FileChooserParams fileChooserParams) {
                return mFileUploader.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public void uploadFile(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mFileUploader.uploadFile(uploadMsg, acceptType, capture);
            }
        };
    }

    /**
     * Answers the stored geolocation prompt with the given decision. Retain is false, so the
     * WebView is not asked to remember it. Does nothing if no prompt has been stored yet.
     */
    public void invokeGeoCallBack(boolean allow) {
        if (mCallback != null) {
            mCallback.invoke(mOrigin, allow, false);
        }
    }

    @Override
    public void onCloseWindow(android.webkit.WebView window) {
        if (null != mPopUpWindowListener) {
            mPopUpWindowListener.onCloseWindow((WebView) window);

            return;
        }

        super.onCloseWindow(window);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String msg = "Log : " + consoleMessage.message() + "line :" + consoleMessage.lineNumber() + "SourceID : " + consoleMessage.sourceId();
        Logger.debug("InappWebView", msg);
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(android.webkit.WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (null != mPopUpWindowListener) {
            return mPopUpWindowListener.onCreateWindow((WebView) view, isDialog, isUserGesture, resultMsg);
        }
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // Stored before anything else so invokeGeoCallBack can answer this prompt later, for
        // example after agreement UI shown by the listener.
        this.mOrigin = origin;
        this.mCallback = callback;

        if (null != mGeoLocationAgreementListener) {
            RuntimePermissions.requestLocationPermission((Activity)mContext, new RuntimePermissions.OnPermissionResult() {
                @Override
                public void onResult(int grantedResult, boolean strictPermission, String[] filteredResult) {
                    // Only this branch consults the agreement listener. A true return leaves the
                    // callback pending for invokeGeoCallBack. A false return grants location
                    // access immediately. The other branch denies it and shows the denied toast.
                    if(strictPermission) {
                        boolean bFlag = mGeoLocationAgreementListener.onRequestLocationAgreement(origin);

                        if (bFlag) {
                            return;
                        } else {
                            Logger.debug("TAG", "Location Agreement not setting.. 1");
                            callback.invoke(origin, true, false);

                            return;
                        }

                    } else {
                        callback.invoke(origin, false, false);
                        RuntimePermissions.showDeniedToast((Activity) mContext, grantedResult);
                    }

                }
            });
        } else {
            // Without an agreement listener, no runtime permission is requested and the superclass
            // answers.
            Logger.debug("TAG", "Location Agreement not setting.. 2");
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (null != mVideoCustomViewListener) {
            mVideoCustomViewListener.onHideCustomView();

            return;
        }

        if (null != this.mDefaultVideoViewListener) {
            mDefaultVideoViewListener.onHideCustomView();

            return;
        }
    }

    @Override
    public boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
        if (null != mScriptWindowListener) {
            return mScriptWindowListener.onJsAlert((WebView) view, url, message, result);
        }
        if (((WebView) view).isCustomJSAlert()) {
            Context ctx = view.getContext();
            if (ctx != null) {
                if (ctx instanceof Activity) {
                    // A finishing Activity gets no dialog; control falls through to the cancel
                    // below.
                    if (!((Activity) ctx).isFinishing()) {
                        String title = getJsDialogTitle(ctx, url);
                        int ok = R.string.js_dialog_ok;

                        AlertDialog.Builder alertDlgBuilder = new AlertDialog.Builder(ctx);
                        alertDlgBuilder.setTitle(textToBlack(title));
                        alertDlgBuilder.setOnCancelListener(new CancelListener(result));
                        alertDlgBuilder.setMessage(textToBlack(message));
                        alertDlgBuilder.setPositiveButton(ok, new PositiveListener(result, null));

                        alertDlgBuilder.show();

                        // Returning true tells the WebView the dialog's listeners will settle the
                        // result.
                        return true;
                    }
                }
            }
            // Custom dialogs were requested but could not be shown, so the alert is cancelled and
            // claimed as handled, keeping the platform dialog from appearing.
            result.cancel();
            return true;
        }

        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(android.webkit.WebView view, String url, String message, JsResult result) {
        if (null != mScriptWindowListener) {
            return mScriptWindowListener.onJsBeforeUnload((WebView) view, url, message, result);
        }
        if (((WebView) view).isCustomJSAlert()) {
            Context ctx = view.getContext();
            if (ctx != null) {
                if (ctx instanceof Activity) {
                    if (!((Activity) ctx).isFinishing()) {
                        String title = ctx.getString(R.string.js_dialog_before_unload_title);
                        String messageStr = ctx.getString(R.string.js_dialog_before_unload, message);

                        int ok = R.string.js_dialog_before_unload_positive_button;
                        int cancel = R.string.js_dialog_before_unload_negative_button;

                        AlertDialog.Builder alertDlgBuilder = new AlertDialog.Builder(ctx);
                        alertDlgBuilder.setTitle(title);
                        alertDlgBuilder.setOnCancelListener(new CancelListener(result));
                        alertDlgBuilder.setMessage(messageStr);
                        alertDlgBuilder.setPositiveButton(ok, new PositiveListener(result, null));
                        alertDlgBuilder.setNegativeButton(cancel, new CancelListener(result));

                        alertDlgBuilder.show();

                        return true;
                    }
                }
            }
            result.cancel();
            return true;
        }

        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(android.webkit.WebView view, String url, String message, JsResult result) {
        if (null != mScriptWindowListener) {
            return mScriptWindowListener.onJsConfirm((WebView) view, url, message, result);
        }
        if (((WebView) view).isCustomJSAlert()) {
            Context ctx = view.getContext();
            if (ctx != null) {
                if (ctx instanceof Activity) {
                    if (!((Activity) ctx).isFinishing()) {
                        String title = getJsDialogTitle(ctx, url);

                        int ok = R.string.js_dialog_ok;
                        int cancel = R.string.js_dialog_cancel;

                        AlertDialog.Builder alertDlgBuilder = new AlertDialog.Builder(ctx);
                        alertDlgBuilder.setTitle(textToBlack(title));
                        alertDlgBuilder.setOnCancelListener(new CancelListener(result));
                        alertDlgBuilder.setMessage(textToBlack(message));
                        alertDlgBuilder.setPositiveButton(ok, new PositiveListener(result, null));
                        alertDlgBuilder.setNegativeButton(cancel, new CancelListener(result));

                        alertDlgBuilder.show();

                        return true;
                    }
                }
            }
            result.cancel();
            return true;
        }

        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (null != mScriptWindowListener) {
            return mScriptWindowListener.onJsPrompt((WebView) view, url, message, defaultValue, result);
        }
        if (((WebView) view).isCustomJSAlert()) {
            Context ctx = view.getContext();
            if (ctx != null) {
                if (ctx instanceof Activity) {
                    if (!((Activity) ctx).isFinishing()) {
                        String title = getJsDialogTitle(ctx, url);

                        int ok = R.string.js_dialog_ok;
                        int cancel = R.string.js_dialog_cancel;

                        AlertDialog.Builder alertDlgBuilder = new AlertDialog.Builder(ctx);
                        alertDlgBuilder.setTitle(title);
                        alertDlgBuilder.setOnCancelListener(new CancelListener(result));
                        // Inflated without a parent because the builder attaches it through
                        // setView.
                        View prompt = LayoutInflater.from(ctx).inflate(R.layout.js_dialog_prompt, null);
                        EditText v = (EditText) prompt.findViewById(R.id.value);
                        v.setText(defaultValue);
                        alertDlgBuilder.setPositiveButton(ok, new PositiveListener(result, v));
                        ((TextView) prompt.findViewById(R.id.message)).setText(message);
                        alertDlgBuilder.setView(prompt);
                        alertDlgBuilder.setNegativeButton(cancel, new CancelListener(result));
                        alertDlgBuilder.show();
                        return true;
                    }
                }
            }
            result.cancel();
            return true;
        }

        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPermDialog = new DevicePermissionDialog(mContext, request);
                mPermDialog.showDialog();
            }
        });
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        if (null != mProgessChangedListener) {
            mProgessChangedListener.onProgressChanged((WebView) view, newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(android.webkit.WebView view, Bitmap icon) {
        if (null != mReceivedPageInfoListener) {
            mReceivedPageInfoListener.onReceivedIcon((WebView) view, icon);
        }
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(android.webkit.WebView view, String title) {
        if (null != mReceivedPageInfoListener) {
            mReceivedPageInfoListener.onReceivedTitle((WebView) view, title);
        }
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(android.webkit.WebView view, String url, boolean precomposed) {
        if (null != mReceivedPageInfoListener) {
            mReceivedPageInfoListener.onReceivedTouchIconUrl((WebView) view, url, precomposed);
        }
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

        if (!SystemInfo.isKeepScreenOnExempt()) {
            view.setKeepScreenOn(true);
        }

        if (null != mVideoCustomViewListener) {
            mVideoCustomViewListener.onShowCustomView(view, new InAppWebViewCompat.CustomViewCallbackEx(callback));
            return;
        }

        if (view instanceof ViewGroup) {
            mDefaultVideoViewListener = new DefaultWebVideoView((ViewGroup) view);
            mDefaultVideoViewListener.onShowCustomView(view, new InAppWebViewCompat.CustomViewCallbackEx(callback));
        }
    }

    @Override
    public boolean onShowFileChooser(android.webkit.WebView webView, ValueCallback<Uri[]> filePathCallback, android.webkit.WebChromeClient.FileChooserParams fileChooserParams) {
        if (mFileChooseListener != null) {
            return mFileChooseListener.onShowFileChooser(null, filePathCallback, new com.nhn.webkit.FileChooserParams(fileChooserParams));
        }
        return false;
    }

    /**
     * Supplies a context, for example after finish. initChooseListener uses whatever context is
     * current when it runs.
     */
    public void setContext(Context ctx) {
        mContext = ctx;
    }

    /**
     * Overrides the chooser listener; a later initChooseListener call replaces it again.
     */
    public void setFileChooseListener(InAppFileUploader.FileChooserListener listener) {
        mFileChooseListener = listener;
    }
}
