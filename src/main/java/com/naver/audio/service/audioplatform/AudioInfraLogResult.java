/*
 * Jackson-mapped from the manifest's ail object by the keys q, cdn, cc and du; a missing string
 * key leaves its field null.
 */
package com.naver.audio.service.audioplatform;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Values for the play logs: quality (q), CDN, country code (cc) and duration (du).
 */
public class AudioInfraLogResult {
    @JsonProperty("q")
    private String q;

    @JsonProperty("cdn")
    private String cdn;

    @JsonProperty("cc")
    private String cc;

    /**
     * A primitive long, so a missing or null du reads as 0 rather than null.
     */
    @JsonProperty("du")
    private long du;

    public String getQ() {
        return q;
    }

    public String getCdn() {
        return cdn;
    }

    public String getCc() {
        return cc;
    }

    public long getDu() {
        return du;
    }

    @Override
    public String toString() {
        return "AudioInfraLogResult{" +
                "q=" + q +
                ", cdn=" + cdn +
                ", cc=" + cc +
                ", du=" + du +
                '}';
    }
}
