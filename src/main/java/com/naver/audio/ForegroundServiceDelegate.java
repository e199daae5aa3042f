/*
 * Serializes a MediaService's foreground-state changes onto one dedicated HandlerThread. Public
 * calls only post start, stop or reserved-alarm messages, and the handler makes the real
 * startForeground and stopForeground calls and updates isForeground and lastForegroundTimeMillis.
 * An alarm armed by reserveStartingForeground shows a processing notification if nothing put the
 * service in the foreground within 1500 ms; onPreStopSelf and onDestroy fire a pending alarm at
 * once. onDestroy quits the thread and drops the service and factory references, so it must be the
 * last call.
 */
package com.naver.audio;

import android.app.Notification;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.naver.playback.MediaService;
import com.naver.playback.MetadataViewFactory;
import com.naver.playback.logging.PlaybackLogger;

public class ForegroundServiceDelegate {
    private static final String logTag = ForegroundServiceDelegate.class.getSimpleName();

    private static final int MSG_FOREGROUND_ALARM_RESERVED = 1;
    private static final int MSG_START_FOREGROUND = 2;
    private static final int MSG_STOP_FOREGROUND = 3;

    private MediaService mediaService;
    private final int foregroundNotificationId;
    private final HandlerThread handlerThread;
    private final Handler handler;
    private MetadataViewFactory metadataViewFactory;
    /**
     * Set true only after a successful startForeground on the handler thread, and cleared by stops
     * and by onDestroy.
     */
    private boolean isForeground;
    /**
     * Wall-clock time of the last successful startForeground; it starts at 0, so the first start
     * is never delayed.
     */
    private long lastForegroundTimeMillis;

