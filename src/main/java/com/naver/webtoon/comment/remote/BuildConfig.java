package com.naver.webtoon.comment.remote;

public final class BuildConfig {
}
