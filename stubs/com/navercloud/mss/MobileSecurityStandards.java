// Stand-in for the maker's Mobile Security Standards (MSS) SDK, which the registry does not serve and whose
// native library is absent: the static entry points the event receiver calls. It keeps what is registered,
// but with no native engine it never becomes ready (f() is false) and reports no results (null).
package com.navercloud.mss;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class MobileSecurityStandards {
    private static String ownerNo;
    private static final Map<String, String> properties = new HashMap<String, String>();

    private MobileSecurityStandards() {
    }

    /** Registers the owner number that later checks belong to. */
    public static synchronized void h(String eventOwnerNo) {
        ownerNo = eventOwnerNo;
    }

    /** Registers extra properties sent with the checks. */
    public static synchronized void g(Map<String, String> eventProperties) {
        if (eventProperties != null) {
            properties.putAll(eventProperties);
        }
    }

    /** Starts the native engine; it is absent here, so nothing starts. */
    public static void e(Context context) {
    }

    /** Whether the engine is ready: never, without its native library. */
    public static boolean f() {
        return false;
    }

    public static MssResult a() {
        return null;
    }

    public static MssResult b() {
        return null;
    }

    public static MssResult c() {
        return null;
    }

    public static MssResult d() {
        return null;
    }
}
