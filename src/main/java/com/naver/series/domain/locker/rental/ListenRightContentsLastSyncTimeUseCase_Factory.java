/*
 * Produces ListenRightContentsLastSyncTimeUseCase for Dagger from two providers. Each get()
 * resolves the single state provider, then the rights repository provider. It passes both, in that
 * order, to newInstance, which builds a new use case.
 */
package com.naver.series.domain.locker.rental;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.locker.RightContentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * One of the two dependencies is requested under the LoginRepository qualifier, as this metadata
 * records.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListenRightContentsLastSyncTimeUseCase_Factory implements Factory<ListenRightContentsLastSyncTimeUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  private Provider<RightContentsRepository> rightContentsRepositoryProvider;

  @Override
  public ListenRightContentsLastSyncTimeUseCase get() {
    // If the single state provider throws, the repository provider is never called, because
    // arguments are evaluated left to right.
    return newInstance((SingleStateRepository) singleStateRepositoryProvider.get(), (RightContentsRepository) rightContentsRepositoryProvider.get());
  }

  public static ListenRightContentsLastSyncTimeUseCase newInstance(
      SingleStateRepository singleStateRepository,
      RightContentsRepository rightContentsRepository) {
    return new ListenRightContentsLastSyncTimeUseCase(singleStateRepository, rightContentsRepository);
  }
}
