/*
 * Jackson fills the private fields straight from their @JsonProperty keys, and an absent key
 * leaves its field null, so result, progressive, drm and cdnUrl can each be null.
 */
package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of a download request: a progressive file url or a DRM entry inside result.
 */
public class AudioDownloadResponse {
    @JsonProperty("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Holds the two download forms side by side; the mapping itself requires neither to be
     * present.
     */
    public static class Result {
        @JsonProperty("progressive")
        private Progressive progressive;

        @JsonProperty("drm")
        private DrmResponse drm;

        public Progressive getProgressive() {
            return progressive;
        }

        public DrmResponse getDrm() {
            return drm;
        }
    }

    public static class Progressive {
        @JsonProperty("cdnUrl")
        private String cdnUrl;

        public String getCdnUrl() {
            return cdnUrl;
        }
    }

    @Override
    public String toString() {
        return "AudioDownloadResponse{" +
                "result=" + result +
                '}';
    }
}
