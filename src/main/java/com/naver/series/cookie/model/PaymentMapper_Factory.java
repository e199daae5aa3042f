/*
 * Supplies PaymentMapper instances to Dagger. get takes a BrazeEventMapper from its provider and
 * passes it to newInstance, which calls the constructor. No scope is recorded and nothing is
 * cached, so each get builds a new mapper.
 */
package com.naver.series.cookie.model;

import com.naver.series.data.mapper.braze.BrazeEventMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMapper_Factory implements Factory<PaymentMapper> {
  private final Provider<BrazeEventMapper> mapperProvider;

  public PaymentMapper_Factory(Provider<BrazeEventMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PaymentMapper get() {
    return newInstance(mapperProvider.get());
  }

  public static PaymentMapper_Factory create(Provider<BrazeEventMapper> mapperProvider) {
    return new PaymentMapper_Factory(mapperProvider);
  }

  /**
   * Static, so code that already holds a BrazeEventMapper can build the mapper without a provider.
   */
  public static PaymentMapper newInstance(BrazeEventMapper mapper) {
    return new PaymentMapper(mapper);
  }
}
