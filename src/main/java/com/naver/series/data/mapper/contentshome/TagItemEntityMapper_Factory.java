/*
 * Builds TagItemEntityMapper objects around an IntegrationLogEntityMapper from the analytics
 * package. That dependency is taken from a provider each time get runs.
 */
package com.naver.series.data.mapper.contentshome;

import com.naver.series.data.mapper.analytics.IntegrationLogEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class TagItemEntityMapper_Factory implements Factory<TagItemEntityMapper> {
  private Provider<IntegrationLogEntityMapper> integrationLogEntityMapperProvider;

  @Override
  public TagItemEntityMapper get() {
    // Resolves the integration-log mapper per call and builds a new tag mapper. Nothing is cached
    // here.
    return newInstance(integrationLogEntityMapperProvider.get());
  }

  public static TagItemEntityMapper newInstance(
      IntegrationLogEntityMapper integrationLogEntityMapper) {
    return new TagItemEntityMapper(integrationLogEntityMapper);
  }
}
