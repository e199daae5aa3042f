/*
 * Builds EndRecommendRepositoryImpl for Dagger. It resolves a SeriesApiService provider and a
 * ContentsHomeRecommendMapper provider and passes both, service first, through newInstance to the
 * constructor.
 */
package com.naver.series.data.contents.home;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contentshome.ContentsHomeRecommendMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EndRecommendRepositoryImpl_Factory implements Factory<EndRecommendRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<ContentsHomeRecommendMapper> mapperProvider;

  public EndRecommendRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<ContentsHomeRecommendMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public EndRecommendRepositoryImpl get() {
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  /**
   * Can be called directly when both dependencies are already at hand.
   */
  public static EndRecommendRepositoryImpl newInstance(SeriesApiService service,
      ContentsHomeRecommendMapper mapper) {
    return new EndRecommendRepositoryImpl(service, mapper);
  }
}
