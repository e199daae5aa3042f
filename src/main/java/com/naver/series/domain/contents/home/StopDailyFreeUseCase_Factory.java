/*
 * Supplies StopDailyFreeUseCase objects to Dagger by resolving a DailyFreeRepository provider and
 * passing it to the use case constructor on each get().
 */
package com.naver.series.domain.contents.home;

import com.naver.series.domain.repository.contentshome.DailyFreeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StopDailyFreeUseCase_Factory implements Factory<StopDailyFreeUseCase> {
  private Provider<DailyFreeRepository> dailyFreeRepositoryProvider;

  @Override
  public StopDailyFreeUseCase get() {
    // Queries the provider per call and wraps the result in a new use case.
    return newInstance(dailyFreeRepositoryProvider.get());
  }

  public static StopDailyFreeUseCase newInstance(DailyFreeRepository dailyFreeRepository) {
    return new StopDailyFreeUseCase(dailyFreeRepository);
  }
}
