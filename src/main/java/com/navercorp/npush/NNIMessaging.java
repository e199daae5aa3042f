/*
 * Public entry points for NNI registration. register stores the service name, sends a REGISTER
 * request to the in-app message service, and replaces any repeating alarm with an hourly
 * keep-alive REGISTER. unregister reads that stored name, sends UNREGISTER and cancels the alarm.
 * Both record the result through NNIPreferences.setRegistered, which requestCheckKeepAlive checks
 * before it sends. The service name and the target id written by NNIBaseIntentService live in the
 * private preferences file PREF_NAME_NPUSH, the same file NNISettings uses under another key.
 */
package com.navercorp.npush;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.navercorp.nni.NNILogger;
import com.navercorp.nni.NNIPreferences;

public class NNIMessaging {

	protected final static String PREF_NAME_NPUSH = "com.navercorp.nni";

	static final String PREF_NNI_SERVICE_NAME = "NNI Service Name";
	static final String PREF_NNI_TARGET_ID = "NNI Target ID";
	
	/**
	 * Returns an NNICheckDevice code, where 0 means every manifest check passed.
	 */
	public static int checkManifest(Context context) {
		return NNICheckDevice.nniCheckManifest(context);
	}

	public static boolean register(Context context, String serviceName) {
        return NNIMessaging.registerNNI(context, serviceName);

	}
	
	public static void unregister(Context context) {
		NNIMessaging.unregisterNNI(context);
	}
	
	/**
	 * Returns the target id saved by the last successful registration callback, or null before one
	 * or after unregistration.
	 */
	public static String getDeviceId(Context context) {
		return NNIMessaging.getData(context, PREF_NNI_TARGET_ID);
	}
	
	public static void setRestartTimeAfterDestroy(Context context, long time) {
		NNIPreferences.setRestartTimeAfterDestory(context, time);
	}
	
	static boolean registerNNI(Context context, String serviceName) {
		// The name is stored before sending, so a null serviceName removes any stored name and
		// requestSubscribe then returns false without sending.
		setData(context, PREF_NNI_SERVICE_NAME, serviceName);
		return Messaging.requestSubscribe(context, serviceName);
	}
	
	static void unregisterNNI(Context context) {
		// With no stored name, requestUnsubscribe gets null and returns false without sending or
		// changing the registered flag.
		String serviceName = NNIMessaging.getData(context, PREF_NNI_SERVICE_NAME);
		Messaging.requestUnsubscribe(context, serviceName);
	}
	
	/*
	 * Messaging 관련 요청 
	 */
	protected static class Messaging {
		/**
		 * 1000 * 60 * 60 = 3,600,000 ms, used as both the first delay and the period of the
		 * repeating alarm.
		 */
		private final static long REQUEST_INTERVAL = 1000 * 60 * 60;	// 1 시간
		
		static boolean requestSubscribe(Context context, String serviceId) {
			
			if(context == null || serviceId == null) {
				return false;
			}
			Intent regIntent = generateIntent(context, serviceId, "com.nhn.nni.intent.REGISTER");

			if(regIntent != null) {
				try {
					// A SecurityException returns false before the alarm or the flag is touched;
					// other exceptions reach the caller.
					context.startService(regIntent);
				} catch (SecurityException e) {
					return false;
				}
				// Any earlier alarm is cancelled first; the scheduled intent differs from the one
				// just sent only by "keepalive" being true.
				Messaging.stopRepeatRequest(context);
				regIntent = generateIntent(context, serviceId, "com.nhn.nni.intent.REGISTER", true);
				Messaging.startRepeatRequest(context, regIntent);
			} else {
				return false;
			}
			
			// Set once startService accepted the request, not when the service replies.
			NNIPreferences.setRegistered(context, true);
			return true;
		}
		
		static boolean requestCheckKeepAlive(Context context, String serviceId, String targetId) {
			if (context == null || serviceId == null) {
				return false;
			}
			
			// After a successful unsubscribe the flag is false, so no keep-alive is sent until the
			// next subscribe.
			if (!NNIPreferences.isRegistered(context)) {
				return false;
			}
			
			Intent regIntent = generateIntent(context, serviceId, "com.nhn.nni.intent.REGISTER", true);

			if(regIntent != null) {
				if (targetId != null) {
					regIntent.putExtra("targetId",
							targetId);
				}
				try {
					context.startService(regIntent);
				} catch (SecurityException e) {
					return false;
				}
			} else {
				return false;
			}
			return true;
		}
		
