package com.naver.ads.video;

public final class BuildConfig {
}
