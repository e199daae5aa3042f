package com.naver.audio.service.audioplatform;

import com.naver.api.security.client.MACManager;

/**
 * Signs audio platform URLs with the API gateway MAC. The key is the one the app gave MACManager at
 * start-up.
 */
public class AudioPlatformMacLoader {
    protected AudioPlatformMacLoader() {
    }

    private static final AudioPlatformMacLoader INSTANCE = new AudioPlatformMacLoader();

    public static AudioPlatformMacLoader getInstance() {
        return INSTANCE;
    }

    public String getEncryptUrl(String url) throws Exception {
        return MACManager.getEncryptUrl(url);
    }
}
