/*
 * Lists the user's registered devices, with the current device moved to the top, and lets the user
 * remove other devices. Each row shows the device name, the registration date and a source label
 * looked up from the platform and store. The remove button opens a confirmation dialog, and
 * confirming sends a removal request with this adapter as its listener. When the request finishes,
 * the listener methods close the progress dialog and then either show a server error or tell the
 * callback. The context must be an Activity, because several methods cast it.
 */
package com.naver.android.books.v2.setting.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.naver.android.books.v2.util.CommonServerErrorAlertManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.deviceid.DeviceIdRepository;
import com.nhn.android.nbooks.entry.Device;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.TimeUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceRegInfoListListAdapter extends BaseAdapter implements
		IContentListListener {
	/**
	 * Called only after a removal response arrives with no error code, so the owner can reload the
	 * list.
	 */
	public interface DeviceRemoveCallback {
		void onDeviceRemoved();
	}

	/**
	 * Cached as the row view's tag so that recycled rows skip the findViewById lookups.
	 */
	private static class Holder {
		public TextView deviceNameTextView;
		public TextView regSourceTextView;
		public TextView regDateTextView;
		public TextView currentDeviceTextView;
		public Button removeButton;
		public View normalDivider;
		public View endDivider;
	}

	private final DeviceRemoveCallback deviceRemoveCallback;

	/**
	 * Never null: it starts empty and setContentList ignores null.
	 */
	private List<Device> contentList;
	private LayoutInflater mInflater;
	private Context context;
	/**
	 * Keys join regPlatform and registrationStore, for example "iPad" + "BOOKSAPP_FULL" gives
	 * "iPadBOOKSAPP_FULL". Any other pair finds no entry and gets null.
	 */
	private Map<String, String> regSourceMap;

	/**
	 * Values below 1 hide the remove button on every row, including rows for other devices.
	 */
	private int removableDeviceCount;

	public DeviceRegInfoListListAdapter(Context context,
			DeviceRemoveCallback deviceRemoveCallback) {
		this.deviceRemoveCallback = deviceRemoveCallback;
		this.context = context;
		this.contentList = new ArrayList<>();
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		regSourceMap = new HashMap<String, String>();
		// Each of the nine labels fills one format string with a platform name and an app name.
		regSourceMap.put("AndroidBOOKSAPP", context.getResources().getString(
				R.string.from_reg_source_txt,
				context.getResources().getString(R.string.from_android),
				context.getResources().getString(R.string.books_app_name)));
		regSourceMap.put("AndroidWEBTOONAPP", context.getResources().getString(
				R.string.from_reg_source_txt,
				context.getResources().getString(R.string.from_android),
				context.getResources().getString(R.string.webtoon_app_name)));
		regSourceMap.put("AndroidBOOKSAPP_FULL", context.getResources()
				.getString(
						R.string.from_reg_source_txt,
						context.getResources()
								.getString(R.string.from_android),
						context.getResources().getString(
								R.string.books_full_app_name)));
		regSourceMap.put("iPhoneBOOKSAPP", context.getResources().getString(
				R.string.from_reg_source_txt,
				context.getResources().getString(R.string.from_iphone),
				context.getResources().getString(R.string.books_app_name)));
		regSourceMap.put("iPhoneWEBTOONAPP", context.getResources().getString(
				R.string.from_reg_source_txt,
				context.getResources().getString(R.string.from_iphone),
				context.getResources().getString(R.string.webtoon_app_name)));
		regSourceMap.put("iPhoneBOOKSAPP_FULL", context.getResources()
				.getString(
						R.string.from_reg_source_txt,
						context.getResources().getString(R.string.from_iphone),
						context.getResources().getString(
								R.string.books_full_app_name)));
		regSourceMap.put("iPadBOOKSAPP", context.getResources().getString(
				R.string.from_reg_source_txt,
				context.getResources().getString(R.string.from_ipad),
				context.getResources().getString(R.string.books_app_name)));
		regSourceMap.put("iPadWEBTOONAPP", context.getResources().getString(
				R.string.from_reg_source_txt,
				context.getResources().getString(R.string.from_ipad),
				context.getResources().getString(R.string.webtoon_app_name)));
		regSourceMap.put("iPadBOOKSAPP_FULL", context.getResources()
				.getString(
						R.string.from_reg_source_txt,
						context.getResources().getString(R.string.from_ipad),
						context.getResources().getString(
								R.string.books_full_app_name)));
	}

	/**
	 * A null list keeps the previous list. The method does not refresh the view, so the caller
	 * must notify the adapter afterwards.
	 */
	public void setContentList(List<Device> contentList) {
		if (contentList != null) {
			this.contentList = sort(contentList);
		}
	}

	/**
	 * 자신이 등록한 기기를 가장 위로 올린다
	 */
	private List<Device> sort(List<Device> contentList) {
		// Builds a new list: a device matching this device's ID goes in at index 0 and the rest
		// keep their order. For example, [A, B(current), C] becomes [B, A, C].
		List<Device> deviceList = new ArrayList<>();

		for (Device device : contentList) {
			if (DeviceIdRepository.getDeviceId(context).equals(
					device.deviceId)) {
				deviceList.add(0, device);
			} else {
				deviceList.add(device);
			}
		}

		return deviceList;
	}

	/**
	 * No row can be selected or clicked; only the remove button inside a row reacts.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public int getCount() {
		return contentList.size();
	}

	@Override
	public Device getItem(int position) {
		return contentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return contentList.get(position).deviceRegistrationNo;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		// The view is inflated and the click listener attached only when the list gives no view to
		// reuse; reused views get their holder back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.v2_device_reg_info_item_view, parent, false);

			holder = new Holder();
			holder.deviceNameTextView = (TextView) convertView
					.findViewById(R.id.deviceName);
			holder.regSourceTextView = (TextView) convertView
					.findViewById(R.id.regSource);
			holder.regDateTextView = (TextView) convertView
					.findViewById(R.id.regDate);
			holder.currentDeviceTextView = (TextView) convertView
					.findViewById(R.id.currentDevice);
			holder.removeButton = (Button) convertView
					.findViewById(R.id.removeButton);
			holder.removeButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// the row view is recycled, so read the position bound last
					final int itemPosition = (Integer) v.getTag();
					// The message names the device at the tagged position, and the positive button
					// removes that device.
					AlertDialogEx.Builder ab = DialogHelper
							.getAlertDialogBuilder(context);
					ab.setMessage(context.getResources().getString(
							R.string.device_remove_alert_msg,
							getItem(itemPosition).deviceName));
					ab.setPositiveButton(R.string.remove_device,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									requestRemoveDevice(getItem(itemPosition));
								}
							});
					ab.setNegativeButton(R.string.id_cancel, null);
					ab.create().show();

					// The click is logged when the dialog opens, whether or not the user confirms
					// the removal.
					NClicks.getInstance().enqueue("set.devicedel", 0,
							0);
				}
			});
			holder.normalDivider = convertView.findViewById(R.id.normal_divider);
			holder.endDivider = convertView.findViewById(R.id.end_rounded_divider);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// The button's tag is reset on every bind so that its shared listener reads this row's
		// position.
		holder.removeButton.setTag(position);
		holder.deviceNameTextView.setText(getItem(position).deviceName);
		holder.regSourceTextView.setText(getItem(position).regPlatform);
		holder.regDateTextView.setText(TimeUtility
				.getYearMonthDayFormat(getItem(position).registrationDate));
		// Replaces the text set just above with the label from regSourceMap, for example "Android"
		// + "WEBTOONAPP" selects the Android webtoon label.
		holder.regSourceTextView.setText(regSourceMap.get(getItem(position).regPlatform
				+ getItem(position).registrationStore));

		// The current device cannot be removed, so its row shows the current-device label instead
		// of the button.
		if (DeviceIdRepository.getDeviceId(context).equals(
				getItem(position).deviceId)) {
			holder.removeButton.setVisibility(View.GONE);
			holder.currentDeviceTextView.setVisibility(View.VISIBLE);
		} else {
			if (removableDeviceCount < 1) {
				holder.removeButton.setVisibility(View.GONE);
			} else {
				holder.removeButton.setVisibility(View.VISIBLE);
			}

			holder.currentDeviceTextView.setVisibility(View.GONE);
		}

		// Both dividers are set on every bind because a recycled row may still have the previous
		// row's state. Only the last row gets the rounded end divider.
		if (position == getCount() - 1) {
			holder.normalDivider.setVisibility(View.GONE);
			holder.endDivider.setVisibility(View.VISIBLE);
		} else {
			holder.normalDivider.setVisibility(View.VISIBLE);
			holder.endDivider.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Takes effect only on the next bind, so the caller must refresh the list.
	 */
	public void setRemovableDeviceCount(int removableDeviceCount) {
		this.removableDeviceCount = removableDeviceCount;
	}

	/**
	 * If the request is not sent, the progress dialog is closed at once; otherwise onListCompleted
	 * or onListFailed closes it.
	 */
	private void requestRemoveDevice(Device device) {
		ProgressDialogHelper.show((Activity) context);
		if (!RequestHelper.requestRemoveDevice(this,
				device.deviceRegistrationNo)) {
			ProgressDialogHelper.dismiss();
		}
	}

	/**
	 * With a null worker or request, it only closes the progress dialog. A non-empty errorCode
	 * must be numeric text, since it is parsed with Integer.valueOf before the error is shown.
	 */
	@Override
	public void onListCompleted(AbstractContentListWorker worker,
			ContentListRequest request) {
		ProgressDialogHelper.dismiss();

		if (worker != null && request != null) {
			if (!TextUtils.isEmpty(request.errorCode)) {
				new CommonServerErrorAlertManager(
						(Activity) context).show(
						Integer.valueOf(request.errorCode),
						request.errorMsg);
			} else {
				deviceRemoveCallback.onDeviceRemoved();
			}
		}
	}

	/**
	 * Closes the progress dialog and shows the generic failure alert; the callback is not called.
	 */
	@Override
	public void onListFailed(AbstractContentListWorker worker) {
		ProgressDialogHelper.dismiss();
		new CommonServerErrorAlertManager((Activity) context)
				.showForOnListFailed();
	}
}
