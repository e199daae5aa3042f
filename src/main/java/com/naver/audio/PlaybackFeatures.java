package com.naver.audio;

import android.os.Build;

/**
 * Flags fixed at class load from the device's SDK level.
 */
public class PlaybackFeatures {

    /**
     * true이면 알림을 유지한 채 포그라운드 상태를 해제할 수 있음 (API 24 이상).
     */
    public static final boolean DYNAMIC_FOREGROUND_SERVICE_ENABLED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
}
