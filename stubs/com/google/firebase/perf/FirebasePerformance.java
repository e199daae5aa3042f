// Stand-in for Firebase Performance Monitoring, which the registry does not serve: only the
// collection switch, which records nothing either way.
package com.google.firebase.perf;

public final class FirebasePerformance {
    private static FirebasePerformance instance;
    private boolean performanceCollectionEnabled = true;

    private FirebasePerformance() {
    }

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) instance = new FirebasePerformance();
        return instance;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        performanceCollectionEnabled = enabled;
    }
}
