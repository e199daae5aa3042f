/*
 * Supplies the CoroutineDispatcher for comic image loading by delegating to ResourcesModule.
 * create() and the constructor both only bind the final module reference, and get() routes through
 * the static helper.
 */
package com.naver.series.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ResourcesModule_ProvideComicImageLoadingDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ResourcesModule module;

  public ResourcesModule_ProvideComicImageLoadingDispatcherFactory(ResourcesModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    // The scope metadata marks this binding Singleton, but this class stores no instance, so each
    // get() calls the module method again.
    return provideComicImageLoadingDispatcher(module);
  }

  public static ResourcesModule_ProvideComicImageLoadingDispatcherFactory create(
      ResourcesModule module) {
    return new ResourcesModule_ProvideComicImageLoadingDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideComicImageLoadingDispatcher(ResourcesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComicImageLoadingDispatcher());
  }
}
