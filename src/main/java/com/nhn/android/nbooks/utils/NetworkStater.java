/*
 * Keeps one shared tracker of network state, created on first getInstance. It registers for
 * connectivity broadcasts and, on each one, compares the new state with the last known one. It
 * then posts to the main thread, where every state listener is called and, only when the network
 * has just come up, every connected listener too. The listener lists are guarded by the instance
 * lock, and the lookups report "not connected" on any failure. Whether Wi-Fi was up earlier is
 * kept for callers to read and set.
 */
package com.nhn.android.nbooks.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.nhn.android.nbooks.NaverBooksApplication;

import java.util.ArrayList;

/**
 * Follows the connectivity broadcasts: tells connected listeners when a network comes up and
 * state listeners on every change, and remembers whether Wi-Fi was up before (for the 3G alert).
 */
public class NetworkStater {
    private static final String TAG = "NetworkStater";
    /**
     * Created lazily by getInstance.
     */
    private static NetworkStater instance = null;

    public interface INetworkConnectedListener {
        void onNetworkConnected();
    }

    public interface INetworkStateChangedListener {
        void onNetworkStateChanged();
    }

    /**
     * The application context, which may be null. In that case no receiver is registered, and the
     * lookups below end in caught exceptions that count as not connected.
     */
    private final Context context = NaverBooksApplication.getContext();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<INetworkConnectedListener> connectedListeners = new ArrayList<INetworkConnectedListener>();
    private final ArrayList<INetworkStateChangedListener> stateChangedListeners = new ArrayList<INetworkStateChangedListener>();
    /**
     * Set at construction (Wi-Fi or WiMAX up at that moment) and afterwards only by
     * setWifiConnectedPrevious. Broadcasts never change it.
     */
    private boolean wifiConnectedPrevious;
    private boolean connected;

    private NetworkStater() {
        wifiConnectedPrevious = isWifiConnected();
        connected = isNetworkConnected();
        if (context != null) {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                        onConnectivityChanged();
                    }
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Synchronized so that two threads cannot create two instances, each registering its own
     * receiver.
     */
    public static synchronized NetworkStater getInstance() {
        if (instance == null) {
            instance = new NetworkStater();
        }
        return instance;
    }

    private void onConnectivityChanged() {
        boolean nowConnected = isNetworkConnected();
        // True only on a change from down to up. A switch from mobile to Wi-Fi (true to true) or a
        // drop (true to false) gives false.
        final boolean newlyConnected = nowConnected && !connected;
        connected = nowConnected;
        // Posted to the main looper so that listeners always run on the UI thread. newlyConnected
        // is fixed before the post.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<INetworkStateChangedListener> states;
                ArrayList<INetworkConnectedListener> conns;
                // This uses the same lock as the add and remove methods. Copying the lists lets a
                // listener add or remove itself during a callback without disturbing this loop.
                synchronized (NetworkStater.this) {
                    states = new ArrayList<INetworkStateChangedListener>(stateChangedListeners);
                    conns = new ArrayList<INetworkConnectedListener>(connectedListeners);
                }
                // State listeners are called first, on every broadcast, including drops and
                // switches between networks.
                for (INetworkStateChangedListener l : states) {
                    l.onNetworkStateChanged();
                }
                if (newlyConnected) {
                    for (INetworkConnectedListener l : conns) {
                        l.onNetworkConnected();
                    }
                }
            }
        });
    }

    private NetworkInfo getNetworkInfo(int type) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getNetworkInfo(type);
        } catch (Exception e) {
            DebugLogger.e(TAG, "getNetworkInfo(" + type + ") - " + e.getMessage());
            return null;
        }
    }

    private boolean isConnected(int type) {
        NetworkInfo info = getNetworkInfo(type);
        return info != null && info.isConnected();
    }

    /** Any network, mobile or Wi-Fi (WiMAX counts as Wi-Fi). */
    public boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only the currently active network is checked, whatever its type.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            DebugLogger.e(TAG, "isNetworkConnected() - " + e.getMessage());
            return false;
        }
    }

    public boolean isWifiConnected() {
        return isConnected(ConnectivityManager.TYPE_WIFI) || isConnected(ConnectivityManager.TYPE_WIMAX);
    }

    public boolean isMobileConnected() {
        return isConnected(ConnectivityManager.TYPE_MOBILE);
    }

    public boolean getWifiConnectedPrevious() {
        return wifiConnectedPrevious;
    }

    public void setWifiConnectedPrevious(boolean previous) {
        wifiConnectedPrevious = previous;
    }

    public synchronized void addNetworkConnectedListener(INetworkConnectedListener listener) {
        // Null and duplicate listeners are ignored, so each listener gets at most one call per
        // event.
        if (listener != null && !connectedListeners.contains(listener)) {
            connectedListeners.add(listener);
        }
    }

    public synchronized void removeNetworkConnectedListener(INetworkConnectedListener listener) {
        connectedListeners.remove(listener);
    }

    /**
     * Despite the name, listeners added here are called on every connectivity broadcast, not only
     * on Wi-Fi changes.
     */
    public synchronized void addWifiStateChangedListener(INetworkStateChangedListener listener) {
        if (listener != null && !stateChangedListeners.contains(listener)) {
            stateChangedListeners.add(listener);
        }
    }

    public synchronized void removeWifiStateChangedListener(INetworkStateChangedListener listener) {
        stateChangedListeners.remove(listener);
    }
}
