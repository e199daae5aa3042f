/*
 * Hands ViewerVolumeMapper objects to Dagger through the Factory interface; the mapper needs
 * nothing injected, so get() just delegates to newInstance().
 */
package com.naver.series.data.mapper.viewer.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewerVolumeMapper_Factory implements Factory<ViewerVolumeMapper> {
    /**
     * Returns a new mapper on every call; this factory stores no instance.
     */
    @Override
    public ViewerVolumeMapper get() {
        return newInstance();
    }

    public static ViewerVolumeMapper newInstance() {
        return new ViewerVolumeMapper();
    }

    private static final class InstanceHolder {
        static final ViewerVolumeMapper_Factory INSTANCE = new ViewerVolumeMapper_Factory();
    }
}
