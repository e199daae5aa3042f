/*
 * Builds LockerFilterViewModel instances from three providers: one for the listen-filter use case,
 * one for the update-filter use case and one for a SavedStateHandle. create and the constructor
 * only store the providers. Each get call pulls a value from every provider and hands them to
 * newInstance, which calls the view model constructor in the same argument order.
 */
package com.naver.series.feature.locker.common;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.locker.ListenLockerFilterUseCase;
import com.naver.series.domain.locker.UpdateLockerFilterUseCase;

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
public final class LockerFilterViewModel_Factory implements Factory<LockerFilterViewModel> {
  // Provider for the use case passed first to the view model. It is asked for a value on every get
  // call, not once when the factory is built.
  private Provider<ListenLockerFilterUseCase> listenFilterUseCaseProvider;

  private Provider<UpdateLockerFilterUseCase> updateFilterUseCaseProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  // Only stores the providers and resolves nothing, so a provider that fails does so later, inside
  // get.
  public LockerFilterViewModel_Factory(
      Provider<ListenLockerFilterUseCase> listenFilterUseCaseProvider,
      Provider<UpdateLockerFilterUseCase> updateFilterUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.listenFilterUseCaseProvider = listenFilterUseCaseProvider;
    this.updateFilterUseCaseProvider = updateFilterUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  public static LockerFilterViewModel_Factory create(
      Provider<ListenLockerFilterUseCase> listenFilterUseCaseProvider,
      Provider<UpdateLockerFilterUseCase> updateFilterUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LockerFilterViewModel_Factory(listenFilterUseCaseProvider, updateFilterUseCaseProvider, savedStateHandleProvider);
  }

  @Override
  public LockerFilterViewModel get() {
    // The providers are read left to right in constructor-argument order. Because newInstance uses
    // new, every call returns a fresh view model, even when the providers hand back shared
    // dependencies.
    return newInstance(listenFilterUseCaseProvider.get(), updateFilterUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  // Static, so a caller that already holds resolved dependencies can build the view model without
  // going through providers.
  public static LockerFilterViewModel newInstance(ListenLockerFilterUseCase listenFilterUseCase,
      UpdateLockerFilterUseCase updateFilterUseCase, SavedStateHandle savedStateHandle) {
    return new LockerFilterViewModel(listenFilterUseCase, updateFilterUseCase, savedStateHandle);
  }
}
