/*
 * Builds a dialog in code: an optional title text above a full-width horizontal progress bar. The
 * Builder collects the title, cancelability and cancel listener, and create assembles the views.
 * Callers then drive the bar through setMax and setProgress.
 */
package com.nhn.android.nbooks.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dialog with a title and a horizontal progress bar (e.g. licences updated out of all).
 */
public class HorizontalProgressDialogHelper extends Dialog {
    private ProgressBar progressBar;

    /**
     * Private, so instances come only from Builder.create. That is what guarantees progressBar is
     * set before setMax or setProgress is called.
     */
    private HorizontalProgressDialogHelper(Context context) {
        super(context);
    }

    public void setMax(int max) {
        progressBar.setMax(max);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public static class Builder {
        private final Context context;
        private int titleId;
        private boolean cancelable = true;
        private DialogInterface.OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public HorizontalProgressDialogHelper create() {
            HorizontalProgressDialogHelper dialog = new HorizontalProgressDialogHelper(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // A titleId of 0, the default, leaves out the title row entirely.
            if (titleId != 0) {
                TextView title = new TextView(context);
                title.setText(titleId);
                root.addView(title);
            }
            dialog.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            root.addView(dialog.progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            // The dialog is cancelable unless setCancelable(false) was called. The cancel listener
            // may be null when none was set.
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelListener);
            return dialog;
        }
    }
}
