package com.naver.webtoon.event;

public final class R {
}
