/*
 * Assembles UpdateConcernWithPushUseCase from three collaborators: a ConcernRepository, a
 * FavoriteContentsRepository and a Logger. The providers are stored at construction and resolved
 * only when get() is called. get() then hands the three values to newInstance in constructor
 * order.
 */
package com.naver.series.domain.concern;

import com.naver.series.core.architecture.Logger;
import com.naver.series.domain.repository.concern.ConcernRepository;
import com.naver.series.domain.repository.locker.FavoriteContentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for {@link UpdateConcernWithPushUseCase} instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateConcernWithPushUseCase_Factory implements Factory<UpdateConcernWithPushUseCase>  {
  private final Provider<ConcernRepository> concernRepositoryProvider;

  private final Provider<FavoriteContentsRepository> favoriteContentsRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  public UpdateConcernWithPushUseCase_Factory(Provider<ConcernRepository> concernRepositoryProvider,
      Provider<FavoriteContentsRepository> favoriteContentsRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.concernRepositoryProvider = concernRepositoryProvider;
    this.favoriteContentsRepositoryProvider = favoriteContentsRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UpdateConcernWithPushUseCase get() {
    // Java evaluates the arguments left to right, so the concern repository is resolved first,
    // then the favorites repository, then the logger. If one provider throws, the later ones are
    // never asked and no use case is built.
    return newInstance(concernRepositoryProvider.get(), favoriteContentsRepositoryProvider.get(), loggerProvider.get());
  }

  public static UpdateConcernWithPushUseCase newInstance(ConcernRepository concernRepository,
      FavoriteContentsRepository favoriteContentsRepository, Logger logger) {
    return new UpdateConcernWithPushUseCase(concernRepository, favoriteContentsRepository, logger);
  }
}
