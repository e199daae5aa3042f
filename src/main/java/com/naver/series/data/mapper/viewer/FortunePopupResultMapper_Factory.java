/*
 * Builds FortunePopupResultMapper objects for Dagger: create() wraps a provider in a new factory,
 * and each get() draws a BrazeEventMapper from that provider and passes it to newInstance(). The
 * empty scope metadata names no scope.
 */
package com.naver.series.data.mapper.viewer;

import com.naver.series.data.mapper.analytics.BrazeEventMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FortunePopupResultMapper_Factory implements Factory<FortunePopupResultMapper> {
  /**
   * This provider is raw, so get() casts its result to BrazeEventMapper, which throws a
   * ClassCastException if the provider yields another type.
   */
  private Provider mapperProvider;

  public FortunePopupResultMapper_Factory(Provider mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static FortunePopupResultMapper_Factory create(Provider mapperProvider) {
    return new FortunePopupResultMapper_Factory(mapperProvider);
  }

  @Override
  public FortunePopupResultMapper get() {
    return newInstance((BrazeEventMapper) mapperProvider.get());
  }

  /**
   * Accepts the mapper directly, so a caller can build the result without going through a
   * provider.
   */
  public static FortunePopupResultMapper newInstance(BrazeEventMapper mapper) {
    return new FortunePopupResultMapper(mapper);
  }
}
