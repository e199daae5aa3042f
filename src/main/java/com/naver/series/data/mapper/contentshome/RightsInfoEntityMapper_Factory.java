/*
 * Builds RightsInfoEntityMapper objects from a BrazeEventEntityMapper and a
 * LimitOfflineEntityMapper, both taken from providers. Each get call constructs a new mapper.
 */
package com.naver.series.data.mapper.contentshome;

import com.naver.series.data.mapper.analytics.BrazeEventEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RightsInfoEntityMapper_Factory implements Factory<RightsInfoEntityMapper> {
  /**
   * Read only in get, and passed as the constructor's first argument.
   */
  private Provider<BrazeEventEntityMapper> brazeEventEntityMapperProvider;

  /**
   * Passed as the constructor's second argument, so its position must match the constructor's
   * parameter order.
   */
  private Provider<LimitOfflineEntityMapper> limitOfflineEntityMapperProvider;

  @Override
  public RightsInfoEntityMapper get() {
    // Resolves both providers, Braze first and limit-offline second, and builds a new mapper on
    // every call.
    return newInstance(brazeEventEntityMapperProvider.get(), limitOfflineEntityMapperProvider.get());
  }

  public static RightsInfoEntityMapper newInstance(BrazeEventEntityMapper brazeEventEntityMapper,
      LimitOfflineEntityMapper limitOfflineEntityMapper) {
    return new RightsInfoEntityMapper(brazeEventEntityMapper, limitOfflineEntityMapper);
  }
}
