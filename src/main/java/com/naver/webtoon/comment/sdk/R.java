package com.naver.webtoon.comment.sdk;

public final class R {

    public static final class style {
        public static final int Theme_Transparent = 2132018082;
    }
}
