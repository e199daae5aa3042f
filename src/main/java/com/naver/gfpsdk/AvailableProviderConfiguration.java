/*
 * Lists the fully qualified names of the provider configuration classes that AdProviderManager
 * tries to load by reflection. Only classes that exist at runtime get instantiated, so a missing
 * provider module is skipped.
 */
package com.naver.gfpsdk;

import java.util.HashSet;
import java.util.Set;

public enum AvailableProviderConfiguration {

    /**
     * The names are plain strings, so this enum compiles without the provider classes; each name
     * must match its class exactly.
     */
    FAN_PROVIDER_CONFIGURATION(
            "com.naver.gfpsdk.provider.FanProviderConfiguration"
    ),
    DFP_PROVIDER_CONFIGURATION(
            "com.naver.gfpsdk.provider.DfpProviderConfiguration"
    ),
    IMA_PROVIDER_CONFIGURATION(
            "com.naver.gfpsdk.provider.ImaProviderConfiguration"
    ),
    INMOBI_PROVIDER_CONFIGURATION(
            "com.naver.gfpsdk.provider.InMobiProviderConfiguration"
    ),
    MOPUB_PROVIDER_CONFIGURATION(
            "com.naver.gfpsdk.provider.MoPubProviderConfiguration"
    ),
    NDA_BANNER_PROVIDER_CONFIGURATION(
            "com.naver.gfpsdk.provider.NdaBannerProviderConfiguration"
    ),
    NDA_VIDEO_PROVIDER_CONFIGURATION(
            "com.naver.gfpsdk.provider.NdaVideoProviderConfiguration"
    );

    private final String className;

    AvailableProviderConfiguration(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Builds a new HashSet on each call, so iteration order, and with it load order, need not
     * follow declaration order.
     */
    public static Set<String> getClassNamesSet() {
        Set<String> set = new HashSet<>();
        for (AvailableProviderConfiguration providerConfiguration : AvailableProviderConfiguration.values()) {
            set.add(providerConfiguration.className);
        }
        return set;
    }
}
