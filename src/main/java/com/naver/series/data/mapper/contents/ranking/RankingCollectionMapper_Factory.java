/*
 * Creates RankingCollectionMapper objects for Dagger, each built around a ContentsHomeItemMapper
 * supplied by a provider. get resolves the provider and forwards the result to newInstance, which
 * is the one place the constructor is called.
 */
package com.naver.series.data.mapper.contents.ranking;

import com.naver.series.data.mapper.contents.ContentsHomeItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RankingCollectionMapper_Factory implements Factory<RankingCollectionMapper> {
  private final Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider;

  public RankingCollectionMapper_Factory(
      Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider) {
    this.contentsHomeItemMapperProvider = contentsHomeItemMapperProvider;
  }

  @Override
  public RankingCollectionMapper get() {
    // The dependency is fetched here rather than in the constructor, so the provider is not asked
    // for a ContentsHomeItemMapper until a mapper is actually requested.
    return newInstance(contentsHomeItemMapperProvider.get());
  }

  public static RankingCollectionMapper_Factory create(
      Provider<ContentsHomeItemMapper> contentsHomeItemMapperProvider) {
    return new RankingCollectionMapper_Factory(contentsHomeItemMapperProvider);
  }

  public static RankingCollectionMapper newInstance(ContentsHomeItemMapper contentsHomeItemMapper) {
    return new RankingCollectionMapper(contentsHomeItemMapper);
  }
}
