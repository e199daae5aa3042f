/*
 * Shows a server error inside an inline error view by making the view visible and filling its two
 * text views. Codes 100 and 101 use fixed string resources, and any other code shows the given
 * message above the bracketed code. showForOnListFailed picks 101 when NetworkStater reports a
 * mobile connection and 100 otherwise, passing an empty message.
 */
package com.naver.android.books.v2.util;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.utils.NetworkStater;

public class CommonServerErrorViewManager implements ErrorMessageManageable {
	private final View errorView;
	public CommonServerErrorViewManager(View errorView) {
		this.errorView = errorView;
	}
	@Override
	public void show(int errorCode, String errorMsg) {
		
		errorView.setVisibility(View.VISIBLE);
		TextView errorText = (TextView)errorView.findViewById(R.id.error_message_text);
		TextView errorText2 = (TextView)errorView.findViewById(R.id.error_message_text_2);
		switch (errorCode) {
			case 100:
				errorText.setText(errorView.getResources().getString(R.string.v2_network_error_message_1));
				errorText2.setText(errorView.getResources().getString(R.string.v2_network_error_message_2));
				break;
			case 101:
				errorText.setText(errorView.getResources().getString(R.string.v2_http_error_400_message_1));
				errorText2.setText(errorView.getResources().getString(R.string.v2_http_error_400_message_2));
				break;
			default:
				errorText.setText(errorMsg);
				// For example, code 503 with message "Busy" shows "Busy" in the first text view
				// and "[503]" in the second.
				errorText2.setText(String.format("[%d]",errorCode));
				break;
		}
	}
	@Override
	public void showForOnListFailed() {
		NetworkStater networkStater = NetworkStater.getInstance();
		if (networkStater.isMobileConnected2()) {
			show(101,"");
		} else {
			show(100,"");
		}
		
	}

}
