/*
 * Builds HourlyFreeStateViewModel for Dagger and Hilt from a SavedStateHandle provider and a
 * use-case provider. The constructor stores both providers. Each get call resolves them once and
 * passes the results to newInstance, which forwards them to the view model constructor, so every
 * call returns a new instance.
 */
package com.naver.series.feature.freebox.hourlyfree;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.freebox.hourlyfree.GetHourlyFreeStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HourlyFreeStateViewModel_Factory implements Factory<HourlyFreeStateViewModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<GetHourlyFreeStateUseCase> getHourlyFreeStateUseCaseProvider;

  /**
   * Stores both providers without calling them and without null checks; a null provider fails only
   * when get runs.
   */
  public HourlyFreeStateViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetHourlyFreeStateUseCase> getHourlyFreeStateUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getHourlyFreeStateUseCaseProvider = getHourlyFreeStateUseCaseProvider;
  }

  @Override
  public HourlyFreeStateViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getHourlyFreeStateUseCaseProvider.get());
  }

  /**
   * Takes the state handle first and the use case second, matching the order of the view model
   * constructor's parameters.
   */
  public static HourlyFreeStateViewModel newInstance(SavedStateHandle savedStateHandle,
      GetHourlyFreeStateUseCase getHourlyFreeStateUseCase) {
    return new HourlyFreeStateViewModel(savedStateHandle, getHourlyFreeStateUseCase);
  }
}
