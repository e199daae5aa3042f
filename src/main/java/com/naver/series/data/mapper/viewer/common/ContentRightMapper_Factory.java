/*
 * Hands out ContentRightMapper objects to Dagger through the Factory interface; the mapper has no
 * dependencies, so get() simply delegates to newInstance().
 */
package com.naver.series.data.mapper.viewer.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentRightMapper_Factory implements Factory<ContentRightMapper> {
    @Override
    public ContentRightMapper get() {
        return newInstance();
    }

    /**
     * Static entry point that builds a mapper without a factory object, for callers that need no
     * Provider wiring.
     */
    public static ContentRightMapper newInstance() {
        return new ContentRightMapper();
    }

    private static final class InstanceHolder {
        static final ContentRightMapper_Factory INSTANCE = new ContentRightMapper_Factory();
    }
}
