package com.navercorp.nid.shared.designsystem;

public final class R {
    public R() {
    }
}
