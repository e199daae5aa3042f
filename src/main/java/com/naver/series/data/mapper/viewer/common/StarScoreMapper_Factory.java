/*
 * Hands out StarScoreMapper objects to Dagger through the Factory interface; the mapper has no
 * dependencies, so get() delegates to newInstance().
 */
package com.naver.series.data.mapper.viewer.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StarScoreMapper_Factory implements Factory<StarScoreMapper> {
    @Override
    public StarScoreMapper get() {
        return newInstance();
    }

    /**
     * Static builder for callers without a factory object; it calls the no-argument constructor
     * directly.
     */
    public static StarScoreMapper newInstance() {
        return new StarScoreMapper();
    }

    private static final class InstanceHolder {
        static final StarScoreMapper_Factory INSTANCE = new StarScoreMapper_Factory();
    }
}
