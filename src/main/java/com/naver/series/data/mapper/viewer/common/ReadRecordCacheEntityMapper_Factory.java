/*
 * Provides ReadRecordCacheEntityMapper objects to Dagger through the Factory interface; the mapper
 * takes no dependencies, so get() and newInstance() both end in its no-argument constructor.
 */
package com.naver.series.data.mapper.viewer.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReadRecordCacheEntityMapper_Factory implements Factory<ReadRecordCacheEntityMapper> {
    /**
     * Builds a new mapper every time it is called; this factory keeps no instance between calls.
     */
    @Override
    public ReadRecordCacheEntityMapper get() {
        return newInstance();
    }

    public static ReadRecordCacheEntityMapper newInstance() {
        return new ReadRecordCacheEntityMapper();
    }

    private static final class InstanceHolder {
        static final ReadRecordCacheEntityMapper_Factory INSTANCE = new ReadRecordCacheEntityMapper_Factory();
    }
}
