/*
 * Supplies ClearRightContentsCacheUseCase to Dagger. The factory holds one RightContentsRepository
 * provider. Each get() resolves that provider and passes the repository through newInstance to the
 * use case constructor, producing a new use case per call.
 */
package com.naver.series.domain.locker.rental;

import com.naver.series.domain.repository.locker.RightContentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClearRightContentsCacheUseCase_Factory implements Factory<ClearRightContentsCacheUseCase> {
  private Provider<RightContentsRepository> rightContentsRepositoryProvider;

  public ClearRightContentsCacheUseCase_Factory(
      Provider<RightContentsRepository> rightContentsRepositoryProvider) {
    this.rightContentsRepositoryProvider = rightContentsRepositoryProvider;
  }

  // Static equivalent of the constructor; it only wraps the provider and resolves nothing.
  public static ClearRightContentsCacheUseCase_Factory create(
      Provider<RightContentsRepository> rightContentsRepositoryProvider) {
    return new ClearRightContentsCacheUseCase_Factory(rightContentsRepositoryProvider);
  }

  @Override
  public ClearRightContentsCacheUseCase get() {
    return newInstance((RightContentsRepository) rightContentsRepositoryProvider.get());
  }

  // Builds the use case straight from a repository that is already resolved, with no provider
  // involved.
  public static ClearRightContentsCacheUseCase newInstance(
      RightContentsRepository rightContentsRepository) {
    return new ClearRightContentsCacheUseCase(rightContentsRepository);
  }
}
