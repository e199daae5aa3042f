/*
 * Creates ContentsHomeBundlePurchaseViewModel from a SavedStateHandle, three use cases and a
 * shared preference store. get() requests one value from each provider when called and passes them
 * to newInstance. newInstance is the only place here that calls the constructor, so a constructor
 * change must be mirrored in its parameter list and in get().
 */
package com.naver.series.feature.contents.home.bundle.purchase;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.domain.common.usecase.GetSafetyMeasureUrlUseCase;
import com.naver.series.domain.contents.home.PurchaseBundleContentsUseCase;
import com.naver.series.domain.contents.home.ValidateBundlePurchaseUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentsHomeBundlePurchaseViewModel_Factory implements Factory<ContentsHomeBundlePurchaseViewModel> {
  // Provider fields are read only in get(), so each get() call asks every provider once.
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<GetSafetyMeasureUrlUseCase> getSafetyMeasureUrlUseCaseProvider;

  private Provider<PurchaseBundleContentsUseCase> purchaseBundleContentsUseCaseProvider;

  private Provider<ValidateBundlePurchaseUseCase> validateBundlePurchaseUseCaseProvider;

  private Provider<DefaultSharedPreference> defaultSharedPreferenceProvider;

  @Override
  public ContentsHomeBundlePurchaseViewModel get() {
    // All five argument types differ, so a wrong order fails to compile instead of silently
    // swapping dependencies.
    return newInstance(savedStateHandleProvider.get(), getSafetyMeasureUrlUseCaseProvider.get(), purchaseBundleContentsUseCaseProvider.get(), validateBundlePurchaseUseCaseProvider.get(), defaultSharedPreferenceProvider.get());
  }

  // Static, so a caller that already holds the dependencies can build the view model without going
  // through providers.
  public static ContentsHomeBundlePurchaseViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSafetyMeasureUrlUseCase getSafetyMeasureUrlUseCase,
      PurchaseBundleContentsUseCase purchaseBundleContentsUseCase,
      ValidateBundlePurchaseUseCase validateBundlePurchaseUseCase,
      DefaultSharedPreference defaultSharedPreference) {
    return new ContentsHomeBundlePurchaseViewModel(savedStateHandle, getSafetyMeasureUrlUseCase, purchaseBundleContentsUseCase, validateBundlePurchaseUseCase, defaultSharedPreference);
  }
}
