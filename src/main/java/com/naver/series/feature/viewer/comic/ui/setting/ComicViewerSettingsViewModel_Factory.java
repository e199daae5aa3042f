/*
 * Builds ComicViewerSettingsViewModel for Dagger from four use case providers and a
 * SavedStateHandle provider. The constructor only stores the providers. get() resolves all five in
 * a fixed order and passes them to newInstance, which invokes the view model constructor. create
 * offers a static route to the factory, and newInstance serves callers that already hold the
 * values.
 */
package com.naver.series.feature.viewer.comic.ui.setting;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.purchase.GetAutoDownloadAfterPurchaseUseCase;
import com.naver.series.domain.viewer.ListenViewerVolumeListUseCase;
import com.naver.series.domain.viewer.usecase.ListenComicViewerSettingsUseCase;
import com.naver.series.domain.viewer.usecase.UpdateComicViewerSettingsUseCase;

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
    "KotlinInternalInJava",
    "cast"
})
public final class ComicViewerSettingsViewModel_Factory implements Factory<ComicViewerSettingsViewModel> {
  private Provider<ListenComicViewerSettingsUseCase> listenSettingsUseCaseProvider;

  private Provider<UpdateComicViewerSettingsUseCase> updateSettingsUseCaseProvider;

  private Provider<GetAutoDownloadAfterPurchaseUseCase> autoDownloadUseCaseProvider;

  private Provider<ListenViewerVolumeListUseCase> volumeListUseCaseProvider;

  // Supplies the saved state for the view model. Like the other providers it is resolved on each
  // get(), so each view model receives whatever handle the provider returns at that moment.
  private Provider<SavedStateHandle> savedStateHandleProvider;

  // Parameter order is listen settings, update settings, auto download, volume list, then saved
  // state; create and newInstance keep the same order.
  public ComicViewerSettingsViewModel_Factory(
      Provider<ListenComicViewerSettingsUseCase> listenSettingsUseCaseProvider,
      Provider<UpdateComicViewerSettingsUseCase> updateSettingsUseCaseProvider,
      Provider<GetAutoDownloadAfterPurchaseUseCase> autoDownloadUseCaseProvider,
      Provider<ListenViewerVolumeListUseCase> volumeListUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.listenSettingsUseCaseProvider = listenSettingsUseCaseProvider;
    this.updateSettingsUseCaseProvider = updateSettingsUseCaseProvider;
    this.autoDownloadUseCaseProvider = autoDownloadUseCaseProvider;
    this.volumeListUseCaseProvider = volumeListUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  public static ComicViewerSettingsViewModel_Factory create(
      Provider<ListenComicViewerSettingsUseCase> listenSettingsUseCaseProvider,
      Provider<UpdateComicViewerSettingsUseCase> updateSettingsUseCaseProvider,
      Provider<GetAutoDownloadAfterPurchaseUseCase> autoDownloadUseCaseProvider,
      Provider<ListenViewerVolumeListUseCase> volumeListUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ComicViewerSettingsViewModel_Factory(listenSettingsUseCaseProvider, updateSettingsUseCaseProvider, autoDownloadUseCaseProvider, volumeListUseCaseProvider, savedStateHandleProvider);
  }

  public static ComicViewerSettingsViewModel newInstance(
      ListenComicViewerSettingsUseCase listenSettingsUseCase,
      UpdateComicViewerSettingsUseCase updateSettingsUseCase,
      GetAutoDownloadAfterPurchaseUseCase autoDownloadUseCase,
      ListenViewerVolumeListUseCase volumeListUseCase, SavedStateHandle savedStateHandle) {
    // Values pass straight through in the order received. Because all five parameter types differ,
    // two arguments cannot be swapped by mistake and still compile.
    return new ComicViewerSettingsViewModel(listenSettingsUseCase, updateSettingsUseCase, autoDownloadUseCase, volumeListUseCase, savedStateHandle);
  }

  @Override
  public ComicViewerSettingsViewModel get() {
    // Arguments are evaluated left to right, so a provider that throws stops construction before
    // the later providers are asked or the view model is built.
    return newInstance(listenSettingsUseCaseProvider.get(), updateSettingsUseCaseProvider.get(), autoDownloadUseCaseProvider.get(), volumeListUseCaseProvider.get(), savedStateHandleProvider.get());
  }
}
