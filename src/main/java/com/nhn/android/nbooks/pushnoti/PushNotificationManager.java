/*
 * Starts push registration with the messaging library that fits the device, unregisters from it,
 * and asks the server to turn push off. registerPushNotification reads PushNotiPreferenceHelper
 * and the login state, then uses a short-lived instance to register. The provider depends on the
 * SDK level: M and above uses GCM (type 17), older versions use NNI (type 16), and unregister uses
 * the same rule. requestUnregister sends the server request and reports the outcome through
 * MsgHandler as a message with what 7, arg1 0 on success and 1 on failure.
 */
package com.nhn.android.nbooks.pushnoti;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import com.navercorp.npush.GcmMessaging;
import com.navercorp.npush.NNIMessaging;
import com.nhn.android.nbooks.NaverBooksApplication;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.deviceid.DeviceIdRepository;
import com.nhn.android.nbooks.entry.PushNotification;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.PushNotificationWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.MsgHandler;

public class PushNotificationManager {

    private static final String TAG = PushNotificationManager.class.getSimpleName();

    /**
     * Push types sent to the server in requestUnregister, so one call covers both of these types.
     */
    private static final String PUSH_NOTI_UNREGISTER_PUSH_TYPE_ALL = "favorite,event";

    /**
     * SDK threshold: at this version or above, register uses GCM.
     */
    public static final int MARSHMALLOW = Build.VERSION_CODES.M;

    private Context context;

    /**
     * Returns true only when registration was started. That needs push or event push on, an empty
     * registration id or a first-use flag still true, and a logged-in user. For example, a stored
     * id "abc" with the flag already false returns false without registering.
     */
    public static boolean registerPushNotification(Context context) {
        PushNotiPreferenceHelper pushNotiPreferenceHelper = PushNotiPreferenceHelper.getInstance();
        boolean isUsedPush = false;
        if (pushNotiPreferenceHelper.isUsedPushNoti() || pushNotiPreferenceHelper.isUsedEventPushNoti()) {
            isUsedPush = true;
        }

        String registrationId = null;
        if (isUsedPush) {
            registrationId = pushNotiPreferenceHelper.getRegistrationId();
            if (TextUtils.isEmpty(registrationId) || pushNotiPreferenceHelper.isFirstUsedEventPushNoti()) {

                if (LogInHelper.getInstance().isLoggedIn()) {//로그인 상태에서만 등록
                    new PushNotificationManager(context).register();
                    return true;
                }
            } else {
                if (!pushNotiPreferenceHelper.isFirstUsedEventPushNoti()) {
                    pushNotiPreferenceHelper.setisFirstUsedEventPushNoti(false);
                }
            }
        }
        return false;
    }

    public static void unregisterPushNotification(Context context) {
        new PushNotificationManager(context).unregister();
    }

    private PushNotificationManager(Context context) {
        this.context = context;
    }

    /**
     * The SDK check here matches getPushType, so register and unregister always pick the same
     * provider on a given device. The boolean from the private register is discarded.
     */
    public void register() {
        if (MARSHMALLOW <= Build.VERSION.SDK_INT) {
            DebugLogger.d(TAG, "register GCM=YOUR_GCM_SENDER_ID");
            register(
                            context,
                            "YOUR_GCM_SENDER_ID",
                            17);
        } else {
            DebugLogger.d(TAG, "register NNI=YOUR_NNI_SERVICE_ID");
            register(
                            context,
                            "YOUR_NNI_SERVICE_ID",
                            16);
        }
    }

    // pushDeviceType: 16 = NNI, 17 = GCM
    private boolean register(Context context, String sender, int pushDeviceType) {
        // Registers only when checkManifest returns 0. NNI returns its own register result, GCM
        // returns true once register is called, and a failed manifest check or any other type
        // returns false.
        if (16 == pushDeviceType) {
            if (NNIMessaging.checkManifest(context) == 0) {
                return NNIMessaging.register(context, sender);
            }
        } else if (17 == pushDeviceType) {
            if (GcmMessaging.checkManifest(context) == 0) {
                GcmMessaging.register(context, sender);
                return true;
            }
        }
        return false;
    }

    /**
     * The provider comes from the current SDK level, not from the stored pushDeviceType.
     */
    private void unregister() {
        if (getPushType() == 17) {
            GcmMessaging.unregister(context);
        } else if (getPushType() == 16) {
            NNIMessaging.unregister(context);
        }
    }

    private int getPushType() {
        if (Build.VERSION_CODES.M <= android.os.Build.VERSION.SDK_INT) {
            return 17;
        } else {
            return 16;
        }
    }

    public static void requestUnregister() {
        // The server identifies the device by the id from DeviceIdRepository, read through the
        // application context.
        String deviceId = DeviceIdRepository.getDeviceId(NaverBooksApplication.getContext());

        RequestHelper.requestDisablePush(deviceId, PUSH_NOTI_UNREGISTER_PUSH_TYPE_ALL, new IContentListListener() {

            @Override
            public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
                // A missing or wrong worker only logs and posts no message to MsgHandler. A
                // non-empty errorCode or a wrong result type logs and posts a failure.
                if (worker != null && worker instanceof PushNotificationWorker) {
                    // A non-empty errorCode counts as failure before the result is looked at.
                    if (!TextUtils.isEmpty(request.errorCode)) {
                        DebugLogger.e(TAG, request.toString());
                        onDisablePushFailed();
                        return;
                    }

                    Object result = request.getResult();
                    if (result != null && result instanceof PushNotification) {
                        PushNotification pushNoti = (PushNotification) result;

                        // Only code 0 counts as success; any other code logs code and msg, then
                        // posts a failure.
                        if (pushNoti.code == 0) {
                            onDisablePushCompleted();
                        } else {
                            DebugLogger.e(TAG, "DisablePushListener code=" + pushNoti.code);
                            DebugLogger.e(TAG, "DisablePushListener msg=" + pushNoti.msg);
                            onDisablePushFailed();
                        }
                    } else {
                        DebugLogger.e(TAG, "result is null or result is not instacneof PushNotification.");
                        DebugLogger.e(TAG, "result = " + result);
                        onDisablePushFailed();
                        return;
                    }
                } else {
                    DebugLogger.e(TAG, "worker is null or worker is not instacneof PushNotificationWorker.");
                    DebugLogger.e(TAG, "worker = " + worker);
                    return;
                }
            }

            @Override
            public void onListFailed(AbstractContentListWorker worker) {
                // A failed request always posts a failure, whatever the worker.
                onDisablePushFailed();
            }
        });
    }

    private static void onDisablePushCompleted() {
        sendEventToHandler(7, 0);
    }

    private static void onDisablePushFailed() {
        sendEventToHandler(7, 1);
    }

    /**
     * Builds a new Message with what set to the event type and arg1 set to the result, and passes
     * it to the shared MsgHandler.
     */
    private static void sendEventToHandler(int messageType, int resultType) {
        Message msg = new Message();
        msg.what = messageType;
        msg.arg1 = resultType;
        MsgHandler.getInstace().sendMsg(msg);
    }
}
