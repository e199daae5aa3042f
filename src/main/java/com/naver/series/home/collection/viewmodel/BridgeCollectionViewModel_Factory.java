/*
 * Builds BridgeCollectionViewModel instances that combine one injected use case with one
 * caller-supplied BridgeCollectionArgument. It has no no-argument get() and does not implement
 * Factory. The assisted factory implementation calls get(arg), passing the argument through.
 */
package com.naver.series.home.collection.viewmodel;

import com.naver.series.domain.bridge.GetBridgeCollectionUseCase;
import com.naver.series.home.collection.BridgeCollectionArgument;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BridgeCollectionViewModel_Factory {
  private final Provider<GetBridgeCollectionUseCase> getBridgeCollectionUseCaseProvider;

  public BridgeCollectionViewModel_Factory(
      Provider<GetBridgeCollectionUseCase> getBridgeCollectionUseCaseProvider) {
    this.getBridgeCollectionUseCaseProvider = getBridgeCollectionUseCaseProvider;
  }

  /**
   * Draws the use case from its provider on every call and pairs it with arg, so each call returns
   * a new view model. Two calls with the same argument still produce two separate instances.
   */
  public BridgeCollectionViewModel get(BridgeCollectionArgument arg) {
    return newInstance(getBridgeCollectionUseCaseProvider.get(), arg);
  }

  /**
   * Keeps only the provider. The use case itself is not resolved until get(arg) runs.
   */
  public static BridgeCollectionViewModel_Factory create(
      Provider<GetBridgeCollectionUseCase> getBridgeCollectionUseCaseProvider) {
    return new BridgeCollectionViewModel_Factory(getBridgeCollectionUseCaseProvider);
  }

  public static BridgeCollectionViewModel newInstance(
      GetBridgeCollectionUseCase getBridgeCollectionUseCase, BridgeCollectionArgument arg) {
    return new BridgeCollectionViewModel(getBridgeCollectionUseCase, arg);
  }
}
