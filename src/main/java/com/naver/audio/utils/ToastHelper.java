/*
 * Shows a short toast from any thread: on the main thread it shows at once, otherwise it posts the
 * same work to a Handler on the main looper.
 */
package com.naver.audio.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastHelper {

    public static void show(final Context context, final int resId) {
        // Comparing the current looper with the main looper decides whether the toast can be shown
        // directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(context, context.getString(resId));
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The resource lookup runs inside the posted runnable, so it runs later, on
                    // the main thread.
                    showToast(context, context.getString(resId));
                }
            });
        }
    }

    public static void show(final Context context, final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(context, message);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, message);
                }
            });
        }
    }


    /**
     * Both show overloads end here, and only on the main thread.
     */
    private static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
