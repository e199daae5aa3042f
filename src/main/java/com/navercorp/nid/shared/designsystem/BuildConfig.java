package com.navercorp.nid.shared.designsystem;

public final class BuildConfig {
    public BuildConfig() {
    }
}
