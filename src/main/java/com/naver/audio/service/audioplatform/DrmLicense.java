package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Licence url of a DRM item and its expiry time (xtd); an absent xtd stays 0.
 */
public class DrmLicense {
    @JsonProperty("url")
    private String url;

    @JsonProperty("xtd")
    private long xtd;

    public String getUrl() {
        return url;
    }

    public long getXtd() {
        return xtd;
    }

    @Override
    public String toString() {
        return "DrmLicense{" +
                "url=" + url +
                ", xtd=" + xtd +
                '}';
    }
}
