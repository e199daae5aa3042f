/*
 * Builds TagItemMapper objects for Dagger: each get() draws an IntegrationLogMapper from the
 * provider given at construction and passes it to the mapper's constructor.
 */
package com.naver.series.data.mapper.tag;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TagItemMapper_Factory implements Factory<TagItemMapper> {
  /**
   * This provider is untyped, so get() casts its result to IntegrationLogMapper, and a provider
   * that yields another type fails there with a ClassCastException.
   */
  private Provider mapperProvider;

  public TagItemMapper_Factory(Provider mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TagItemMapper get() {
    return newInstance((IntegrationLogMapper) mapperProvider.get());
  }

  public static TagItemMapper newInstance(IntegrationLogMapper mapper) {
    return new TagItemMapper(mapper);
  }
}
