/*
 * Builds a ComicResourceProvider from a ResourceProviderFactory. get() first resolves the factory
 * through factoryProvider, then passes it with the module to the static helper. That helper calls
 * ResourcesModule.provideComicResourceProvider and rejects null.
 */
package com.naver.series.di;

import com.naver.series.feature.viewer.comic.ui.viewer.epub.comic.ComicResourceProvider;
import com.naver.series.feature.viewer.comic.ui.viewer.epub.comic.ResourceProviderFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ResourcesModule_ProvideComicResourceProviderFactory implements Factory<ComicResourceProvider> {
  private ResourcesModule module;

  /**
   * This provider is resolved inside get(), so a ResourceProviderFactory is obtained only when a
   * ComicResourceProvider is requested.
   */
  private Provider<ResourceProviderFactory> factoryProvider;

  public ResourcesModule_ProvideComicResourceProviderFactory(ResourcesModule module,
      Provider<ResourceProviderFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ComicResourceProvider get() {
    // Scope metadata says Singleton, yet each call here fetches a factory and builds a new result,
    // and no instance is kept.
    return provideComicResourceProvider(module, factoryProvider.get());
  }

  public static ComicResourceProvider provideComicResourceProvider(ResourcesModule instance,
      ResourceProviderFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.provideComicResourceProvider(factory));
  }
}
