/*
 * Builds LockerReadingNotesDetailActivityViewModel from a single use case that reads the
 * auto-download-after-purchase setting. get() asks the provider for a value and passes it to
 * newInstance. Hilt calls this factory through the map binding in the matching HiltModules class.
 */
package com.naver.series.feature.locker.scrap.detail;

import com.naver.series.domain.purchase.GetAutoDownloadAfterPurchaseUseCase;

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
    "rawtypes"
})
public final class LockerReadingNotesDetailActivityViewModel_Factory implements Factory<LockerReadingNotesDetailActivityViewModel> {
  // The provider is asked for a value on every get(), so the ViewModel receives whatever the
  // binding's scope yields at that moment.
  private Provider<GetAutoDownloadAfterPurchaseUseCase> getAutoDownloadAfterPurchaseUseCaseProvider;

  public LockerReadingNotesDetailActivityViewModel_Factory(
      Provider<GetAutoDownloadAfterPurchaseUseCase> getAutoDownloadAfterPurchaseUseCaseProvider) {
    this.getAutoDownloadAfterPurchaseUseCaseProvider = getAutoDownloadAfterPurchaseUseCaseProvider;
  }

  public static LockerReadingNotesDetailActivityViewModel_Factory create(
      Provider<GetAutoDownloadAfterPurchaseUseCase> getAutoDownloadAfterPurchaseUseCaseProvider) {
    return new LockerReadingNotesDetailActivityViewModel_Factory(getAutoDownloadAfterPurchaseUseCaseProvider);
  }

  // No caching here; each call builds a new ViewModel.
  @Override
  public LockerReadingNotesDetailActivityViewModel get() {
    return newInstance(getAutoDownloadAfterPurchaseUseCaseProvider.get());
  }

  // Lets the constructor be called directly with a ready use case, bypassing the provider.
  public static LockerReadingNotesDetailActivityViewModel newInstance(
      GetAutoDownloadAfterPurchaseUseCase getAutoDownloadAfterPurchaseUseCase) {
    return new LockerReadingNotesDetailActivityViewModel(getAutoDownloadAfterPurchaseUseCase);
  }
}
