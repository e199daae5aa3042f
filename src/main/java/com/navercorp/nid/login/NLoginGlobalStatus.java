package com.navercorp.nid.login;

import android.content.Context;

import com.navercorp.nid.legacy.handler.NLoginGlobalUIHandlerOnActivityStarted;
import com.navercorp.nid.legacy.handler.NLoginGlobalUIHandlerOnLoginSuccess;
import com.navercorp.nid.preference.LoginPreferenceManager;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Process-wide state of the login SDK: the application context, the executor of the non-blocking
 * calls and the handlers that the app registered for login screens.
 */
public class NLoginGlobalStatus {

    private static Context context;
    private static LoginPreferenceManager loginPreferenceManager;
    private static final Executor executor = Executors.newCachedThreadPool();

    /** Runs when a login screen starts, before its views are set up. */
    public static NLoginGlobalUIHandlerOnActivityStarted mGlobalLoginUIHandlerOnActivityStarted;
    /** Runs after a login succeeded, instead of the screen finishing itself. */
    public static NLoginGlobalUIHandlerOnLoginSuccess mGlobalLoginUIHandlerOnLoginSuccess;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        loginPreferenceManager = new LoginPreferenceManager(context);
    }

    public static Context getContext() {
        return context;
    }

    public static Executor getExecutor() {
        return executor;
    }

    public static LoginPreferenceManager getLoginPreferenceManager() {
        return loginPreferenceManager;
    }
}
