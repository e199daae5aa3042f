/* Stand-in for the IAB Open Measurement SDK (OMID), which the registry does not serve: it keeps the
 * session state the SDK calls drive (activation, registered views, started/finished, events sent) and
 * measures nothing. */
package com.iab.omid.library.navercorp;

import android.content.Context;

public final class Omid {
    private static volatile boolean active;

    private Omid() {
    }

    public static void activate(Context context) {
        if (context == null) throw new IllegalArgumentException("Application Context cannot be null");
        active = true;
    }

    public static boolean isActive() {
        return active;
    }

    public static String getVersion() {
        return "stand-in";
    }
}
