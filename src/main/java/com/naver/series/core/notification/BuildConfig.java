package com.naver.series.core.notification;

public final class BuildConfig {
}
