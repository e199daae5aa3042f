/*
 * Builds WebtoonTTSFileUpdateInfoMapper from one WebtoonTTSFileUpdateItemMapper provider. create
 * wraps the provider, get resolves it and passes the result to newInstance, which calls the
 * constructor. The item mapper comes from the factory that follows in this package. Both bindings
 * carry empty scope metadata, so neither is recorded as shared.
 */
package com.naver.series.data.mapper.viewer.novel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks this binding as unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebtoonTTSFileUpdateInfoMapper_Factory implements Factory<WebtoonTTSFileUpdateInfoMapper> {
  private Provider<WebtoonTTSFileUpdateItemMapper> webtoonTTSFileUpdateItemMapperProvider;

  // Only stores the provider; no item mapper is created until get is called.
  public WebtoonTTSFileUpdateInfoMapper_Factory(
      Provider<WebtoonTTSFileUpdateItemMapper> webtoonTTSFileUpdateItemMapperProvider) {
    this.webtoonTTSFileUpdateItemMapperProvider = webtoonTTSFileUpdateItemMapperProvider;
  }

  @Override
  public WebtoonTTSFileUpdateInfoMapper get() {
    // Asks the provider for an item mapper on every call, so each info mapper can hold a different
    // item mapper when the provider returns new ones.
    return newInstance(webtoonTTSFileUpdateItemMapperProvider.get());
  }

  public static WebtoonTTSFileUpdateInfoMapper_Factory create(
      Provider<WebtoonTTSFileUpdateItemMapper> webtoonTTSFileUpdateItemMapperProvider) {
    return new WebtoonTTSFileUpdateInfoMapper_Factory(webtoonTTSFileUpdateItemMapperProvider);
  }

  // Direct construction path for callers that already hold an item mapper, with no provider
  // lookup.
  public static WebtoonTTSFileUpdateInfoMapper newInstance(
      WebtoonTTSFileUpdateItemMapper webtoonTTSFileUpdateItemMapper) {
    return new WebtoonTTSFileUpdateInfoMapper(webtoonTTSFileUpdateItemMapper);
  }
}
