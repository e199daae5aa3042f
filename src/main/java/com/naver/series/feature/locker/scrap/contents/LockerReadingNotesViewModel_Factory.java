/*
 * Builds LockerReadingNotesViewModel from a SavedStateHandle and a paging use case for listening
 * to reading notes. get() pulls one value from each provider and passes them to newInstance, which
 * calls the constructor. Hilt reaches this factory through the ViewModel map binding in
 * LockerReadingNotesViewModel_HiltModules.
 */
package com.naver.series.feature.locker.scrap.contents;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.locker.ListenReadingNotesPagingUseCase;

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
public final class LockerReadingNotesViewModel_Factory implements Factory<LockerReadingNotesViewModel> {
  // Inside a ViewModel component this handle belongs to the ViewModel being created.
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<ListenReadingNotesPagingUseCase> listenReadingNotesPagingUseCaseProvider;

  public LockerReadingNotesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ListenReadingNotesPagingUseCase> listenReadingNotesPagingUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.listenReadingNotesPagingUseCaseProvider = listenReadingNotesPagingUseCaseProvider;
  }

  public static LockerReadingNotesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ListenReadingNotesPagingUseCase> listenReadingNotesPagingUseCaseProvider) {
    return new LockerReadingNotesViewModel_Factory(savedStateHandleProvider, listenReadingNotesPagingUseCaseProvider);
  }

  // Each call builds a new ViewModel; nothing here caches it.
  @Override
  public LockerReadingNotesViewModel get() {
    return newInstance(savedStateHandleProvider.get(), listenReadingNotesPagingUseCaseProvider.get());
  }

  // Argument order must match the ViewModel constructor's parameter order.
  public static LockerReadingNotesViewModel newInstance(SavedStateHandle savedStateHandle,
      ListenReadingNotesPagingUseCase listenReadingNotesPagingUseCase) {
    return new LockerReadingNotesViewModel(savedStateHandle, listenReadingNotesPagingUseCase);
  }
}
