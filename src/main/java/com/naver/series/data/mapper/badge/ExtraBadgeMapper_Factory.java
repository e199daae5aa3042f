/*
 * Builds ExtraBadgeMapper for Dagger from a single dependency, its nested DataMapper, which is
 * supplied through a Provider.
 */
package com.naver.series.data.mapper.badge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ExtraBadgeMapper_Factory implements Factory<ExtraBadgeMapper> {
  /**
   * This is held as a Provider rather than a value, so the DataMapper is requested on every get()
   * and not once when the factory is built.
   */
  private final Provider<ExtraBadgeMapper.DataMapper> dataMapperProvider;

  public ExtraBadgeMapper_Factory(Provider<ExtraBadgeMapper.DataMapper> dataMapperProvider) {
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public ExtraBadgeMapper get() {
    return newInstance(dataMapperProvider.get());
  }

  /**
   * Static path for callers that already hold a DataMapper; get() routes through it too.
   */
  public static ExtraBadgeMapper newInstance(ExtraBadgeMapper.DataMapper dataMapper) {
    return new ExtraBadgeMapper(dataMapper);
  }
}
