/*
 * Starts the NNI intent service under a wake lock, using the same handoff as the GCM base:
 * runIntentInService takes a shared partial wake lock only when the screen is off, and
 * onHandleIntent dispatches on the action and releases any held lock at the end. Registration
 * results write or clear the stored target id through NNIMessaging.setData, which is what
 * NNIMessaging.getDeviceId later returns. A received message is first answered to the in-app
 * service through responseBroadCastEvent and then passed to onMessage. The static lock and
 * counters here are separate from the GCM base but shared by every subclass of this class.
 */
package com.navercorp.npush;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.navercorp.nni.NNILogger;

public abstract class NNIBaseIntentService extends IntentService {

    final public static String DEFAULT_INTENT_SERVICE_CLASS_NAME = ".NNIIntentService";

    private static final Object LOCK = NNIBaseIntentService.class;
    
    private static final String WAKELOCK_KEY = "NPUSH_BASE";
    
    private static PowerManager pm;
    
    private static PowerManager.WakeLock sWakeLock;

    /**
     * Cached from the stored NNI service name on the first runIntentInService call; used only to
     * build worker thread names.
     */
    private static String mSenderId;

    private static int sCounter = 0;
    
    /**
     * Receives the text picked by getPayloadMessage, which is null when none of the four keys is
     * present.
     */
    protected abstract void onMessage(Context context, Intent intent, String messageData);

    protected abstract void onRegistered(Context context, String targetId);
    
    /**
     * Receives the "targetId" extra after the stored target id has already been cleared.
     */
    protected abstract void onUnregistered(Context context, String senderId);
    
    protected abstract void onError(Context context, String errorId);

    protected void onEvent(Context context, Intent intent) {}
    
    protected void onDeletedMessages(Context context, int total) {}
    
    protected NNIBaseIntentService() {
        this(getName("DynamicSenderIds"));
    }
    
    private static String getName(String senderId) {
        // Example: with no stored service name and sCounter 0 the result is
        // "IntentService-DynamicSenderIds-1".
        String className = "IntentService-" + ((mSenderId != null) ? mSenderId : senderId) + "-" + (++sCounter);
        NNILogger.verbose("[NNIBaseIntentService] Intent service name: " + className);
        return className;
    };
    
    protected NNIBaseIntentService(String senderId) {
        super(senderId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Context context = getApplicationContext();
            String action = intent.getAction();
            
            if (action.equals("com.nhn.nni.intent.REGISTRATION")) {
                // A missing "isUnregistered" extra is treated as a registration.
                if (!intent.getBooleanExtra("isUnregistered", false)) {
                    NNILogger.debug(NNIBaseIntentService.class.getSimpleName() + ".REGISTERED()" + intent.getExtras());
                    String targetId = intent.getStringExtra("targetId");
                    // The callback runs before the id is saved; if it throws, the catch skips the
                    // save and getDeviceId keeps the previous value.
                    onRegistered(context, targetId);

                    NNIMessaging.setData(context, NNIMessaging.PREF_NNI_TARGET_ID, targetId);
                } else {
                    NNILogger.debug(NNIBaseIntentService.class.getSimpleName() + ".UNREGISTERED()" + intent.getExtras());
                    // Passing null makes setData remove the key instead of storing a value.
                    NNIMessaging.setData(context, NNIMessaging.PREF_NNI_TARGET_ID, null);
                    onUnregistered(context, intent.getStringExtra("targetId"));
                }
            } else if (action.equals("com.nhn.nni.intent.RECEIVE")) {
            	// The reply is sent before the subclass sees the message, so it goes out even if
            	// onMessage throws.
            	responseBroadCastEvent(context, intent);
            	onMessage(context, intent, getPayloadMessage(intent));
            } else if (action.equals("com.nhn.nni.intent.EVENT")) {
            	String event = intent.getStringExtra("event");
            	// Only EVENT intents without an "event" string reach onEvent; intents carrying one
            	// are not acted on here.
            	if (event == null) {
            		onEvent(context, intent);
            	}
            } else {
            	// Any other action whose "event" extra is true sends a keep-alive with the stored
            	// service name and target id; requestCheckKeepAlive sends nothing when the name is
            	// missing or NNIPreferences reports the app as not registered.
            	if (intent.getBooleanExtra("event", false)) {
            		NNILogger.debug("[BaseIntentService] NNI Other Event");
        			NNIMessaging.Messaging.requestCheckKeepAlive(
        					context,
        					NNIMessaging.getData(context, NNIMessaging.PREF_NNI_SERVICE_NAME),
        					NNIMessaging.getData(context, NNIMessaging.PREF_NNI_TARGET_ID));
        		}
            	
            }
        	
        } catch (Exception e) {
            NNILogger.error("[BaseIntentService] ",e);
        } finally {
            synchronized (LOCK) {
                // The lock is shared across intents, so one hold is released whenever any is held,
                // and a null lock is only logged.
                if (null != sWakeLock) {
                    try {
                        if (sWakeLock.isHeld()) {
                            NNILogger.warn("[BaseIntentService] WakeLock : Releasing wakelock");
                            sWakeLock.release();
                        }
                    } catch (Exception e) {
                        NNILogger.error("[BaseIntentService] ", e);
                    }
                } else {
                    NNILogger.error("[BaseIntentService] Wakelock reference is null");
                }
            }
        }
    }
    
