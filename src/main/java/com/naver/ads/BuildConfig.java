package com.naver.ads;

public final class BuildConfig {
}
