package com.nhn.android.nbooks.viewer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ProgressBar;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.utils.ZIPUtil;

import java.io.File;

public class PocketViewerUnzipActivity extends BaseActivity implements ZIPUtil.IUnzipListener {
	private static final String TAG = PocketViewerUnzipActivity.class.getSimpleName();

	private String mFilePath;
	private ProgressBar progBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.viewer_unzip_layout);

		init();

		// Registered before the thread starts, so progress callbacks reach the bar from the start.
		ZIPUtil.setUnzipListener(this);

		setProgressBar(0);

		new Thread(new Runnable() {
			@Override
			public void run() {
				startUnzip();
			}
		}).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void init() {
		Intent intent = getIntent();
		mFilePath = intent.getStringExtra("file_path");

		progBar = (ProgressBar) findViewById(R.id.viewer_unzip_progress_bar);
	}
	
	private void setProgressBar(int value) {
		progBar.setProgress(value);
	}

	private void startUnzip() {
		boolean result;

		// An empty or missing path finishes at once with RESULT_CANCELED.
		if (TextUtils.isEmpty(mFilePath)) {
			setResult(RESULT_CANCELED);
			finish();
		} else {
			File file = new File(mFilePath);

			// unzip
			result = ZIPUtil.unzip(file.getAbsolutePath(), file.getParent());

			// check css valid
			if (result) {
				// The style check runs only after a successful unzip, over the same parent folder.
				result = ZIPUtil.checkStyle(file.getParent());
			}

			// On failure no result is set here, so the last result set stands, for example
			// RESULT_FIRST_USER after back.
			if (result) {
				setResult(RESULT_OK);
			}

			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not finish the activity. It flags ZIPUtil to cancel and sets
		// RESULT_FIRST_USER, and finishing is left to startUnzip.
		ZIPUtil.setIsCanceled(true);
		setResult(RESULT_FIRST_USER);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The flag is cleared on pause, so it does not carry over into a later unzip.
		ZIPUtil.setIsCanceled(false);
	}

	@Override
	public void onUnzipProgress(int percentage) {
		setProgressBar(percentage);
	}
}
