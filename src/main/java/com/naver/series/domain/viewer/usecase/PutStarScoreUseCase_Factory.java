/*
 * Supplies PutStarScoreUseCase instances built on a ViewerInfoRepository. The constructor stores
 * only the provider, which is not queried until get(). Each get() call then constructs a new use
 * case around the repository the provider returns.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.domain.repository.viewer.ViewerInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PutStarScoreUseCase_Factory implements Factory<PutStarScoreUseCase> {
  private final Provider<ViewerInfoRepository> repositoryProvider;

  public PutStarScoreUseCase_Factory(Provider<ViewerInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PutStarScoreUseCase get() {
    // Each call resolves the provider again, so any scoping of the repository is decided by its
    // own binding, not by this factory.
    return newInstance(repositoryProvider.get());
  }

  public static PutStarScoreUseCase newInstance(ViewerInfoRepository repository) {
    return new PutStarScoreUseCase(repository);
  }
}
