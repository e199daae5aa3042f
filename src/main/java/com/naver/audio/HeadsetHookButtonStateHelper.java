/*
 * Counts headset-hook presses that arrive in quick succession and reports the total to the one
 * registered listener. Each press restarts a 350 ms timer on a dedicated HandlerThread; when the
 * timer expires, the listener gets the count and the count resets to zero.
 */
package com.naver.audio;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public enum HeadsetHookButtonStateHelper {
    INSTANCE;

    private static final long TIME_HEADSET_HOOK_CHECK_DURATION_MILLI_SEC = 350;
    private static final int MSG_HEADSET_HOOK_DOWN = 1;
    private final Handler handler;
    private static final Object countLock = new Object();
    private HeadsetEventListener listener;
    private int headsetHookCount;

    HeadsetHookButtonStateHelper() {
        HandlerThread handlerThread = new HandlerThread("headset-button-handler-thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                // countLock guards headsetHookCount between the thread that posts presses and this
                // handler thread.
                synchronized (countLock) {
                    if(msg.what == MSG_HEADSET_HOOK_DOWN) {
                        if (listener != null) {
                            listener.onHeadsetHookEvent(headsetHookCount);
                        }
                        headsetHookCount = 0;
                    }
                }
            }
        };

        headsetHookCount = 0;
    }

    public boolean onHeadsetHookEvent() {
        // Without a listener the press is not consumed, and the caller handles it itself.
        if(listener == null){
            return false;
        }

        synchronized (countLock) {
            // Example: three presses 200 ms apart give a single callback with 3, 350 ms after the
            // last press.
            headsetHookCount++;
            handler.removeMessages(MSG_HEADSET_HOOK_DOWN);
            handler.sendMessageDelayed(handler.obtainMessage(MSG_HEADSET_HOOK_DOWN), TIME_HEADSET_HOOK_CHECK_DURATION_MILLI_SEC);
            return true;
        }
    }

    public void setHeadsetEventListener(HeadsetEventListener listener){
        this.listener = listener;
    }

    public interface HeadsetEventListener {
        void onHeadsetHookEvent(int count);
    }
}
