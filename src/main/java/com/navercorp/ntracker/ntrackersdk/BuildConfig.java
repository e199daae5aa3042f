package com.navercorp.ntracker.ntrackersdk;

public final class BuildConfig {
    public BuildConfig() {
    }
}
