/*
 * Creates ViewerLaunchDownloadViewModel instances by passing the use case from its provider to the
 * view model's constructor; create wraps a provider, and get resolves it and calls newInstance.
 */
package com.naver.series.common.download.viewmodel;

import com.naver.series.domain.download.ListenViewerLaunchDownloadUseCase;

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
public final class ViewerLaunchDownloadViewModel_Factory implements Factory<ViewerLaunchDownloadViewModel> {
  // Held for the factory's whole life and read on every get call.
  private Provider<ListenViewerLaunchDownloadUseCase> listenViewerLaunchDownloadUseCaseProvider;

  public ViewerLaunchDownloadViewModel_Factory(
      Provider<ListenViewerLaunchDownloadUseCase> listenViewerLaunchDownloadUseCaseProvider) {
    this.listenViewerLaunchDownloadUseCaseProvider = listenViewerLaunchDownloadUseCaseProvider;
  }

  public static ViewerLaunchDownloadViewModel_Factory create(
      Provider<ListenViewerLaunchDownloadUseCase> listenViewerLaunchDownloadUseCaseProvider) {
    return new ViewerLaunchDownloadViewModel_Factory(listenViewerLaunchDownloadUseCaseProvider);
  }

  @Override
  public ViewerLaunchDownloadViewModel get() {
    // Asks the provider anew on each call, so whether the use case instance is shared depends on
    // the provider's binding.
    return newInstance(listenViewerLaunchDownloadUseCaseProvider.get());
  }

  // Usable without a factory when the caller already holds the use case.
  public static ViewerLaunchDownloadViewModel newInstance(
      ListenViewerLaunchDownloadUseCase listenViewerLaunchDownloadUseCase) {
    return new ViewerLaunchDownloadViewModel(listenViewerLaunchDownloadUseCase);
  }
}
