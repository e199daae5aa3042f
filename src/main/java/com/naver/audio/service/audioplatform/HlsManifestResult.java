/*
 * Result read from JSON that holds a manifest "url" and a numeric "xtd". There are no setters, so
 * Jackson fills the annotated private fields, and an absent xtd stays 0.
 */
package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HlsManifestResult {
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
        return "HlsManifestResult{" +
                "url='" + url + '\'' +
                ", xtd=" + xtd +
                '}';
    }
}
