/*
 * Keeps a toast on screen past its normal length by showing it again every second on a background
 * thread until it is cancelled. showFor cancels any earlier thread before starting one for the new
 * toast.
 */
package com.nhn.android.nbooks.viewer.utils;

import android.widget.Toast;

import com.nhn.android.nbooks.utils.DebugLogger;

public class ToastExpander {
    private static final String TAG = "ToastExpander";
    private ToastExpanderThread thread;

    class ToastExpanderThread extends Thread {
        private Toast toast;
        private boolean canceled;

        ToastExpanderThread(Toast toast) {
            this.toast = toast;
        }

        public void run() {
            try {
                while (true) {
                    // The flag is read under the same lock that cancel takes and is checked before
                    // each show, so a cancel takes effect at the next check, up to a second later.
                    synchronized (this) {
                        if (canceled) {
                            toast.cancel();
                            return;
                        }
                    }
                    toast.show();
                    sleep(1000);
                }
            } catch (InterruptedException e) {
                DebugLogger.e(TAG, e.toString());
                e.printStackTrace();
            }
        }

        public synchronized void cancel() {
            canceled = true;
        }
    }

    public void showFor(Toast toast) {
        toast.setDuration(Toast.LENGTH_SHORT);
        if (thread != null) {
            cancel();
        }
        thread = new ToastExpanderThread(toast);
        thread.start();
    }

    public void cancel() {
        if (thread != null) {
            thread.cancel();
            thread = null;
        }
    }
}
