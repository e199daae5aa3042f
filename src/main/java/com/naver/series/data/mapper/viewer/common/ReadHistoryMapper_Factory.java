/*
 * Hands ReadHistoryMapper objects to Dagger through the Factory interface; because the mapper has
 * no dependencies, get() delegates straight to newInstance().
 */
package com.naver.series.data.mapper.viewer.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReadHistoryMapper_Factory implements Factory<ReadHistoryMapper> {
    /**
     * Each call yields a separate mapper, since nothing is cached in this factory.
     */
    @Override
    public ReadHistoryMapper get() {
        return newInstance();
    }

    public static ReadHistoryMapper newInstance() {
        return new ReadHistoryMapper();
    }

    private static final class InstanceHolder {
        static final ReadHistoryMapper_Factory INSTANCE = new ReadHistoryMapper_Factory();
    }
}
