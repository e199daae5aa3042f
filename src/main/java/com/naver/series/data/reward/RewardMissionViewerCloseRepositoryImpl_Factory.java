/*
 * Builds RewardMissionViewerCloseRepositoryImpl from the Series API service and its matching
 * mapper. get() resolves both providers, service first, and passes them to the static newInstance,
 * which calls the constructor.
 */
package com.naver.series.data.reward;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.reward.RewardMissionViewerCloseMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RewardMissionViewerCloseRepositoryImpl_Factory implements Factory<RewardMissionViewerCloseRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<RewardMissionViewerCloseMapper> mapperProvider;

  @Override
  public RewardMissionViewerCloseRepositoryImpl get() {
    // Returns a new repository on every call, since the singleton scope above is only metadata.
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  public static RewardMissionViewerCloseRepositoryImpl newInstance(SeriesApiService service,
      RewardMissionViewerCloseMapper mapper) {
    return new RewardMissionViewerCloseRepositoryImpl(service, mapper);
  }
}
