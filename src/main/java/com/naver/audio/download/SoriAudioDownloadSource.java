/*
 * Immutable value grouping an audio id with a service type and kbps, the same three inputs
 * AudioPlatformDrmDownloadTask takes to request a download; none of them is validated, so each may
 * be null.
 */
package com.naver.audio.download;

public class SoriAudioDownloadSource {

    private final String audioId;
    private final String serviceType;
    private final String kbps;

    public SoriAudioDownloadSource(String audioId, String serviceType, String kbps) {
        this.audioId = audioId;
        this.serviceType = serviceType;
        this.kbps = kbps;
    }

    public String getAudioId() {
        return audioId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getKbps() {
        return kbps;
    }

    @Override
    public String toString() {
        return "SoriAudioDownloadSource{" +
                "audioId='" + audioId + '\'' +
                ", serviceType='" + serviceType + '\'' +
                ", kbps='" + kbps + '\'' +
                '}';
    }
}
