// Stand-in for the Adjust SDK, which the registry does not serve: tracked events are kept in memory
// (nothing is sent) and written to the log.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static final List<AdjustEvent> tracked = new ArrayList<>();

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        synchronized (tracked) {
            tracked.add(event);
        }
        Log.d("Adjust", "track " + event.eventToken + " " + event.partnerParameters);
    }

    /** Events tracked so far, oldest first. */
    public static List<AdjustEvent> getTrackedEvents() {
        synchronized (tracked) {
            return new ArrayList<>(tracked);
        }
    }
}