    public ForegroundServiceDelegate(MediaService service, int notificationId, MetadataViewFactory metadataViewFactory) {
        this.mediaService = service;
        this.foregroundNotificationId = notificationId;
        // Started here and quit only in onDestroy. Every message runs on this thread, so the sleep
        // in the start case delays later messages, not the caller.
        handlerThread = new HandlerThread("foreground-service-processor", Process.THREAD_PRIORITY_FOREGROUND);
        handlerThread.start();
        isForeground = false;
        this.metadataViewFactory = metadataViewFactory;
        this.lastForegroundTimeMillis = 0;

        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_FOREGROUND_ALARM_RESERVED:
                        PlaybackLogger.d(logTag, "## MSG_FOREGROUND_ALARM_RESERVED");
                        onStartingForegroundTimeout2();
                        break;
                    case MSG_START_FOREGROUND:
                        PlaybackLogger.d(logTag, "## MSG_START_FOREGROUND");
                        Notification notification = (Notification) msg.obj;

                        // Keeps at least 300 ms between successive startForeground calls. For
                        // example, if the last call was 100 ms ago, the thread sleeps the
                        // remaining 200 ms.
                        long elapsedMillis = System.currentTimeMillis() - lastForegroundTimeMillis;
                        if(elapsedMillis < 300L){
                            SystemClock.sleep(300L - elapsedMillis);
                        }

                        try {
                            PlaybackLogger.d(logTag, "### service.startForeground()");
                            // Exceptions are logged and swallowed, so isForeground keeps its old
                            // value when the call fails.
                            service.startForeground(foregroundNotificationId, notification);
                            isForeground = true;
                            lastForegroundTimeMillis = System.currentTimeMillis();
                        } catch (Exception e) {
                            PlaybackLogger.e(logTag, Log.getStackTraceString(e));
                        }
                        break;
                    case MSG_STOP_FOREGROUND:
                        boolean isRemoveNotification = (boolean) msg.obj;
                        PlaybackLogger.d(logTag, "## MSG_STOP_FOREGROUND : " + isRemoveNotification);

                        try {
                            service.stopForeground(isRemoveNotification);
                        } catch (Exception e) {
                            PlaybackLogger.e(logTag, Log.getStackTraceString(e));
                        }
                        // Cleared even when stopForeground threw.
                        isForeground = false;
                        break;


                }
            }
        };
    }

    public void reserveStartingForeground() {
        // The alarm matters only on API 26 and later, where a service started with
        // startForegroundService must call startForeground in time; older versions return at once.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            return;
        }

        // At most one alarm is pending, and none is armed while the service is already in the
        // foreground.
        if (isForeground || handler.hasMessages(MSG_FOREGROUND_ALARM_RESERVED)) {
            return;
        }

        PlaybackLogger.v(logTag, "## ForegroundServiceDelegate.reserveStartingForeground() : Send msg [MSG_FOREGROUND_ALARM_RESERVED]");
        handler.sendMessageDelayed(handler.obtainMessage(MSG_FOREGROUND_ALARM_RESERVED), 1500L);
    }

    public void startForeground(Notification notification) {
        PlaybackLogger.v(logTag, "## ForegroundServiceDelegate.startForeground()");

        // Clearing pending messages first means a start posted within 200 ms of a non-removing
        // stop cancels that delayed stop, and the reserved alarm no longer fires.
        handler.removeMessages(MSG_FOREGROUND_ALARM_RESERVED);
        handler.removeMessages(MSG_START_FOREGROUND);
        handler.removeMessages(MSG_STOP_FOREGROUND);

        Message startMessage = handler.obtainMessage(MSG_START_FOREGROUND);
        startMessage.obj = notification;
        handler.sendMessage(startMessage);
    }

    public void stopForeground(boolean removeNotification) {
        // When detaching while keeping the notification is unsupported, a non-removing stop is
        // ignored and the service stays in the foreground.
        if(!PlaybackFeatures.DYNAMIC_FOREGROUND_SERVICE_ENABLED && !removeNotification){
            return;
        }

        PlaybackLogger.v(logTag, "## ForegroundServiceDelegate.stopForeground() : " + removeNotification);
        handler.removeMessages(MSG_STOP_FOREGROUND);

        // A removal is posted at once; a detach that keeps the notification waits 200 ms, so a
        // quickly following startForeground can cancel it.
        if (removeNotification) {
            handler.sendMessage(handler.obtainMessage(MSG_STOP_FOREGROUND, true));
        } else {
            handler.sendMessageDelayed(handler.obtainMessage(MSG_STOP_FOREGROUND, false), 200);
        }
    }

    public void onPreStopSelf(){
        PlaybackLogger.d(logTag, "## ForegroundServiceDelegate.onPreStopSelf()");
        enforceStartForegroundTimeout();
    }

    /**
     * Runs on the caller's thread. If an alarm is still pending, it is cancelled and
     * startForeground is called directly with the processing notification, without the 300 ms
     * spacing.
     */
    private void enforceStartForegroundTimeout() {
        boolean reservedForegroundAlarmExist = handler.hasMessages(MSG_FOREGROUND_ALARM_RESERVED);
        if (reservedForegroundAlarmExist) {
            handler.removeMessages(MSG_FOREGROUND_ALARM_RESERVED);
            PlaybackLogger.i(logTag, "## Execute ForegroundServiceDelegate.enforceStartForegroundTimeout()...");
            Notification notification = metadataViewFactory.createForegroundProcessingNotification(mediaService, new NotificationCompat.Builder(mediaService));
            mediaService.startForeground(foregroundNotificationId, notification);
        }
    }

    public void onDestroy() {
        PlaybackLogger.d(logTag, "## ForegroundServiceDelegate.release()");
        // A pending alarm here means the service is being destroyed before any startForeground.
        // That is only logged, and the direct start below then handles it.
        if (handler.hasMessages(MSG_FOREGROUND_ALARM_RESERVED)) {
            PlaybackLogger.e(logTag, "## Dangerous state for RemoteServiceException : stopService() might be call directly from user!");
        }
        enforceStartForegroundTimeout();

        // After the alarm is handled, all queued messages are dropped and the stop runs directly,
        // since the thread is quit next.
        handler.removeCallbacksAndMessages(null);
        mediaService.stopForeground(true);
        isForeground = false;
        handlerThread.quit();

        metadataViewFactory = null;
        mediaService = null;
    }

    private void onStartingForegroundTimeout2() {
        PlaybackLogger.d(logTag, "## ForegroundServiceDelegate.onStartingForegroundTimeout()");
        Notification notification = metadataViewFactory.createForegroundProcessingNotification(mediaService, new NotificationCompat.Builder(mediaService));
        if (isForeground) { // 이미 서비스들이 포그라운드여부를 체크 해서 더미 노티가 뜨는 것을 방어합니다.
            PlaybackLogger.d(logTag, "## skip onStartingForegroundTimeout()");
            return;
        }

        // startForeground posts the start and stopForeground(true) queues an immediate removal
        // behind it, so the processing notification is shown and then taken down.
        startForeground(notification);
        stopForeground(true);
        isForeground = false;
    }

    @Override
    public String toString() {
        return "ForegroundServiceDelegate{" +
                "isForeground=" + isForeground +
                '}';
    }
}
