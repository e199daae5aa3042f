/*
 * A MiniWebBrowser subclass that shows a notice link in a NaverNoticeWebViewFragment. initLayout
 * reads the url from the intent data and hands the intent, the progress bar and the event layout
 * to the fragment. It hides the event layout unless the fragment's mode and fields call for it,
 * puts the fragment into web_holder and stores it in the inherited fragment field.
 */
package com.nhn.android.navernotice;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;

import com.nhn.android.minibrowser.MiniWebBrowser;

import com.nhn.android.serviceapi.R;

public class NaverNoticeBrowser extends MiniWebBrowser {

    @Override
    protected void initLayout() {
        setContentView(R.layout.naver_notice_webview_layout2);
        Intent intent = this.getIntent();
        // The intent must carry data; if getData returns null, toString throws
        // NullPointerException.
        url = intent.getData().toString();

        NaverNoticeWebViewFragment webFragment = new NaverNoticeWebViewFragment();
        webFragment.setIntentData(intent);

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webFragment.mProgressBar = progressBar;

        ViewGroup eventLayout = (ViewGroup) findViewById(R.id.navernotice_webview_eventlayout);
        webFragment.mMiniToolbar = eventLayout;

        // The event area stays visible only in mode 2 for an event notice or one
        // with a close option.
        if (webFragment.mMode != 2) {
            eventLayout.setVisibility(View.GONE);
        } else if (!webFragment.isEventType && webFragment.closeOption == null) {
            eventLayout.setVisibility(View.GONE);
        }

        // replace swaps out any fragment already in web_holder.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        int holderIndex = R.id.web_holder;
        ft.replace(holderIndex, webFragment);
        ft.commit();

        fragment = webFragment;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
