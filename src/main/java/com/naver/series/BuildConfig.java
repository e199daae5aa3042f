package com.naver.series;

public final class BuildConfig {
}
