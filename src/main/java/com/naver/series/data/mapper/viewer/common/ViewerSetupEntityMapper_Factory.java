/*
 * Supplies ViewerSetupEntityMapper objects to Dagger through the Factory interface; the mapper
 * takes no dependencies, so get() forwards to newInstance(), which calls the no-argument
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
public final class ViewerSetupEntityMapper_Factory implements Factory<ViewerSetupEntityMapper> {
    /**
     * Every call returns a new mapper; this factory holds no instance to reuse.
     */
    @Override
    public ViewerSetupEntityMapper get() {
        return newInstance();
    }

    public static ViewerSetupEntityMapper newInstance() {
        return new ViewerSetupEntityMapper();
    }

    private static final class InstanceHolder {
        static final ViewerSetupEntityMapper_Factory INSTANCE = new ViewerSetupEntityMapper_Factory();
    }
}
