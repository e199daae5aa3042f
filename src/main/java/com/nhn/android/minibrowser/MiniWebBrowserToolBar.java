package com.nhn.android.minibrowser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.nhn.webkit.WebView;

/**
 * Bottom bar of the mini browser: back, forward, reload, open in the browser app and close. Close
 * sends a message to mHandler, which ends the screen.
 */
public class MiniWebBrowserToolBar extends LinearLayout implements View.OnClickListener {
    public WebView mWebView = null;
    public boolean mCanOpenBrowser = false;
    public Handler mHandler = null;

    ImageButton mBack;
    ImageButton mForward;
    ImageButton mReload;
    ImageButton mOpenBrowser;
    ImageButton mClose;

    public MiniWebBrowserToolBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        mBack = addButton(android.R.drawable.ic_media_previous);
        mForward = addButton(android.R.drawable.ic_media_next);
        mReload = addButton(android.R.drawable.ic_menu_rotate);
        mOpenBrowser = addButton(android.R.drawable.ic_menu_view);
        mClose = addButton(android.R.drawable.ic_menu_close_clear_cancel);
    }

    private ImageButton addButton(int icon) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(icon);
        button.setOnClickListener(this);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    /** Enables back/forward as the web view's history allows. */
    public void updateHistory() {
        mBack.setEnabled(mWebView != null && mWebView.canGoBack());
        mForward.setEnabled(mWebView != null && mWebView.canGoForward());
        mOpenBrowser.setVisibility(mCanOpenBrowser ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == mClose) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(MiniWebViewFragment.RESULT_CLOSE_BUTTON);
            }
            return;
        }
        if (mWebView == null) {
            return;
        }
        if (v == mBack && mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (v == mForward && mWebView.canGoForward()) {
            mWebView.goForward();
        } else if (v == mReload) {
            mWebView.reload();
        } else if (v == mOpenBrowser && mWebView.getUrl() != null) {
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mWebView.getUrl())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        updateHistory();
    }
}
