/*
 * Dagger factory for HourlyFreeStateViewModel, which takes two dependencies: the fetching use case
 * and the push setting use case. Each get asks both Providers for a value and constructs a new
 * view model, and the factory itself caches nothing.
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
public final class HourlyFreeStateViewModel_Factory implements Factory<HourlyFreeStateViewModel> {
  private final Provider<HourlyFreeStateFetchingUseCase> fetchingUseCaseProvider;

  private final Provider<HourlyFreePushSettingUseCase> pushSettingUseCaseProvider;

  public HourlyFreeStateViewModel_Factory(
      Provider<HourlyFreeStateFetchingUseCase> fetchingUseCaseProvider,
      Provider<HourlyFreePushSettingUseCase> pushSettingUseCaseProvider) {
    this.fetchingUseCaseProvider = fetchingUseCaseProvider;
    this.pushSettingUseCaseProvider = pushSettingUseCaseProvider;
  }

  @Override
  public HourlyFreeStateViewModel get() {
    // The fetching provider is called before the push setting provider. If the first one throws,
    // the second is never asked.
    return newInstance(fetchingUseCaseProvider.get(), pushSettingUseCaseProvider.get());
  }

  public static HourlyFreeStateViewModel_Factory create(
      Provider<HourlyFreeStateFetchingUseCase> fetchingUseCaseProvider,
      Provider<HourlyFreePushSettingUseCase> pushSettingUseCaseProvider) {
    return new HourlyFreeStateViewModel_Factory(fetchingUseCaseProvider, pushSettingUseCaseProvider);
  }

  /**
   * Direct construction path for already resolved use cases, in the same order as the view model
   * constructor.
   */
  public static HourlyFreeStateViewModel newInstance(
      HourlyFreeStateFetchingUseCase fetchingUseCase,
      HourlyFreePushSettingUseCase pushSettingUseCase) {
    return new HourlyFreeStateViewModel(fetchingUseCase, pushSettingUseCase);
  }
}
