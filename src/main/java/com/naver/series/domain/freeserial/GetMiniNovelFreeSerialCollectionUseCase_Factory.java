/*
 * Builds GetMiniNovelFreeSerialCollectionUseCase objects, which need two repositories: a
 * FreeSerialCollectionRepository and a MiniNovelCollectionRepository. Each is held as its own
 * Provider. get() resolves both and passes them to newInstance, which forwards them to the use
 * case constructor in the same order. Nothing is cached, so each get() builds a new use case.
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
public final class GetMiniNovelFreeSerialCollectionUseCase_Factory implements Factory<GetMiniNovelFreeSerialCollectionUseCase> {
  private final Provider<FreeSerialCollectionRepository> freeSerialCollectionRepositoryProvider;

  private final Provider<MiniNovelCollectionRepository> miniNovelCollectionRepositoryProvider;

  public GetMiniNovelFreeSerialCollectionUseCase_Factory(
      Provider<FreeSerialCollectionRepository> freeSerialCollectionRepositoryProvider,
      Provider<MiniNovelCollectionRepository> miniNovelCollectionRepositoryProvider) {
    this.freeSerialCollectionRepositoryProvider = freeSerialCollectionRepositoryProvider;
    this.miniNovelCollectionRepositoryProvider = miniNovelCollectionRepositoryProvider;
  }

  @Override
  public GetMiniNovelFreeSerialCollectionUseCase get() {
    // Java evaluates arguments left to right, so the free-serial repository is resolved before the
    // mini-novel one. If the first provider throws, the second is never asked.
    return newInstance(freeSerialCollectionRepositoryProvider.get(), miniNovelCollectionRepositoryProvider.get());
  }

  public static GetMiniNovelFreeSerialCollectionUseCase_Factory create(
      Provider<FreeSerialCollectionRepository> freeSerialCollectionRepositoryProvider,
      Provider<MiniNovelCollectionRepository> miniNovelCollectionRepositoryProvider) {
    return new GetMiniNovelFreeSerialCollectionUseCase_Factory(freeSerialCollectionRepositoryProvider, miniNovelCollectionRepositoryProvider);
  }

  /**
   * The two parameters have distinct types, so swapping them is a compile error rather than a
   * silent mix-up.
   */
  public static GetMiniNovelFreeSerialCollectionUseCase newInstance(
      FreeSerialCollectionRepository freeSerialCollectionRepository,
      MiniNovelCollectionRepository miniNovelCollectionRepository) {
    return new GetMiniNovelFreeSerialCollectionUseCase(freeSerialCollectionRepository, miniNovelCollectionRepository);
  }
}
