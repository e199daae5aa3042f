/*
 * Implements MiniNovelFreeSerialCollectionViewModel.AssistedFactory by delegating to
 * MiniNovelFreeSerialCollectionViewModel_Factory. The static create() wraps one new instance in a
 * Dagger InstanceFactory, so the provider it returns always hands back that single object. Each
 * create(collectionType, serviceType) call goes through that object to the delegate.
 */
package com.naver.series.home.collection.viewmodel;

import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.home.collection.CollectionType;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class MiniNovelFreeSerialCollectionViewModel_AssistedFactory_Impl implements MiniNovelFreeSerialCollectionViewModel.AssistedFactory {
  private final MiniNovelFreeSerialCollectionViewModel_Factory delegateFactory;

  MiniNovelFreeSerialCollectionViewModel_AssistedFactory_Impl(
      MiniNovelFreeSerialCollectionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Passes collectionType and serviceType straight through in the same order. The delegate
   * constructs a new view model on each call.
   */
  @Override
  public MiniNovelFreeSerialCollectionViewModel create(CollectionType collectionType,
      ServiceType serviceType) {
    return delegateFactory.get(collectionType, serviceType);
  }

  public static Provider<MiniNovelFreeSerialCollectionViewModel.AssistedFactory> create(
      MiniNovelFreeSerialCollectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MiniNovelFreeSerialCollectionViewModel_AssistedFactory_Impl(delegateFactory));
  }
}
