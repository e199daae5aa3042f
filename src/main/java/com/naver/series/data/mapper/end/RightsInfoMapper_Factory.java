/*
 * Builds RightsInfoMapper objects for Dagger, each constructed with a MoshiBrazeEventMapper from
 * the stored provider. RightsInfoMapper is in turn the dependency that VolumeModelMapper_Factory
 * in this package asks for.
 */
package com.naver.series.data.mapper.end;

import com.naver.series.data.mapper.braze.MoshiBrazeEventMapper;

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
public final class RightsInfoMapper_Factory implements Factory<RightsInfoMapper> {
  // Kept as a provider rather than a resolved MoshiBrazeEventMapper, so resolution is deferred to
  // each get call. A new factory is built per create call.
  private final Provider<MoshiBrazeEventMapper> moshiBrazeEventMapperProvider;

  public RightsInfoMapper_Factory(Provider<MoshiBrazeEventMapper> moshiBrazeEventMapperProvider) {
    this.moshiBrazeEventMapperProvider = moshiBrazeEventMapperProvider;
  }

  @Override
  public RightsInfoMapper get() {
    return newInstance(moshiBrazeEventMapperProvider.get());
  }

  public static RightsInfoMapper_Factory create(
      Provider<MoshiBrazeEventMapper> moshiBrazeEventMapperProvider) {
    return new RightsInfoMapper_Factory(moshiBrazeEventMapperProvider);
  }

  public static RightsInfoMapper newInstance(MoshiBrazeEventMapper moshiBrazeEventMapper) {
    return new RightsInfoMapper(moshiBrazeEventMapper);
  }
}
