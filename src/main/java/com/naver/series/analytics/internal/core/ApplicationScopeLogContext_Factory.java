/*
 * Supplies ApplicationScopeLogContext instances for the dependency graph; the class carries
 * singleton scope metadata, so caching a single instance is left to the component that holds this
 * factory.
 */
package com.naver.series.analytics.internal.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationScopeLogContext_Factory implements Factory<ApplicationScopeLogContext> {

    @Override // dagger.internal.Factory
    public ApplicationScopeLogContext get() {
        // Builds a new object on each call and needs no dependencies.
        return newInstance();
    }

    public static ApplicationScopeLogContext newInstance() {
        return new ApplicationScopeLogContext();
    }

    private static final class InstanceHolder {
        static final ApplicationScopeLogContext_Factory INSTANCE = new ApplicationScopeLogContext_Factory();
    }
}
