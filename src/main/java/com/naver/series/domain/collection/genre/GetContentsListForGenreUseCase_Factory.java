package com.naver.series.domain.collection.genre;

import com.naver.series.domain.repository.collection.ExclusiveCollectionRepository;
import com.naver.series.domain.repository.collection.HighRatedAdultCollectionRepository;
import com.naver.series.domain.repository.collection.SubGenreCollectionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetContentsListForGenreUseCase_Factory implements Factory<GetContentsListForGenreUseCase> {
  private final Provider<SubGenreCollectionRepository> subGenreCollectionRepositoryProvider;

  private final Provider<HighRatedAdultCollectionRepository> highRatedAdultCollectionRepositoryProvider;

  private final Provider<ExclusiveCollectionRepository> exclusiveCollectionRepositoryProvider;

  /**
   * The providers are kept unresolved, so the repositories are created only when a use case is
   * requested, and each request resolves them again.
   */
  public GetContentsListForGenreUseCase_Factory(
      Provider<SubGenreCollectionRepository> subGenreCollectionRepositoryProvider,
      Provider<HighRatedAdultCollectionRepository> highRatedAdultCollectionRepositoryProvider,
      Provider<ExclusiveCollectionRepository> exclusiveCollectionRepositoryProvider) {
    this.subGenreCollectionRepositoryProvider = subGenreCollectionRepositoryProvider;
    this.highRatedAdultCollectionRepositoryProvider = highRatedAdultCollectionRepositoryProvider;
    this.exclusiveCollectionRepositoryProvider = exclusiveCollectionRepositoryProvider;
  }

  @Override
  public GetContentsListForGenreUseCase get() {
    // The arguments are evaluated left to right, so a failing provider stops the ones after it.
    // For example, if the high-rated adult provider throws, the exclusive provider is never
    // reached and nothing is constructed.
    return newInstance(subGenreCollectionRepositoryProvider.get(), highRatedAdultCollectionRepositoryProvider.get(), exclusiveCollectionRepositoryProvider.get());
  }

  public static GetContentsListForGenreUseCase newInstance(
      SubGenreCollectionRepository subGenreCollectionRepository,
      HighRatedAdultCollectionRepository highRatedAdultCollectionRepository,
      ExclusiveCollectionRepository exclusiveCollectionRepository) {
    // The three parameters have distinct types, so ordering mistakes are caught at compile time.
    return new GetContentsListForGenreUseCase(subGenreCollectionRepository, highRatedAdultCollectionRepository, exclusiveCollectionRepository);
  }
}
