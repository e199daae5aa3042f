package com.naver.ads.deferred;

public final class BuildConfig {
}
