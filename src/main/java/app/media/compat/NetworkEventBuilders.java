/*
 * Creates a new, separate NetworkEvent.Builder on every call, for building media metrics network
 * events.
 */
package app.media.compat;

import android.media.metrics.NetworkEvent;

public abstract class NetworkEventBuilders {
    public static NetworkEvent.Builder createNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

}
