/*
 * Turns a server error code into a reaction in the hosting activity. Code 500 raises a predefined
 * alert, code 200 starts the login screen, and any other code shows a closable info dialog with
 * the message and the code. The activity passed in must implement BaseActivityDelegatorGettable,
 * because its delegator shows the predefined alerts and starts the login screen.
 */
package com.naver.android.books.v2.util;

import android.app.Activity;
import android.app.Dialog;

import com.naver.android.books.v2.BaseActivityDelegator;
import com.naver.android.books.v2.main.BaseActivityDelegatorGettable;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.utils.NetworkStater;

public class CommonServerErrorAlertManager implements ErrorMessageManageable {
	private final Activity activity;
	private BaseActivityDelegator baseActivityDelegator;
	public CommonServerErrorAlertManager(Activity activity) {
		this.activity = activity;
		// The cast throws ClassCastException if the activity does not implement
		// BaseActivityDelegatorGettable.
		baseActivityDelegator = ((BaseActivityDelegatorGettable)activity).getBaseActivityDelegator();
	}
	@Override
	public void show(final int errorCode, final String errorMsg) {
		switch (errorCode) {
			case 500:
				baseActivityDelegator.showAlertDialog(113);
				break;

			case 200:
				baseActivityDelegator.runLoginActivity(null);
				break;

			default:
				Dialog dialog;
				try {
					AlertDialogEx.Builder ab = DialogHelper.createDialogBuilder(activity);
					// The code is appended in brackets, so message "Timeout" with code 404 reads
					// "Timeout[404]".
					ab.setMessage(errorMsg+"["+errorCode+"]");
					ab.setTitle(activity.getResources().getText(R.string.dialog_title_info));
					ab.setPositiveButton(R.string.dlg_btn_close, null);
					dialog = ab.create();
				} catch (Exception e) {
					// If building the dialog throws, nothing is shown.
					break;
				}
				dialog.show();
				break;
		}
	}
	@Override
	public void showForOnListFailed() {
		NetworkStater networkStater = NetworkStater.getInstance();
		// Which predefined alert appears depends on whether NetworkStater reports a mobile
		// connection.
		if (networkStater.isMobileConnected2()) {
			baseActivityDelegator.showAlertDialog(140);
		} else {
			baseActivityDelegator.showAlertDialog(106);
		}
	}

}
