/*
 * Shows or hides the soft keyboard for one EditText through InputMethodManager and shows or hides
 * the text cursor along with it. The visibility flag records only the last call made here, so a
 * keyboard the user dismisses still reads as visible.
 */
package old.com.nhn.android.nbooks.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeypadManager {
	private final static String TAG = "SoftKeypadManager";
	private final InputMethodManager inputMethodManager;
	private final EditText editText;
	
	private boolean keypadVisible = false;
	
	public SoftKeypadManager(Context context, EditText editText) {
		inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.editText = editText;
	}
	
	public void hideKeypad() {
		// Hiding uses the field's window token, so it acts on whatever keyboard is attached to
		// that window.
		inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		editText.setCursorVisible(false);
		
		DebugLogger.verbose(TAG, "hideKeypad");
		keypadVisible = false;
	}
	
	public boolean isKeypadVisible() {
		return keypadVisible;
	}
	
	public void showKeypad() {
		// SHOW_IMPLICIT asks for the keyboard as a soft request; the flag is set to true whether
		// or not it actually appears.
		inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		editText.setCursorVisible(true);
		
		DebugLogger.verbose(TAG, "showKeypad");
		keypadVisible = true;
	}
}
