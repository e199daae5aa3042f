/*
 * Constructs ContentsCollectionViewModel from one injected dependency and two values chosen at
 * call time. It does not implement Factory because get needs the collection and service type as
 * arguments; the assisted-factory implementation calls get, which fetches a
 * GetContentsCollectionUseCase from the provider and passes all three to newInstance.
 */
package com.naver.series.home.collection.viewmodel;

import com.naver.series.domain.freeserial.GetContentsCollectionUseCase;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.home.collection.CollectionType;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentsCollectionViewModel_Factory {
  private final Provider<GetContentsCollectionUseCase> getContentsCollectionUseCaseProvider;

  public ContentsCollectionViewModel_Factory(
      Provider<GetContentsCollectionUseCase> getContentsCollectionUseCaseProvider) {
    this.getContentsCollectionUseCaseProvider = getContentsCollectionUseCaseProvider;
  }

  public ContentsCollectionViewModel get(CollectionType collection, ServiceType serviceType) {
    // A fresh provider lookup per call means each ViewModel receives whatever instance the
    // use-case binding supplies, shared or new depending on its scope.
    return newInstance(getContentsCollectionUseCaseProvider.get(), collection, serviceType);
  }

  public static ContentsCollectionViewModel_Factory create(
      Provider<GetContentsCollectionUseCase> getContentsCollectionUseCaseProvider) {
    return new ContentsCollectionViewModel_Factory(getContentsCollectionUseCaseProvider);
  }

  public static ContentsCollectionViewModel newInstance(
      GetContentsCollectionUseCase getContentsCollectionUseCase, CollectionType collection,
      ServiceType serviceType) {
    return new ContentsCollectionViewModel(getContentsCollectionUseCase, collection, serviceType);
  }
}
