/*
 * Builds ContentsDownloadMissionResultMapper objects for Dagger from two dependencies held as
 * Providers. create() or the constructor stores both Providers, and each get() call resolves them
 * and passes the results to newInstance(), which calls the mapper's two-argument constructor.
 */
package com.naver.series.data.mapper.viewer.common;

import com.naver.series.data.mapper.analytics.BrazeEventMapper;
import com.naver.series.data.mapper.message.InAppMessageMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsDownloadMissionResultMapper_Factory implements Factory<ContentsDownloadMissionResultMapper> {
    /**
     * Resolved only inside get(), not when this factory is built, so the dependency is looked up
     * once per mapper created.
     */
    private Provider<InAppMessageMapper> inAppMessageMapperProvider;

    private Provider<BrazeEventMapper> brazeEventMapperProvider;

    public ContentsDownloadMissionResultMapper_Factory(Provider<InAppMessageMapper> inAppMessageMapperProvider,
            Provider<BrazeEventMapper> brazeEventMapperProvider) {
        this.inAppMessageMapperProvider = inAppMessageMapperProvider;
        this.brazeEventMapperProvider = brazeEventMapperProvider;
    }

    public static ContentsDownloadMissionResultMapper_Factory create(
            Provider<InAppMessageMapper> inAppMessageMapperProvider,
            Provider<BrazeEventMapper> brazeEventMapperProvider) {
        return new ContentsDownloadMissionResultMapper_Factory(inAppMessageMapperProvider, brazeEventMapperProvider);
    }

    /**
     * Builds a new mapper on every call; the message mapper is resolved and passed first, matching
     * the constructor's parameter order.
     */
    @Override
    public ContentsDownloadMissionResultMapper get() {
        return newInstance(inAppMessageMapperProvider.get(), brazeEventMapperProvider.get());
    }

    /**
     * Lets callers that already hold both mappers build one directly, skipping the Providers.
     */
    public static ContentsDownloadMissionResultMapper newInstance(InAppMessageMapper inAppMessageMapper,
            BrazeEventMapper brazeEventMapper) {
        return new ContentsDownloadMissionResultMapper(inAppMessageMapper, brazeEventMapper);
    }
}
