/*
 * Supplies PostRecentOpenContentsUseCase to Dagger from a single provider of the
 * RecentReadRepository imported from the locker.recentread package. Each get() takes a repository
 * from that provider and hands it to newInstance, which constructs a new use case each time. The
 * static create wraps a given provider in a new factory.
 */
package com.naver.series.locker.recentread.usecase;

import com.naver.series.locker.recentread.RecentReadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostRecentOpenContentsUseCase_Factory implements Factory<PostRecentOpenContentsUseCase> {
  private final Provider<RecentReadRepository> recentReadRepositoryProvider;

  public PostRecentOpenContentsUseCase_Factory(
      Provider<RecentReadRepository> recentReadRepositoryProvider) {
    this.recentReadRepositoryProvider = recentReadRepositoryProvider;
  }

  @Override
  public PostRecentOpenContentsUseCase get() {
    // The repository is fetched from the provider on every call, not cached when the factory is
    // built.
    return newInstance(recentReadRepositoryProvider.get());
  }

  public static PostRecentOpenContentsUseCase_Factory create(
      Provider<RecentReadRepository> recentReadRepositoryProvider) {
    return new PostRecentOpenContentsUseCase_Factory(recentReadRepositoryProvider);
  }

  public static PostRecentOpenContentsUseCase newInstance(
      RecentReadRepository recentReadRepository) {
    return new PostRecentOpenContentsUseCase(recentReadRepository);
  }
}
