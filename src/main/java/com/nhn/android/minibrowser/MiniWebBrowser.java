package com.nhn.android.minibrowser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

/**
 * Screen that shows the intent's data URL in a MiniWebViewFragment. Subclasses may build their own
 * layout in initLayout; they set url and fragment there.
 */
public class MiniWebBrowser extends FragmentActivity {
    protected String url = null;
    protected MiniWebViewFragment fragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        if (fragment != null) {
            fragment.setPendingPage(url);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (fragment != null) {
            fragment.loadPendingPage();
        }
    }

    protected void initLayout() {
        Intent intent = getIntent();
        url = intent.getDataString();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout holder = new FrameLayout(this);
        holder.setId(android.R.id.widget_frame);
        root.addView(holder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        fragment = new MiniWebViewFragment();
        fragment.setIntentData(intent);
        fragment.mProgressBar = progressBar;
        getSupportFragmentManager().beginTransaction().replace(holder.getId(), fragment).commit();
    }

    @Override
    public void onBackPressed() {
        if (fragment != null && fragment.onBackKeyPressed()) {
            return;
        }
        setResult(MiniWebViewFragment.RESULT_BACK_BUTTON);
        super.onBackPressed();
    }
}
