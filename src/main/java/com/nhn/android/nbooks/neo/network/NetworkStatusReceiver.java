/*
 * Broadcast receiver that turns each received broadcast into a network-availability callback. On
 * every broadcast it asks NetworkStatus for current availability and passes that flag to each
 * listener in a static list. Callers add and remove themselves through the static methods,
 * independent of any receiver instance.
 */
package com.nhn.android.nbooks.neo.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class NetworkStatusReceiver extends BroadcastReceiver {

    public interface OnNetworkStatusChangeListener {
        void onNetworkStatusChange(boolean isAvailable);
    }

    /**
     * Static, so it is shared by all receiver instances and keeps its entries until they are
     * removed or cleared.
     */
    static ArrayList<OnNetworkStatusChangeListener> listeners = new ArrayList<OnNetworkStatusChangeListener>();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each broadcast recomputes and reports availability, even when it is unchanged from the
        // last call.
        boolean isAvailable = NetworkStatus.isNetworkAvailable(context);
        broadcastNetworkStatusChange(isAvailable);
    }

    public static void removeAllListener() {
        listeners.clear();
    }

    public static void setOnNetworkStatusChangeListener(OnNetworkStatusChangeListener listener) {
        // Membership uses equals, so registering the same listener twice keeps a single entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeOnNetworkStatusChangeListener(OnNetworkStatusChangeListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    private static void broadcastNetworkStatusChange(boolean isAvailable) {
        // Listeners are called in registration order, on the thread that invoked onReceive.
        for (OnNetworkStatusChangeListener listener : listeners) {
            listener.onNetworkStatusChange(isAvailable);
        }
    }
}