		static boolean requestUnsubscribe(Context context, String serviceId) {
			if(context == null || serviceId == null) {
				return false;
			}
			
			Intent unregIntent = generateIntent(context, serviceId, "com.nhn.nni.intent.UNREGISTER");

			if(unregIntent != null) {
				try {
					context.startService(unregIntent);
				} catch (SecurityException e) {
					return false;
				}
				// Cancelling here stops further scheduled keep-alives after an unsubscribe.
				Messaging.stopRepeatRequest(context);
			} else {
				return false;
			}
			
			// 리퀘스트 성공시 디바이스 리퀘스트 여부 데이터는 Unsubscribe로 설정된다.
			NNIPreferences.setRegistered(context, false);
			return true;
		}
		
	    /**
	     * Cancel matches a scheduled PendingIntent when action, package and class compare equal
	     * under Intent.filterEquals, which ignores extras, so regIntent mirrors what
	     * generateIntent sets.
	     */
	    private static void stopRepeatRequest(Context context) {
	        AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	        Intent regIntent = new Intent("com.nhn.nni.intent.REGISTER");
	        regIntent.setPackage(context.getPackageName());
	        regIntent.setClassName(context.getPackageName(), "com.navercorp.nni.NNIMessageService");
	        Intent unRegIntent = new Intent("com.nhn.nni.intent.UNREGISTER");
	        alarm.cancel(PendingIntent.getService(context, 0, regIntent, PendingIntent.FLAG_UPDATE_CURRENT));
	        alarm.cancel(PendingIntent.getService(context, 0, unRegIntent, PendingIntent.FLAG_UPDATE_CURRENT));
	    }
	    
	    private static void startRepeatRequest(Context context, Intent serviceIntent) {
	        AlarmManager alarm = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	        PendingIntent pendingIntent = PendingIntent.getService(context, 0, serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	        // RTC_WAKEUP uses wall-clock time and wakes the device; the first request fires one
	        // interval after subscribing, then hourly.
	        alarm.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + REQUEST_INTERVAL, REQUEST_INTERVAL, pendingIntent);
			NNILogger.debug("NNIMessaging requestSubscribe : startRepeatRequest");
	    }
	    
		private static Intent generateIntent(Context context, String serviceId, String intentAction) {
			return generateIntent(context, serviceId, intentAction, false);
		}
		
	    /**
	     * Every request targets "com.navercorp.nni.NNIMessageService" in this package by explicit
	     * component; "keepalive" is false for direct subscribe and unsubscribe requests and true
	     * for alarm and keep-alive requests.
	     */
	    private static Intent generateIntent(Context context, String serviceId, String intentAction, boolean isKeepAlive) {
	        Intent requestIntent = new Intent(intentAction);
	        // Same broadcast PendingIntent as in responseBroadCastEvent: request code 0 and an
	        // empty intent.
	        requestIntent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
	        
	        requestIntent.putExtra("serviceid", serviceId);
	        requestIntent.putExtra("packageName", context.getPackageName());
	        requestIntent.putExtra("keepalive", isKeepAlive);

	        requestIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
	        requestIntent.setPackage(context.getPackageName());
	        requestIntent.setClassName(context.getPackageName(), "com.navercorp.nni.NNIMessageService");
	        return requestIntent;
	    }
	}
	//--- END of Messaging ---
	
	/*
	 * 디바이스에 데이터를 쓰고 읽음. 
	 */
	protected static String getData(Context context, String key) {
		// Returns null when the key is absent.
		return context.getSharedPreferences(PREF_NAME_NPUSH,
				Context.MODE_PRIVATE).getString(key, null);
	}

	protected static boolean setData(Context context, String key, String value) {
		final SharedPreferences prefs = context.getSharedPreferences(PREF_NAME_NPUSH,
				Context.MODE_PRIVATE);
		// A null value removes the key, so getData returns null again; commit writes synchronously
		// and returns whether it succeeded.
		return value == null ? prefs.edit().remove(key).commit() : prefs
				.edit().putString(key, value).commit();
	}
}
