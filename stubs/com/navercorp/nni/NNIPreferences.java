// Stand-in for the NNI push SDK's preferences (com.navercorp.nni), which the registry does not
// serve: keeps the registration flag and the restart delay in the app's "com.navercorp.nni"
// shared preferences.
package com.navercorp.nni;

import android.content.Context;

public final class NNIPreferences {
    private static final String NAME = "com.navercorp.nni";

    private NNIPreferences() {
    }

    public static void setRegistered(Context context, boolean registered) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean("registered", registered).apply();
    }

    public static boolean isRegistered(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean("registered", false);
    }

    public static void setRestartTimeAfterDestory(Context context, long time) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong("restartTimeAfterDestroy", time).apply();
    }
}
