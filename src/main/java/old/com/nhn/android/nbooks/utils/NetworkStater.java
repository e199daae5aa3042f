/*
 * Tracks device connectivity as a lazily created singleton and notifies registered listeners.
 * Construction registers a receiver for connectivity-change broadcasts on the application context
 * and records the initial Wi-Fi state. Each broadcast either records the first connected network
 * type and posts the connected listeners, or clears the recorded type once that network is
 * disconnecting or gone; the state-changed listeners are posted in both cases. Notifications run
 * on the handler created with the instance, under the instance lock that also guards listener
 * registration. Separate query methods read the current connectivity, Wi-Fi and roaming state on
 * demand.
 */
package old.com.nhn.android.nbooks.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.PhoneStateListener;

import com.naver.series.SeriesApplication;

import java.util.ArrayList;
import java.util.Iterator;

public class NetworkStater {
    private static NetworkStater instance = null;
    /**
     * Static, so the last value set stays apart from any instance; read back by
     * getWifiConnectedPrevious.
     */
    private static boolean wifiConnected = false;
    private ConnectivityManager connectivityManager;
    /**
     * -1 means no network is recorded as active; any other value is a ConnectivityManager network
     * type.
     */
    private int activeNetworkType = -1;
    private BroadcastReceiver connectivityReceiver = null;
    private PhoneStateListener phoneStateListener = null;
    /**
     * Taken once at construction, so SeriesApplication.appContext must be set before the first
     * getInstance call.
     */
    private Context context = SeriesApplication.appContext;
    /**
     * A Handler built with no arguments binds to the looper of the constructing thread, so the
     * first getInstance must run on a thread with a looper, and all listener callbacks run on that
     * thread.
     */
    private Handler handler = new Handler();
    private ArrayList<INetworkStateChangedListener> stateChangedListeners = new ArrayList<>();
    private ArrayList<INetworkConnectedListener> connectedListeners = new ArrayList<>();
    /**
     * Iterates under the instance lock, so add and remove calls from other threads wait until
     * every listener has been called.
     */
    private Runnable notifyStateChangedRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (NetworkStater.this) {
                if (NetworkStater.this.stateChangedListeners != null) {
                    Iterator it = NetworkStater.this.stateChangedListeners.iterator();
                    while (it.hasNext()) {
                        ((INetworkStateChangedListener) it.next()).onNetworkStateChanged();
                    }
                }
            }
        }
    };
    private Runnable notifyConnectedRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (NetworkStater.this) {
                if (NetworkStater.this.connectedListeners != null) {
                    Iterator it = NetworkStater.this.connectedListeners.iterator();
                    while (it.hasNext()) {
                        ((INetworkConnectedListener) it.next()).onNetworkConnected();
                    }
                }
            }
        }
    };

    public interface INetworkConnectedListener {
        void onNetworkConnected();
    }

    public interface INetworkStateChangedListener {
        void onNetworkStateChanged();
    }

    private NetworkStater() {
        this.connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Two-state switch on activeNetworkType: with none recorded, look for a connected
                // network; with one recorded, only check whether it dropped. One broadcast
                // therefore never moves straight from one network to another; the new one is
                // picked up on a later broadcast after the old one is cleared.
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    if (NetworkStater.this.activeNetworkType == -1) {
                        NetworkStater.this.updateConnectedNetwork(context);
                    } else {
                        NetworkStater.this.handleDisconnect(context);
                    }
                    // State-changed listeners are posted on every connectivity broadcast, whether
                    // or not the recorded type changed.
                    NetworkStater.this.postStateChanged();
                }
            }
        };
        registerConnectivityReceiver();
        // Seeds the static Wi-Fi flag with the state at construction time.
        setWifiConnected(isWifiConnected2());
    }

    /**
     * The first call constructs the instance, which registers the receiver and creates the
     * handler; later calls return the same object.
     */
    public static NetworkStater getInstance() {
        if (instance == null) {
            instance = new NetworkStater();
        }
        return instance;
    }

    /**
     * Queries network types 0 through 9 in that order; an entry may be null for a type the device
     * lacks, and the order decides which connected network updateConnectedNetwork records. The
     * ConnectivityManager is fetched once and cached.
     */
    private NetworkInfo[] getNetworkInfos(Context context) {
        if (this.connectivityManager == null) {
            this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        }
        return new NetworkInfo[]{this.connectivityManager.getNetworkInfo(0), this.connectivityManager.getNetworkInfo(1), this.connectivityManager.getNetworkInfo(2), this.connectivityManager.getNetworkInfo(3), this.connectivityManager.getNetworkInfo(4), this.connectivityManager.getNetworkInfo(5), this.connectivityManager.getNetworkInfo(6), this.connectivityManager.getNetworkInfo(7), this.connectivityManager.getNetworkInfo(8), this.connectivityManager.getNetworkInfo(9)};
    }

    private void postStateChanged() {
        this.handler.post(this.notifyStateChangedRunnable);
    }

    private void postConnected() {
        this.handler.post(this.notifyConnectedRunnable);
    }

    /**
     * Records the lowest-numbered connected type and posts the connected listeners once; if none
     * is connected, nothing changes and nothing is posted.
     */
    private void updateConnectedNetwork(Context context) {
        for (NetworkInfo networkInfo : getNetworkInfos(context)) {
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                this.activeNetworkType = networkInfo.getType();
                postConnected();
                return;
            }
        }
    }

    /**
     * Only DISCONNECTED and DISCONNECTING count as gone; CONNECTING, SUSPENDED or UNKNOWN keep the
     * recorded type.
     */
    private boolean isDisconnectedState(NetworkInfo.State state) {
        switch (state) {
            case DISCONNECTED:
            case DISCONNECTING:
                return true;
            default:
                return false;
        }
    }

    private void registerConnectivityReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.context.registerReceiver(this.connectivityReceiver, intentFilter);
    }

    /**
     * Re-reads the current state of the recorded type; it is cleared to -1 only on a disconnect
     * state, and a null NetworkInfo leaves it in place.
     */
    private void handleDisconnect(Context context) {
        if (this.activeNetworkType == -1) {
            return;
        }
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getNetworkInfo(this.activeNetworkType);
        if (networkInfo != null && isDisconnectedState(networkInfo.getState())) {
            DebugLogger.verbose("NetworkStater", "disconnected(state : " + this.activeNetworkType + ")");
            this.activeNetworkType = -1;
        }
    }

    /**
     * Writes to the same preference file and key that isRoamingOn reads, so both strings must stay
     * in step; commit writes synchronously, and errors are only printed.
     */
    void saveRoamingState(boolean roaming) {
        try {
            SharedPreferences.Editor editor = this.context.getSharedPreferences("PHONE_STATER_PREFS", Context.MODE_PRIVATE).edit();
            editor.putBoolean("KEY_ROAMING_ON", roaming);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True if any of the ten queried network types is connected, Wi-Fi included; any exception
     * gives false.
     */
    public boolean isMobileConnected2() {
        try {
            for (NetworkInfo networkInfo : getNetworkInfos(this.context)) {
                if (networkInfo != null && networkInfo.isConnected()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            DebugLogger.error("NetworkStater", "Exception during isMobileConnected(). - " + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * False when no value was ever saved or the read throws.
     */
    public boolean isRoamingOn() {
        try {
            return this.context.getSharedPreferences("PHONE_STATER_PREFS", Context.MODE_PRIVATE).getBoolean("KEY_ROAMING_ON", false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the live state rather than the static flag: true when either the type-1 entry
     * (wifiInfo) or the type-6 entry (wimaxInfo) is connected, false when both are absent or on
     * any exception.
     */
    public boolean isWifiConnected2() {
        try {
            if (this.connectivityManager == null) {
                this.connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
            }
            NetworkInfo wifiInfo = this.connectivityManager.getNetworkInfo(1);
            NetworkInfo wimaxInfo = this.connectivityManager.getNetworkInfo(6);
            if (wifiInfo == null && wimaxInfo == null) {
                DebugLogger.error("NetworkStater", "wifiNetworkInfo is null.");
                return false;
            } else if (wifiInfo != null && wifiInfo.isConnected()) {
                return true;
            } else {
                if (wimaxInfo == null || !wimaxInfo.isConnected()) {
                    return false;
                }
                return true;
            }
        } catch (Exception e) {
            DebugLogger.error("NetworkStater", "Exception during isWifiConnected(). - " + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Only updates the static flag; listeners are not notified.
     */
    public void setWifiConnected(boolean connected) {
        wifiConnected = connected;
    }

    /** Any network, mobile or Wi-Fi. */
    public boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            DebugLogger.error("NetworkStater", "isNetworkConnected() - " + e.getMessage());
            return false;
        }
    }

    /** The mobile network only, unlike isMobileConnected2. */
    public boolean isMobileConnected() {
        try {
            if (this.connectivityManager == null) {
                this.connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
            }
            NetworkInfo info = this.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return info != null && info.isConnected();
        } catch (Exception e) {
            DebugLogger.error("NetworkStater", "isMobileConnected() - " + e.getMessage());
            return false;
        }
    }

    /** The Wi-Fi state last recorded by setWifiConnected (at start, the state then). */
    public boolean getWifiConnectedPrevious() {
        return wifiConnected;
    }

    /**
     * Null and already-registered listeners are ignored, so each listener is called at most once
     * per notification.
     */
    public synchronized void addNetworkConnectedListener(INetworkConnectedListener listener) {
        if (listener != null && !this.connectedListeners.contains(listener)) {
            this.connectedListeners.add(listener);
        }
    }

    public synchronized void removeNetworkConnectedListener(INetworkConnectedListener listener) {
        this.connectedListeners.remove(listener);
    }

    /**
     * Listeners added here are called after every connectivity broadcast, whatever network
     * changed; null and duplicates are ignored.
     */
    public synchronized void addWifiStateChangedListener(INetworkStateChangedListener listener) {
        if (listener != null && !this.stateChangedListeners.contains(listener)) {
            this.stateChangedListeners.add(listener);
        }
    }

    public synchronized void removeWifiStateChangedListener(INetworkStateChangedListener listener) {
        this.stateChangedListeners.remove(listener);
    }
}
