package com.naver.series.android.talsara;

public final class R {
    public static final class string {
        public static final int app_name = 2131951672;
    }
}
