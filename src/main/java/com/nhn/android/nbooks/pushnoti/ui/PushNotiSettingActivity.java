/*
 * Shows the push notification settings as a list and writes each toggle straight into the
 * PushNotiPreferenceHelper preferences. The row set depends on two switches: when both event and
 * favorite notifications are off, every popup and mode row is removed from the list. Turning a
 * receive switch on or off either re-sends the combined push type to the server or
 * registers/unregisters the device through PushNotificationManager; server replies come back as
 * Handler messages. Manner mode settings are loaded from the server when the screen opens, kept as
 * a snapshot, and sent back on leaving only if the preferences differ from that snapshot.
 */
package com.nhn.android.nbooks.pushnoti.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ListView;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.activities.OnActivityCloseButtonClickListener;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.deviceid.DeviceIdRepository;
import com.nhn.android.nbooks.entry.PushNotiMannerMode;
import com.nhn.android.nbooks.entry.PushNotification;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.PushNotiMannerModeWorker;
import com.nhn.android.nbooks.model.PushNotificationWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.pushnoti.PushNotiPreferenceHelper;
import com.nhn.android.nbooks.pushnoti.PushNotificationManager;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.MsgHandler;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

import java.util.ArrayList;

/**
 * 설명 : Push Notification 환경 설정 화면
 */
