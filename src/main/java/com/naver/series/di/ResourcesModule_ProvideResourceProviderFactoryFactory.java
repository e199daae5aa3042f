/*
 * Supplies the ResourceProviderFactory type by calling
 * ResourcesModule.provideResourceProviderFactory through the static helper.
 */
package com.naver.series.di;

import com.naver.series.feature.viewer.comic.ui.viewer.epub.comic.ResourceProviderFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ResourcesModule_ProvideResourceProviderFactoryFactory implements Factory<ResourceProviderFactory> {
  private ResourcesModule module;

  @Override
  public ResourceProviderFactory get() {
    return provideResourceProviderFactory(module);
  }

  public static ResourceProviderFactory provideResourceProviderFactory(ResourcesModule instance) {
    // NullPointerException is thrown if the module returns null; otherwise the result is returned
    // as is.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceProviderFactory());
  }
}
