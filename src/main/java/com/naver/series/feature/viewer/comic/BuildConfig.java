package com.naver.series.feature.viewer.comic;

public final class BuildConfig {
}
