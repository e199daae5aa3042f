/*
 * Supplies ContentsBundleVolumesMapper to Dagger with the BundleVolumeMapper it wraps. The
 * provider is stored at construction and resolved again on every get() call.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsBundleVolumesMapper_Factory implements Factory<ContentsBundleVolumesMapper> {
  private final Provider<BundleVolumeMapper> bundleVolumeMapperProvider;

  public ContentsBundleVolumesMapper_Factory(Provider<BundleVolumeMapper> bundleVolumeMapperProvider) {
    this.bundleVolumeMapperProvider = bundleVolumeMapperProvider;
  }

  @Override
  public ContentsBundleVolumesMapper get() {
    // Resolves the BundleVolumeMapper first, then constructs. An exception from the provider stops
    // the call before any ContentsBundleVolumesMapper exists.
    return newInstance(bundleVolumeMapperProvider.get());
  }

  public static ContentsBundleVolumesMapper newInstance(BundleVolumeMapper bundleVolumeMapper) {
    return new ContentsBundleVolumesMapper(bundleVolumeMapper);
  }
}
