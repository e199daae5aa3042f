/*
 * Jackson-mapped progressive entry of AudioManifestResult; its single url key stays null when
 * absent, and toString prints it as is.
 */
package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Progressive (plain file) playback url.
 */
public class ProgressiveResult {
    @JsonProperty("url")
    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ProgressiveResult{" +
                "url=" + url +
                '}';
    }
}
