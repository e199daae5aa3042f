package com.nhn.android.inappwebview.ui;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * A thin horizontal progress bar shown above the page while it loads.
 */
public class InAppWebViewProgressTitleBar extends ProgressBar {
    public InAppWebViewProgressTitleBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }
}
