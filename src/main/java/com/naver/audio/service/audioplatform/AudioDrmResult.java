/*
 * Jackson-mapped drm entry of a manifest result; a missing cdnUrl or license key leaves that field
 * null, and toString nests the licence's own toString.
 */
package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * DRM playback: the encrypted file's CDN url and its licence.
 */
public class AudioDrmResult {
    @JsonProperty("cdnUrl")
    private String cdnUrl;

    @JsonProperty("license")
    private DrmLicense license;

    public String getCdnUrl() {
        return cdnUrl;
    }

    public DrmLicense getLicense() {
        return license;
    }

    @Override
    public String toString() {
        return "AudioDrmResult{" +
                "cdnUrl=" + cdnUrl +
                ", license=" + license +
                '}';
    }
}
