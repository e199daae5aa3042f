/*
 * Creates DeleteRecentReadAllUseCase objects. get() reads a RecentReadRepository provider and a
 * SingleStateRepository provider and passes both values to newInstance, which calls the
 * constructor in that order. The QualifierMetadata annotation names the LoginRepository qualifier.
 */
package com.naver.series.domain.recentread;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.recentread.RecentReadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class DeleteRecentReadAllUseCase_Factory implements Factory<DeleteRecentReadAllUseCase> {
  private Provider<RecentReadRepository> recentReadRepositoryProvider;

  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  @Override
  public DeleteRecentReadAllUseCase get() {
    // The providers are queried in parameter order, and a new use case is returned on each call.
    return newInstance(recentReadRepositoryProvider.get(), singleStateRepositoryProvider.get());
  }

  public static DeleteRecentReadAllUseCase newInstance(RecentReadRepository recentReadRepository,
      SingleStateRepository singleStateRepository) {
    return new DeleteRecentReadAllUseCase(recentReadRepository, singleStateRepository);
  }
}
