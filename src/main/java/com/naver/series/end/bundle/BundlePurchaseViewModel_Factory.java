/*
 * Builds BundlePurchaseViewModel instances by combining an sgId given at creation time with a
 * PurchaseBundleContentsUseCase, a ValidateBundlePurchaseUseCase and a SeriesPreference from
 * providers. Construction and create() only store the providers. get(sgId) resolves all three on
 * each call and passes them, after sgId, to newInstance(), which calls the view model constructor
 * in that order.
 */
package com.naver.series.end.bundle;

import com.naver.series.common.preferences.SeriesPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundlePurchaseViewModel_Factory {
  private final Provider<PurchaseBundleContentsUseCase> purchaseBundleContentsUseCaseProvider;

  private final Provider<ValidateBundlePurchaseUseCase> validateBundlePurchaseUseCaseProvider;

  private final Provider<SeriesPreference> seriesPreferenceProvider;

  public BundlePurchaseViewModel_Factory(
      Provider<PurchaseBundleContentsUseCase> purchaseBundleContentsUseCaseProvider,
      Provider<ValidateBundlePurchaseUseCase> validateBundlePurchaseUseCaseProvider,
      Provider<SeriesPreference> seriesPreferenceProvider) {
    this.purchaseBundleContentsUseCaseProvider = purchaseBundleContentsUseCaseProvider;
    this.validateBundlePurchaseUseCaseProvider = validateBundlePurchaseUseCaseProvider;
    this.seriesPreferenceProvider = seriesPreferenceProvider;
  }

  /**
   * sgId is passed through unchecked, so zero or negative values reach the view model as given.
   * Each call yields a new BundlePurchaseViewModel.
   */
  public BundlePurchaseViewModel get(int sgId) {
    return newInstance(sgId, purchaseBundleContentsUseCaseProvider.get(), validateBundlePurchaseUseCaseProvider.get(), seriesPreferenceProvider.get());
  }

  public static BundlePurchaseViewModel_Factory create(
      Provider<PurchaseBundleContentsUseCase> purchaseBundleContentsUseCaseProvider,
      Provider<ValidateBundlePurchaseUseCase> validateBundlePurchaseUseCaseProvider,
      Provider<SeriesPreference> seriesPreferenceProvider) {
    return new BundlePurchaseViewModel_Factory(purchaseBundleContentsUseCaseProvider, validateBundlePurchaseUseCaseProvider, seriesPreferenceProvider);
  }

  /**
   * The parameter order must track the view model constructor's, so reordering there needs
   * matching edits here and in get().
   */
  public static BundlePurchaseViewModel newInstance(int sgId,
      PurchaseBundleContentsUseCase purchaseBundleContentsUseCase,
      ValidateBundlePurchaseUseCase validateBundlePurchaseUseCase,
      SeriesPreference seriesPreference) {
    return new BundlePurchaseViewModel(sgId, purchaseBundleContentsUseCase, validateBundlePurchaseUseCase, seriesPreference);
  }
}
