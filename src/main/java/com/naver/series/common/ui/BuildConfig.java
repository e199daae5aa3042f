package com.naver.series.common.ui;

public final class BuildConfig {

}
