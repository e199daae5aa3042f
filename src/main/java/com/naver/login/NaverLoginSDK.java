/*
 * Configures the login library and ties its lifecycle to a local broadcast receiver. Every
 * initialize overload follows the same sequence. It sets the library configuration, locks and then
 * releases the orientation, and creates and registers a NidBroadcastReceiver for the four login
 * and logout actions. It then turns on identity provider display and selects the default provider.
 * The receiver is kept in a static field so that terminate can later unregister it.
 */
package com.naver.login;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.naver.login.broadcast.NidBroadcastReceiver;
import com.navercorp.nid.login.NLoginConfigurator;

public class NaverLoginSDK {

    /**
     * The two-argument initialize passes this value as the client secret.
     */
    private static final String DEFAULT_CKEY = "001";

    private static NidBroadcastReceiver mNidBroadcastReceiver;
    private static final String TAG = NaverLoginSDK.class.getSimpleName();

    public static void initialize(Context context, String clientId) {
        initialize(context, clientId, DEFAULT_CKEY);
    }

    public static void initialize(Context context, String clientId, String clientSecret) {
        // Turns the custom tab on and the action cookie off, and passes false for the last
        // configuration flag.
        initialize(context, clientId, clientSecret, true, false);
    }

    public static void initialize(Context context, String clientId, String clientSecret, boolean useLoginCustomTab, boolean useActionCookie) {
        NLoginConfigurator.setConfiguration(context,
                clientId,
                clientSecret,
                Boolean.valueOf(useLoginCustomTab),
                Boolean.valueOf(useActionCookie),
                Boolean.valueOf(false));
        NLoginConfigurator.lockOrientation(0);
        NLoginConfigurator.releaseOrientation();

        // Each call replaces the stored receiver, so terminate unregisters the one stored by the
        // most recent initialize.
        mNidBroadcastReceiver = new NidBroadcastReceiver();
        registerLoginBroadcastReceiver(context);

        NLoginConfigurator.setIDPShowing(true);
        NLoginConfigurator.setDefaultIDP();
    }

    /**
     * Runs the same sequence as the five-argument overload, but the last configuration flag comes
     * from useWebType instead of being fixed to false.
     */
    public static void initialize(Context context, String clientId, String clientSecret, boolean useLoginCustomTab, boolean useActionCookie, boolean useWebType) {
        NLoginConfigurator.setConfiguration(context, clientId, clientSecret, Boolean.valueOf(useLoginCustomTab), Boolean.valueOf(useActionCookie), Boolean.valueOf(useWebType));
        NLoginConfigurator.lockOrientation(0);
        NLoginConfigurator.releaseOrientation();

        mNidBroadcastReceiver = new NidBroadcastReceiver();
        registerLoginBroadcastReceiver(context);

        NLoginConfigurator.setIDPShowing(true);
        NLoginConfigurator.setDefaultIDP();
    }

    private static void registerLoginBroadcastReceiver(Context context) {
        NidBroadcastReceiver receiver = mNidBroadcastReceiver;

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.nhn.android.nid.login.started");
        filter.addAction("com.nhn.android.nid.login.finished");
        filter.addAction("com.nhn.android.nid.logout.started");
        filter.addAction("com.nhn.android.nid.logout.finished");

        // Because the receiver is registered with LocalBroadcastManager, only broadcasts sent
        // within this app's process reach it.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    /**
     * Meant to be called after initialize; it unregisters the receiver held in the static field.
     */
    public static void terminate(Context context) {
        unregisterLoginBroadcastReceiver(context);
    }

    private static void unregisterLoginBroadcastReceiver(Context context) {
        NidBroadcastReceiver receiver = mNidBroadcastReceiver;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
