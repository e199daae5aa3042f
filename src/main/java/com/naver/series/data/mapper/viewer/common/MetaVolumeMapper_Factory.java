/*
 * Supplies MetaVolumeMapper objects to Dagger through the Factory interface; the mapper needs no
 * dependencies, so get() just forwards to newInstance().
 */
package com.naver.series.data.mapper.viewer.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MetaVolumeMapper_Factory implements Factory<MetaVolumeMapper> {
    @Override
    public MetaVolumeMapper get() {
        return newInstance();
    }

    /**
     * Static builder usable without a factory object; it calls the no-argument constructor
     * directly.
     */
    public static MetaVolumeMapper newInstance() {
        return new MetaVolumeMapper();
    }

    private static final class InstanceHolder {
        static final MetaVolumeMapper_Factory INSTANCE = new MetaVolumeMapper_Factory();
    }
}
