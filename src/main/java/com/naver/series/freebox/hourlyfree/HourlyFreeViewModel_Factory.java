/*
 * Builds HourlyFreeViewModel instances for Dagger from three use-case providers. create() wraps
 * the providers; get() pulls one instance from each on every call and hands them to newInstance(),
 * which calls the view model's constructor. Because it holds providers rather than instances,
 * dependencies are resolved each time a view model is made, not when the factory is built.
 */
package com.naver.series.freebox.hourlyfree;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HourlyFreeViewModel_Factory implements Factory<HourlyFreeViewModel> {
  private final Provider<HourlyFreeListUseCase> hourlyFreeListUseCaseProvider;

  private final Provider<ConcernUseCase> concernUseCaseProvider;

  private final Provider<EnableConcernPushSettingUseCase> enableConcernPushSettingUseCaseProvider;

  public HourlyFreeViewModel_Factory(
      Provider<HourlyFreeListUseCase> hourlyFreeListUseCaseProvider,
      Provider<ConcernUseCase> concernUseCaseProvider,
      Provider<EnableConcernPushSettingUseCase> enableConcernPushSettingUseCaseProvider) {
    this.hourlyFreeListUseCaseProvider = hourlyFreeListUseCaseProvider;
    this.concernUseCaseProvider = concernUseCaseProvider;
    this.enableConcernPushSettingUseCaseProvider = enableConcernPushSettingUseCaseProvider;
  }

  /**
   * Providers are read in constructor-argument order, and each call builds a new view model.
   * Whether the use cases it receives are shared depends on how their providers are scoped.
   */
  @Override
  public HourlyFreeViewModel get() {
    return newInstance(hourlyFreeListUseCaseProvider.get(), concernUseCaseProvider.get(), enableConcernPushSettingUseCaseProvider.get());
  }

  public static HourlyFreeViewModel_Factory create(
      Provider<HourlyFreeListUseCase> hourlyFreeListUseCaseProvider,
      Provider<ConcernUseCase> concernUseCaseProvider,
      Provider<EnableConcernPushSettingUseCase> enableConcernPushSettingUseCaseProvider) {
    return new HourlyFreeViewModel_Factory(hourlyFreeListUseCaseProvider, concernUseCaseProvider, enableConcernPushSettingUseCaseProvider);
  }

  /**
   * Static path for callers that already hold the three use cases, skipping the providers
   * entirely.
   */
  public static HourlyFreeViewModel newInstance(HourlyFreeListUseCase hourlyFreeListUseCase,
      ConcernUseCase concernUseCase,
      EnableConcernPushSettingUseCase enableConcernPushSettingUseCase) {
    return new HourlyFreeViewModel(hourlyFreeListUseCase, concernUseCase, enableConcernPushSettingUseCase);
  }
}
