package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of the manifest request; result stays null if the response omits it.
 */
public class AudioManifestResponse {
    @JsonProperty("result")
    private AudioManifestResult result;

    public AudioManifestResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "AudioManifestResponse{" +
                "result=" + result +
                '}';
    }
}
