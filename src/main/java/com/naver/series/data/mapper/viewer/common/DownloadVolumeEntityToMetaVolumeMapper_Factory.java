/*
 * Provides DownloadVolumeEntityToMetaVolumeMapper objects to Dagger through the Factory interface;
 * with no dependencies to resolve, get() and newInstance() both just call the mapper's no-argument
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
public final class DownloadVolumeEntityToMetaVolumeMapper_Factory implements Factory<DownloadVolumeEntityToMetaVolumeMapper> {
    /**
     * Returns a new mapper each time; no instance is stored in this factory between calls.
     */
    @Override
    public DownloadVolumeEntityToMetaVolumeMapper get() {
        return newInstance();
    }

    public static DownloadVolumeEntityToMetaVolumeMapper newInstance() {
        return new DownloadVolumeEntityToMetaVolumeMapper();
    }

    private static final class InstanceHolder {
        static final DownloadVolumeEntityToMetaVolumeMapper_Factory INSTANCE = new DownloadVolumeEntityToMetaVolumeMapper_Factory();
    }
}
