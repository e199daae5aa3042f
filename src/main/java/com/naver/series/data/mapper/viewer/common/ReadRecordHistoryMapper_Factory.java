/*
 * Supplies ReadRecordHistoryMapper objects to Dagger through the Factory interface; with nothing
 * to inject, get() forwards to newInstance(), which calls the no-argument constructor.
 */
package com.naver.series.data.mapper.viewer.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReadRecordHistoryMapper_Factory implements Factory<ReadRecordHistoryMapper> {
    /**
     * Every call returns a fresh mapper because no instance is held in this factory.
     */
    @Override
    public ReadRecordHistoryMapper get() {
        return newInstance();
    }

    public static ReadRecordHistoryMapper newInstance() {
        return new ReadRecordHistoryMapper();
    }

    private static final class InstanceHolder {
        static final ReadRecordHistoryMapper_Factory INSTANCE = new ReadRecordHistoryMapper_Factory();
    }
}
