/*
 * Jackson fills it from the result object of AudioManifestResponse. Nothing in the mapping
 * enforces which entries appear, so each getter returns null for a key the server left out, and
 * toString lists all four entries, null or not.
 */
package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Playback entries of an audio: at most one of hlsManifest, progressive and drm is expected; ail carries the log values.
 */
public class AudioManifestResult {
    @JsonProperty("hlsManifest")
    private HlsManifestResult hlsManifest;

    @JsonProperty("progressive")
    private ProgressiveResult progressive;

    @JsonProperty("drm")
    private AudioDrmResult drm;

    @JsonProperty("ail")
    private AudioInfraLogResult ail;

    public HlsManifestResult getHlsManifest() {
        return hlsManifest;
    }

    public ProgressiveResult getProgressive() {
        return progressive;
    }

    public AudioDrmResult getDrm() {
        return drm;
    }

    public AudioInfraLogResult getAil() {
        return ail;
    }

    @Override
    public String toString() {
        return "AudioManifestResult{" +
                "hlsManifest=" + hlsManifest +
                ", progressive=" + progressive +
                ", drm=" + drm +
                ", ail=" + ail +
                '}';
    }
}
