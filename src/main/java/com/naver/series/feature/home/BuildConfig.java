package com.naver.series.feature.home;

public final class BuildConfig {
}
