/*
 * Provides ViewerSetupResponseMapper objects to Dagger through the Factory interface; with no
 * dependencies, get() and newInstance() both end in the mapper's no-argument constructor.
 */
package com.naver.series.data.mapper.viewer.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewerSetupResponseMapper_Factory implements Factory<ViewerSetupResponseMapper> {
    /**
     * Each call creates a fresh mapper, since nothing is cached in this factory.
     */
    @Override
    public ViewerSetupResponseMapper get() {
        return newInstance();
    }

    public static ViewerSetupResponseMapper newInstance() {
        return new ViewerSetupResponseMapper();
    }

    private static final class InstanceHolder {
        static final ViewerSetupResponseMapper_Factory INSTANCE = new ViewerSetupResponseMapper_Factory();
    }
}
