/*
 * Jackson-mapped drm entry of AudioDownloadResponse.Result; it carries cid beside the same cdnUrl
 * and license keys as AudioDrmResult, and any absent key leaves its field null.
 */
package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * DRM download entry: content id (cid), CDN url and licence.
 */
public class DrmResponse {
    @JsonProperty("cid")
    private String cid;

    @JsonProperty("cdnUrl")
    private String cdnUrl;

    @JsonProperty("license")
    private DrmLicense license;

    public String getCid() {
        return cid;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public DrmLicense getLicense() {
        return license;
    }

    /**
     * Nests DrmLicense's own toString.
     */
    @Override
    public String toString() {
        return "DrmResponse{" +
                "cid=" + cid +
                ", cdnUrl=" + cdnUrl +
                ", license=" + license +
                '}';
    }
}
