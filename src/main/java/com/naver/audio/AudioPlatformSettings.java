/*
 * Immutable holder for a service id, a partner key and a dev-target flag, set once by a
 * constructor and read through getters.
 */
package com.naver.audio;

public class AudioPlatformSettings {

    private final String serviceId;
    private final String partnerKey;
    private final boolean devTarget;

    public AudioPlatformSettings(String serviceId, String partnerKey) {
        // The two-argument form defaults devTarget to false.
        this(serviceId, partnerKey, false);
    }

    public AudioPlatformSettings(String serviceId, String partnerKey, boolean devTarget) {
        this.serviceId = serviceId;
        this.partnerKey = partnerKey;
        this.devTarget = devTarget;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getPartnerKey() {
        return partnerKey;
    }

    public boolean isDevTarget() {
        return devTarget;
    }

    @Override
    public String toString() {
        return "AudioPlatformSettings{" +
                "serviceId='" + serviceId + '\'' +
                ", partnerKey='" + partnerKey + '\'' +
                ", isDevTarget=" + devTarget +
                '}';
    }
}
