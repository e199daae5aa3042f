/*
 * Creates a ResourceProvider by giving a Context from its provider to the module's
 * provideResourceProvider method, then null-checking the result. The qualifier metadata lists
 * ApplicationContext, which is the Hilt qualifier for the application-wide Context.
 */
package com.naver.series.di;

import android.content.Context;

import com.naver.series.common.resources.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is metadata only; this factory calls the module on every get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ResourcesModule_ProvideResourceProviderFactory implements Factory<ResourceProvider> {
  private final ResourcesModule module;

  private final Provider<Context> contextProvider;

  public ResourcesModule_ProvideResourceProviderFactory(ResourcesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    // The Context is fetched fresh from its provider on each call.
    return provideResourceProvider(module, contextProvider.get());
  }

  public static ResourcesModule_ProvideResourceProviderFactory create(ResourcesModule module,
      Provider<Context> contextProvider) {
    return new ResourcesModule_ProvideResourceProviderFactory(module, contextProvider);
  }

  public static ResourceProvider provideResourceProvider(ResourcesModule instance,
      Context context) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceProvider(context));
  }
}
