package com.naver.ads.common;

public final class BuildConfig {
}
