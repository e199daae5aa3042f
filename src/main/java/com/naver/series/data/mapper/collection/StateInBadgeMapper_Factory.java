/*
 * Supplies StateInBadgeMapper objects to Dagger by wrapping a StateBadgeMapper obtained from the
 * stored Provider. get() resolves the Provider and passes the result to newInstance(), which runs
 * the constructor.
 */
package com.naver.series.data.mapper.collection;

import com.naver.series.data.mapper.badge.StateBadgeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StateInBadgeMapper_Factory implements Factory<StateInBadgeMapper> {
  private final Provider<StateBadgeMapper> stateBadgeMapperProvider;

  public StateInBadgeMapper_Factory(Provider<StateBadgeMapper> stateBadgeMapperProvider) {
    this.stateBadgeMapperProvider = stateBadgeMapperProvider;
  }

  @Override
  public StateInBadgeMapper get() {
    // Each call yields a new StateInBadgeMapper. The StateBadgeMapper inside it is new or reused,
    // as the Provider's scope decides.
    return newInstance(stateBadgeMapperProvider.get());
  }

  public static StateInBadgeMapper_Factory create(
      Provider<StateBadgeMapper> stateBadgeMapperProvider) {
    return new StateInBadgeMapper_Factory(stateBadgeMapperProvider);
  }

  public static StateInBadgeMapper newInstance(StateBadgeMapper stateBadgeMapper) {
    return new StateInBadgeMapper(stateBadgeMapper);
  }
}
