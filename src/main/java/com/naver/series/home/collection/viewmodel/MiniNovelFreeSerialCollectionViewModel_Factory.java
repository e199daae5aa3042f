/*
 * Builds MiniNovelFreeSerialCollectionViewModel instances that combine one injected use case with
 * a CollectionType and a ServiceType supplied by the caller. It has no no-argument get() and does
 * not implement Factory. The assisted factory implementation calls get(collectionType,
 * serviceType), which fetches the use case from its provider and hands all three values to
 * newInstance(), which calls the constructor.
 */
package com.naver.series.home.collection.viewmodel;

import com.naver.series.domain.freeserial.GetMiniNovelFreeSerialCollectionUseCase;
import com.naver.series.domain.model.badge.ServiceType;
import com.naver.series.home.collection.CollectionType;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MiniNovelFreeSerialCollectionViewModel_Factory {
  private final Provider<GetMiniNovelFreeSerialCollectionUseCase> getMiniNovelFreeSerialCollectionUseCaseProvider;

  public MiniNovelFreeSerialCollectionViewModel_Factory(
      Provider<GetMiniNovelFreeSerialCollectionUseCase> getMiniNovelFreeSerialCollectionUseCaseProvider) {
    this.getMiniNovelFreeSerialCollectionUseCaseProvider = getMiniNovelFreeSerialCollectionUseCaseProvider;
  }

  /**
   * The provider is read on every call, so each view model gets whatever use-case instance the
   * provider yields then. The two runtime values are forwarded unchanged.
   */
  public MiniNovelFreeSerialCollectionViewModel get(CollectionType collectionType,
      ServiceType serviceType) {
    return newInstance(getMiniNovelFreeSerialCollectionUseCaseProvider.get(), collectionType, serviceType);
  }

  public static MiniNovelFreeSerialCollectionViewModel_Factory create(
      Provider<GetMiniNovelFreeSerialCollectionUseCase> getMiniNovelFreeSerialCollectionUseCaseProvider) {
    return new MiniNovelFreeSerialCollectionViewModel_Factory(getMiniNovelFreeSerialCollectionUseCaseProvider);
  }

  /**
   * Static path for callers that already hold the use case; the argument order matches the view
   * model's constructor.
   */
  public static MiniNovelFreeSerialCollectionViewModel newInstance(
      GetMiniNovelFreeSerialCollectionUseCase getMiniNovelFreeSerialCollectionUseCase,
      CollectionType collectionType, ServiceType serviceType) {
    return new MiniNovelFreeSerialCollectionViewModel(getMiniNovelFreeSerialCollectionUseCase, collectionType, serviceType);
  }
}