    public static void runIntentInService(Context context, Intent intent, String className) {
        boolean acquired = false;
        try {
            if (mSenderId == null) {
                mSenderId = NNIMessaging.getData(context, NNIMessaging.PREF_NNI_SERVICE_NAME);
            }
            synchronized (LOCK) {
                if (null == sWakeLock) {
                    pm = (PowerManager) (context.getSystemService(Context.POWER_SERVICE));
                    sWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKELOCK_KEY);
                }
            }
            // A lock is acquired only when the screen is off, and it is released by onHandleIntent
            // or by the catch below.
            if (!pm.isScreenOn()) {
                NNILogger.warn("[BaseIntentService] WakeLock : Acquiring wakelock");
                sWakeLock.acquire();
                acquired = true;
            } 
            intent.setClassName(context, className);
            context.startService(intent);
        } catch (Exception e) {
            NNILogger.error("[BaseIntentService] ",e);
            if (acquired) {
                synchronized (LOCK) {
                    if (sWakeLock.isHeld()) {
                        sWakeLock.release();
                    }
                }
            }
        }
    }
    
    /**
     * Starts a REGISTER request in this package that carries requestCode 5 and the incoming
     * "serviceId" and "eventId" extras, tied to the received message. The "app" extra is this
     * app's broadcast PendingIntent with request code 0 and an empty intent.
     */
    protected void responseBroadCastEvent(Context context, Intent intent) {
		Intent checkIntent = new Intent("com.nhn.nni.intent.REGISTER");

		checkIntent.putExtra("app", PendingIntent.getBroadcast(context, 0,
				new Intent(), 0));
		checkIntent.putExtra("serviceid", "nniclient_self");
		checkIntent.putExtra("requestCode", 5);
		checkIntent.putExtra("serviceId", intent.getStringExtra("serviceId"));
		checkIntent.putExtra("eventId", intent.getStringExtra("eventId"));
		// Setting the package limits startService to services declared in this app.
		checkIntent.setPackage(context.getPackageName());
		context.startService(checkIntent);
	}
    
    /**
     * Uses the same key order as the GCM base: "message", "payload", "msg", then "content"; it
     * returns null for a null intent.
     */
    static String getPayloadMessage(Intent intent) {
        String message = null;

        if (intent != null) {
        	message = intent.getStringExtra("message");
        	if (message == null) {
        		message = intent.getStringExtra("payload");
        	}
        	
        	if (message == null) {
        		message = intent.getStringExtra("msg");
            }
            if (message == null) {
                message = intent.getStringExtra("content");
            }
        }
        return message;
    }
}
