package com.nhn.android.nbooks.viewer.activities;

import android.widget.Toast;

import com.nhn.android.nbooks.activities.BaseActivity;

/**
 * Base of the viewer screens (the viewers, their lists and end pages): every one of them can be
 * closed from outside through forcedTermination, and shows short notices as toasts.
 */
public abstract class PocketViewerBaseActivity extends BaseActivity {

    /** Releases what the screen holds and finishes it. */
    public abstract void forcedTermination();

    /** The orientation the screen has now (Configuration.ORIENTATION_*). */
    protected int getCurrentOrientation() {
        return getResources().getConfiguration().orientation;
    }

    protected void showToast(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    protected void showToast(int resId, int duration) {
        Toast.makeText(this, resId, duration).show();
    }
}
