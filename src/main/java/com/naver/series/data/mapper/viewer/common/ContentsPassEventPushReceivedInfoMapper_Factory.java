/*
 * Supplies ContentsPassEventPushReceivedInfoMapper objects to Dagger through the Factory
 * interface; the mapper takes no dependencies, so get() forwards to newInstance(), which calls the
 * no-argument constructor.
 */
package com.naver.series.data.mapper.viewer.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsPassEventPushReceivedInfoMapper_Factory implements Factory<ContentsPassEventPushReceivedInfoMapper> {
    /**
     * A fresh mapper comes back on every call, since this factory keeps no instance of its own.
     */
    @Override
    public ContentsPassEventPushReceivedInfoMapper get() {
        return newInstance();
    }

    public static ContentsPassEventPushReceivedInfoMapper newInstance() {
        return new ContentsPassEventPushReceivedInfoMapper();
    }

    private static final class InstanceHolder {
        static final ContentsPassEventPushReceivedInfoMapper_Factory INSTANCE = new ContentsPassEventPushReceivedInfoMapper_Factory();
    }
}
