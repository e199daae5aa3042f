// Stand-in for the push SDK's GCM module (com.navercorp.npush.gcm), which the registry does not
// serve: keeps the sender id in the "com.navercorp.npush.gcm" shared preferences. There is no
// token service here, so requestToken answers null (registration fails as "SERVICE_NOT_AVAILABLE").
package com.navercorp.npush.gcm;

import android.content.Context;

public final class GcmInstanceHelper {
    private static final String NAME = "com.navercorp.npush.gcm";

    private GcmInstanceHelper() {
    }

    public static String getGcmSenderId(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("senderId", null);
    }

    public static void setGcmSenderId(Context context, String senderId) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString("senderId", senderId).apply();
    }

    public static String requestToken(Context context, String senderId) {
        return null;
    }
}
