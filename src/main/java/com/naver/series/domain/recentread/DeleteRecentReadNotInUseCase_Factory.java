/*
 * Produces DeleteRecentReadNotInUseCase objects. It keeps a RecentReadRepository provider from
 * construction, and on each get() it resolves that provider and passes the repository to
 * newInstance.
 */
package com.naver.series.domain.recentread;

import com.naver.series.data.repository.recentread.RecentReadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class DeleteRecentReadNotInUseCase_Factory implements Factory<DeleteRecentReadNotInUseCase> {
  private final Provider<RecentReadRepository> recentReadRepositoryProvider;

  public DeleteRecentReadNotInUseCase_Factory(
      Provider<RecentReadRepository> recentReadRepositoryProvider) {
    // The provider is stored as given. It is not checked or resolved until get().
    this.recentReadRepositoryProvider = recentReadRepositoryProvider;
  }

  @Override
  public DeleteRecentReadNotInUseCase get() {
    // A fresh use case is built per call, and the repository comes from whatever the provider
    // returns at that moment.
    return newInstance(recentReadRepositoryProvider.get());
  }

  public static DeleteRecentReadNotInUseCase_Factory create(
      Provider<RecentReadRepository> recentReadRepositoryProvider) {
    return new DeleteRecentReadNotInUseCase_Factory(recentReadRepositoryProvider);
  }

  // Direct construction path that takes a ready repository instead of a provider.
  public static DeleteRecentReadNotInUseCase newInstance(
      RecentReadRepository recentReadRepository) {
    return new DeleteRecentReadNotInUseCase(recentReadRepository);
  }
}
