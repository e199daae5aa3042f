/*
 * Supplies VolumeListMapper objects to Dagger, each built around one VolumeModelMapper. A factory
 * can be made with the public constructor or with create(), and both simply store the provider.
 * get() resolves the provider per call and passes the result to a new list mapper.
 */
package com.naver.series.data.mapper.contents;

import com.naver.series.data.mapper.contentshome.VolumeModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VolumeListMapper_Factory implements Factory<VolumeListMapper> {
  private Provider<VolumeModelMapper> volumeModelMapperProvider;

  public VolumeListMapper_Factory(Provider<VolumeModelMapper> volumeModelMapperProvider) {
    this.volumeModelMapperProvider = volumeModelMapperProvider;
  }

  /**
   * Same result as calling the public constructor. It gives a static entry point matching the
   * other factories.
   */
  public static VolumeListMapper_Factory create(
      Provider<VolumeModelMapper> volumeModelMapperProvider) {
    return new VolumeListMapper_Factory(volumeModelMapperProvider);
  }

  @Override
  public VolumeListMapper get() {
    // Resolves the VolumeModelMapper at call time, so repeated get() calls each ask the provider
    // again.
    return newInstance(volumeModelMapperProvider.get());
  }

  public static VolumeListMapper newInstance(VolumeModelMapper volumeModelMapper) {
    return new VolumeListMapper(volumeModelMapper);
  }
}
