/*
 * Shows a review-writing screen that slides up from the bottom when created, shows the id passed
 * in by the launching intent, and keeps a counter label in step with the review text. A length
 * filter caps that text at MAX_REVIEW_TEXT_COUNT characters. The text watcher only logs before and
 * during each edit, and refreshes the counter after it. The cancel button and the back key both go
 * through doExit, which slides the root layout down and finishes the activity only once that
 * animation ends.
 */
package com.nhn.android.nbooks.titleend;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.utils.DebugLogger;

public class TitleEndReviewActivity extends BaseActivity {
	private static final String TAG = TitleEndReviewActivity.class.getName();

	public static final String KEY_ID = "id";

	/**
	 * Used both as the LengthFilter limit and as the threshold the watcher logs against, so
	 * changing it moves both together.
	 */
	private static final int MAX_REVIEW_TEXT_COUNT = 20;

	private LinearLayout mRootLayout;
	private Animation mAniBottomToTop;
	private Animation mAniTopToBottom;

	private String mId;

	private TextView mIdView;
	private EditText mReviewView;
	private TextView mTextCountView;

	/**
	 * Attached in init after the counter view is found; afterTextChanged passes the full text
	 * length, so typing three characters into an empty field shows 3.
	 */
	TextWatcher mTextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence string, int start, int before, int count) {
			DebugLogger.d(TAG, "onTextChanged(string " + string + ", start " + start + ", before " + before
					+ ", count " + count + ")");

			// Here count is the number of new characters that replaced `before` old ones, not the
			// total length, so this logs only when one edit inserts at least MAX_REVIEW_TEXT_COUNT
			// characters at once, such as a paste.
			if (count >= MAX_REVIEW_TEXT_COUNT) {
				DebugLogger.d(TAG, "Count is more than MAX_REVIEW_TEXT_COUNT(" + MAX_REVIEW_TEXT_COUNT + ") - count:"
						+ count);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence string, int start, int count, int after) {
			DebugLogger.d(TAG, "beforeTextChanged(string " + string + ", start " + start + ", count " + count
					+ ", after " + after + ")");

			if (count >= MAX_REVIEW_TEXT_COUNT) {
				DebugLogger.d(TAG, "Count is more than MAX_REVIEW_TEXT_COUNT(" + MAX_REVIEW_TEXT_COUNT + ") - count:"
						+ count);
			}
		}

		@Override
		public void afterTextChanged(Editable editor) {
			setReviewTextCount(editor.length());
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DebugLogger.i(TAG, ">> onCreate()");

		super.onCreate(savedInstanceState);
		setContentView(R.layout.review_write);

		mRootLayout = (LinearLayout) findViewById(R.id.review_write_root_layout);

		if (mAniBottomToTop == null) {
			mAniBottomToTop = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_to_top);
		}

		mRootLayout.startAnimation(mAniBottomToTop);

		Intent intent = getIntent();
		// Expects the launching intent to carry extras; a missing or empty KEY_ID value only leads
		// to the error log in init.
		mId = intent.getExtras().getString(KEY_ID);

		init();
	}

	private void init() {
		mIdView = (TextView) findViewById(R.id.txt_id);

		if (!TextUtils.isEmpty(mId)) {
			mIdView.setText(mId);
		}
		else {
			DebugLogger.e(TAG, "Set the id of Naver Service!!!");
		}

		mTextCountView = (TextView) findViewById(R.id.txt_textcount);
		// Shows 0 before any text exists, since the watcher reports only on later edits.
		setReviewTextCount(0);

		mReviewView = (EditText) findViewById(R.id.edit_txt_review);
		mReviewView.setCursorVisible(true);

		mReviewView.addTextChangedListener(mTextWatcher);

		InputFilter filterArray[] = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(MAX_REVIEW_TEXT_COUNT);
		mReviewView.setFilters(filterArray);
	}

	private void setReviewTextCount(int count) {
		// Guards calls made before init has found the counter view.
		if (mTextCountView != null) {
			mTextCountView.setText(String.format(getString(R.string.format_review_count), count));
		}
	}

	@Override
	protected void onResume() {
		DebugLogger.i(TAG, ">> onResume()");

		super.onResume();
	}

	public void onClickRegistrationButton(View view) {
		DebugLogger.d(TAG, "Clicked Registration Button.");
	}

	public void onClickCancelButton(View view) {
		DebugLogger.d(TAG, "Clicked Cancel Button.");
		doExit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			doExit();
		}
		// Returning true for the back key stops the default handling from finishing at once, so
		// the slide-down in doExit can play first; other keys go to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	private void doExit() {
		// The animation and its listener are made only once; while it exists a later call starts
		// nothing, so repeated back presses don't restart the slide.
		if (mAniTopToBottom == null) {
			mAniTopToBottom = AnimationUtils.loadAnimation(this, R.anim.slide_top_to_bottom);
			mAniTopToBottom.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The layout is hidden before finish, so it is not drawn again once the
					// slide-out animation stops.
					mRootLayout.setVisibility(View.GONE);
					finish();
				}
			});

			mRootLayout.startAnimation(mAniTopToBottom);
		}
	}
}
