/*
 * Stores playback settings in a private shared preferences file named playback_core_pref. Writes
 * use apply, so they are saved in the background, and each getter takes the value to return when
 * the key has never been written.
 */
package com.naver.playback.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Playback 설정정보를 저장하는 preference
 *
 */

public class PlaybackPreferences {
    private final SharedPreferences preferences;

    public PlaybackPreferences(Context context) {
        this.preferences = context.getSharedPreferences("playback_core_pref", Context.MODE_PRIVATE);
    }

    public void setLocalCacheEnabled(boolean localCacheEnabled) {
        final SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("LOCAL_CACHE_ENABLED", localCacheEnabled);
        editor.apply();
    }

    public boolean isLocalCacheEnabled(boolean defaultValue) {
        return preferences.getBoolean("LOCAL_CACHE_ENABLED", defaultValue);
    }

    /**
     * This class only reads the external cache storage flag and has no setter for it.
     */
    public boolean isExternalCacheStorageEnabled(boolean defaultValue) {
        return this.preferences.getBoolean("EXTERNAL_CACHE_STORAGE_ENABLED", defaultValue);
    }

    /**
     * 플레이백 속도 저장
     */
    public void setPlaybackSpeed(float playbackSpeed) {
        final SharedPreferences.Editor editor = this.preferences.edit();
        editor.putFloat("PLAYBACK_SPEED", playbackSpeed);
        editor.apply();
    }

    /**
     * 플레이백 속도 불러오기
     */
    public float getPlaybackSpeed(float defaultValue) {
        // Returns defaultValue until setPlaybackSpeed has stored a speed.
        return this.preferences.getFloat("PLAYBACK_SPEED", defaultValue);
    }
}
