/*
 * Assembles RewardPageMapper objects for Dagger from four dependencies: StyledTextSpanMapper,
 * ContentsMapper, IntegrationLogMapper and ContentsChurnMapper. Providers arrive through the
 * constructor, or through the static create that forwards to it, and are kept for later. get then
 * resolves all four and passes them to newInstance. Nothing is resolved at construction time, so a
 * provider is only touched when get runs.
 */
package com.naver.series.data.mapper.reward;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.common.StyledTextSpanMapper;
import com.naver.series.data.mapper.contents.ContentsMapper;
import com.naver.series.data.mapper.recommend.ContentsChurnMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RewardPageMapper_Factory implements Factory<RewardPageMapper> {
  private Provider<StyledTextSpanMapper> styledTextSpanMapperProvider;

  private Provider<ContentsMapper> contentsMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private Provider<ContentsChurnMapper> contentsChurnMapperProvider;

  public RewardPageMapper_Factory(Provider<StyledTextSpanMapper> styledTextSpanMapperProvider,
      Provider<ContentsMapper> contentsMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<ContentsChurnMapper> contentsChurnMapperProvider) {
    this.styledTextSpanMapperProvider = styledTextSpanMapperProvider;
    this.contentsMapperProvider = contentsMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.contentsChurnMapperProvider = contentsChurnMapperProvider;
  }

  /**
   * Equivalent to calling the constructor; the four providers must be passed in the same order as
   * the fields.
   */
  public static RewardPageMapper_Factory create(
      Provider<StyledTextSpanMapper> styledTextSpanMapperProvider,
      Provider<ContentsMapper> contentsMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<ContentsChurnMapper> contentsChurnMapperProvider) {
    return new RewardPageMapper_Factory(styledTextSpanMapperProvider, contentsMapperProvider, integrationLogMapperProvider, contentsChurnMapperProvider);
  }

  @Override
  public RewardPageMapper get() {
    // Providers are resolved left to right, and each call returns a distinct RewardPageMapper. An
    // exception from any one provider aborts the call before the mapper is constructed.
    return newInstance(styledTextSpanMapperProvider.get(), contentsMapperProvider.get(), integrationLogMapperProvider.get(), contentsChurnMapperProvider.get());
  }

  public static RewardPageMapper newInstance(StyledTextSpanMapper styledTextSpanMapper,
      ContentsMapper contentsMapper, IntegrationLogMapper integrationLogMapper,
      ContentsChurnMapper contentsChurnMapper) {
    return new RewardPageMapper(styledTextSpanMapper, contentsMapper, integrationLogMapper, contentsChurnMapper);
  }
}
