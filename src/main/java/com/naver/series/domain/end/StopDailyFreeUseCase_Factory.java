/*
 * Builds StopDailyFreeUseCase objects. get() resolves a DailyFreeRepository from its provider and
 * passes it to newInstance, which calls the use case constructor. With no scope and no cached
 * field, each get() call produces a new use case.
 */
package com.naver.series.domain.end;

import com.naver.series.data.repository.end.DailyFreeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StopDailyFreeUseCase_Factory implements Factory<StopDailyFreeUseCase> {
  /**
   * Held as a Provider rather than a repository, so resolution is deferred to each get() call.
   */
  private final Provider<DailyFreeRepository> dailyFreeRepositoryProvider;

  public StopDailyFreeUseCase_Factory(Provider<DailyFreeRepository> dailyFreeRepositoryProvider) {
    this.dailyFreeRepositoryProvider = dailyFreeRepositoryProvider;
  }

  @Override
  public StopDailyFreeUseCase get() {
    return newInstance(dailyFreeRepositoryProvider.get());
  }

  public static StopDailyFreeUseCase_Factory create(
      Provider<DailyFreeRepository> dailyFreeRepositoryProvider) {
    return new StopDailyFreeUseCase_Factory(dailyFreeRepositoryProvider);
  }

  public static StopDailyFreeUseCase newInstance(DailyFreeRepository dailyFreeRepository) {
    return new StopDailyFreeUseCase(dailyFreeRepository);
  }
}
