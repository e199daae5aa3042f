/*
 * Supplies ParticipateDailyFreeUseCase objects to Dagger by resolving a DailyFreeRepository
 * provider and handing the result to the use case constructor, producing a new use case on each
 * get().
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
public final class ParticipateDailyFreeUseCase_Factory implements Factory<ParticipateDailyFreeUseCase> {
  private Provider<DailyFreeRepository> dailyFreeRepositoryProvider;

  public ParticipateDailyFreeUseCase_Factory(
      Provider<DailyFreeRepository> dailyFreeRepositoryProvider) {
    this.dailyFreeRepositoryProvider = dailyFreeRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor for wiring code.
   */
  public static ParticipateDailyFreeUseCase_Factory create(
      Provider<DailyFreeRepository> dailyFreeRepositoryProvider) {
    return new ParticipateDailyFreeUseCase_Factory(dailyFreeRepositoryProvider);
  }

  @Override
  public ParticipateDailyFreeUseCase get() {
    // The provider is queried per call; repository sharing depends on the provider's scope, not on
    // this factory.
    return newInstance(dailyFreeRepositoryProvider.get());
  }

  public static ParticipateDailyFreeUseCase newInstance(
      DailyFreeRepository dailyFreeRepository) {
    return new ParticipateDailyFreeUseCase(dailyFreeRepository);
  }
}
