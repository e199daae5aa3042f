/*
 * Supplies CacheToReadRecordItemRequestMapper objects to Dagger through the Factory interface; the
 * mapper needs no dependencies, so get() and newInstance() both end in its no-argument
 * constructor.
 */
package com.naver.series.data.mapper.viewer.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CacheToReadRecordItemRequestMapper_Factory implements Factory<CacheToReadRecordItemRequestMapper> {
    /**
     * Each call builds a new mapper and nothing is cached here, so sharing one instance under the
     * singleton scope is left to whatever holds this factory.
     */
    @Override
    public CacheToReadRecordItemRequestMapper get() {
        return newInstance();
    }

    public static CacheToReadRecordItemRequestMapper newInstance() {
        return new CacheToReadRecordItemRequestMapper();
    }

    private static final class InstanceHolder {
        static final CacheToReadRecordItemRequestMapper_Factory INSTANCE = new CacheToReadRecordItemRequestMapper_Factory();
    }
}
