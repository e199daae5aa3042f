/*
 * Builds CookieShopViewModel objects for injection from three providers, which the constructor
 * stores in fields. Each get() call asks all three providers for a value, in the order saved
 * state, cookie count use case, shop package use case, and hands them to newInstance.
 */
package com.naver.series.feature.cookie.charge.shop;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.cookie.GetCookieCountUseCase;
import com.naver.series.domain.cookie.GetCookieShopPackageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookieShopViewModel_Factory implements Factory<CookieShopViewModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<GetCookieCountUseCase> countUseCaseProvider;

  private Provider<GetCookieShopPackageUseCase> shopPackageUseCaseProvider;

  public CookieShopViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetCookieCountUseCase> countUseCaseProvider,
      Provider<GetCookieShopPackageUseCase> shopPackageUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.countUseCaseProvider = countUseCaseProvider;
    this.shopPackageUseCaseProvider = shopPackageUseCaseProvider;
  }

  @Override
  public CookieShopViewModel get() {
    // All three arguments have distinct types, so putting them in a different order fails to
    // compile instead of filling the wrong parameter.
    return newInstance(savedStateHandleProvider.get(), countUseCaseProvider.get(), shopPackageUseCaseProvider.get());
  }

  /**
   * Builds the view model from ready values without any provider, calling the constructor with the
   * same argument order.
   */
  public static CookieShopViewModel newInstance(SavedStateHandle savedStateHandle,
      GetCookieCountUseCase countUseCase, GetCookieShopPackageUseCase shopPackageUseCase) {
    return new CookieShopViewModel(savedStateHandle, countUseCase, shopPackageUseCase);
  }
}
