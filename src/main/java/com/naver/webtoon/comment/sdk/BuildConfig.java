package com.naver.webtoon.comment.sdk;

public final class BuildConfig {
}
