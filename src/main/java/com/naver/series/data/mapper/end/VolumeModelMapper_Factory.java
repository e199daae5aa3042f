/*
 * Creates VolumeModelMapper objects for Dagger, handing each one a RightsInfoMapper from the
 * stored provider. That RightsInfoMapper itself needs a MoshiBrazeEventMapper, so building a
 * volume mapper resolves that two-level chain.
 */
package com.naver.series.data.mapper.end;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VolumeModelMapper_Factory implements Factory<VolumeModelMapper> {
  private final Provider<RightsInfoMapper> rightsInfoMapperProvider;

  public VolumeModelMapper_Factory(Provider<RightsInfoMapper> rightsInfoMapperProvider) {
    this.rightsInfoMapperProvider = rightsInfoMapperProvider;
  }

  @Override
  public VolumeModelMapper get() {
    // One provider lookup and one constructor call per get. Nothing is cached, so repeated calls
    // return distinct VolumeModelMapper objects.
    return newInstance(rightsInfoMapperProvider.get());
  }

  public static VolumeModelMapper_Factory create(
      Provider<RightsInfoMapper> rightsInfoMapperProvider) {
    return new VolumeModelMapper_Factory(rightsInfoMapperProvider);
  }

  public static VolumeModelMapper newInstance(RightsInfoMapper rightsInfoMapper) {
    return new VolumeModelMapper(rightsInfoMapper);
  }
}
