/*
 * Implements ContentsCollectionViewModel.AssistedFactory by forwarding the caller's CollectionType
 * and ServiceType to ContentsCollectionViewModel_Factory, which adds the injected use case. The
 * static create wraps a single implementation in an InstanceFactory, so the returned provider
 * hands out that same object on every get().
 */
package com.naver.series.home.collection.viewmodel;

import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.home.collection.CollectionType;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ContentsCollectionViewModel_AssistedFactory_Impl implements ContentsCollectionViewModel.AssistedFactory {
  private final ContentsCollectionViewModel_Factory delegateFactory;

  ContentsCollectionViewModel_AssistedFactory_Impl(
      ContentsCollectionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ContentsCollectionViewModel create(CollectionType collection, ServiceType serviceType) {
    return delegateFactory.get(collection, serviceType);
  }

  public static Provider<ContentsCollectionViewModel.AssistedFactory> create(
      ContentsCollectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ContentsCollectionViewModel_AssistedFactory_Impl(delegateFactory));
  }
}
