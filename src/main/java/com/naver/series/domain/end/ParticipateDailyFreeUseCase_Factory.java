/*
 * Builds ParticipateDailyFreeUseCase objects from a DailyFreeRepository, which
 * StopDailyFreeUseCase_Factory in the same package also takes. get() resolves the repository
 * through the stored provider and passes it to newInstance. No instance is kept, so each call
 * builds a new use case.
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
public final class ParticipateDailyFreeUseCase_Factory implements Factory<ParticipateDailyFreeUseCase> {
  private final Provider<DailyFreeRepository> dailyFreeRepositoryProvider;

  public ParticipateDailyFreeUseCase_Factory(
      Provider<DailyFreeRepository> dailyFreeRepositoryProvider) {
    this.dailyFreeRepositoryProvider = dailyFreeRepositoryProvider;
  }

  @Override
  public ParticipateDailyFreeUseCase get() {
    return newInstance(dailyFreeRepositoryProvider.get());
  }

  public static ParticipateDailyFreeUseCase_Factory create(
      Provider<DailyFreeRepository> dailyFreeRepositoryProvider) {
    return new ParticipateDailyFreeUseCase_Factory(dailyFreeRepositoryProvider);
  }

  /**
   * Direct constructor call usable without any Provider, for example to build the use case with a
   * repository made by hand.
   */
  public static ParticipateDailyFreeUseCase newInstance(
      DailyFreeRepository dailyFreeRepository) {
    return new ParticipateDailyFreeUseCase(dailyFreeRepository);
  }
}
