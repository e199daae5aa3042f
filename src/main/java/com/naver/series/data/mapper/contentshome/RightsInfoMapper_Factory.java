/*
 * Builds RightsInfoMapper objects around a BrazeEventMapper taken from a provider. A new mapper is
 * built on each get call.
 */
package com.naver.series.data.mapper.contentshome;

import com.naver.series.data.mapper.analytics.BrazeEventMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RightsInfoMapper_Factory implements Factory<RightsInfoMapper> {
  private Provider<BrazeEventMapper> brazeEventMapperProvider;

  @Override
  public RightsInfoMapper get() {
    // The provider is resolved every time, so the factory itself never shares an event mapper
    // between results.
    return newInstance(brazeEventMapperProvider.get());
  }

  public static RightsInfoMapper newInstance(BrazeEventMapper brazeEventMapper) {
    return new RightsInfoMapper(brazeEventMapper);
  }
}
