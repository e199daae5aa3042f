/*
 * Builds SyncRightContentsUseCase for Dagger. Each get() resolves the single state provider and
 * then the rights repository provider, and newInstance passes both to the constructor. Every call
 * therefore returns a separate use case object.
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
 * The metadata records that a dependency here is bound under the LoginRepository qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncRightContentsUseCase_Factory implements Factory<SyncRightContentsUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  private Provider<RightContentsRepository> rightContentsRepositoryProvider;

  @Override
  public SyncRightContentsUseCase get() {
    // Left-to-right evaluation resolves the single state repository first; an exception there
    // stops the call before the rights repository is requested.
    return newInstance((SingleStateRepository) singleStateRepositoryProvider.get(), (RightContentsRepository) rightContentsRepositoryProvider.get());
  }

  // The argument order mirrors the use case constructor; swapping the two parameters would not
  // compile.
  public static SyncRightContentsUseCase newInstance(SingleStateRepository singleStateRepository,
      RightContentsRepository rightContentsRepository) {
    return new SyncRightContentsUseCase(singleStateRepository, rightContentsRepository);
  }
}
