/*
 * Implements BridgeCollectionViewModel.AssistedFactory by delegating to
 * BridgeCollectionViewModel_Factory. The static create() wraps a new instance in a Dagger
 * InstanceFactory, whose provider returns that same object each time. Each create(argument) call
 * asks the delegate for a fresh view model built with the runtime argument.
 */
package com.naver.series.home.collection.viewmodel;

import com.naver.series.home.collection.BridgeCollectionArgument;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class BridgeCollectionViewModel_AssistedFactory_Impl implements BridgeCollectionViewModel.AssistedFactory {
  private final BridgeCollectionViewModel_Factory delegateFactory;

  BridgeCollectionViewModel_AssistedFactory_Impl(BridgeCollectionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BridgeCollectionViewModel create(BridgeCollectionArgument argument) {
    return delegateFactory.get(argument);
  }

  public static Provider<BridgeCollectionViewModel.AssistedFactory> create(
      BridgeCollectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BridgeCollectionViewModel_AssistedFactory_Impl(delegateFactory));
  }
}
