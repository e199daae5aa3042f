/*
 * Creates a GetBridgeCollectionUseCase for Dagger by taking a BridgeCollectionRepository from its
 * provider and passing it to the constructor through newInstance. Each get() builds a new use
 * case. create() hands out the factory, and newInstance constructs the use case directly without a
 * Provider.
 */
package com.naver.series.domain.bridge;

import com.naver.series.data.repository.collection.BridgeCollectionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBridgeCollectionUseCase_Factory implements Factory<GetBridgeCollectionUseCase> {
  private final Provider<BridgeCollectionRepository> repositoryProvider;

  public GetBridgeCollectionUseCase_Factory(
      Provider<BridgeCollectionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBridgeCollectionUseCase get() {
    // The repository is requested anew on every call; whether it is a shared instance depends on
    // the provider's own scope.
    return newInstance(repositoryProvider.get());
  }

  public static GetBridgeCollectionUseCase_Factory create(
      Provider<BridgeCollectionRepository> repositoryProvider) {
    return new GetBridgeCollectionUseCase_Factory(repositoryProvider);
  }

  public static GetBridgeCollectionUseCase newInstance(BridgeCollectionRepository repository) {
    return new GetBridgeCollectionUseCase(repository);
  }
}
