package com.naver.webtoon.comment.presenter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
