package com.naver.webtoon.comment.domain;

public final class R {
}
