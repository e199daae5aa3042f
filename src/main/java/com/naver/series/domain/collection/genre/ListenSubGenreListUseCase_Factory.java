package com.naver.series.domain.collection.genre;

import com.naver.series.domain.repository.collection.ExclusiveGenreRepository;
import com.naver.series.domain.repository.collection.HighRatedAdultGenreRepository;
import com.naver.series.domain.repository.collection.SubGenreRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListenSubGenreListUseCase_Factory implements Factory<ListenSubGenreListUseCase> {
  private final Provider<SubGenreRepository> subGenreRepositoryProvider;

  private final Provider<HighRatedAdultGenreRepository> highRatedAdultGenreRepositoryProvider;

  private final Provider<ExclusiveGenreRepository> exclusiveGenreRepositoryProvider;

  /**
   * Only the providers are stored, so no repository exists until get() is called.
   */
  public ListenSubGenreListUseCase_Factory(Provider<SubGenreRepository> subGenreRepositoryProvider,
      Provider<HighRatedAdultGenreRepository> highRatedAdultGenreRepositoryProvider,
      Provider<ExclusiveGenreRepository> exclusiveGenreRepositoryProvider) {
    this.subGenreRepositoryProvider = subGenreRepositoryProvider;
    this.highRatedAdultGenreRepositoryProvider = highRatedAdultGenreRepositoryProvider;
    this.exclusiveGenreRepositoryProvider = exclusiveGenreRepositoryProvider;
  }

  @Override
  public ListenSubGenreListUseCase get() {
    // All three providers are called on every request, in the order sub-genre, high-rated adult,
    // exclusive. Whether the same repository objects come back each time depends on how those
    // providers are scoped.
    return newInstance(subGenreRepositoryProvider.get(), highRatedAdultGenreRepositoryProvider.get(), exclusiveGenreRepositoryProvider.get());
  }

  public static ListenSubGenreListUseCase newInstance(SubGenreRepository subGenreRepository,
      HighRatedAdultGenreRepository highRatedAdultGenreRepository,
      ExclusiveGenreRepository exclusiveGenreRepository) {
    // The constructor is called directly, with no module and no null check. The static form serves
    // callers that already hold the repositories.
    return new ListenSubGenreListUseCase(subGenreRepository, highRatedAdultGenreRepository, exclusiveGenreRepository);
  }
}
