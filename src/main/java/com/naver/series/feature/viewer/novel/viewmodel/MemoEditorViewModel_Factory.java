/*
 * Builds MemoEditorViewModel for Dagger from five providers, one of them a SavedStateHandle. get
 * asks each provider for a value in constructor order and passes the values to the static
 * newInstance, which calls the view model's constructor. With no scope recorded, every get builds
 * a new view model.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.domain.scrap.GetViewerScrapUseCase;
import com.naver.series.domain.viewer.usecase.ViewerScrapDeleteUseCase;
import com.naver.series.domain.viewer.usecase.ViewerScrapSaveUseCase;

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
public final class MemoEditorViewModel_Factory implements Factory<MemoEditorViewModel> {
  // SavedStateHandle comes through a provider just like the use cases, so each get takes whichever
  // handle the component supplies at that moment.
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<ViewerScrapSaveUseCase> viewerScrapSaveUseCaseProvider;

  private Provider<ViewerScrapDeleteUseCase> viewerScrapDeleteUseCaseProvider;

  private Provider<GetViewerScrapUseCase> getViewerScrapUseCaseProvider;

  // The clock source, passed last to the view model's constructor.
  private Provider<ServiceClock> serviceClockProvider;

  public MemoEditorViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ViewerScrapSaveUseCase> viewerScrapSaveUseCaseProvider,
      Provider<ViewerScrapDeleteUseCase> viewerScrapDeleteUseCaseProvider,
      Provider<GetViewerScrapUseCase> getViewerScrapUseCaseProvider,
      Provider<ServiceClock> serviceClockProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.viewerScrapSaveUseCaseProvider = viewerScrapSaveUseCaseProvider;
    this.viewerScrapDeleteUseCaseProvider = viewerScrapDeleteUseCaseProvider;
    this.getViewerScrapUseCaseProvider = getViewerScrapUseCaseProvider;
    this.serviceClockProvider = serviceClockProvider;
  }

  @Override
  public MemoEditorViewModel get() {
    // Arguments are evaluated left to right, so a throwing provider stops construction and skips
    // every provider after it.
    return newInstance(savedStateHandleProvider.get(), viewerScrapSaveUseCaseProvider.get(), viewerScrapDeleteUseCaseProvider.get(), getViewerScrapUseCaseProvider.get(), serviceClockProvider.get());
  }

  // Takes ready values; SavedStateHandle comes first, matching the first parameter of the view
  // model's constructor.
  public static MemoEditorViewModel newInstance(SavedStateHandle savedStateHandle,
      ViewerScrapSaveUseCase viewerScrapSaveUseCase,
      ViewerScrapDeleteUseCase viewerScrapDeleteUseCase,
      GetViewerScrapUseCase getViewerScrapUseCase, ServiceClock serviceClock) {
    return new MemoEditorViewModel(savedStateHandle, viewerScrapSaveUseCase, viewerScrapDeleteUseCase, getViewerScrapUseCase, serviceClock);
  }
}
