package com.naver.series.common.coroutine;

public final class R {
}
