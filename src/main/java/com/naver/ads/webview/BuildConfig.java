package com.naver.ads.webview;

public final class BuildConfig {
}
