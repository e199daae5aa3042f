/*
 * Builds CookieOvenSettingsViewModel instances for Dagger from two providers, one for each use
 * case the constructor takes. The factory stores the providers and reads them only when get is
 * called. It then passes both values to newInstance, which calls the constructor with them in the
 * same argument order.
 */
package com.naver.series.feature.oven;

import com.naver.series.domain.oven.GetCookieOvenSettingsUseCase;
import com.naver.series.domain.oven.GetCookieOvenTooltipVisibilityUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookieOvenSettingsViewModel_Factory implements Factory<CookieOvenSettingsViewModel> {
  private Provider<GetCookieOvenSettingsUseCase> getCookieOvenSettingsUseCaseProvider;

  private Provider<GetCookieOvenTooltipVisibilityUseCase> getCookieOvenTooltipVisibilityUseCaseProvider;

  public CookieOvenSettingsViewModel_Factory(
      Provider<GetCookieOvenSettingsUseCase> getCookieOvenSettingsUseCaseProvider,
      Provider<GetCookieOvenTooltipVisibilityUseCase> getCookieOvenTooltipVisibilityUseCaseProvider) {
    this.getCookieOvenSettingsUseCaseProvider = getCookieOvenSettingsUseCaseProvider;
    this.getCookieOvenTooltipVisibilityUseCaseProvider = getCookieOvenTooltipVisibilityUseCaseProvider;
  }

  /**
   * Static entry point that only wraps the two providers. Neither provider is read until get runs.
   */
  public static CookieOvenSettingsViewModel_Factory create(
      Provider<GetCookieOvenSettingsUseCase> getCookieOvenSettingsUseCaseProvider,
      Provider<GetCookieOvenTooltipVisibilityUseCase> getCookieOvenTooltipVisibilityUseCaseProvider) {
    return new CookieOvenSettingsViewModel_Factory(getCookieOvenSettingsUseCaseProvider, getCookieOvenTooltipVisibilityUseCaseProvider);
  }

  @Override
  public CookieOvenSettingsViewModel get() {
    // Each call reads both providers again, so whether view models share use case instances
    // depends on how those providers are scoped.
    return newInstance(getCookieOvenSettingsUseCaseProvider.get(), getCookieOvenTooltipVisibilityUseCaseProvider.get());
  }

  /**
   * Lets callers that already hold both use cases build the view model directly, without any
   * provider.
   */
  public static CookieOvenSettingsViewModel newInstance(
      GetCookieOvenSettingsUseCase getCookieOvenSettingsUseCase,
      GetCookieOvenTooltipVisibilityUseCase getCookieOvenTooltipVisibilityUseCase) {
    return new CookieOvenSettingsViewModel(getCookieOvenSettingsUseCase, getCookieOvenTooltipVisibilityUseCase);
  }
}
