/*
 * Builds MultiPurchaseValidationMapper for Dagger from a UseTypeMapper obtained through the stored
 * provider; get() fetches that dependency and delegates to the static newInstance().
 */
package com.naver.series.data.mapper.purchase;

import com.naver.series.data.mapper.common.UseTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata records no scope, so the binding is unscoped and each get() yields a
 * separate mapper.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiPurchaseValidationMapper_Factory implements Factory<MultiPurchaseValidationMapper> {
  private final Provider<UseTypeMapper> useTypeMapperProvider;

  public MultiPurchaseValidationMapper_Factory(Provider<UseTypeMapper> useTypeMapperProvider) {
    this.useTypeMapperProvider = useTypeMapperProvider;
  }

  @Override
  public MultiPurchaseValidationMapper get() {
    return newInstance(useTypeMapperProvider.get());
  }

  public static MultiPurchaseValidationMapper newInstance(UseTypeMapper useTypeMapper) {
    return new MultiPurchaseValidationMapper(useTypeMapper);
  }
}
