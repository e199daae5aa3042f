package com.naver.audio.service.music.vibemusic;

import com.naver.audio.service.audioplatform.AudioPlatformMacLoader;

/**
 * Signs music API URLs; the music API uses the same gateway MAC as the audio platform.
 */
public class VibeMusicApiMacLoader extends AudioPlatformMacLoader {
    private static final VibeMusicApiMacLoader INSTANCE = new VibeMusicApiMacLoader();

    public static VibeMusicApiMacLoader getInstance() {
        return INSTANCE;
    }
}
