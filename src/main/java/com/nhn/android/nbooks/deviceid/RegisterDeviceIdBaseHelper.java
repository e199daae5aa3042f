/*
 * Shared base for the post-login device check: it keeps the caller's listener, and subclasses run
 * the actual check and report one of the EVT_* codes through callListener. Failure paths call
 * requestLogout, which stores the code and logs the user out; the code reaches the listener only
 * when the logout callback fires. onCreateDialog builds dialog 502, whose OK and cancel both
 * report a valid device.
 */
package com.nhn.android.nbooks.deviceid;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.entry.AbstractExtraInfo;
import com.nhn.android.nbooks.listener.ILoginListener;
import com.nhn.android.nbooks.request.ContentListRequest;

public abstract class RegisterDeviceIdBaseHelper {
	private static final String TAG = RegisterDeviceIdBaseHelper.class.getSimpleName();

	protected Activity activity;

	public RegisterDeviceIdBaseHelper(Activity activity) {
		this.activity = activity;
	}

	protected boolean isRequestCancel() {
		return isRequestCancel;
	}

	/**
	 * Clears the cancel flag and starts the subclass check at once.
	 */
	public void checkAfterLogin(IAfterLoginListener listener) {
		this.listener = listener;
		this.isRequestCancel = false;
		this.startCheckDeviceId();
	}

	/**
	 * Unlike the one-argument form, this only records the listener and clears the flag; a subclass
	 * that overrides it must start the check itself.
	 */
	public void checkAfterLogin(IAfterLoginListener listener, AbstractExtraInfo extraInfo) {

		this.listener = listener;
		this.isRequestCancel = false;

	}

	protected abstract void startCheckDeviceId();

	/**
	 * for IAfterLoginListener.onAfterLoginEvent(...) 의 인자
	 */
	// 유효한 DeviceId로 판정
	public static final int EVT_VALID_DEVICE_ID = 0;

	// 유효하지 않은 DeviceId로 판정
	public static final int EVT_INVALID_DEVICE_ID = 1;

	// 에러 상황
	public static final int EVT_FAILED = 2;

	/**
	 * Event handed to the listener once logout completes; requestLogout sets it and logoutListener
	 * reads it, and it stays invalid if onLogout fires without a prior requestLogout.
	 */
	private int callListenerEvent = EVT_INVALID_DEVICE_ID;



	private boolean isRequestCancel;

	private IAfterLoginListener listener;

	public interface IAfterLoginListener {
		public void onAfterLoginEvent(int event);
	}

	/**
	 * Does nothing until checkAfterLogin has stored a listener.
	 */
	protected void callListener(int event) {

		if (listener != null) {
			listener.onAfterLoginEvent(event);
		}
	}

	protected void requestLogout(int event) {


		// Must be stored before logout starts, because onLogout may run as soon as the logout call
		// finishes.
		callListenerEvent = event;

		// The listener learns of the event only from onLogout below, not from this call.
		LogInHelper.getInstance().logout(activity, logoutListener);
	}

	private ILoginListener logoutListener = new ILoginListener() {

		@Override
		public void onLoginSuccess() {
		}

		@Override
		public void onLoginFailed() {
		}

		@Override
		public void onLogout() {

			// Logout success and failure callbacks do nothing, so the stored event is delivered
			// only on onLogout.
			callListener(callListenerEvent);
		}
	};

	protected void showErrorMessage(ContentListRequest contentListRequest) {

		if (contentListRequest != null) {
			// For example, errorCode "500" and errorMsg "x" give "error : code=500, message=x".
			String msg = "error : code=" + contentListRequest.errorCode + ", message=" + contentListRequest.errorMsg;

			Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
		}

	}

	public Dialog onCreateDialog(int id) {

		Dialog dialog = null;

		switch (id) {
		case 502: {

			// The message is filled with the current user id.
			String msg = activity.getResources().getString(R.string.dlgmsg_event_coin_result_success,
					LogInHelper.getInstance().getUserId());

			dialog = DialogHelper.createEventCoinResultDialog(activity, msg, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					callListener(EVT_VALID_DEVICE_ID);
				}

			}, new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					callListener(EVT_VALID_DEVICE_ID);
				}

			});
		}
			break;
		default:
			break;
		}

		return dialog;
	}
}
