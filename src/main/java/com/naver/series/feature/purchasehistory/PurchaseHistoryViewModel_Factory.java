/*
 * Creates PurchaseHistoryViewModel instances: get draws the two purchase-history use cases and a
 * SavedStateHandle from their providers and passes them to newInstance.
 */
package com.naver.series.feature.purchasehistory;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseHistoryViewModel_Factory implements Factory<PurchaseHistoryViewModel> {
  private Provider<GetPurchaseHistoryUseCase> useCaseProvider;

  private Provider<GetPurchaseHistoryVolumesUseCase> volumesUseCaseProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  @Override
  public PurchaseHistoryViewModel get() {
    // The arguments are fetched in constructor order: use case, then volumes use case, then saved
    // state. Each call builds a new view model.
    return newInstance(useCaseProvider.get(), volumesUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Lets callers that already hold all three dependencies construct the view model without any
   * providers.
   */
  public static PurchaseHistoryViewModel newInstance(GetPurchaseHistoryUseCase useCase,
      GetPurchaseHistoryVolumesUseCase volumesUseCase, SavedStateHandle savedStateHandle) {
    return new PurchaseHistoryViewModel(useCase, volumesUseCase, savedStateHandle);
  }
}
