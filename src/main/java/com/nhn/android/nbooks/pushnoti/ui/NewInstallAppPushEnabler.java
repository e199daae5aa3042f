/*
 * Serves as a dialog click handler that turns push notifications on or off for this device, chosen
 * once in the constructor by isPushEnable. A click runs the chosen action at once when the user is
 * logged in; otherwise it asks LogInHelper to log in and runs the action on success. If that login
 * fails, the action is handed to the PushEnableActionSetter and the login activity is started for
 * a result. Enabling calls the server first and sets the two push flags in
 * PushNotiPreferenceHelper from its reply, while disabling clears the flags up front and
 * unregisters locally without waiting for the server.
 */
package com.nhn.android.nbooks.pushnoti.ui;

import android.app.Activity;
import android.content.DialogInterface;

import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.deviceid.DeviceIdRepository;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ILoginListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.pushnoti.PushNotiPreferenceHelper;
import com.nhn.android.nbooks.pushnoti.PushNotificationManager;
import com.nhn.android.nbooks.request.ContentListRequest;

public class NewInstallAppPushEnabler implements DialogInterface.OnClickListener {
	private Activity context;

	private Runnable action;
	
	private PushEnableActionSetter setter;
	
	/**
	 * Both push categories, comma-separated, are sent with every enable and disable request so the
	 * two are always switched together.
	 */
	private static final String CONTROL_PUSH_TYPE = "favorite,event";
	
	/**
	 * isPushEnable fixes which of registerPush and unregisterPush a click runs for the life of
	 * this object; c is kept for login, the device id and local registration.
	 */
	public NewInstallAppPushEnabler(Activity c, PushEnableActionSetter setter, boolean isPushEnable) {
		context = c;
		this.setter = setter;
		
		if(isPushEnable) {
			action = new Runnable() {
				@Override
				public void run() {
					registerPush();
				}
			};
		} else {
			action = new Runnable() {
				@Override
				public void run() {
					unregisterPush();
				}
			};
		}
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(!LogInHelper.getInstance().isLoggedIn()) {
			LogInHelper.getInstance().requestLogin(context, new ILoginListener() {
				@Override
				public void onLoginSuccess() {
					action.run();
				}
				
				@Override
				public void onLoginFailed() {
					// Hands the action to the setter so whoever handles the login activity result
					// can run it; setter must be non-null on this path.
					setter.runWith(new Runnable() {
						@Override
						public void run() {
							action.run();
						}
					});
					LogInHelper.getInstance().startLoginActivityForResult(context);
					
				}
				
				@Override
				public void onLogout() {
					
				}
			});
		} else {
			action.run();
		}
	}
	
	private void registerPush() {
		String deviceId = DeviceIdRepository.getDeviceId(context);
		
		final PushNotiPreferenceHelper helper =  PushNotiPreferenceHelper.getInstance();
		String pushKey = helper.getRegistrationId();
		int deviceType = helper.getPushDeviceType();
		
		// The numeric device type stored in preferences is turned into a name before the request
		// is sent.
		RequestHelper.requestEnablePush(deviceId, getPushDeviceTypeToString(deviceType), pushKey, CONTROL_PUSH_TYPE, new IContentListListener() {
			@Override
			public void onListFailed(AbstractContentListWorker worker) {
				// A failed request leaves both push flags off, so preferences do not read as
				// enabled without the server's confirmation.
				helper.setUsedPushNoti(false);
				helper.setUsedEventPushNoti(false);
			}
			
			@Override
			public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
				helper.setUsedPushNoti(true);
				helper.setUsedEventPushNoti(true);
				// Local registration happens only after the server accepted the enable request.
				PushNotificationManager.registerPushNotification(context);
			}
		});
	}
	
	private void unregisterPush() {
		String deviceId = DeviceIdRepository.getDeviceId(context);
		
		final PushNotiPreferenceHelper helper =  PushNotiPreferenceHelper.getInstance();
		// Flags are cleared before the request, so they read off while it is pending and also if
		// it fails.
		helper.setUsedPushNoti(false);
		helper.setUsedEventPushNoti(false);
		
		RequestHelper.requestDisablePush(deviceId, CONTROL_PUSH_TYPE, new IContentListListener() {
			@Override
			public void onListFailed(AbstractContentListWorker worker) {
			}
			
			@Override
			public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
				helper.setUsedPushNoti(false);
				helper.setUsedEventPushNoti(false);
			}
		});
		
		// Runs right after the request is queued, not in its callback, so local unregistration
		// happens whatever the server answers.
		PushNotificationManager.unregisterPushNotification(context);
	}
	
	private String getPushDeviceTypeToString(int type) {
		// 16 yields NNI, 17 yields GCM, and any other value keeps the NNI default; for example, 0
		// gives NNI.
		String result = "NNI";
		
		switch(type) {
		case 16:
			result = "NNI";
			break;
		case 17:
			result = "GCM";
			break;
		}
		
		return result;
	}
}
