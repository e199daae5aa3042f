package com.naver.ads.image;

public final class BuildConfig {
}
