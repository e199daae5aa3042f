/*
 * Tracks whether any headset, Bluetooth or other external audio output is connected, and tells one
 * listener on the main thread when that answer changes. The constructor takes the application
 * context and computes the starting state. It then registers a receiver for headset-plug,
 * Bluetooth adapter state and Bluetooth ACL connect/disconnect broadcasts. Each such broadcast
 * calls updateConnectionState, which recomputes the state under a lock. Only when the result
 * differs from the cached flag does it post message 1 to a main-looper handler, which calls the
 * listener. release undoes the registration made in the constructor.
 */
package com.naver.playback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.naver.playback.logging.PlaybackLogger;

public class AudioDeviceStateManager {

    private static final String TAG = AudioDeviceStateManager.class.getSimpleName();

    public interface StateChangedListener {
        void onConnectionStateChanged(boolean isConnected);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            PlaybackLogger.i(TAG, "AudioDeviceStateManager.onReceive() : " + action);
            // The filter already limits delivery to these four actions; the recheck here keeps any
            // other action from triggering a recompute.
            if (Intent.ACTION_HEADSET_PLUG.equals(action)
                    || BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)
                    || BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)
                    || BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                updateConnectionState();
            }
        }
    };

    private final Context context;
    private final StateChangedHandler handler;
    private final Object lock;

    private boolean connected;
    private StateChangedListener listener;

    public AudioDeviceStateManager(Context context) {
        // The application context is kept so the long-lived receiver registration does not hold on
        // to a caller's activity.
        this.context = context.getApplicationContext();
        this.handler = new StateChangedHandler(Looper.getMainLooper());
        this.lock = new Object();
        // The starting state is computed before the receiver is registered, so a later broadcast
        // compares against a real value rather than the default false.
        connected = isAnyAudioDeviceConnected();

        registerDeviceReceiver();
        PlaybackLogger.i(TAG, "AudioDeviceStateManager initialized..");
        PlaybackLogger.i(TAG, "isConnected : " + connected);
    }

    private void registerDeviceReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(receiver, filter);
    }

    private boolean isAnyAudioDeviceConnected() {
        // True if any single check reports a device; the checks short-circuit in this order, so
        // later ones run only when earlier ones return false.
        return isWiredHeadsetConnected() || isBluetoothAudioOn() || hasExternalAudioDevice();
    }

    /*
     * 외부 오디오 출력 기기 연결 상태를 확인한다.
     */
    private boolean hasExternalAudioDevice() {
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            return false;
        }
        // Below API 23 this check always returns false, leaving only the wired-headset and
        // Bluetooth flags to decide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] audioDeviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            if (audioDeviceInfos == null) {
                return false;
            }
            for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfos) {
                // Only the listed output types count. For example, a device list holding just the
                // built-in speaker matches no case and yields false.
                switch (audioDeviceInfo.getType()) {
                    case AudioDeviceInfo.TYPE_DOCK:
                    case AudioDeviceInfo.TYPE_AUX_LINE:
                    case AudioDeviceInfo.TYPE_USB_HEADSET:
                    case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                    case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                    case AudioDeviceInfo.TYPE_LINE_ANALOG:
                    case AudioDeviceInfo.TYPE_LINE_DIGITAL:
                    case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                    case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                        return true;
                }
            }
        }
        return false;
    }

    /*
     * 블루투스 수신기 등의 audio 기기 연결 상태를 확인한다.
     */
    private boolean isBluetoothAudioOn() {
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            return false;
        }
        // Either a SCO (call-style) or an A2DP (media) Bluetooth route counts as connected.
        return (audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn());
    }

    public void setStateChangedListener(StateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the cached flag, which changes only when a registered broadcast arrives and the
     * recomputed value differs.
     */
    public boolean isConnected() {
        return connected;
    }

    /*
     * 유선 헤드셋 연결 상태를 확인한다.
     */
    private boolean isWiredHeadsetConnected() {
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            return false;
        }
        return audioManager.isWiredHeadsetOn();
    }

    /**
     * Returns null when the lookup throws; every caller treats null as "not connected".
     */
    private AudioManager getAudioManager() {
        try {
            return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        } catch (Exception e) {
            PlaybackLogger.e(Log.getStackTraceString(e));
        }
        return null;
    }

    private void updateConnectionState() {
        synchronized (lock) {
            final boolean isConnected = isAnyAudioDeviceConnected();
            // Broadcasts that leave the answer unchanged, such as an ACL connect for a non-audio
            // device while a headset is already plugged in, produce no callback.
            if (connected != isConnected) {
                connected = isConnected;
                // Dropping any undelivered earlier message means the listener sees only the latest
                // state when changes arrive faster than the main thread handles them.
                handler.removeMessages(1);
                handler.sendMessage(Message.obtain(handler, 1, isConnected));
                PlaybackLogger.i(TAG, "Audio device connection changed : " + isConnected);
            }
        }
    }

    public void release() {
        context.unregisterReceiver(receiver);
    }

    private class StateChangedHandler extends Handler {

        private StateChangedHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // The listener is read when the message is handled; if none is set at that moment, the
            // change is dropped and is not replayed later.
            if (msg.what == 1 && listener != null) {
                final boolean isConnected = (boolean) msg.obj;
                listener.onConnectionStateChanged(isConnected);
            }
        }
    }
}
