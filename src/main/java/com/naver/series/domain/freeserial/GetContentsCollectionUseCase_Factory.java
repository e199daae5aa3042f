/*
 * Builds GetContentsCollectionUseCase from two collection repositories, one for free serials and
 * one for mini novels. Dagger supplies a provider for each. get() resolves both on every call and
 * passes them to newInstance, which invokes the use case constructor. create is the static way to
 * make the factory, and newInstance lets code that already holds both repositories skip the
 * providers.
 */
package com.naver.series.domain.freeserial;

import com.naver.series.data.repository.collection.FreeSerialCollectionRepository;
import com.naver.series.data.repository.collection.MiniNovelCollectionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetContentsCollectionUseCase_Factory implements Factory<GetContentsCollectionUseCase> {
  /**
   * Both repository providers are stored unchanged and are consulted only inside get().
   */
  private final Provider<FreeSerialCollectionRepository> freeSerialCollectionRepositoryProvider;

  private final Provider<MiniNovelCollectionRepository> miniNovelCollectionRepositoryProvider;

  public GetContentsCollectionUseCase_Factory(
      Provider<FreeSerialCollectionRepository> freeSerialCollectionRepositoryProvider,
      Provider<MiniNovelCollectionRepository> miniNovelCollectionRepositoryProvider) {
    this.freeSerialCollectionRepositoryProvider = freeSerialCollectionRepositoryProvider;
    this.miniNovelCollectionRepositoryProvider = miniNovelCollectionRepositoryProvider;
  }

  @Override
  public GetContentsCollectionUseCase get() {
    // The free-serial repository is resolved first because Java evaluates arguments left to right.
    // Both values reach the constructor in the order of its parameters.
    return newInstance(freeSerialCollectionRepositoryProvider.get(), miniNovelCollectionRepositoryProvider.get());
  }

  public static GetContentsCollectionUseCase_Factory create(
      Provider<FreeSerialCollectionRepository> freeSerialCollectionRepositoryProvider,
      Provider<MiniNovelCollectionRepository> miniNovelCollectionRepositoryProvider) {
    return new GetContentsCollectionUseCase_Factory(freeSerialCollectionRepositoryProvider, miniNovelCollectionRepositoryProvider);
  }

  public static GetContentsCollectionUseCase newInstance(
      FreeSerialCollectionRepository freeSerialCollectionRepository,
      MiniNovelCollectionRepository miniNovelCollectionRepository) {
    return new GetContentsCollectionUseCase(freeSerialCollectionRepository, miniNovelCollectionRepository);
  }
}
