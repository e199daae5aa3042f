/*
 * Shows or hides the soft keyboard for one EditText through InputMethodManager, showing or hiding
 * the cursor with it and recording the last request in a flag.
 */
package com.naver.android.books.v2.util;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.nhn.android.nbooks.utils.DebugLogger;

public class SoftKeypadManager {
	private static final String TAG = "SoftKeypadManager";
	private final InputMethodManager inputMethodManager;
	private final EditText editText;
	/**
	 * Reflects only the last show or hide call made through this object, not whether the keyboard
	 * is actually on screen.
	 */
	private boolean isKeypadShow = false;
	public SoftKeypadManager(Context context, EditText editText) {
		inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.editText = editText;
	}

	public void showKeypad() {
		inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		editText.setCursorVisible(true);
		DebugLogger.d(TAG, "showKeypad" );
		isKeypadShow = true;
	}

	public void hideKeypad() {
		inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		editText.setCursorVisible(false);
		DebugLogger.d(TAG, "hideKeypad" );
		isKeypadShow = false;
	}
	/**
	 * Hides the keyboard for any window token and leaves the EditText cursor as it is.
	 */
	public void hideKeypadWithoutEditText(IBinder windowToken) {
		inputMethodManager.hideSoftInputFromWindow( windowToken , 0);
		DebugLogger.d(TAG, "hideKeypadWithoutEditText" );
		isKeypadShow = false;
	}
	public boolean isKeypadShow() {
		return isKeypadShow;
	}
}
