/*
 * Shows a full-screen end-of-content popup whose buttons each set a result code for the caller and
 * finish the activity. onClick routes taps by view id to setRequestedResult or
 * onClickGoOnlineStore, and the base class's click-blocked flag guards each dispatch. onKeyDown
 * first gives the volume keys to handleVolumeKey, which may close the popup depending on a stored
 * setting and the reserve-content flag read in onCreate. initUI rebuilds the layout and rebinds
 * the buttons both on creation and on every configuration change.
 */
package com.nhn.android.nbooks.viewer.activities;

import old.com.nhn.android.nbooks.viewer.activities.PocketViewerBaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.viewer.data.PocketViewerConfiguration;

public class PocketViewerExternalEndPopup extends PocketViewerBaseActivity implements View.OnClickListener {

    private static final String TAG = "[PocketViewerExternalEndPopup]";

    private ImageButton closeBtn;
    private Button goOnlineStoreBtn;
    private Button viewerCloseBtn;

    /**
     * Read once from the boolean extra "viewer_type_code", defaulting to false when absent; it
     * only decides which volume key closes the popup.
     */
    private boolean mIsReserveContents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before initUI sets the content view, so the popup is laid out without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initVariables(getIntent());
        initUI();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-inflating picks up the layout for the new configuration; the old button views are
        // discarded, so the fields are reassigned and the listeners bound again.
        initUI();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return handleVolumeKey(keyCode) ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        // A tap while the flag is set is only logged; otherwise the flag is held for the dispatch
        // and cleared afterwards, even for an id that matches no case.
        if (isClickBlocked()) {
            DebugLogger.w(TAG, "btn already clicked");
        } else {
            setClickBlocked(true);
            switch (view.getId()) {
                case R.id.close_btn:
                    setRequestedResult(Activity.RESULT_CANCELED);
                    break;

                case R.id.go_online_store:
                    onClickGoOnlineStore(view);
                    break;

                case R.id.viewer_close_btn:
                    // Same path as close, with result code 514 in place of RESULT_CANCELED.
                    setRequestedResult(514);
                    break;
            }
            setClickBlocked(false);
        }
    }

    @Override
    public void finishViewer() {
        finish();
    }

    /**
     * 온라인 서점 이동
     */
    public void onClickGoOnlineStore(View view) {
        // A null view does nothing, so the popup stays open and no result is set.
        if (view != null) {
            Intent intent = new Intent();
            intent.putExtra("tabName", 0);
            intent.putExtra("run_by", RunBy.VIEWER_END_ACTIVITY.toString());
            // Unlike the other buttons, this result carries extras: "tabName" 0 and "run_by" set
            // to the VIEWER_END_ACTIVITY label, returned with code 518.
            setResult(518, intent);

            finishViewer();
        }
    }

    private void initVariables(Intent intent) {
        mIsReserveContents = intent.getBooleanExtra("viewer_type_code",
                false);
    }

    private void initUI() {
        setContentView(R.layout.viewer_external_end_page_popup);
        closeBtn = (ImageButton) findViewById(R.id.close_btn);
        goOnlineStoreBtn = (Button) findViewById(R.id.go_online_store);
        viewerCloseBtn = (Button) findViewById(R.id.viewer_close_btn);

        closeBtn.setOnClickListener(this);
        goOnlineStoreBtn.setOnClickListener(this);
        viewerCloseBtn.setOnClickListener(this);
    }

    private boolean handleVolumeKey(int keyCode) {
        // While the volume-key setting is 1, this returns true for both volume keys, so onKeyDown
        // does not pass them to the superclass; other keys still reach it. Volume up closes normal
        // content and volume down closes reserve content.
        boolean result = true;
        // The setting is read on every key press, so a change takes effect on the next press.
        int value = PocketViewerConfiguration.getInstance()
                .getInt(PocketViewerConfiguration.CONFIGURATION_TYPE.VOLUME_KEY_USED);
        if (value == 1) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                if (!mIsReserveContents) {
                    finish();
                }
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                if (mIsReserveContents) {
                    finish();
                }
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * The result carries no data intent; finishViewer then closes the popup.
     */
    private void setRequestedResult(int resultCode) {
        setResult(resultCode);
        finishViewer();
    }
}
