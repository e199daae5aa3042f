/*
 * Runs the post-login device check against the server and resolves it to one listener event. The
 * hashed device ID is sent for a status check; a server message is shown first if present. Then a
 * registered device is reported valid, a full account leads to logout, and otherwise the account's
 * device list is fetched and shown in a dialog. Devices picked there are sent along with this
 * device's ID in a register request. The list, its ListView, adapter and dialog are shared fields
 * set by onReceiveDeviceList and read later by the OK button and the row check callbacks. Each
 * failure branch goes through requestLogout, so the listener hears about it only after logout.
 */
package com.nhn.android.nbooks.deviceid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ListView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.deviceid.view.DeviceListAdapter;
import com.nhn.android.nbooks.deviceid.view.DeviceListItemView;
import com.nhn.android.nbooks.deviceid.view.MultiCheckDeviceListItemView;
import com.nhn.android.nbooks.entry.AbstractExtraInfo;
import com.nhn.android.nbooks.entry.Device;
import com.nhn.android.nbooks.entry.DeviceList;
import com.nhn.android.nbooks.entry.DeviceRegistrationStatus;
import com.nhn.android.nbooks.entry.DeviceRegistrationStatusResult;
import com.nhn.android.nbooks.entry.PopupNotificationInfo;
import com.nhn.android.nbooks.entry.RegisterDeviceResult;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.DeviceListWorker;
import com.nhn.android.nbooks.model.DeviceRegistrationStatusWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class RegisterMultiDeviceIdHelper extends RegisterDeviceIdBaseHelper implements DeviceListItemView.RadioButtonListener {

	private static final String TAG = RegisterMultiDeviceIdHelper.class.getSimpleName();

	/**
	 * A device list longer than this switches the dialog to checkbox (multiple) mode.
	 */
	public static final int MAX_REG_DEVICE_COUNT = 5;

	/**
	 * Set by onReceiveDeviceList; the OK handler maps checked positions back to entries of this
	 * list by index.
	 */
	private DeviceList deviceList;
	private ListView deviceListView;
	private AlertDialog deviceListDialog;
	private DeviceListAdapter adapter;
	private boolean isMultipleChioceMode;

	public RegisterMultiDeviceIdHelper(Activity activity) {
		super(activity);
	}

	@Override
	protected void startCheckDeviceId() {

		DebugLogger.v(TAG, ">> startCheckDeviceId and requestDeviceRegistrationStatus is called.");
		requestDeviceRegistrationStatus();
	}

	@Override
	public void checkAfterLogin(IAfterLoginListener listener, AbstractExtraInfo abstractExtraInfo) {
		super.checkAfterLogin(listener, abstractExtraInfo);
		// The super overload only stores the listener, so the check is started here.
		startCheckDeviceId();
	}

	private void requestDeviceRegistrationStatus() {
		String deviceId = DeviceIdRepository.getDeviceId(activity);

		// The progress dialog is shown only if the request was dispatched; each callback dismisses
		// it first.
		boolean isRequestSuccess = RequestHelper.requestDeviceRegistrationStatus(deviceId,
				new IContentListListener() {

					@Override
					public void onListFailed(AbstractContentListWorker worker) {
						ProgressDialogHelper.dismiss();
						requestLogout(EVT_FAILED);
					}

					@Override
					public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
						ProgressDialogHelper.dismiss();

						if (worker == null || !(worker instanceof DeviceRegistrationStatusWorker)) {

							DebugLogger.e(TAG, "worker is null or worker is not instance of DeviceRegistrationStatusWorker");
							requestLogout(EVT_FAILED);
							return;
						}

						// A completed request can still carry a server error code; any non-empty
						// code ends the check as failed.
						if (!TextUtils.isEmpty(request.errorCode)) {

							DebugLogger.e(TAG, request.toString());
							requestLogout(EVT_FAILED);
							return;
						}

						Object object = request.getResult();

						if (object == null || !(object instanceof DeviceRegistrationStatusResult)) {

							DebugLogger.e(TAG, "obj is null or obj is not instance of DeviceRegistrationStatusResult");
							requestLogout(EVT_FAILED);
							return;
						}

						onReceiveDeviceRegistrationStatus((DeviceRegistrationStatusResult) object);
					}
				});

		if (isRequestSuccess) {
			ProgressDialogHelper.show(activity);
		}
	}

	private void onReceiveDeviceRegistrationStatus(DeviceRegistrationStatusResult deviceRegistrationStatusResult) {

		DeviceRegistrationStatus devRegSt = deviceRegistrationStatusResult.getDeviceRegistrationStatus();
		// Popup info is stored before branching, so it is kept whichever outcome follows.
		setPopupNotificationInfo(deviceRegistrationStatusResult.getPopupNotificationInfo());
		// DeviceMessage 가 비어있지 않으면 해당되는 메시지를 다이얼로그로 표시하고,
		// 확인 후 Device 관련 처리를 진행
		if (!TextUtils.isEmpty(devRegSt.deviceMessage)) {
			showDialogEventDeviceMessage(devRegSt);
			return;
		}

		deviceChangeProcess(devRegSt);
	}

	private void setPopupNotificationInfo(PopupNotificationInfo popupNotificationInfo) {
		DebugLogger.v(TAG, "setPopupNotificationInfo is called..popupNotificationInfo=" + popupNotificationInfo);
		if (popupNotificationInfo != null) {
			DebugLogger.v(TAG, "setPopupNotificationInfo is called..popupNotificationInfo.getTitle()="
					+ popupNotificationInfo.getTitle());
		}
		// Saved only when it has a title; it is tagged with the current user id and marked as not
		// yet displayed.
		if ((popupNotificationInfo != null) && (popupNotificationInfo.getTitle() != null)) {
			DebugLogger.v(TAG, "setPopupNotificationInfo is called......1");

			popupNotificationInfo.setOwnerId(LogInHelper.getInstance().getUserId());
			PreferenceHelper.getInstance().setPopupDisplayed(false);
			PreferenceHelper.getInstance().setPopupNotificationInfo(popupNotificationInfo);
		}

	}

	/**
	 * Three outcomes: registered means valid, room for a new device leads to the device list, and
	 * anything else logs out as invalid.
	 */
	private void deviceChangeProcess(DeviceRegistrationStatus devRegSt) {
		if (devRegSt.registeredDevice) {
			callListener(EVT_VALID_DEVICE_ID);
		}
		// 신규 단말 등록 가능
		else if (devRegSt.registrationAvailable) {
			requestDeviceList();
		}
		// 등록 최대수 초과
		else {
			requestLogout(EVT_INVALID_DEVICE_ID);
		}
	}

	private void showDialogEventDeviceMessage(final DeviceRegistrationStatus devRegSt) {
		// Any earlier dialog is dismissed and a new one is built for this status.
		if (eventNotiDlg != null && eventNotiDlg.isShowing()) {
			eventNotiDlg.dismiss();
		}
		{
			AlertDialogEx.Builder builder = DialogHelper.createDialogBuilder(activity);
			builder.setTitle(R.string.dialog_title_info);
			builder.setMessage(devRegSt.deviceMessage);

			builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

					// Confirming the message resumes the same decision as when there is no
					// message, while cancelling logs out as invalid.
					deviceChangeProcess(devRegSt);
				}
			});

			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {

					requestLogout(EVT_INVALID_DEVICE_ID);
				}
			});

			eventNotiDlg = builder.create();
			eventNotiDlg.show();
		}
	}

	/** Register for Device */
	private void requestDeviceList() {

		boolean isRequestSuccess = RequestHelper.requestDeviceList(new IContentListListener() {

			@Override
			public void onListFailed(AbstractContentListWorker worker) {
				ProgressDialogHelper.dismiss();
				requestLogout(EVT_FAILED);
			}

			@Override
			public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
				DebugLogger.v(TAG, "requestDeviceList() - onListCompleted()");
				ProgressDialogHelper.dismiss();

				if (worker == null || !(worker instanceof DeviceListWorker)) {

					DebugLogger.e(TAG, "worker is null or worker is not instance of DeviceListWorker");

					requestLogout(EVT_FAILED);
					return;
				}

				if (!TextUtils.isEmpty(request.errorCode)) {

					DebugLogger.e(TAG, request.toString());

					requestLogout(EVT_FAILED);
					return;
				}

				Object object = request.getResult();

				if (object == null || !(object instanceof DeviceList)) {

					DebugLogger.e(TAG, "obj is null or obj is not instance of DeviceList");

					requestLogout(EVT_FAILED);
					return;
				}

				onReceiveDeviceList((DeviceList) object);
			}
		});

		if (isRequestSuccess) {

			ProgressDialogHelper.show(activity);
		}

	}

	public void onReceiveDeviceList(DeviceList deviceList) {

		// Example: 6 devices gives checkbox mode; 5 or fewer gives single-choice radio rows.
		isMultipleChioceMode = deviceList.size() > MAX_REG_DEVICE_COUNT;

		this.deviceList = deviceList;

		adapter = new DeviceListAdapter(activity, deviceList.deviceList, isMultipleChioceMode);
		adapter.setRadioButtonListener(this);

		deviceListView = new ListView(activity);
		if (isMultipleChioceMode) {
			deviceListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		} else {
			deviceListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}
		deviceListView.setScrollingCacheEnabled(false);
		deviceListView.setAdapter(adapter);
		// Pre-selects the first row, so in single-choice mode pressing OK removes one device
		// unless the user picks another.
		deviceListView.setItemChecked(0, true);

		showDeviceListDialog();
	}

	private void showDeviceListDialog() {

		// Any dialog still open from an earlier list is closed before the new one replaces the
		// field.
		if (deviceListDialog != null && deviceListDialog.isShowing()) {
			deviceListDialog.dismiss();
		}

		deviceListDialog = createDeviceListDialog();
		deviceListDialog.show();
	}

	private AlertDialog createDeviceListDialog() {

		AlertDialogEx.Builder ab = new AlertDialogEx.Builder(activity);

		ab.setTitle(R.string.device_list_dialog_title);
		ab.setMessage(R.string.device_list_dialog_message);
		ab.setView(deviceListView);
		ab.setPositiveButton(R.string.id_ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				if (deviceListView == null) {
					requestLogout(EVT_INVALID_DEVICE_ID);
					return;
				}

				// In both choice modes the list keeps per-position check states, so single mode
				// yields at most one checked position.
				SparseBooleanArray checkedItemPositions = deviceListView.getCheckedItemPositions();
				List<Device> removeDeviceList = new ArrayList<Device>();

				for (int i = 0; i < deviceList.size(); i++) {
					if (checkedItemPositions.get(i)) {
						removeDeviceList.add(deviceList.get(i));
					}
				}

				// With nothing selected, the user is logged out as invalid instead of registering.
				if (removeDeviceList.isEmpty()) {
					requestLogout(EVT_INVALID_DEVICE_ID);
				} else {
					requestRegisterDevice(removeDeviceList);
				}
			}
		});

		ab.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {

				requestLogout(EVT_INVALID_DEVICE_ID);
			}
		});

		return ab.create();
	}

	private AlertDialog eventNotiDlg;

	/**
	 * The list holds the devices the user chose in the dialog; they are sent with this device's
	 * ID.
	 */
	private void requestRegisterDevice(List<Device> removeDeviceList) {

		if (removeDeviceList == null || removeDeviceList.isEmpty()) {
			requestLogout(EVT_FAILED);
			return;
		}

		String deviceId = DeviceIdRepository.getDeviceId(activity);

		boolean isRequestSuccess = RequestHelper.requestRegisterDevice(deviceId, removeDeviceList,
				new IContentListListener() {

					@Override
					public void onListFailed(AbstractContentListWorker worker) {
						ProgressDialogHelper.dismiss();
						requestLogout(EVT_FAILED);
					}

					@Override
					public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {

						ProgressDialogHelper.dismiss();
						if (worker == null || request == null) {

							requestLogout(EVT_FAILED);
							return;
						}

						// An empty error code means success; the cast and the popup read sit
						// inside the try, so a null or different result type lands in the catch
						// and logs out as invalid.
						if (TextUtils.isEmpty(request.errorCode)) {// success

							try {
								RegisterDeviceResult registerDeviceResult = (RegisterDeviceResult) request.getResult();

								// The popup info from the result is stored before the listener is
								// called.
								setPopupNotificationInfo(registerDeviceResult.getPopupNotificationInfo());
								callListener(EVT_VALID_DEVICE_ID);

							} catch (Exception e) {
								requestLogout(EVT_INVALID_DEVICE_ID);
							}

						} else {// error

							DebugLogger.e(TAG, request.toString());

							// Error code "921" is reported to the listener as a valid device,
							// without storing popup info.
							if (request.errorCode.equals("921")) {

								callListener(EVT_VALID_DEVICE_ID);

								return;
							}

							// Any other error shows a toast with the code and message, then logs
							// out as failed.
							showErrorMessage(request);

							requestLogout(EVT_FAILED);
							return;
						}
					}
				});

		if (isRequestSuccess) {
			ProgressDialogHelper.show(activity);
		}
	}

	@Override
	public void onRadioButtonClick(String groupId) {
		// The adapter maps the group id to its row; in single-choice mode checking it clears the
		// previous row.
		deviceListView.setItemChecked(adapter.getPosition(groupId), true);
	}

	@Override
	public void onCheckBoxClick(String groupId, boolean isChecked) {

		// Caps the selection at two: a click that makes three checked is undone in both the list
		// and the row view. Exactly two enables OK and locks the unchecked rows' checkboxes; fewer
		// than two disables OK and unlocks every checkbox.
		deviceListView.setItemChecked(adapter.getPosition(groupId), isChecked);
		if (deviceListView.getCheckedItemCount() > 2) {
			deviceListView.setItemChecked(adapter.getPosition(groupId), false);
			((Checkable) getViewByPosition(adapter.getPosition(groupId))).setChecked(false);
		} else if (deviceListView.getCheckedItemCount() == 2) {
			deviceListDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
			for (int i = 0; i < adapter.getCount(); i++) {
				// The casts assume checkbox rows, which the adapter builds only in multiple-choice
				// mode.
				if (!((MultiCheckDeviceListItemView)getViewByPosition(i)).isChecked()) {
					((MultiCheckDeviceListItemView)getViewByPosition(i)).getCheckBox().setClickable(false);
				}
			}
		} else {
			deviceListDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
			for (int i = 0; i < adapter.getCount(); i++) {
				((MultiCheckDeviceListItemView)getViewByPosition(i)).getCheckBox().setClickable(true);
			}
		}
	}

	/**
	 * Example: with the first visible row at 3 and 4 children, rows 3 to 6 are on screen, so
	 * position 5 returns child 2. Off-screen positions get a fresh adapter view built with no
	 * convertView, so changing it does not touch any row on screen.
	 */
	public View getViewByPosition(int pos) {
		final int firstListItemPosition = deviceListView.getFirstVisiblePosition();
		final int lastListItemPosition = firstListItemPosition + deviceListView.getChildCount() - 1;

		if (pos < firstListItemPosition || pos > lastListItemPosition) {
			return adapter.getView(pos, null, deviceListView);
		} else {
			final int childIndex = pos - firstListItemPosition;
			return deviceListView.getChildAt(childIndex);
		}
	}
}
