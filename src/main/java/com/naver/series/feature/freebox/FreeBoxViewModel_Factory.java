/*
 * Builds FreeBoxViewModel instances for injection from three providers: a SavedStateHandle, a
 * string-to-service-type mapper and the menu use case. get resolves each provider and hands the
 * values to newInstance, so every call creates a fresh view model.
 */
package com.naver.series.feature.freebox;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.data.mapper.string.StringToServiceTypeMapper;
import com.naver.series.domain.freebox.GetFreeBoxLNBMenuUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeBoxViewModel_Factory implements Factory<FreeBoxViewModel> {
  /**
   * Set once in the constructor, although the field is not declared final.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private Provider<GetFreeBoxLNBMenuUseCase> getLNBMenuUseCaseProvider;

  public FreeBoxViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<GetFreeBoxLNBMenuUseCase> getLNBMenuUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.getLNBMenuUseCaseProvider = getLNBMenuUseCaseProvider;
  }

  @Override
  public FreeBoxViewModel get() {
    // Providers are resolved in constructor-parameter order each time get is called.
    return newInstance(savedStateHandleProvider.get(), stringToServiceTypeMapperProvider.get(), getLNBMenuUseCaseProvider.get());
  }

  /**
   * Builds the view model directly from resolved values, with no providers involved.
   */
  public static FreeBoxViewModel newInstance(SavedStateHandle savedStateHandle,
      StringToServiceTypeMapper stringToServiceTypeMapper,
      GetFreeBoxLNBMenuUseCase getLNBMenuUseCase) {
    return new FreeBoxViewModel(savedStateHandle, stringToServiceTypeMapper, getLNBMenuUseCase);
  }
}
