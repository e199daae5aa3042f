/*
 * Builds VolumeModelMapper objects, each wrapping a RightsInfoMapper taken from a provider. The
 * factory can be made through its public constructor or through create, and each get call yields a
 * new mapper.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class VolumeModelMapper_Factory implements Factory<VolumeModelMapper> {
  private Provider<RightsInfoMapper> rightsInfoMapperProvider;

  /**
   * Public, so it can be called directly as well as through create.
   */
  public VolumeModelMapper_Factory(Provider<RightsInfoMapper> rightsInfoMapperProvider) {
    this.rightsInfoMapperProvider = rightsInfoMapperProvider;
  }

  @Override
  public VolumeModelMapper get() {
    // Asks the provider for a RightsInfoMapper on every call, then constructs a new
    // VolumeModelMapper around it.
    return newInstance(rightsInfoMapperProvider.get());
  }

  /**
   * Same as calling the public constructor.
   */
  public static VolumeModelMapper_Factory create(
      Provider<RightsInfoMapper> rightsInfoMapperProvider) {
    return new VolumeModelMapper_Factory(rightsInfoMapperProvider);
  }

  public static VolumeModelMapper newInstance(RightsInfoMapper rightsInfoMapper) {
    return new VolumeModelMapper(rightsInfoMapper);
  }
}
