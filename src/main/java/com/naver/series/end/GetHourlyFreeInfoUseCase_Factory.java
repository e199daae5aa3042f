/*
 * Supplies GetHourlyFreeInfoUseCase objects to the injection graph. It keeps a provider of
 * HourlyFreeInfoRepository; each get resolves that provider and passes the repository to
 * newInstance, which calls the use case constructor.
 */
package com.naver.series.end;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetHourlyFreeInfoUseCase_Factory implements Factory<GetHourlyFreeInfoUseCase> {
  private final Provider<HourlyFreeInfoRepository> hourlyFreeInfoRepositoryProvider;

  public GetHourlyFreeInfoUseCase_Factory(
      Provider<HourlyFreeInfoRepository> hourlyFreeInfoRepositoryProvider) {
    this.hourlyFreeInfoRepositoryProvider = hourlyFreeInfoRepositoryProvider;
  }

  @Override
  public GetHourlyFreeInfoUseCase get() {
    // A new use case is built on every call, and the repository is resolved again each time.
    // Whether that repository is the same object each time depends on the scope of its binding.
    return newInstance(hourlyFreeInfoRepositoryProvider.get());
  }

  public static GetHourlyFreeInfoUseCase_Factory create(
      Provider<HourlyFreeInfoRepository> hourlyFreeInfoRepositoryProvider) {
    return new GetHourlyFreeInfoUseCase_Factory(hourlyFreeInfoRepositoryProvider);
  }

  public static GetHourlyFreeInfoUseCase newInstance(
      HourlyFreeInfoRepository hourlyFreeInfoRepository) {
    return new GetHourlyFreeInfoUseCase(hourlyFreeInfoRepository);
  }
}
