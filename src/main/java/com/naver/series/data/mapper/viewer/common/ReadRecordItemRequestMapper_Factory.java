/*
 * Supplies ReadRecordItemRequestMapper objects to Dagger through the Factory interface; the mapper
 * needs no dependencies, so get() and newInstance() both call its no-argument constructor.
 */
package com.naver.series.data.mapper.viewer.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReadRecordItemRequestMapper_Factory implements Factory<ReadRecordItemRequestMapper> {
    /**
     * Each call creates a new mapper; sharing a single instance is left to whatever holds this
     * factory.
     */
    @Override
    public ReadRecordItemRequestMapper get() {
        return newInstance();
    }

    public static ReadRecordItemRequestMapper newInstance() {
        return new ReadRecordItemRequestMapper();
    }

    private static final class InstanceHolder {
        static final ReadRecordItemRequestMapper_Factory INSTANCE = new ReadRecordItemRequestMapper_Factory();
    }
}
