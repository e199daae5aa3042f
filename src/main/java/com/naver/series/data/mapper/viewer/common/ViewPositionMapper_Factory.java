/*
 * Provides ViewPositionMapper objects to Dagger through the Factory interface; since there is
 * nothing to inject, get() just forwards to newInstance().
 */
package com.naver.series.data.mapper.viewer.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewPositionMapper_Factory implements Factory<ViewPositionMapper> {
    /**
     * A separate mapper is built on every call, because this factory stores no instance.
     */
    @Override
    public ViewPositionMapper get() {
        return newInstance();
    }

    public static ViewPositionMapper newInstance() {
        return new ViewPositionMapper();
    }

    private static final class InstanceHolder {
        static final ViewPositionMapper_Factory INSTANCE = new ViewPositionMapper_Factory();
    }
}
