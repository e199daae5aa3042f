/*
 * Supplies ContentsChurnRecommendInfoMapper objects to Dagger's graph from a single
 * ContentsMapper. get() pulls that mapper from its provider, and newInstance passes it to the
 * constructor.
 */
package com.naver.series.data.mapper.recommend;

import com.naver.series.data.mapper.contents.ContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsChurnRecommendInfoMapper_Factory implements Factory<ContentsChurnRecommendInfoMapper> {
  private final Provider<ContentsMapper> contentsMapperProvider;

  public ContentsChurnRecommendInfoMapper_Factory(
      Provider<ContentsMapper> contentsMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
  }

  @Override
  public ContentsChurnRecommendInfoMapper get() {
    // The ContentsMapper is resolved on each call rather than at construction, so the factory can
    // exist before that mapper is built.
    return newInstance(contentsMapperProvider.get());
  }

  public static ContentsChurnRecommendInfoMapper newInstance(ContentsMapper contentsMapper) {
    return new ContentsChurnRecommendInfoMapper(contentsMapper);
  }
}
