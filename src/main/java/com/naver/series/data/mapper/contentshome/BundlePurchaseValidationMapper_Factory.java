/*
 * Supplies BundlePurchaseValidationMapper to Dagger with the UseTypeMapper it needs, resolving
 * that mapper from its provider each time get() is called.
 */
package com.naver.series.data.mapper.contentshome;

import com.naver.series.data.mapper.common.UseTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BundlePurchaseValidationMapper_Factory implements Factory<BundlePurchaseValidationMapper> {
  private final Provider<UseTypeMapper> useTypeMapperProvider;

  public BundlePurchaseValidationMapper_Factory(Provider<UseTypeMapper> useTypeMapperProvider) {
    this.useTypeMapperProvider = useTypeMapperProvider;
  }

  @Override
  public BundlePurchaseValidationMapper get() {
    return newInstance(useTypeMapperProvider.get());
  }

  /**
   * Static path for code that already has a UseTypeMapper; the argument is passed straight to the
   * constructor with no null check.
   */
  public static BundlePurchaseValidationMapper newInstance(UseTypeMapper useTypeMapper) {
    return new BundlePurchaseValidationMapper(useTypeMapper);
  }
}
