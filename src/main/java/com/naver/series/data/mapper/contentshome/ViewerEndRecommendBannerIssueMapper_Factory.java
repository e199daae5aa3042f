/*
 * Builds ViewerEndRecommendBannerIssueMapper objects around a UseTypeMapper from the common
 * package. The dependency is taken from a provider on every get call.
 */
package com.naver.series.data.mapper.contentshome;

import com.naver.series.data.mapper.common.UseTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ViewerEndRecommendBannerIssueMapper_Factory implements Factory<ViewerEndRecommendBannerIssueMapper> {
  private Provider<UseTypeMapper> useTypeMapperProvider;

  @Override
  public ViewerEndRecommendBannerIssueMapper get() {
    // Each call resolves the provider and constructs a new banner mapper. Whether the
    // UseTypeMapper is shared is left to the provider.
    return newInstance(useTypeMapperProvider.get());
  }

  public static ViewerEndRecommendBannerIssueMapper newInstance(UseTypeMapper useTypeMapper) {
    return new ViewerEndRecommendBannerIssueMapper(useTypeMapper);
  }
}
