package com.telribex.notice;

public final class BuildConfig {
}
