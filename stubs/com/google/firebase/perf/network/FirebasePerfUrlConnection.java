// Stand-in for Firebase Performance Monitoring, which the registry does not serve: returns the
// connection as is, without recording network metrics.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
