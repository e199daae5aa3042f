/*
 * Builds VolumeModelEntityMapper objects, each wrapping a RightsInfoEntityMapper taken from a
 * provider. The factory can be built either with its public constructor or with create, and every
 * get call builds a new mapper.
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
public final class VolumeModelEntityMapper_Factory implements Factory<VolumeModelEntityMapper> {
  private Provider<RightsInfoEntityMapper> rightsInfoEntityMapperProvider;

  /**
   * Public, so it can be called directly; create gives the same result.
   */
  public VolumeModelEntityMapper_Factory(
      Provider<RightsInfoEntityMapper> rightsInfoEntityMapperProvider) {
    this.rightsInfoEntityMapperProvider = rightsInfoEntityMapperProvider;
  }

  /**
   * Static entry point that mirrors the constructor, for callers that build factories through
   * create.
   */
  public static VolumeModelEntityMapper_Factory create(
      Provider<RightsInfoEntityMapper> rightsInfoEntityMapperProvider) {
    return new VolumeModelEntityMapper_Factory(rightsInfoEntityMapperProvider);
  }

  @Override
  public VolumeModelEntityMapper get() {
    // Resolves the rights-info provider once per call and passes the result to a new mapper. The
    // factory keeps no instance.
    return newInstance(rightsInfoEntityMapperProvider.get());
  }

  public static VolumeModelEntityMapper newInstance(
      RightsInfoEntityMapper rightsInfoEntityMapper) {
    return new VolumeModelEntityMapper(rightsInfoEntityMapper);
  }
}
