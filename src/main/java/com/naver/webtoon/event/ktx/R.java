package com.naver.webtoon.event.ktx;

public final class R {

    public static final class string {
        public static final int default_confirm = 2131952181;
        public static final int default_message = 2131952184;
    }
}
