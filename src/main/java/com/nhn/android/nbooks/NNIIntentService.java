/*
 * Forwards NNI push callbacks for messages, registration, unregistration and errors to a delegator
 * built in onCreate. It passes the constant 16 where the GCM service passes 17.
 */
package com.nhn.android.nbooks;

import android.content.Context;
import android.content.Intent;

import com.navercorp.npush.NNIBaseIntentService;
import com.nhn.android.nbooks.pushnoti.NPushIntentServiceDelegator;
import com.nhn.android.nbooks.pushnoti.NPushIntentServiceManagable;

public class NNIIntentService extends NNIBaseIntentService {

    private NPushIntentServiceManagable nPushIntentServiceManagable;

    @Override
    public void onCreate() {
        super.onCreate();
        // The delegator must exist before any callback runs, since none of them checks for null.
        this.nPushIntentServiceManagable = new NPushIntentServiceDelegator(this);
    }

    @Override
    protected void onMessage(Context context, Intent intent, String msg) {
        nPushIntentServiceManagable.onMessage(context, intent, msg, 16);
    }

    @Override
    protected void onRegistered(Context context, String msg) {
        nPushIntentServiceManagable.onRegistered(context, msg, 16);
    }

    @Override
    protected void onUnregistered(Context context, String msg) {
        nPushIntentServiceManagable.onUnregistered(context, msg, 16);
    }

    @Override
    protected void onError(Context context, String errorMsg) {
        nPushIntentServiceManagable.onError(context, errorMsg, 16);
    }
}
