/*
 * Produces GetFreeBoxNoticeUseCase instances for dependency injection, combining an
 * HourlyFreeRepository and a RewardedAdvertisementRepository that are resolved from their
 * providers only when get() runs.
 */
package com.naver.series.domain.freebox;

import com.naver.series.domain.repository.contentshome.RewardedAdvertisementRepository;
import com.naver.series.domain.repository.freebox.HourlyFreeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata annotations carry no scope or qualifier, consistent with get() creating a separate
 * use case per call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetFreeBoxNoticeUseCase_Factory implements Factory<GetFreeBoxNoticeUseCase> {
  private final Provider<HourlyFreeRepository> hourlyFreeRepositoryProvider;

  private final Provider<RewardedAdvertisementRepository> rewardedAdvertisementRepositoryProvider;

  public GetFreeBoxNoticeUseCase_Factory(
      Provider<HourlyFreeRepository> hourlyFreeRepositoryProvider,
      Provider<RewardedAdvertisementRepository> rewardedAdvertisementRepositoryProvider) {
    this.hourlyFreeRepositoryProvider = hourlyFreeRepositoryProvider;
    this.rewardedAdvertisementRepositoryProvider = rewardedAdvertisementRepositoryProvider;
  }

  @Override
  public GetFreeBoxNoticeUseCase get() {
    // Left-to-right evaluation resolves the hourly free repository first and the rewarded
    // advertisement repository second.
    return newInstance(hourlyFreeRepositoryProvider.get(), rewardedAdvertisementRepositoryProvider.get());
  }

  // Callers that already hold both repositories can build the use case here, passing them in the
  // same order as its constructor.
  public static GetFreeBoxNoticeUseCase newInstance(
      HourlyFreeRepository hourlyFreeRepository,
      RewardedAdvertisementRepository rewardedAdvertisementRepository) {
    return new GetFreeBoxNoticeUseCase(hourlyFreeRepository, rewardedAdvertisementRepository);
  }
}
