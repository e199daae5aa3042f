package com.naver.webtoon.comment.nelo;

public final class R {
}
