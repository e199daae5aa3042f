/*
 * Extracts an archive next to itself on a background thread while a progress bar runs, then
 * reports the outcome through the activity result. The path comes from the file_path extra.
 * ZIPUtil reports progress through onProgress and reads a shared cancel flag that back press sets.
 * The result is RESULT_OK only when both extraction and style preparation succeed.
 */
package old.com.nhn.android.nbooks.viewer.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ProgressBar;

import java.io.File;

import old.com.nhn.android.nbooks.BaseActivity;
import old.com.nhn.android.nbooks.utils.ZIPUtil;

public class PocketViewerUnzipActivity extends BaseActivity implements ZIPUtil.IUnzipListener {

    private ProgressBar progressBar;
    private String filePath;

    static void runUnzipTask(PocketViewerUnzipActivity self) {
        self.unzipFile();
    }

    private void updateProgress(final int progress) {
        progressBar.setProgress(progress);
    }

    private void unzipFile() {

        // With no path the screen reports cancel and closes at once.
        if (TextUtils.isEmpty(filePath)) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        File src = new File(filePath);

        // Extract next to the archive, then prepare its styles
        boolean result = ZIPUtil.unzipFile(src.getAbsolutePath(), src.getParent());

        // If either step fails no result is set here. The caller then gets the Android default
        // RESULT_CANCELED, or RESULT_FIRST_USER if back was pressed.
        if (result) {
            final boolean extractStyleResult = ZIPUtil.extractStyle(src.getParent());
            if (extractStyleResult) {
                setResult(Activity.RESULT_OK);
            }
        }
        finish();
    }

    private void initViews() {
        filePath = getIntent().getStringExtra("file_path");
        progressBar = (ProgressBar) findViewById(com.naver.series.R.id.viewer_unzip_progress_bar);
    }

    @Override
    public void handleBackPress() {
        // Only raises the cancel flag and sets the result. The screen closes when the worker's
        // unzipFile reaches finish.
        ZIPUtil.setCancelled(true);
        setResult(Activity.RESULT_FIRST_USER);
    }

    @Override
    public void onProgress(int progress) {
        updateProgress(progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView, which Android enforces with an
        // exception.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.naver.series.R.layout.viewer_unzip_layout);

        initViews();
        ZIPUtil.setUnzipListener(this);
        updateProgress(0);

        // Unzipping runs off the main thread so the UI stays responsive during extraction.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runUnzipTask(PocketViewerUnzipActivity.this);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZIPUtil.setCancelled(false);
    }

}
