/*
 * Builds ViewerVolumesMapper objects for Dagger, each wrapping a ViewerVolumeMapper obtained from
 * a stored Provider. create() or the constructor keeps the Provider, and get() resolves it and
 * passes the result to newInstance(). ViewerVolumeMapper_Factory in this package can supply that
 * dependency.
 */
package com.naver.series.data.mapper.viewer.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewerVolumesMapper_Factory implements Factory<ViewerVolumesMapper> {
    /**
     * Read only inside get(), so the inner mapper is looked up once for each ViewerVolumesMapper
     * built, not when this factory is created.
     */
    private Provider<ViewerVolumeMapper> viewerVolumeMapperProvider;

    public ViewerVolumesMapper_Factory(Provider<ViewerVolumeMapper> viewerVolumeMapperProvider) {
        this.viewerVolumeMapperProvider = viewerVolumeMapperProvider;
    }

    public static ViewerVolumesMapper_Factory create(Provider<ViewerVolumeMapper> viewerVolumeMapperProvider) {
        return new ViewerVolumesMapper_Factory(viewerVolumeMapperProvider);
    }

    /**
     * Creates a new outer mapper every call; whether the inner mapper is shared across calls
     * depends on the Provider passed in.
     */
    @Override
    public ViewerVolumesMapper get() {
        return newInstance(viewerVolumeMapperProvider.get());
    }

    /**
     * Lets callers that already hold a ViewerVolumeMapper build the outer mapper directly,
     * skipping the Provider.
     */
    public static ViewerVolumesMapper newInstance(ViewerVolumeMapper viewerVolumeMapper) {
        return new ViewerVolumesMapper(viewerVolumeMapper);
    }
}