public class PushNotiSettingActivity extends BaseActivity implements
		PushNotiSettingItemView.OnCheckedChangedListener, AdapterView.OnItemClickListener,
		OnActivityCloseButtonClickListener {
	/**
	 * Master row list in display order; callNClicks depends on this order, because its position
	 * numbers refer to rows of this array. A description id of 0 marks a header row.
	 */
	private final PushNotiSettingItem[] items = {
			new PushNotiSettingItem(
					PushNotiSettingActivity.PushNotiSettingType.ReceiveNotiHeader,
					R.string.push_setting_type, 0),
			new PushNotiSettingItem(
					PushNotiSettingActivity.PushNotiSettingType.EventReceiveNoti,
					R.string.push_setting_event_receive,
					R.string.push_setting_event_receive_desc),
			new PushNotiSettingItem(
					PushNotiSettingActivity.PushNotiSettingType.FavoriteReceiveNoti,
					R.string.push_setting_favorite_receive,
					R.string.push_setting_favorite_receive_desc),
			new PushNotiSettingItem(
					PushNotiSettingActivity.PushNotiSettingType.PopupHeader,
					R.string.push_setting_popup_setting, 0),
			new PushNotiSettingItem(
					PushNotiSettingActivity.PushNotiSettingType.DisplayPopup,
					R.string.push_setting_display_popup,
					R.string.push_setting_display_popup_desc),
			new PushNotiSettingItem(
					PushNotiSettingActivity.PushNotiSettingType.DisplayPopupInScreenLock,
					R.string.push_setting_display_popup_screen_lock,
					R.string.push_setting_display_popup_screen_lock_desc),
			new PushNotiSettingItem(
					PushNotiSettingActivity.PushNotiSettingType.ModeHeader,
					R.string.push_setting_mode_setting, 0),
			new PushNotiSettingItem(
					PushNotiSettingActivity.PushNotiSettingType.MuteMode,
					R.string.push_setting_mute_mode,
					R.string.push_setting_mute_mode_desc),
			new PushNotiSettingItem(
					PushNotiSettingActivity.PushNotiSettingType.MannerMode,
					R.string.push_setting_manner_mode,
					R.string.push_setting_manner_mode_desc) };
	// 알림 설정
	public static enum PushNotiSettingType {
		ReceiveNotiHeader, EventReceiveNoti, FavoriteReceiveNoti, PopupHeader, DisplayPopup, DisplayPopupInScreenLock, ModeHeader, MuteMode, MannerMode
	}

	private static final String TAG = "PushNotiSettingActivity";
	private PushNotiSettingAdapter adapter;

	/**
	 * Created lazily on the first requestRegister call and reused for later enable-push requests.
	 */
	private ChangeEnablePushListener changeEnablePushListener;

	/**
	 * Set only once onRecevieNotiChanged has run; until then it stays null, and onDestroy then has
	 * nothing to remove.
	 */
	private Handler globalMsgHandler;

	// 매너 모드 관련 항목을 서버와 실제 동기화 처리해야하기 때문에 비교용으로 보관.
	private boolean usedMannerModeOnCreate;
	/**
	 * These snapshots are taken in onCreate and replaced after a successful server read, so a
	 * change is measured against the server's values whenever that read succeeded.
	 */
	private String mannerModeStartTimeOnCreate;
	private String mannerModeEndTimeOnCreate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.pushnoti_setting);

		PushNotiPreferenceHelper helper = PushNotiPreferenceHelper
				.getInstance();
		this.usedMannerModeOnCreate = helper.isUsedMannerMode();
		this.mannerModeStartTimeOnCreate = helper.getMannerModeStartTime();
		this.mannerModeEndTimeOnCreate = helper.getMannerModeEndTime();

		// 이벤트 알림과 즐겨찾기 알림이 모두 꺼져 있으면 일부 설정값을 비활성화한다.
		PushNotiPreferenceHelper prefHelper = PushNotiPreferenceHelper
				.getInstance();
		// This must run before getAdapterList, which drops every item whose enabled flag is false.
		enableSettingItems(prefHelper.isUsedEventPushNoti(),
				prefHelper.isUsedPushNoti());

		adapter = new PushNotiSettingAdapter(this);
		adapter.setContentList(getAdapterList());
		adapter.setOnCheckedChangedListener(this);

		ListView listView = (ListView) findViewById(R.id.PushNotiSettingListView);
		// Row clicks toggle the checkable row view; that toggle is what reaches onCheckedChanged
		// through the adapter's listener.
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);

		// 서버와 실제 동기화하면서 초기 데이터를 얻어옵니다.
		requestGetMannerMode();

	}

	/**
	 * 액티비티의 항목 리스트를 얻어온다.
	 */
	private ArrayList<PushNotiSettingItem> getAdapterList() {
		ArrayList<PushNotiSettingItem> adapterList = null;

		if (items == null || items.length < 1)
			return null;

		adapterList = new ArrayList<PushNotiSettingItem>();
		for (PushNotiSettingItem item : items) {
			// Disabled items are left out of the list entirely rather than shown greyed out; with
			// both receive switches off only the three receive rows remain.
			if (item.isEnabled())
				adapterList.add(item);
		}

		return adapterList;
	}

	@Override
	protected void onDestroy() {

		// The handler is registered with the shared MsgHandler, so it is removed here to stop
		// messages reaching a destroyed activity.
		deleteReceiverMsgHandler(globalMsgHandler);

		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		// 매너 모드 시간 설정을 변경한 경우 변경 사항을 서버에 알려줍니다.
		requestSetMannerMode();

		super.onBackPressed();
	}

	/**
	 * 매너 모드 설정을 반환해주는 서버 API를 호출합니다.
	 */
	private void requestGetMannerMode() {
		String deviceId = DeviceIdRepository
				.getDeviceId(NaverBooksApplication.getContext());
		boolean isRequested = RequestHelper.requestGetMannerMode(deviceId,
				this.getMannerModeListener);

		// The progress dialog opens only if the request was actually issued; getMannerModeListener
		// closes it on both success and failure.
		if (isRequested) {
			ProgressDialogHelper.show(this);
		}

	}

	/**
	 * 매너 모드 설정을 변경하는 서버 API를 호출합니다.
	 */
	private void requestSetMannerMode() {
		// Nothing is sent unless the on/off flag or either time differs from the snapshot.
		if (isChangedMannerModeData() == false) {
			return;
		}

		// 서버에 변경할 데이터가 있다.
		String deviceId = DeviceIdRepository
				.getDeviceId(NaverBooksApplication.getContext());

		PushNotiPreferenceHelper helper = PushNotiPreferenceHelper
				.getInstance();
		boolean usedMannerMode = helper.isUsedMannerMode();
		String mannerModeStartTime = helper.getMannerModeStartTime();
		String mannerModeEndTime = helper.getMannerModeEndTime();

		// 성공, 실패에 대한 처리는 하지 않는다.
		IContentListListener setMannerModeListener = new IContentListListener() {

			@Override
			public void onListFailed(AbstractContentListWorker worker) {

			}

			@Override
			public void onListCompleted(AbstractContentListWorker worker,
					ContentListRequest request) {

			}
		};

		// The listener ignores the reply, so a failed update leaves the local preferences and the
		// server out of step.
		RequestHelper.requestSetMannerMode(deviceId, usedMannerMode,
				mannerModeStartTime, mannerModeEndTime, setMannerModeListener);

	}

	/**
	 * 매너 모드의 변경 내역이 있는지 체크한다.
	 */
	private boolean isChangedMannerModeData() {

		PushNotiPreferenceHelper helper = PushNotiPreferenceHelper
				.getInstance();
		// Example: the snapshot holds false, and the user turns manner mode on without touching
		// the times; the first comparison differs, so the result is true.
		if (this.usedMannerModeOnCreate != helper.isUsedMannerMode()
				|| this.mannerModeStartTimeOnCreate.equals(helper
						.getMannerModeStartTime()) == false
				|| this.mannerModeEndTimeOnCreate.equals(helper
						.getMannerModeEndTime()) == false) {

			return true;

		}

		return false;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		if (view instanceof Checkable) {

			// This runs before the toggle, so it reads the old value; toggling an enabled event
			// row sends "set.eventoff".
			callNClicks(position);
			((Checkable) view).toggle();

		}

	}

	@Override
	public void onCheckedChanged(PushNotiSettingType settingType,
			boolean isChecked) {

		if (settingType == null)
			return;

		PushNotiPreferenceHelper prefHelper = PushNotiPreferenceHelper
				.getInstance();
		// A null or header type ends here; only the six switch rows change a preference.
		switch (settingType) {
		case EventReceiveNoti:
			prefHelper.setUsedEventPushNoti(isChecked);
			// If the other receive switch is still on, the device stays registered and only the
			// server's push type list changes; otherwise this switch alone decides whether to
			// register or unregister.
			if (prefHelper.isUsedPushNoti()) {
				requestRegister(prefHelper.getPushDeviceType(),
						prefHelper.getRegistrationId());
			} else {
				this.onRecevieNotiChanged(isChecked);
			}
			// The updated event value and the current favorite value decide whether the popup and
			// mode rows stay in the list.
			enableChangeUpdate(isChecked, prefHelper.isUsedPushNoti());
			break;
		case FavoriteReceiveNoti:
			prefHelper.setUsedPushNoti(isChecked);
			if (prefHelper.isUsedEventPushNoti()) {
				requestRegister(prefHelper.getPushDeviceType(),
						prefHelper.getRegistrationId());
			} else {
				this.onRecevieNotiChanged(isChecked);
			}
			enableChangeUpdate(prefHelper.isUsedEventPushNoti(), isChecked);
			break;
		case DisplayPopup:
			// Example: popup is off and the user turns it on; the values differ, so the
			// lock-screen setting is also set on. If the same value arrives again, the lock-screen
			// setting is left alone.
			boolean isDisplayPopupChanged = prefHelper.isDisplayPopup() != isChecked ? true
					: false;
			// '팝업 표시하기'를 실제로 변경한 경우에만 로직이 돈다.
			if (isDisplayPopupChanged) {
				/*
				 * 팝업 표시하기를 changed 에 따라서 표시하기/표시하지 않기 를 할때 , 잠금화면에서 표시하기와 표시하지
				 * 않기를 각각의 값을 동일하게 변경. >>> 이유는 동일한 값을 유지하기 위함.
				 */
				prefHelper.setDisplayPopupInScreenOff(isChecked);
			}
			// The refresh below redraws the lock-screen row, which may have changed without being
			// clicked.
			prefHelper.setDisplayPopup(isChecked);

			// NOTE : 팝업 표시하기가 변경되면 팝업을 표시 수행여부 값이 바뀌기 때문에,
			// '잠금 화면에서 표시하기' 항목을 즉시 처리해주기 위함.
			adapter.notifyDataSetChanged();

			break;
		case DisplayPopupInScreenLock:
			// When this row is checked while popup display is off, popup display is also switched
			// on. Unchecking it never changes popup display.
			prefHelper.setDisplayPopupInScreenOff(isChecked);

			// 잠금화면에서 표시하기가 활성화 되었다면 강제로 팝업 표시하기를 활성화 시킨다.
			if (isChecked && prefHelper.isDisplayPopup() == false) {
				prefHelper.setDisplayPopup(isChecked);

				// 잠금 화면쪽에서 팝업을 보여야하기 때문에, 강제로 팝업 설정을 하면 UI 도 갱신되어야한다.
				adapter.notifyDataSetChanged();
			}

			break;
		case MuteMode:
			prefHelper.setMuteMode(isChecked);
			break;
		case MannerMode:
			prefHelper.setUsedMannerMode(isChecked);
			break;
		default:
			break;
		}

	}

	/**
	 * Sends the device id, push transport name, registration id and the combined push type from
	 * getPushType; the reply goes to ChangeEnablePushListener.
	 */
	private void requestRegister(int pushDeviceType, String registrationId) {
		if (this.changeEnablePushListener == null) {
			this.changeEnablePushListener = new ChangeEnablePushListener();
		}

		String deviceId = DeviceIdRepository
				.getDeviceId(NaverBooksApplication.getContext());
		RequestHelper.requestEnablePush(deviceId,
				getPushDeviceTypeToString(pushDeviceType), registrationId,
				getPushType(), changeEnablePushListener);
	}

	/**
	 * Maps 16 to "NNI" and 17 to "GCM"; any other value falls back to "NNI".
	 */
	private String getPushDeviceTypeToString(int pushType) {
		String result = "";
		switch (pushType) {
		case 16:
			result = "NNI";
			break;
		case 17:
			result = "GCM";
			break;
		default:
			result = "NNI";
			break;
		}
		return result;
	}

	/**
	 * Push 를 종류를 반환해준다.
	 */
	private String getPushType() {

		// Builds a comma-separated list from the current preferences: both on gives
		// "favorite,event", only event gives "event", and neither gives an empty string.
		StringBuilder ret = new StringBuilder();

		PushNotiPreferenceHelper prefHelper = PushNotiPreferenceHelper
				.getInstance();
		if (prefHelper.isUsedPushNoti()) {
			ret.append("favorite");
		}

		if (prefHelper.isUsedEventPushNoti()) {

			if (ret.length() > 0) {
				ret.append(",");
			}

			ret.append("event");

		}

		return ret.toString();

	}

	/**
	 * Posts a message with the given what and arg1 through the shared MsgHandler singleton.
	 */
	private void sendEventToHandler(int what, int arg) {
		Message msg = new Message();
		msg.what = what;
		msg.arg1 = arg;
		MsgHandler.getInstace().sendMsg(msg);
	}

	/**
	 * 뒤로가기 버튼 클릭
	 */
	@Override
	public void executeFinish(View v) {
		// The close button goes through onBackPressed, so it also sends any pending manner mode
		// change.
		this.onBackPressed();
	}

	/**
	 * 각각의 설정들을 변경했을 때, 엔클릭스 콜함.
	 */
	private void callNClicks(int position) {
		PushNotiPreferenceHelper helper = PushNotiPreferenceHelper
				.getInstance();

		// Positions index the row list shown on screen. They match the master array's order only
		// while every row is present; when the popup and mode rows are removed, only positions 1
		// and 2 still occur.
		switch (position) {
		case 1:
			if (helper.isUsedEventPushNoti()) {
				NClicks.getInstance().enqueue("set.eventoff", 0, 0);
			} else {
				NClicks.getInstance().enqueue("set.eventon", 0, 0);
			}
			break;
		case 2:
			if (helper.isUsedPushNoti()) {
				NClicks.getInstance().enqueue("set.staroff", 0, 0);
			} else {
				NClicks.getInstance().enqueue("set.staron", 0, 0);
			}
			break;
		case 4:
			if (helper.isDisplayPopup()) {
				NClicks.getInstance().enqueue("set.popupoff", 0, 0);
			} else {
				NClicks.getInstance().enqueue("set.popupon", 0, 0);
			}
			break;
		case 5:
			if (helper.isDisplayPopupInScreenOff()) {
				NClicks.getInstance().enqueue("set.screenoff", 0, 0);
			} else {
				NClicks.getInstance().enqueue("set.screenon", 0, 0);
			}
			break;
		case 7:
			if (helper.isMuteMode()) {
				NClicks.getInstance().enqueue("set.muteoff", 0, 0);
			} else {
				NClicks.getInstance().enqueue("set.muteon", 0, 0);
			}
			break;
		case 8:
			if (helper.isUsedMannerMode()) {
				NClicks.getInstance().enqueue("set.manoff", 0, 0);
			} else {
				NClicks.getInstance().enqueue("set.manon", 0, 0);
			}
			break;
		}
	}

	/**
	 * Push 수신 여부가 변경되면 해당일을 수행함.
	 */
	private void onRecevieNotiChanged(boolean isChecked) {

		// Any handler registered earlier is replaced, so this activity keeps at most one handler
		// registered with MsgHandler.
		globalMsgHandler = createReceiverMsgHandler(globalMsgHandler);

		if (isChecked) {
			// 메시지 수신 ON
			PushNotificationManager.registerPushNotification(this);
		} else {
			// 메시지 수신 OFF
			PushNotificationManager.unregisterPushNotification(this);
		}
	}

	/**
	 * 변경된 조건을 적용한다.
	 */
	private void enableChangeUpdate(boolean eventNoti, boolean favoriteNoti) {
		// Rebuilds the row list from the updated enabled flags and hands it to the adapter.
		// Without this, removed or restored rows would not appear or disappear.
		this.enableSettingItems(eventNoti, favoriteNoti);

		if (this.adapter != null) {
			adapter.setContentList(getAdapterList());
			adapter.notifyDataSetChanged();
		}
	}

	private void onUnregistrationPushNoti(int resCode) {

	}

	private void onRegistrationPushNoti(int resCode) {

	}

	/**
	 * 이벤트 알림과 즐겨찾기 알림의 수신 여부에 따라서 활성화 할 설정값들을 결정한다.
	 */
	private void enableSettingItems(boolean eventPush, boolean favoritePush) {
		if (items == null) {
			return;
		}

		for (PushNotiSettingItem item : items) {
			// The receive header and the two receive switches are always enabled, so the user can
			// always turn notifications back on.
			switch (item.settingType) {
			case ReceiveNotiHeader:
			case EventReceiveNoti:
			case FavoriteReceiveNoti:
				item.setEnabled(true);
				break;
			case MuteMode:
			case MannerMode:
			case PopupHeader:
			case DisplayPopup:
			case DisplayPopupInScreenLock:
			case ModeHeader:
				// For example, event off and favorite on keeps these rows; only both off removes
				// them.
				if (eventPush || favoritePush) {
					item.setEnabled(true);
				} else {
					item.setEnabled(false);
				}
				break;
			default:
				break;
			}
		}
	}

	private void deleteReceiverMsgHandler(Handler handler) {
		if (handler != null) {
			MsgHandler.getInstace().deleteMsgHandler(handler);
		}
	}

	/**
	 * Removes the old handler before creating and registering a new one, so there are never two
	 * registered at the same time.
	 */
	private Handler createReceiverMsgHandler(Handler handler) {
		if (handler != null) {
			deleteReceiverMsgHandler(handler);
		}

		handler = new Handler() {

			@Override
			public void handleMessage(android.os.Message msgs) {

				synchronized (msgs) {

					super.handleMessage(msgs);

					int msg = msgs.what;

					// A what of 6 goes to onRegistrationPushNoti and 7 to
					// onUnregistrationPushNoti, each with arg1; other values are ignored.
					switch (msg) {
					// PUSH 수신 시작 시
					case 6:
						PushNotiSettingActivity.this.onRegistrationPushNoti(msgs.arg1);
						break;
					// PUSH 수신 중지 시
					case 7:
						PushNotiSettingActivity.this.onUnregistrationPushNoti(msgs.arg1);
						break;
					}
				}
			}
		};

		MsgHandler.getInstace().addMsgHandler(handler,
				getApplication().getApplicationContext());
		return handler;
	}

	private class ChangeEnablePushListener implements IContentListListener {

		// 서버 요청이 완료되면 호출된다.
		@Override
		public void onListCompleted(AbstractContentListWorker worker,
				ContentListRequest request) {
			// A missing or unexpected worker, an error code, or a missing or unexpected result is
			// only logged, and no message is sent.
			if (worker == null || worker instanceof PushNotificationWorker == false) {
				DebugLogger
						.e(TAG,
								"worker is null or worker is not instacneof PushNotificationWorker.");
				DebugLogger.e(TAG, "worker = " + worker);
				return;
			}

			if (TextUtils.isEmpty(request.errorCode) == false) {
				DebugLogger.e(TAG, request.toString());
				return;
			}

			Object result = request.getResult();
			if (result == null || result instanceof PushNotification == false) {
				DebugLogger
						.e(TAG,
								"result is null or result is not instacneof PushNotification.");
				DebugLogger.e(TAG, "result = " + result);
				return;
			}

			PushNotification registration = (PushNotification) result;
			// A code of 0 sends what 6 with arg1 0; any other code sends what 6 with arg1 1.
			if (registration.code == 0) {
				sendEventToHandler(6, 0);
			} else {
				DebugLogger.e(TAG, "code=" + registration.code);
				DebugLogger.e(TAG, "msg=" + registration.msg);
				sendEventToHandler(6, 1);
			}
		}

		// 서버 요청이 실패하면 호출된다.
		@Override
		public void onListFailed(AbstractContentListWorker worker) {

			// A failed request reports arg1 1 in the same message that a server error code
			// produces.
			sendEventToHandler(6, 1);

		}

	}

	/**
	 * Holds the reply to the manner mode read made in onCreate. Unless the reply is valid with
	 * code 0, the preferences and snapshot keep their onCreate values.
	 */
	private IContentListListener getMannerModeListener = new IContentListListener() {

		@Override
		public void onListFailed(AbstractContentListWorker worker) {

			ProgressDialogHelper.dismiss();

		}

		@Override
		public void onListCompleted(AbstractContentListWorker worker,
				ContentListRequest request) {

			ProgressDialogHelper.dismiss();

			// The dialog has already been closed above, so these early returns leave no progress
			// dialog open.
			if (worker == null
					|| worker instanceof PushNotiMannerModeWorker == false) {
				DebugLogger
						.e(TAG,
								"worker is null or worker is not instance of PushNotiMannerModeWorker.");
				return;
			}

			if (TextUtils.isEmpty(request.errorCode) == false) {
				DebugLogger.e(TAG, request.toString());
				return;
			}

			Object obj = request.getResult();
			if (obj == null || obj instanceof PushNotiMannerMode == false) {
				DebugLogger
						.e(TAG,
								"obj is null or obj is not instance of PushNotiMannerMode.");
				return;
			}

			// 서버에서 받은 데이터로 앱 설정을 동기화합니다.
			PushNotiMannerMode mannerMode = (PushNotiMannerMode) obj;
			// Server values are written to the preferences first, and the snapshot is then read
			// back from them. Values the user had not sent before the read arrived are
			// overwritten.
			if (mannerMode.code == 0) {
				PushNotiPreferenceHelper helper = PushNotiPreferenceHelper
						.getInstance();
				helper.setUsedMannerMode(mannerMode.mannerOnOff);
				helper.setMannerModeStartTime(mannerMode.mannerStartTime);
				helper.setMannerModeEndTime(mannerMode.mannerEndTime);

				// 서버와 동기화된 값을 비교 기준으로 삼는다.
				usedMannerModeOnCreate = helper.isUsedMannerMode();
				mannerModeStartTimeOnCreate = helper.getMannerModeStartTime();
				mannerModeEndTimeOnCreate = helper.getMannerModeEndTime();

				// This redraws the manner mode row with the synced on/off state and times.
				adapter.notifyDataSetChanged();
			}

		}
	};

}
