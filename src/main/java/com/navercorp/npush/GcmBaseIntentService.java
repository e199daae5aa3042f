/*
 * Starts a push intent service under a wake lock and passes its results to subclass callbacks. A
 * receiver calls runIntentInService, which creates one shared partial wake lock on first use,
 * acquires it only when the screen is off, and starts the named service with the intent.
 * onHandleIntent then sends the registration or receive action to the abstract callbacks and
 * finally releases the lock if it is held. The lock, PowerManager, cached sender id and name
 * counter are static, so all subclasses share them, guarded by LOCK.
 */
package com.navercorp.npush;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.navercorp.npush.gcm.GcmInstanceHelper;

public abstract class GcmBaseIntentService extends IntentService {

    final public static String DEFAULT_INTENT_SERVICE_CLASS_NAME = ".GcmIntentService";

    /**
     * The class object is the monitor that guards creation and release of sWakeLock, shared by the
     * starting call and the service worker thread.
     */
    private static final Object LOCK = GcmBaseIntentService.class;
    
    private static final String WAKELOCK_KEY = "NPUSH_BASE";
    
    /**
     * Assigned together with sWakeLock under LOCK on the first runIntentInService call, then
     * reused for the screen check.
     */
    private static PowerManager pm;
    
    private static PowerManager.WakeLock sWakeLock;

    /**
     * Read from GcmInstanceHelper on the first runIntentInService call; used only in worker names,
     * and looked up again on the next call while it is still null.
     */
    private static String mSenderId;

    /**
     * Incremented for every name built, giving each name a rising suffix.
     */
    private static int sCounter = 0;
    
    /**
     * Called on the worker thread for a RECEIVE action with the "content" string from the nested
     * "gcm_bundle" extra, which may be null.
     */
    protected abstract void onMessage(Context context, Intent intent, String messageData);

    protected abstract void onRegistered(Context context, String targetId);
    
    /**
     * Receives the "registration_id" extra of a result flagged "unregistered".
     */
    protected abstract void onUnregistered(Context context, String senderId);
    
    /**
     * Receives the "exception" extra when a REGISTRATION result has "fail" set.
     */
    protected abstract void onError(Context context, String errorId);

    /**
     * onHandleIntent here calls neither onEvent nor onDeletedMessages.
     */
    protected void onEvent(Context context, Intent intent) {}
    
    protected void onDeletedMessages(Context context, int total) {}
    
    protected GcmBaseIntentService() {
        this(getName("DynamicSenderIds"));
    }
    
    private static String getName(String senderId) {
        // Example: with mSenderId null and sCounter 0 the result is
        // "IntentService-DynamicSenderIds-1"; it only names the IntentService worker thread.
        String className = "IntentService-" + ((mSenderId != null) ? mSenderId : senderId) + "-" + (++sCounter);
        GcmLogger.verbose("[GcmBaseIntentService] Intent service name: " + className);
        return className;
    };
    
    protected GcmBaseIntentService(String senderId) {
        super(senderId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Exceptions, including those thrown by subclass callbacks, are logged rather than
        // rethrown, so the release in finally always runs.
        try {
            Context context = getApplicationContext();
            String action = intent.getAction();
            
            if (action.equals("com.google.android.c2dm.intent.REGISTRATION")) {
                // A result without "fail" is a success, and "unregistered" then chooses which
                // callback receives the id.
                if (!intent.getBooleanExtra("fail", false)) {
                    String targetId = intent.getStringExtra("registration_id");
                    if (intent.getBooleanExtra("unregistered", false)) {
                        onUnregistered(context, targetId);
                    } else {
                        onRegistered(context, targetId);
                    }
                } else {
                    onError(context, intent.getStringExtra("exception"));
                }
            } else if (action.equals("com.google.android.c2dm.intent.RECEIVE")) {
                // The text comes from the nested "gcm_bundle" extra, not from getPayloadMessage.
                Bundle bundle = intent.getBundleExtra("gcm_bundle");
                String messageData = bundle.getString("content");
                onMessage(context, intent, messageData);
            }
        } catch (Exception e) {
            GcmLogger.error("[GcmBaseIntentService] ",e);
        } finally {
            // The lock is shared across intents, so this releases one hold whenever any is held,
            // not necessarily the hold taken for this intent.
            synchronized (LOCK) {
                if (null != sWakeLock) {
                    try {
                        if (sWakeLock.isHeld()) {
                            GcmLogger.warn("[GcmBaseIntentService] WakeLock : Releasing wakelock");
                            sWakeLock.release();
                        }
                    } catch (Exception e) {
                        GcmLogger.error("[GcmBaseIntentService] ", e);
                    }
                } else {
                    // Reached when the service runs in a process where runIntentInService never
                    // created the lock.
                    GcmLogger.error("[GcmBaseIntentService] Wakelock reference is null");
                }
            }
        }
    }
    
    public static void runIntentInService(Context context, Intent intent, String className) {
        boolean acquired = false;
        try {
            if (mSenderId == null) {
                mSenderId = GcmInstanceHelper.getGcmSenderId(context);
            }
            synchronized (LOCK) {
                if (null == sWakeLock) {
                    pm = (PowerManager) (context.getSystemService(Context.POWER_SERVICE));
                    sWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKELOCK_KEY);
                }
            }
            // While the screen is on no lock is taken; a start with the screen off acquires one so
            // the CPU keeps running until onHandleIntent releases it.
            if (!pm.isScreenOn()) {
                GcmLogger.warn("[GcmBaseIntentService] WakeLock : Acquiring wakelock");
                sWakeLock.acquire();
                acquired = true;
            }
            
            // Changes the caller's intent so it targets className in the caller's package.
            intent.setClassName(context, className);
            context.startService(intent);
        } catch (Exception e) {
            // Failures are logged and a lock taken here is released; the intent is dropped and
            // nothing reaches the caller.
            GcmLogger.error("[GcmBaseIntentService] ",e);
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
     * Returns the first non-null extra among "message", "payload", "msg" and "content", in that
     * order, or null; for example, an intent with only "msg" and "content" yields the "msg" value.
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
