package com.nhn.android.nbooks.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.listener.IIntentReceiverListener;

import java.util.ArrayList;

/**
 * Storage broadcasts: when the card goes away the registered screens are told (they close the
 * app's file views); when it comes back, the screen on top checks downloads to resume.
 */
public class PocketreaderIntentReceiver extends BroadcastReceiver {
    private static final ArrayList<IIntentReceiverListener> listeners = new ArrayList<IIntentReceiverListener>();

    public static void addReceiverListener(IIntentReceiverListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void removeReceiverListener(IIntentReceiverListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
            NaverBooksApplication.setSdcardMounted(true);
            BaseActivity.onMediaMounted();
        } else if (Intent.ACTION_MEDIA_EJECT.equals(action) || Intent.ACTION_MEDIA_UNMOUNTED.equals(action)
                || Intent.ACTION_MEDIA_REMOVED.equals(action)) {
            NaverBooksApplication.setSdcardMounted(false);
            ArrayList<IIntentReceiverListener> copy;
            synchronized (listeners) {
                copy = new ArrayList<IIntentReceiverListener>(listeners);
            }
            for (IIntentReceiverListener listener : copy) {
                listener.onMediaUnmounted();
            }
        }
    }
}
