/*
 * Builds BridgeCollectionViewModel instances for the dependency graph. get pulls one
 * ListenBridgeDataUseCase and one SavedStateHandle from the two providers held since construction.
 * It hands them to newInstance, which calls the view-model constructor.
 */
package com.naver.series.feature.bridge.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.bridge.ListenBridgeDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BridgeCollectionViewModel_Factory implements Factory<BridgeCollectionViewModel> {
  private Provider<ListenBridgeDataUseCase> boundProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  public BridgeCollectionViewModel_Factory(Provider<ListenBridgeDataUseCase> boundProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.boundProvider = boundProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BridgeCollectionViewModel get() {
    // Both providers are asked again on each call, so every get yields a new view model. Whether
    // the arguments themselves are shared depends on the providers' own scoping.
    return newInstance(boundProvider.get(), savedStateHandleProvider.get());
  }

  public static BridgeCollectionViewModel newInstance(ListenBridgeDataUseCase bound,
      SavedStateHandle savedStateHandle) {
    return new BridgeCollectionViewModel(bound, savedStateHandle);
  }
}
